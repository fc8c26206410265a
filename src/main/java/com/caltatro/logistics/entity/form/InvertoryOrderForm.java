/*
 * Extends the page fields of DriverListForm with the publisher's order filters: status, a date
 * range, release code, driver name and recipient name. All filters are strings, filled in from the
 * filter sheet.
 */
package com.caltatro.logistics.entity.form;

/**
 * Body of invertoryOrder/list: a page of the publisher's orders, with the filter sheet's fields.
 */
public class InvertoryOrderForm extends DriverListForm {

    /**
     * For example, "2" asks only for orders that are 待出库.
     */
    private String status;//订单状态 1 未开始 2 待出库 3 进行中 4 已结束
    /**
     * startTime and endTime bound the orders by date; unlike DriverOrderForm, no format is stated
     * here.
     */
    private String startTime;
    private String endTime;
    private String releaseCode;
    /**
     * driverName and recipientName filter by the people's names on an order, not by their ids.
     */
    private String driverName;
    private String recipientName;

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

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getRecipientName() {
        return recipientName;
    }

    public void setRecipientName(String recipientName) {
        this.recipientName = recipientName;
    }
}
