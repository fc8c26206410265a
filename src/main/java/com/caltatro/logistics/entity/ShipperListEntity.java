/*
 * Holds one page of releases as the shipper or receiving clerk sees them: page position, page
 * count and rows with codes, route, unit, price, the contacts on both sides and three lists of
 * driver rows by stage. It mirrors PublisherListEntity's release but has no id, unitId or number
 * field, keeps the remaining and in-transit amounts as Double, and its contact type has no id.
 * Every nested type reuses DriverOrderEntity's contact or OngoingListEntity's row fields through
 * subclassing.
 */
package com.caltatro.logistics.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Paged reply of consignerData/releaseList.
 */
public class ShipperListEntity implements Serializable {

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
     * One release seen by the shipper or the receiving clerk. It travels in an Intent, so it and
     * every nested list are Serializable. surNumber and outNumber are numbers: the progress ring
     * works them out with Double.valueOf.
     */
    public static class ListDTO implements Serializable {

        /**
         * releaseCode and releaseName are plain strings, with no id field beside them.
         */
        private String releaseCode;
        private String releaseName;
        /**
         * A raw string; no date parsing is done here.
         */
        private String releaseTime;
        private String postAddress;
        private String putAddress;
        private String unitName;
        private String describe;
        /**
         * An Integer, so null until set; comparing it with an int unboxes it and throws
         * NullPointerException when null.
         */
        private Integer priceUnitId;//价格单位 3 美元 2 老挝币
        private String priceUnitName;
        private String mileage;
        private String price;
        /**
         * total, price and mileage stay strings and are not worked out from one another here.
         */
        private String total;
        /**
         * Boxed Doubles, null until set, so both must be checked before arithmetic, since unboxing
         * null throws NullPointerException. Nothing ties them together: surNumber 60.0 and
         * outNumber 40.0 are stored as given, with no check that they add up to anything.
         */
        private Double surNumber;//未运送的数量
        private Double outNumber;//在运输中的数量
        /**
         * Contacts without ids, unlike PublisherListEntity's; a publisher's contact cannot go in
         * this list, since the two element types are unrelated siblings under DriverOrderEntity's
         * contact type.
         */
        private List<ConsignerListDTO> consignerList;//发货人
        private List<RecipientListDTO> recipientList;//收货人
        /**
         * Stage lists, null until set; each element is an OngoingListEntity, and DoneListDTO and
         * ConfirmedListDTO extend OngoingListDTO, so List<? extends OngoingListEntity> reads any
         * of the three, while these types differ from PublisherListEntity's namesakes.
         */
        private List<OngoingListDTO> ongoingList;//进行中
        private List<DoneListDTO> doneList;//已完成
        private List<ConfirmedListDTO> confirmedList;//已确认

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

        public Double getSurNumber() {
            return surNumber;
        }

        public void setSurNumber(Double surNumber) {
            this.surNumber = surNumber;
        }

        public Double getOutNumber() {
            return outNumber;
        }

        public void setOutNumber(Double outNumber) {
            this.outNumber = outNumber;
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
         * 发货人 {name, phone}, as in a driver's order. Shown as name(phone).
         */
        public static class ConsignerListDTO extends DriverOrderEntity.ListDTO.ConsignerListDTO {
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
