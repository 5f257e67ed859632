/*
 * Wraps one patient count read from the JSON key totalRegisteredPatient, and it is reached from
 * DashBoardData through getTotalPatients(). Because it is an Integer, an absent key gives null.
 */
package com.zenvotec.sanjeevanidoctorapp.pojo.dashboard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TotalPatients {

    @SerializedName("totalRegisteredPatient")
    @Expose
    private Integer totalRegisteredPatient;

    public Integer getTotalRegisteredPatient() {
        return totalRegisteredPatient;
    }

    public void setTotalRegisteredPatient(Integer totalRegisteredPatient) {
        this.totalRegisteredPatient = totalRegisteredPatient;
    }

}
