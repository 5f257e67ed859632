/*
 * Gson target pairing a boxed status with one AppointmentCountData object; both are null when the
 * JSON lacks their keys.
 */
package com.zenvotec.sanjeevanidoctorapp.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppointmentCountResponse {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("data")
    @Expose
    private AppointmentCountData data;

    public Boolean getStatus() {
        return status;
    }

    public AppointmentCountData getData() {
        return data;
    }

}
