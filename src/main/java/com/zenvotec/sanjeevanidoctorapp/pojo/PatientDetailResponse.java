/*
 * Holds a JSON reply with a "status" flag and one PatientDetailData under "data". Gson fills both,
 * and a missing key leaves null.
 */
package com.zenvotec.sanjeevanidoctorapp.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PatientDetailResponse {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("data")
    @Expose
    private PatientDetailData data;

    public Boolean getStatus() {
        return status;
    }

    public PatientDetailData getData() {
        return data;
    }

}
