/*
 * Carries the sign-in request: the account, its password, and the captcha and uuid values.
 */
package com.caltatro.logistics.entity.form;

import java.io.Serializable;

/**
 * Body of sys/login. captcha and uuid are fixed values the app sends.
 */
public class LoginForm implements Serializable {

    /**
     * Spelled username, all lower case, unlike the userName fields of the driver and escort forms.
     */
    private String username;//手机号
    /**
     * Sent as given; this class does no hashing or checking.
     */
    private String password;
    private String captcha;
    private String uuid;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getCaptcha() {
        return captcha;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
