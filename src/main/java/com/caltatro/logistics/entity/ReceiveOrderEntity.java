package com.caltatro.logistics.entity;

/**
 * One order in full, as invertoryOrder/selectByCode/{orderCode} returns it: the fields of a driver's order, with the
 * mileage under its release's name and the price unit's label. The weights may be empty strings before the goods
 * are weighed.
 */
public class ReceiveOrderEntity extends DriverOrderEntity.ListDTO {

    private String mileage;
    private String priceUnitStr;//价格单位名称

    public String getMileage() {
        return mileage;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public String getPriceUnitStr() {
        return priceUnitStr;
    }

    public void setPriceUnitStr(String priceUnitStr) {
        this.priceUnitStr = priceUnitStr;
    }
}
