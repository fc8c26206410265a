package com.caltatro.logistics.entity.form;

import java.io.Serializable;

/**
 * Body of accountInfo/accountDetails. overType 0 已结算, 1 未结算.
 */
public class AccountForm implements Serializable {

    private int type;//币种 0 美元 1 老挝币
    private Integer overType;
    private String current;//页码
    private String size;//条数

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Integer getOverType() {
        return overType;
    }

    public void setOverType(Integer overType) {
        this.overType = overType;
    }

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
