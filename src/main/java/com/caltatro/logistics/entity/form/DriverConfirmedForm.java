/*
 * Names the single order a driver confirms by its order code, the only field sent.
 */
package com.caltatro.logistics.entity.form;

import java.io.Serializable;

/**
 * Body of driverInfo/uponConfirmed.
 */
public class DriverConfirmedForm implements Serializable {

    private String orderCode;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }
}
