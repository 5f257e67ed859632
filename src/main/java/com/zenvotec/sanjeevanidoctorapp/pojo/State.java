/*
 * Maps one state from JSON: an Integer id under "stateId" and a name under "state". Its setters
 * let code also build or edit one without Gson.
 */
package com.zenvotec.sanjeevanidoctorapp.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class State {

    @SerializedName("stateId")
    @Expose
    private Integer stateId;
    @SerializedName("state")
    @Expose
    private String state;

    public Integer getStateId() {
        return stateId;
    }

    public void setStateId(Integer stateId) {
        this.stateId = stateId;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

}
