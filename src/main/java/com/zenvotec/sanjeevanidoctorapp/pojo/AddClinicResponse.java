/*
 * Gson target for the save answer: a boxed status and an AddClinicData holding the new id; either
 * stays null when its key is absent.
 */
package com.zenvotec.sanjeevanidoctorapp.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddClinicResponse {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("data")
    @Expose
    private AddClinicData data;

    public Boolean getStatus() {
        return status;
    }

    public AddClinicData getData() {
        return data;
    }

}
