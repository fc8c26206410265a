package com.caltatro.logistics.entity.form;

/**
 * Body of releaseInfo/update: AddReleaseForm plus the id of the release.
 */
public class UpDateReleaseForm extends AddReleaseForm {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
