/*
 * Data holder that FastJson fills through its setters. currPage and totalPage describe the paging,
 * and list holds the rows of the current page. Serializable lets the whole object, rows included,
 * travel in an Intent or a Bundle.
 */
package com.caltatro.logistics.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Paged reply of accountInfo/accountDetails.
 */
public class AccountDetailsEntity implements Serializable {

    /**
     * Taken as sent by the server; nothing here checks that it is between 1 and totalPage.
     */
    private int currPage;//当前页
    private int totalPage;//总页数
    /**
     * Null when the reply has no list field, so callers check before looping over it.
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
     * One settled or unsettled release of the driver's account.
     */
    public static class ListDTO implements Serializable {

        /**
         * Nothing is derived in this class; every getter returns exactly what the server sent, or
         * null when a field was absent.
         */
        private String releaseName;
        private String releaseTime;
        /**
         * Kept as text exactly as sent, so no rounding happens here; parse it before doing any
         * arithmetic.
         */
        private String total;//金额
        /**
         * Also text, so an order count must be parsed before it can be compared or added.
         */
        private String countNum;//单数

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

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getCountNum() {
            return countNum;
        }

        public void setCountNum(String countNum) {
            this.countNum = countNum;
        }
    }
}
