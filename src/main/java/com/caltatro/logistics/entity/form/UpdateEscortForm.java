package com.caltatro.logistics.entity.form;

/**
 * Body of escortData/update: AddEscortForm plus the person's id.
 */
public class UpdateEscortForm extends AddEscortForm {

    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
