/*
 * Maps one JSON time slot: a day, start and end times and a patient count, all filled by Gson with
 * no setters. Day and times stay raw strings, so any parsing or comparison is up to the caller.
 */
package com.zenvotec.sanjeevanidoctorapp.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DaysTimeSlot {

    @SerializedName("slotNo")
    @Expose
    private String slotNo;
    @SerializedName("day")
    @Expose
    private String day;
    @SerializedName("startTime")
    @Expose
    private String startTime;
    @SerializedName("endTime")
    @Expose
    private String endTime;
    /**
     * Boxed Integer, so a reply without "noOfPatient" gives null, and unboxing that into an int
     * throws.
     */
    @SerializedName("noOfPatient")
    @Expose
    private Integer noOfPatient;

    public String getSlotNo() {
        return slotNo;
    }

    public String getDay() {
        return day;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public Integer getNoOfPatient() {
        return noOfPatient;
    }

}
