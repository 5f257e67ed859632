/*
 * Holds the JSON reply of states: a "status" flag and a "data" array that Gson turns into State
 * objects, null if the key is absent.
 */
package com.zenvotec.sanjeevanidoctorapp.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StatesResponse {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("data")
    @Expose
    private List<State> data;

    public Boolean getStatus() {
        return status;
    }

    public List<State> getData() {
        return data;
    }

}
