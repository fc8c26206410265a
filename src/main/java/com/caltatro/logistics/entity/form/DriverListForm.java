package com.caltatro.logistics.entity.form;

import java.io.Serializable;

/**
 * Body of driverInfo/releaseList: one page (current, size), to which the other list forms add their filters.
 */
public class DriverListForm implements Serializable {

    private String current;//页码
    private String size;//条数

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
}
