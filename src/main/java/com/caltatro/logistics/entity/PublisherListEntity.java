/*
 * Holds one page of a publisher's releases: page position, page count and rows, where each release
 * carries its codes, times, route, goods unit, price, quantities, the contacts on both sides and
 * three lists of driver rows by stage. The contact type adds an Integer id to the name and phone
 * inherited from DriverOrderEntity's ConsignerListDTO, and every stage row type extends
 * OngoingListEntity. All fields come in through setters; nothing here derives one from another.
 */
package com.caltatro.logistics.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Paged reply of releaseInfo/list.
 */
public class PublisherListEntity implements Serializable {

    /**
     * 0 until set, as a primitive int; nothing checks it against totalPage.
     */
    private int currPage;//当前页
    private int totalPage;//总页数
    /**
     * Null until set; getList returns the stored list itself, not a copy.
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
     * One release of the publisher. It travels in an Intent, so it and every nested list are
     * Serializable.
     */
    public static class ListDTO implements Serializable {

        /**
         * The release's own id, a string, separate from releaseCode; nothing here ties the two.
         */
        private String id;
        private String releaseCode;//发布编号
        private String releaseName;//托运单号
        /**
         * The three times are raw strings; nothing here parses them or checks that createTime,
         * releaseTime and overTime come in any order.
         */
        private String releaseTime;//发布时间
        private String createTime;//创建时间
        private String overTime;//结束时间
        private String postAddress;
        private String putAddress;
        /**
         * unitName is the label and unitId the value of a goods unit, both strings;
         * ReleaseUnitsEntity's goods units give the same label and value pair.
         */
        private String unitName;//货物单位
        private String unitId;
        private String describe;
        /**
         * An Integer, so null until set, and unboxing it to int then throws NullPointerException;
         * priceUnitName holds the label beside it and is not derived from the id here.
         */
        private Integer priceUnitId;//价格单位 3 美元 2 老挝币
        private String priceUnitName;
        private String mileage;
        private String price;
        /**
         * total, price and mileage are strings; total is stored as given and is not computed from
         * price and number.
         */
        private String total;
        private String number;//数量
        /**
         * surNumber is a string here but a Double in ShipperListEntity, so the value cannot be
         * copied between the two types without parsing; it is not derived from number, so setting
         * number to "100" leaves it unchanged.
         */
        private String surNumber;//剩余数量
        /**
         * Contacts with ids; like the stage lists, these are null until set.
         */
        private List<ConsignerListDTO> consignerList;//发货人
        private List<RecipientListDTO> recipientList;//收货人
        /**
         * The three stage lists have distinct element types, but DoneListDTO and ConfirmedListDTO
         * extend OngoingListDTO and all three are OngoingListEntity, so one loop over List<?
         * extends OngoingListEntity> can read any of them; the lists themselves are not
         * interchangeable as List<OngoingListDTO>.
         */
        private List<OngoingListDTO> ongoingList;//进行中
        private List<DoneListDTO> doneList;//已完成
        private List<ConfirmedListDTO> confirmedList;//已确认

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getReleaseCode() {
            return releaseCode;
        }

        public void setReleaseCode(String releaseCode) {
            this.releaseCode = releaseCode;
        }

        public String getReleaseName() {
            return releaseName;
        }

        public void setReleaseName(String releaseName) {
            this.releaseName = releaseName;
        }

        public String getReleaseTime() {
            return releaseTime;
        }

        public void setReleaseTime(String releaseTime) {
            this.releaseTime = releaseTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getOverTime() {
            return overTime;
        }

        public void setOverTime(String overTime) {
            this.overTime = overTime;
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

        public String getUnitName() {
            return unitName;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
        }

        public String getUnitId() {
            return unitId;
        }

        public void setUnitId(String unitId) {
            this.unitId = unitId;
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

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getSurNumber() {
            return surNumber;
        }

        public void setSurNumber(String surNumber) {
            this.surNumber = surNumber;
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

        public List<OngoingListDTO> getOngoingList() {
            return ongoingList;
        }

        public void setOngoingList(List<OngoingListDTO> ongoingList) {
            this.ongoingList = ongoingList;
        }

        public List<DoneListDTO> getDoneList() {
            return doneList;
        }

        public void setDoneList(List<DoneListDTO> doneList) {
            this.doneList = doneList;
        }

        public List<ConfirmedListDTO> getConfirmedList() {
            return confirmedList;
        }

        public void setConfirmedList(List<ConfirmedListDTO> confirmedList) {
            this.confirmedList = confirmedList;
        }

        /**
         * 发货人 {name, phone} with its id, which goes back in AddReleaseForm's id lists.
         */
        public static class ConsignerListDTO extends DriverOrderEntity.ListDTO.ConsignerListDTO {

            /**
             * A boxed Integer, null until set; unboxing a null id to int throws
             * NullPointerException.
             */
            private Integer id;

            public Integer getId() {
                return id;
            }

            public void setId(Integer id) {
                this.id = id;
            }
        }

        /**
         * 收货人, with the same fields as ConsignerListDTO.
         */
        public static class RecipientListDTO extends ConsignerListDTO {
        }

        /**
         * 进行中: one driver's order on the release, with the six fields of an OngoingListEntity row.
         */
        public static class OngoingListDTO extends OngoingListEntity {
        }

        /**
         * 已完成, with the same fields as OngoingListDTO.
         */
        public static class DoneListDTO extends OngoingListDTO {
        }

        /**
         * 已确认, with the same fields as OngoingListDTO.
         */
        public static class ConfirmedListDTO extends OngoingListDTO {
        }
    }
}
