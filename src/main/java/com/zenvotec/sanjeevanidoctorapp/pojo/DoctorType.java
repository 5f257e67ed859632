/*
 * Maps one doctor type from JSON: an Integer id under "doctorTypeId" and a name under
 * "doctorType". Its getters and setters let code read, build or edit an entry without Gson.
 */
package com.zenvotec.sanjeevanidoctorapp.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DoctorType {

    @SerializedName("doctorTypeId")
    @Expose
    private Integer doctorTypeId;
    @SerializedName("doctorType")
    @Expose
    private String doctorType;

    public Integer getDoctorTypeId() {
        return doctorTypeId;
    }

    public void setDoctorTypeId(Integer doctorTypeId) {
        this.doctorTypeId = doctorTypeId;
    }

    public String getDoctorType() {
        return doctorType;
    }

    public void setDoctorType(String doctorType) {
        this.doctorType = doctorType;
    }

}
