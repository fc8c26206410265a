package com.caltatro.logistics.entity.form;

/**
 * Body of consignerData/consignerOrders: a page of orders of one side, filtered by driver name.
 */
public class ShipperOrderListForm extends ShipperListForm {

    private String driverName;

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }
}
