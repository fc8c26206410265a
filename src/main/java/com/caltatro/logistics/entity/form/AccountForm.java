package com.caltatro.logistics.entity.form;

/**
 * Body of accountInfo/accountDetails: a page of one currency's earnings. overType 0 已结算, 1 未结算.
 */
public class AccountForm extends DriverListForm {

    private int type;//币种 0 美元 1 老挝币
    private Integer overType;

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
}
