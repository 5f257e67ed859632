/*
 * Holds a JSON reply with a "status" flag and one PaymentDetailData under "data", read by Gson. A
 * missing key leaves null.
 */
package com.zenvotec.sanjeevanidoctorapp.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentDetailResponse {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("data")
    @Expose
    private PaymentDetailData data;

    public Boolean getStatus() {
        return status;
    }

    public PaymentDetailData getData() {
        return data;
    }

}
