/*
 * Inherits the page fields, side type and driver name from its parents and adds a date range and
 * release code, so one body carries every filter of the outbound records list.
 */
package com.caltatro.logistics.entity.form;

/**
 * Body of consignerData/outReleaseLists: the order filter with the filter sheet's dates and release code.
 */
public class ShipperOutboundRecordsForm extends ShipperOrderListForm {

    /**
     * startTime and endTime bound the records by date.
     */
    private String startTime;
    private String endTime;
    private String releaseCode;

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
}
