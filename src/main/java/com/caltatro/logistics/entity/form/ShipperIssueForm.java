/*
 * Form object with five String fields, including the order code, several counts and files. Each
 * field has a plain getter and setter, and implementing Serializable lets the form be passed
 * between components or written out as a whole.
 */
package com.caltatro.logistics.entity.form;

import java.io.Serializable;

public class ShipperIssueForm implements Serializable {

    private String orderCode;
    /**
     * Counts are kept as strings, so any numeric check has to happen before the value is set here.
     */
    private String emptyNumber;

    private String totalNumber;
    private String number;
    /**
     * A single String holds all of the files, so the caller decides how several files are packed
     * into it.
     */
    private String files;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getEmptyNumber() {
        return emptyNumber;
    }

    public void setEmptyNumber(String emptyNumber) {
        this.emptyNumber = emptyNumber;
    }

    public String getTotalNumber() {
        return totalNumber;
    }

    public void setTotalNumber(String totalNumber) {
        this.totalNumber = totalNumber;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getFiles() {
        return files;
    }

    public void setFiles(String files) {
        this.files = files;
    }
}
