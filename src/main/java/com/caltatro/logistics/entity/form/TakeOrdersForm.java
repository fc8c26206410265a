/*
 * Request body for taking an order; ReceiveOrderActivity.takeOrder fills its only field with the
 * release code of the order being shown.
 */
package com.caltatro.logistics.entity.form;

import java.io.Serializable;

public class TakeOrdersForm implements Serializable {
    private String releaseCode;

    public String getReleaseCode() {
        return releaseCode;
    }

    public void setReleaseCode(String releaseCode) {
        this.releaseCode = releaseCode;
    }
}
