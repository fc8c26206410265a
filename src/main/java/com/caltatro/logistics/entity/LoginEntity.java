package com.caltatro.logistics.entity;

import java.io.Serializable;

/**
 * Reply of sys/login. user_id is only filled for a driver whose registration was refused
 * (with the reason in remark); otherwise roleId picks the home screen, and a null roleId is
 * taken as a driver.
 */
public class LoginEntity implements Serializable {

    private String user_id;//审核未通过的司机
    private String remark;//审核备注
    private Integer roleId;//1,2 发布方 3 发货方 4 收货方 5 司机
    private String token;
    private String userName;
    private String phone;
    private String userId;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Integer getRoleId() {
        return roleId;
    }

    public void setRoleId(Integer roleId) {
        this.roleId = roleId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
