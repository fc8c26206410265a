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
     * One order waiting to be shipped or received: a driver's order as driverInfo/driverOrders gives it, with the
     * release's total and the driver's name and phone under the names this reply uses. It travels in an Intent.
     * orderTime, deliveryTime and confirmTime are cut to 19 characters.
     */
    public static class ListDTO extends DriverOrderEntity.ListDTO {

        private String total;
        private String dname;//司机姓名
        private String phone;//司机手机号

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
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
    }
}
