/*
 * Holds the login reply read from JSON: a "status" flag, a "message" string and the doctor's
 * Details under "data". A null status, as when the key is missing, cannot be unboxed to a boolean.
 */
package com.zenvotec.sanjeevanidoctorapp.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginResponse {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private Details data;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Details getData() {
        return data;
    }

}
