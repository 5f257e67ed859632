/*
 * Holds the JSON reply of questions and answers: a "status" flag, a "message" string and a "data"
 * array of FAQ objects. Each is null when the JSON leaves its key out.
 */
package com.zenvotec.sanjeevanidoctorapp.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FAQResponse {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private List<FAQ> data;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<FAQ> getData() {
        return data;
    }

}
