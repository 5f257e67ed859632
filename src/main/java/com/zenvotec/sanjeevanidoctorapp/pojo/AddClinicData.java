package com.zenvotec.sanjeevanidoctorapp.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The new clinic's id, as the save answers it.
 */
public class AddClinicData {

    @SerializedName("column1")
    @Expose
    private Integer column1;

    public Integer getColumn1() {
        return column1;
    }

}
