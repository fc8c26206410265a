package com.caltatro.logistics.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Paged reply of consignerData/outReleaseLists.
 */
public class ShipperOutboundRecordsEntity implements Serializable {

    private int currPage;//当前页
    private int totalPage;//总页数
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
     * One outbound or inbound record. It travels in an Intent, so it and its lists are
     * Serializable. The four times are cut to 19 characters.
     */
    public static class ListDTO implements Serializable {

        private String orderCode;//订单编号
        private String releaseName;
        private String releaseCode;
        private String postAddress;
        private String putAddress;
        private String mileage;
        private String describe;
        private String priceStr;
        private String price;
        private String consignerUnitStr;
        private String specificationStr;
        private String specification;
        private String number;
        private String license;
        private String consignerName;
        private String consignerPhone;
        private String recipientName;
        private String recipientPhone;
        private String driverName;
        private String driverPhone;
        private String consignerEmptyNumber;
        private String consignerTotalNumber;
        private String consignerNumber;
        private String recipientEmptyNumber;
        private String recipientTotalNumber;
        private String recipientNumber;
        private String releaseTotal;
        private String orderTotal;
        private String consignerImage;
        private String recipientImage;
        private String orderTime;
        private String deliveryTime;
        private String goodsTime;
        private String confirmTime;
        private List<ConsignerListDTO> consignerList;//发货人
        private List<RecipientListDTO> recipientList;//收货人

        public String getOrderCode() {
            return orderCode;
        }

        public void setOrderCode(String orderCode) {
            this.orderCode = orderCode;
        }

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

        public String getDescribe() {
            return describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public String getPriceStr() {
            return priceStr;
        }

        public void setPriceStr(String priceStr) {
            this.priceStr = priceStr;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getConsignerUnitStr() {
            return consignerUnitStr;
        }

        public void setConsignerUnitStr(String consignerUnitStr) {
            this.consignerUnitStr = consignerUnitStr;
        }

        public String getSpecificationStr() {
            return specificationStr;
        }

        public void setSpecificationStr(String specificationStr) {
            this.specificationStr = specificationStr;
        }

        public String getSpecification() {
            return specification;
        }

        public void setSpecification(String specification) {
            this.specification = specification;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getLicense() {
            return license;
        }

        public void setLicense(String license) {
            this.license = license;
        }

        public String getConsignerName() {
            return consignerName;
        }

        public void setConsignerName(String consignerName) {
            this.consignerName = consignerName;
        }

        public String getConsignerPhone() {
            return consignerPhone;
        }

        public void setConsignerPhone(String consignerPhone) {
            this.consignerPhone = consignerPhone;
        }

        public String getRecipientName() {
            return recipientName;
        }

        public void setRecipientName(String recipientName) {
            this.recipientName = recipientName;
        }

        public String getRecipientPhone() {
            return recipientPhone;
        }

        public void setRecipientPhone(String recipientPhone) {
            this.recipientPhone = recipientPhone;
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

        public String getConsignerEmptyNumber() {
            return consignerEmptyNumber;
        }

        public void setConsignerEmptyNumber(String consignerEmptyNumber) {
            this.consignerEmptyNumber = consignerEmptyNumber;
        }

        public String getConsignerTotalNumber() {
            return consignerTotalNumber;
        }

        public void setConsignerTotalNumber(String consignerTotalNumber) {
            this.consignerTotalNumber = consignerTotalNumber;
        }

        public String getConsignerNumber() {
            return consignerNumber;
        }

        public void setConsignerNumber(String consignerNumber) {
            this.consignerNumber = consignerNumber;
        }

        public String getRecipientEmptyNumber() {
            return recipientEmptyNumber;
        }

        public void setRecipientEmptyNumber(String recipientEmptyNumber) {
            this.recipientEmptyNumber = recipientEmptyNumber;
        }

        public String getRecipientTotalNumber() {
            return recipientTotalNumber;
        }

        public void setRecipientTotalNumber(String recipientTotalNumber) {
            this.recipientTotalNumber = recipientTotalNumber;
        }

        public String getRecipientNumber() {
            return recipientNumber;
        }

        public void setRecipientNumber(String recipientNumber) {
            this.recipientNumber = recipientNumber;
        }

        public String getReleaseTotal() {
            return releaseTotal;
        }

        public void setReleaseTotal(String releaseTotal) {
            this.releaseTotal = releaseTotal;
        }

        public String getOrderTotal() {
            return orderTotal;
        }

        public void setOrderTotal(String orderTotal) {
            this.orderTotal = orderTotal;
        }

        public String getConsignerImage() {
            return consignerImage;
        }

        public void setConsignerImage(String consignerImage) {
            this.consignerImage = consignerImage;
        }

        public String getRecipientImage() {
            return recipientImage;
        }

        public void setRecipientImage(String recipientImage) {
            this.recipientImage = recipientImage;
        }

        public String getOrderTime() {
            return orderTime;
        }

        public void setOrderTime(String orderTime) {
            this.orderTime = orderTime;
        }

        public String getDeliveryTime() {
            return deliveryTime;
        }

        public void setDeliveryTime(String deliveryTime) {
            this.deliveryTime = deliveryTime;
        }

        public String getGoodsTime() {
            return goodsTime;
        }

        public void setGoodsTime(String goodsTime) {
            this.goodsTime = goodsTime;
        }

        public String getConfirmTime() {
            return confirmTime;
        }

        public void setConfirmTime(String confirmTime) {
            this.confirmTime = confirmTime;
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
         * 发货人. Shown as name(phone).
         */
        public static class ConsignerListDTO implements Serializable {

            private String name;//姓名
            private String phone;//手机号

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }
        }

        /**
         * 收货人, with the same fields as ConsignerListDTO.
         */
        public static class RecipientListDTO extends ConsignerListDTO {
        }
    }
}
