/*
 * Holds one appointment total that Gson reads from the JSON key "totalAppointment".
 */
package com.zenvotec.sanjeevanidoctorapp.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppointmentCountData {

    /**
     * The count is a boxed Integer, so it stays null when the key is absent rather than defaulting
     * to 0.
     */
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
