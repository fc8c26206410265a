package com.caltatro.logistics.entity.form;

import java.io.Serializable;

/**
 * Body of releaseInfo/numberAdd: the release id and the quantity added to it (补货).
 */
public class AddNumForm implements Serializable {

    private String id;
    private String number;//补货数量

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
