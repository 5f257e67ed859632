package com.zenvotec.sanjeevanidoctorapp.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zenvotec.sanjeevanidoctorapp.pojo.video_appointment.ChangeVideoAppointmentStatusParam;

/**
 * A clinic appointment's new status: that of a video appointment, with the clinic.
 */
public class AppointmentStatusParam extends ChangeVideoAppointmentStatusParam {

    @SerializedName("ClinicId")
    @Expose
    private Integer clinicId;

    public void setClinicId(Integer clinicId) {
        this.clinicId = clinicId;
    }

}
