package com.caltatro.logistics.entity.form;

import java.io.Serializable;

/**
 * Body of sys/user/password: the current password and the new one.
 */
public class PwdForm implements Serializable {

    private String password;//原密码
    private String newPassword;//新密码

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }
}
