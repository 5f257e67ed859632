/*
 * Wraps a list of TimeSlot entries for Gson, which writes it as a JSON array under the key
 * "string" and reads it back from that key.
 */
package com.zenvotec.sanjeevanidoctorapp.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AddTimeSlotParam {

    @SerializedName("string")
    @Expose
    private List<TimeSlot> timeslot = null;

    public List<TimeSlot> getTest() {
        return timeslot;
    }

    public void setTest(List<TimeSlot> timeslot) {
        this.timeslot = timeslot;
    }
}
