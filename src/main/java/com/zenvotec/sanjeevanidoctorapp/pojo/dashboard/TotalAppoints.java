/*
 * Wraps one appointment count that Gson reads from the key totalAppointment; because it is an
 * Integer, an absent key gives null rather than zero.
 */
package com.zenvotec.sanjeevanidoctorapp.pojo.dashboard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TotalAppoints {

    @SerializedName("totalAppointment")
    @Expose
    private Integer totalAppointment;

    public Integer getTotalAppointment() {
        return totalAppointment;
    }

    public void setTotalAppointment(Integer totalAppointment) {
        this.totalAppointment = totalAppointment;
    }

}
