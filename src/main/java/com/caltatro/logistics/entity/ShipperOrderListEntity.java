package com.caltatro.logistics.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Paged reply of consignerData/consignerOrders.
 */
public class ShipperOrderListEntity implements Serializable {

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
     * One order waiting to be shipped or received. It travels in an Intent, so it and its lists
     * are Serializable. orderTime, deliveryTime and confirmTime are cut to 19 characters.
     */
    public static class ListDTO implements Serializable {

        private String orderCode;//订单编号
        private String releaseName;
        private String releaseCode;
        private String specificationStr;
        private String specification;
        private String price;
        private String priceStr;
        private String postAddress;
        private String putAddress;
        private String describe;
        private String number;
        private String total;
        private String mieage;//里程 (the API spells it so)
        private String dname;//司机姓名
        private String phone;//司机手机号
        private String license;
        private String consignerName;
        private String consignerPhone;
        private String consignerEmptyNumber;
        private String consignerTotalNumber;
        private String consignerNumber;
        private String consignerUnitStr;
        private String consignerImage;
        private String orderTime;
        private String deliveryTime;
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

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPriceStr() {
            return priceStr;
        }

        public void setPriceStr(String priceStr) {
            this.priceStr = priceStr;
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

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getMieage() {
            return mieage;
        }

        public void setMieage(String mieage) {
            this.mieage = mieage;
        }

        public String getDname() {
            return dname;
        }

        public void setDname(String dname) {
            this.dname = dname;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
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

        public String getConsignerUnitStr() {
            return consignerUnitStr;
        }

        public void setConsignerUnitStr(String consignerUnitStr) {
            this.consignerUnitStr = consignerUnitStr;
        }

        public String getConsignerImage() {
            return consignerImage;
        }

        public void setConsignerImage(String consignerImage) {
            this.consignerImage = consignerImage;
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
