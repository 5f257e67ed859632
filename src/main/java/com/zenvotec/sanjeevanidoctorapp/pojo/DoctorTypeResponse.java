/*
 * Holds the JSON reply of doctor types: a "status" flag and a "data" array that Gson turns into
 * DoctorType objects, null if the key is absent.
 */
package com.zenvotec.sanjeevanidoctorapp.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DoctorTypeResponse {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("data")
    @Expose
    private List<DoctorType> data;

    public Boolean getStatus() {
        return status;
    }

    public List<DoctorType> getData() {
        return data;
    }

}
