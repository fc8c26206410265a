/*
 * Adds the filters of a driver's order list to the page fields of DriverListForm: status, a date
 * range, and a release or order code.
 */
package com.caltatro.logistics.entity.form;

/**
 * Body of driverInfo/driverOrders: a page of the driver's orders. status: 1 未开始 2 待出库 3 进行中 4 已结束;
 * times are yyyy-MM-dd.
 */
public class DriverOrderForm extends DriverListForm {

    /**
     * Held as text; for example, "3" asks for orders that are 进行中.
     */
    private String status;
    /**
     * Together with endTime, this bounds a date range; both use yyyy-MM-dd, as the class comment
     * states.
     */
    private String startTime;
    private String endTime;
    /**
     * releaseCode and orderCode narrow the list to one release or one order.
     */
    private String releaseCode;
    private String orderCode;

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
