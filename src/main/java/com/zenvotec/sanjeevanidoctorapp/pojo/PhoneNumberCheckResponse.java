/*
 * Holds a JSON reply of a "status" flag and a doctor's Details under "data". LoginResponse carries
 * the same type, but this reply has no message.
 */
package com.zenvotec.sanjeevanidoctorapp.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PhoneNumberCheckResponse {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("data")
    @Expose
    private Details data;

    public Boolean getStatus() {
        return status;
    }

    public Details getData() {
        return data;
    }

}
