/*
 * Holds a JSON reply of a "status" flag and a "data" object that Gson reads into DashBoardData;
 * either is null when its key is missing.
 */
package com.zenvotec.sanjeevanidoctorapp.pojo.dashboard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DashBoardResponse {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("data")
    @Expose
    private DashBoardData data;

    public Boolean getStatus() {
        return status;
    }

    public DashBoardData getData() {
        return data;
    }

}
