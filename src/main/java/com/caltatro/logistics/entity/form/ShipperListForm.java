package com.caltatro.logistics.entity.form;

import java.io.Serializable;

/**
 * Body of consignerData/releaseList. type "0" 发货方, "1" 收货方.
 */
public class ShipperListForm implements Serializable {

    private String current;//页码
    private String size;//条数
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
