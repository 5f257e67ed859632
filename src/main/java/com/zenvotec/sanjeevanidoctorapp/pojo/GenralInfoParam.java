/*
 * Holds a doctor id, a start date, a working history and a description. Gson serializes them under
 * capitalized keys such as "DoctorId" and "StartDate", not the "get"-prefixed keys used by the
 * other parameter classes in this package.
 */
package com.zenvotec.sanjeevanidoctorapp.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GenralInfoParam {

    @SerializedName("DoctorId")
    @Expose
    private Integer doctorId;
    /**
     * The start date is a plain String; no date format is enforced here.
     */
    @SerializedName("StartDate")
    @Expose
    private String startDate;
    @SerializedName("WorkingHistory")
    @Expose
    private String workingHistory;
    @SerializedName("DescriptionAboutDoctor")
    @Expose
    private String descriptionAboutDoctor;

    public Integer getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(Integer doctorId) {
        this.doctorId = doctorId;
    }

    public String getWorkingHistory() {
        return workingHistory;
    }

    public void setWorkingHistory(String workingHistory) {
        this.workingHistory = workingHistory;
    }

    public String getDescriptionAboutDoctor() {
        return descriptionAboutDoctor;
    }

    public void setDescriptionAboutDoctor(String descriptionAboutDoctor) {
        this.descriptionAboutDoctor = descriptionAboutDoctor;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

}
