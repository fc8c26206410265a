package com.caltatro.logistics.entity.form;

import java.io.Serializable;

/**
 * Body of consignerData/consignerOrders, filtered by driver name.
 */
public class ShipperOrderListForm implements Serializable {

    private String current;//页码
    private String size;//条数
    private String driverName;
    private String type;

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

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
