/*
 * Holds a JSON reply of appointments: a "status" flag and a "data" array that Gson reads into
 * AppointmentListData objects. With no setters, only deserializing fills it.
 */
package com.zenvotec.sanjeevanidoctorapp.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetAllAppointmentResponse {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("data")
    @Expose
    private List<AppointmentListData> data;

    public Boolean getStatus() {
        return status;
    }

    public List<AppointmentListData> getData() {
        return data;
    }

}
