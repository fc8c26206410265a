/*
 * Picks which list of people comes back; as an int, type defaults to 0, the 发货人 list.
 */
package com.caltatro.logistics.entity.form;

import java.io.Serializable;

/**
 * Body of escortData/list. type 0 发货人, 1 收货人.
 */
public class ShipperPerListForm implements Serializable {

    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
