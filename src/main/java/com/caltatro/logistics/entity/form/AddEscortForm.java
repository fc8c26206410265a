/*
 * Holds the details of one delivery or receiving person to be created. UpdateEscortForm extends it
 * with an id, so adding and editing a person send the same fields.
 */
package com.caltatro.logistics.entity.form;

import java.io.Serializable;

/**
 * Body of escortData/add. type 0 发货人, 1 收货人.
 */
public class AddEscortForm implements Serializable {

    private String name;
    private String address;
    private String phone;
    private String userName;
    /**
     * As a primitive int, type is 0 when never set, which means 发货人.
     */
    private int type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
