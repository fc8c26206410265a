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
     * One outbound (or received) record: a whole order, as invertoryOrder/selectByCode gives it. It travels in an
     * Intent. The times are cut to their first 19 characters where they are shown.
     */
    public static class ListDTO extends ReceiveOrderEntity {
    }
}
