/*
 * Holds a JSON reply read by Gson: a "status" flag and a "data" object as ConsultingTimeSlotData.
 * A key absent from the JSON leaves its field null.
 */
package com.zenvotec.sanjeevanidoctorapp.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CounsultingTimeSlotResponce {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("data")
    @Expose
    private ConsultingTimeSlotData data;

    public Boolean getStatus() {
        return status;
    }

    public ConsultingTimeSlotData getData() {
        return data;
    }

}
