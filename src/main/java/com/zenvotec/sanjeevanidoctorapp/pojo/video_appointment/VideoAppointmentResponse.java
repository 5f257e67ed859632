/*
 * Holds a JSON reply of a "status" flag and a "data" array that Gson reads into
 * VideoAppointmentListData entries. A missing key leaves the field null.
 */
package com.zenvotec.sanjeevanidoctorapp.pojo.video_appointment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VideoAppointmentResponse {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("data")
    @Expose
    private List<VideoAppointmentListData> data;

    public Boolean getStatus() {
        return status;
    }

    public List<VideoAppointmentListData> getData() {
        return data;
    }

}
