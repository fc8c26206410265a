package com.caltatro.logistics.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Delivery staff (type 0, 发货人) or receiving clerks (type 1, 收货人) of the publisher. The picked
 * list travels back in an Intent under "user", so it is Serializable; check marks a picked row.
 */
public class ShipperPerListEntity implements Serializable {

    private List<ListDTO> list;

    public List<ListDTO> getList() {
        return list;
    }

    public void setList(List<ListDTO> list) {
        this.list = list;
    }

    public static class ListDTO implements Serializable {

        private Integer id;
        private Integer type;//0 发货人 1 收货人
        private boolean check;//是否选中
        private String name;
        private String phone;
        private String userName;//账号

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public Integer getType() {
            return type;
        }

        public void setType(Integer type) {
            this.type = type;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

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

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
