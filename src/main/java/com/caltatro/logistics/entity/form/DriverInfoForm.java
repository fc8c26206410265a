/*
 * Asks for one driver's details by user id; the reply supplies the carId and id that
 * DriverUpdateForm needs.
 */
package com.caltatro.logistics.entity.form;

import java.io.Serializable;

/**
 * Body of driverInfo/selectById.
 */
public class DriverInfoForm implements Serializable {

    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
