/*
 * Carries a new release: its name, description, route, mileage, quantity, price and units, plus
 * the ids of the people picked to send and to receive it. UpDateReleaseForm extends it with the
 * release id, so editing sends exactly these fields again. Numeric values such as mileage, number
 * and price are kept as text rather than as numbers.
 */
package com.caltatro.logistics.entity.form;

import java.io.Serializable;
import java.util.List;

/**
 * Body of releaseInfo/add. priceUnitId is 3 for dollars and 2 for kip; the id lists hold the
 * picked consigners and recipients.
 */
public class AddReleaseForm implements Serializable {

    private String releaseName;
    private String describe;
    private String postAddress;
    private String putAddress;
    private String mileage;
    /**
     * Quantity of goods in the release, in the unit unitId names; a later top-up goes through
     * AddNumForm instead.
     */
    private String number;
    /**
     * Price as text, counted in the currency priceUnitId selects.
     */
    private String price;
    private String unitId;//货物单位
    /**
     * The class comment names only 3 and 2; any other string is passed on unchanged.
     */
    private String priceUnitId;//价格单位
    /**
     * One id per picked 发货人, in the order the caller adds them.
     */
    private List<Integer> consignerIds;//发货人id
    /**
     * Same for the picked 收货人; the two lists are independent, and one person may appear in both.
     */
    private List<Integer> recipientIds;//收货人id

    public String getReleaseName() {
        return releaseName;
    }

    public void setReleaseName(String releaseName) {
        this.releaseName = releaseName;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getPostAddress() {
        return postAddress;
    }

    public void setPostAddress(String postAddress) {
        this.postAddress = postAddress;
    }

    public String getPutAddress() {
        return putAddress;
    }

    public void setPutAddress(String putAddress) {
        this.putAddress = putAddress;
    }

    public String getMileage() {
        return mileage;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public String getPriceUnitId() {
        return priceUnitId;
    }

    public void setPriceUnitId(String priceUnitId) {
        this.priceUnitId = priceUnitId;
    }

    public List<Integer> getConsignerIds() {
        return consignerIds;
    }

    public void setConsignerIds(List<Integer> consignerIds) {
        this.consignerIds = consignerIds;
    }

    public List<Integer> getRecipientIds() {
        return recipientIds;
    }

    public void setRecipientIds(List<Integer> recipientIds) {
        this.recipientIds = recipientIds;
    }
}
