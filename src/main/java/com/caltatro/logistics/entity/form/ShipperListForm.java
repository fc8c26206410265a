package com.caltatro.logistics.entity.form;

/**
 * Body of consignerData/releaseList: a page of releases. type "0" 发货方, "1" 收货方.
 */
public class ShipperListForm extends DriverListForm {

    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
