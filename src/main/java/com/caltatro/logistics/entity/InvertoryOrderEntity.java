/*
 * Holds one page of orders on the publisher's releases: the page position and count plus rows that
 * each carry the driver, route, price and the contacts on both sides. The contact types add no
 * fields of their own and take name and phone from DriverOrderEntity's ConsignerListDTO by
 * subclassing. Unlike a driver's order, the price unit is an Integer id rather than a symbol
 * string, and mileage is spelled normally.
 */
package com.caltatro.logistics.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Paged reply of invertoryOrder/list.
 */
public class InvertoryOrderEntity implements Serializable {

    /**
     * 0 until set, as a primitive int; nothing checks it against totalPage.
     */
    private int currPage;//当前页
    private int totalPage;//总页数
    /**
     * Null until set; getList returns the stored list itself, so changes a caller makes to it show
     * up here.
     */
    private List<ListDTO> list;

    public int getCurrPage() {
        return currPage;
    }

    public void setCurrPage(int currPage) {
        this.currPage = currPage;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<ListDTO> getList() {
        return list;
    }

    public void setList(List<ListDTO> list) {
        this.list = list;
    }

    /**
     * One order of the publisher's releases.
     */
    public static class ListDTO implements Serializable {

        private String orderCode;
        private String driverName;
        private String driverPhone;
        private String mileage;
        private String postAddress;
        private String putAddress;
        private String price;
        /**
         * An Integer, so it is null until set; comparing it with an int such as 3 unboxes it and
         * throws NullPointerException when null, and values other than the two listed get no
         * special handling here.
         */
        private Integer priceUnitId;//价格单位 3 美元 2 老挝币
        /**
         * These element types are this class's own subtypes, so a List of DriverOrderEntity's
         * contact type cannot be assigned here even though the fields match.
         */
        private List<ConsignerListDTO> consignerList;//发货人
        private List<RecipientListDTO> recipientList;//收货人

        public String getOrderCode() {
            return orderCode;
        }

        public void setOrderCode(String orderCode) {
            this.orderCode = orderCode;
        }

        public String getDriverName() {
            return driverName;
        }

        public void setDriverName(String driverName) {
            this.driverName = driverName;
        }

        public String getDriverPhone() {
            return driverPhone;
        }

        public void setDriverPhone(String driverPhone) {
            this.driverPhone = driverPhone;
        }

        public String getMileage() {
            return mileage;
        }

        public void setMileage(String mileage) {
            this.mileage = mileage;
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

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public Integer getPriceUnitId() {
            return priceUnitId;
        }

        public void setPriceUnitId(Integer priceUnitId) {
            this.priceUnitId = priceUnitId;
        }

        public List<ConsignerListDTO> getConsignerList() {
            return consignerList;
        }

        public void setConsignerList(List<ConsignerListDTO> consignerList) {
            this.consignerList = consignerList;
        }

        public List<RecipientListDTO> getRecipientList() {
            return recipientList;
        }

        public void setRecipientList(List<RecipientListDTO> recipientList) {
            this.recipientList = recipientList;
        }

        /**
         * 发货人 {name, phone}, as in a driver's order. Shown as name(phone).
         */
        public static class ConsignerListDTO extends DriverOrderEntity.ListDTO.ConsignerListDTO {
        }

        /**
         * 收货人, with the same fields as ConsignerListDTO.
         */
        public static class RecipientListDTO extends ConsignerListDTO {
        }
    }
}
