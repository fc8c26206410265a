/*
 * Holds one driver's row in a release's progress as six strings, and serves as the base of the
 * in-progress, completed and confirmed row types in PublisherListEntity and ShipperListEntity, so
 * a field added here reaches all of them.
 */
package com.caltatro.logistics.entity;

import java.io.Serializable;

/**
 * One driver row of a release's progress (in progress, completed or confirmed), the type the
 * progress adapter shows.
 */
public class OngoingListEntity implements Serializable {

    /**
     * id and userId are separate fields and nothing here links them.
     */
    private String id;
    private String license;//车牌号
    private String name;//司机姓名
    /**
     * A string, so any count shown or summed must be parsed first.
     */
    private String number;//数量
    private String phone;//司机手机号
    private String userId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLicense() {
        return license;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
