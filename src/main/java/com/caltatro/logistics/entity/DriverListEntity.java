/*
 * Paged reply holder for the drivers' order hall. The outer object carries the paging counters and
 * one page of ListDTO rows. Each row describes one release with its addresses, price figures and
 * two contact lists. The contact classes add no fields and build on
 * DriverOrderEntity.ListDTO.ConsignerListDTO, so consigners and recipients share one field layout.
 */
package com.caltatro.logistics.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Paged reply of driverInfo/releaseList (the drivers' order hall).
 */
public class DriverListEntity implements Serializable {

    /**
     * Paging counters as the server sends them; for example, currPage 2 with totalPage 2 means
     * this is the last page.
     */
    private int currPage;//当前页
    private int totalPage;//总页数
    /**
     * Null when the reply has no list field; an empty list means this page holds no rows.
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
     * One release open to drivers. It travels in an Intent, so it and its lists are
     * Serializable. releaseTime must be at least 19 characters long.
     */
    public static class ListDTO implements Serializable {

        /**
         * Nothing in ListDTO is computed; each getter returns the value FastJson set, or null when
         * the field was absent.
         */
        private String releaseName;//托运单号
        private String releaseCode;//发布编号
        private String releaseTime;//发布时间
        private String postAddress;//上货点
        private String putAddress;//卸货点
        private String describe;//备注
        /**
         * Integer rather than int, so a missing unit stays null instead of becoming 0, which would
         * match neither 2 nor 3.
         */
        private Integer priceUnitId;//价格单位 3 美元 2 老挝币
        /**
         * Set by the server separately from priceUnitId; nothing in this class keeps the two in
         * step.
         */
        private String priceUnitName;
        /**
         * Kept as text like the other figures; parse it before doing arithmetic.
         */
        private String mileage;//里程
        private String price;//运费单价
        /**
         * Not calculated here from price and surNumber; whatever total the server sends is
         * returned unchanged.
         */
        private String total;//总价
        /**
         * Text, so a remaining quantity must be parsed before it is compared with zero.
         */
        private String surNumber;//剩余数量
        private String unitName;//货物单位
        /**
         * Declared with the nested subclass so that FastJson creates ConsignerListDTO elements;
         * null when the reply leaves the list out.
         */
        private List<ConsignerListDTO> consignerList;//发货人
        /**
         * Its elements are RecipientListDTO, which extends ConsignerListDTO, so code written for
         * consigners also accepts recipients.
         */
        private List<RecipientListDTO> recipientList;//收货人

        public String getReleaseName() {
            return releaseName;
        }

        public void setReleaseName(String releaseName) {
            this.releaseName = releaseName;
        }

        public String getReleaseCode() {
            return releaseCode;
        }

        public void setReleaseCode(String releaseCode) {
            this.releaseCode = releaseCode;
        }

        public String getReleaseTime() {
            return releaseTime;
        }

        public void setReleaseTime(String releaseTime) {
            this.releaseTime = releaseTime;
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

        public String getDescribe() {
            return describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public Integer getPriceUnitId() {
            return priceUnitId;
        }

        public void setPriceUnitId(Integer priceUnitId) {
            this.priceUnitId = priceUnitId;
        }

        public String getPriceUnitName() {
            return priceUnitName;
        }

        public void setPriceUnitName(String priceUnitName) {
            this.priceUnitName = priceUnitName;
        }

        public String getMileage() {
            return mileage;
        }

        public void setMileage(String mileage) {
            this.mileage = mileage;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getSurNumber() {
            return surNumber;
        }

        public void setSurNumber(String surNumber) {
            this.surNumber = surNumber;
        }

        public String getUnitName() {
            return unitName;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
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
