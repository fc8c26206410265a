/*
 * Holds everything a new driver registers: name, licence number and phone; the bodyguard's name,
 * ID number and phone; the vehicle's plate, load and photos; the login account and password; and
 * the account that receives payment. DriverUpdateForm repeats these fields except userName and
 * adds carId and id. All values, numbers included, are strings.
 */
package com.caltatro.logistics.entity.form;

import java.io.Serializable;

/**
 * Body of driverInfo/add, a driver's registration.
 */
public class DriverAddForm implements Serializable {

    private String bondsName;//保镖姓名
    private String bondsNumber;//保镖证件号
    private String bondsPhone;//保镖手机号
    /**
     * Photos are joined into one string, not sent as a list; for example, two photos a.jpg and
     * b.jpg go as "a.jpg,b.jpg".
     */
    private String carFiles;//车辆照片,逗号分隔
    private String license;//车牌号
    private String name;//姓名
    private String number;//驾驶证号
    /**
     * Put into the body as given; this class does no hashing or checking.
     */
    private String password;
    /**
     * Load in tonnes as text, for example "10" for ten tonnes.
     */
    private String specification;//载重(吨)
    /**
     * The login account is set only here, at registration, since the update form has no such
     * field.
     */
    private String userName;//账号
    private String phone;
    private String accountCode;//收款账号

    public String getBondsName() {
        return bondsName;
    }

    public void setBondsName(String bondsName) {
        this.bondsName = bondsName;
    }

    public String getBondsNumber() {
        return bondsNumber;
    }

    public void setBondsNumber(String bondsNumber) {
        this.bondsNumber = bondsNumber;
    }

    public String getBondsPhone() {
        return bondsPhone;
    }

    public void setBondsPhone(String bondsPhone) {
        this.bondsPhone = bondsPhone;
    }

    public String getCarFiles() {
        return carFiles;
    }

    public void setCarFiles(String carFiles) {
        this.carFiles = carFiles;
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

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getSpecification() {
        return specification;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAccountCode() {
        return accountCode;
    }

    public void setAccountCode(String accountCode) {
        this.accountCode = accountCode;
    }
}
