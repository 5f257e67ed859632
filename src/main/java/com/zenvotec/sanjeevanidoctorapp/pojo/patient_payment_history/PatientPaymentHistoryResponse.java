/*
 * Holds a JSON reply of a "status" flag and a "data" array that Gson reads into
 * PatientPaymentHistoryData entries. Without the key, getData() returns null.
 */
package com.zenvotec.sanjeevanidoctorapp.pojo.patient_payment_history;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PatientPaymentHistoryResponse {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("data")
    @Expose
    private List<PatientPaymentHistoryData> data;

    public Boolean getStatus() {
        return status;
    }

    public List<PatientPaymentHistoryData> getData() {
        return data;
    }

}
