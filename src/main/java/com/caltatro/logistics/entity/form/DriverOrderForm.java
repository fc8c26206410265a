package com.caltatro.logistics.entity.form;

import java.io.Serializable;

/**
 * Body of driverInfo/driverOrders. status: 1 未开始 2 待出库 3 进行中 4 已结束; times are
 * yyyy-MM-dd.
 */
public class DriverOrderForm implements Serializable {

    private String current;//页码
    private String size;//条数
    private String status;
    private String startTime;
    private String endTime;
    private String releaseCode;
    private String orderCode;

    public String getCurrent() {
        return current;
    }

    public void setCurrent(String current) {
        this.current = current;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getReleaseCode() {
        return releaseCode;
    }

    public void setReleaseCode(String releaseCode) {
        this.releaseCode = releaseCode;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }
}
