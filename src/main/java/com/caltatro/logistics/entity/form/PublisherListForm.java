package com.caltatro.logistics.entity.form;

import java.io.Serializable;

/**
 * Body of releaseInfo/list. status: 1 未开始 2 进行中 0 已结束.
 */
public class PublisherListForm implements Serializable {

    private String current;//页码
    private String size;//条数
    private String status;

    public String getCurrent() {
        return current;
    }

    public void setCurrent(String current) {
        this.current = current;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
