package com.caltatro.logistics.entity.form;

/**
 * Body of releaseInfo/list: a page of the releases in one status (1 未开始 2 进行中 0 已结束).
 */
public class PublisherListForm extends DriverListForm {

    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
