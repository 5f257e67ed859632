/*
 * Builds a JSON body for Gson to write that changes one time slot of a doctor at a clinic. It has
 * only setters, and its keys are capitalized, such as "SlotNo" and "NoOfPatient".
 */
package com.zenvotec.sanjeevanidoctorapp.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateTimeSlotParam {

    @SerializedName("DoctorId")
    @Expose
    private Integer doctorId;
    @SerializedName("ClinicId")
    @Expose
    private Integer clinicId;
    @SerializedName("Day")
    @Expose
    private String day;
    /**
     * These fields have the same types as DaysTimeSlot's: a String slot number, day and times, and
     * an Integer patient count. A read slot's values can therefore be copied here without
     * conversion.
     */
    @SerializedName("SlotNo")
    @Expose
    private String slotNo;
    @SerializedName("StartTime")
    @Expose
    private String startTime;
    @SerializedName("EndTime")
    @Expose
    private String endTime;
    @SerializedName("NoOfPatient")
    @Expose
    private Integer noOfPatient;

    public void setDoctorId(Integer doctorId) {
        this.doctorId = doctorId;
    }

    public void setClinicId(Integer clinicId) {
        this.clinicId = clinicId;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setSlotNo(String slotNo) {
        this.slotNo = slotNo;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setNoOfPatient(Integer noOfPatient) {
        this.noOfPatient = noOfPatient;
    }

}
