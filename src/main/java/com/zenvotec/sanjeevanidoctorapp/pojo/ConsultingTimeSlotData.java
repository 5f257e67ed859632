/*
 * Models a weekly consulting schedule as seven lists of DaysTimeSlot entries, one per weekday,
 * plus a nested MaxSlotNo object. Gson fills each list from a JSON array under the lowercase day
 * name. Each accessor pair only reads or replaces the list reference. The day lists and the slot
 * maximum are separate fields with no link between them in this class.
 */
package com.zenvotec.sanjeevanidoctorapp.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ConsultingTimeSlotData {

    /**
     * Each day list starts null and stays null when its key is absent, while a JSON [] yields an
     * empty list, so callers must handle both cases.
     */
    @SerializedName("monday")
    @Expose
    private List<DaysTimeSlot> monday = null;
    @SerializedName("tuesday")
    @Expose
    private List<DaysTimeSlot> tuesday = null;
    @SerializedName("wednesday")
    @Expose
    private List<DaysTimeSlot> wednesday = null;
    @SerializedName("thursday")
    @Expose
    private List<DaysTimeSlot> thursday = null;
    @SerializedName("friday")
    @Expose
    private List<DaysTimeSlot> friday = null;
    @SerializedName("saturday")
    @Expose
    private List<DaysTimeSlot> saturday = null;
    @SerializedName("sunday")
    @Expose
    private List<DaysTimeSlot> sunday = null;
    /**
     * The maximum is nested one level deep: the JSON {"maxSlotNo": {"maxSlotNo": 6}} makes
     * getMaxSlotNo().getMaxSlotNo() return 6.
     */
    @SerializedName("maxSlotNo")
    @Expose
    private MaxSlotNo maxSlotNo;

    public List<DaysTimeSlot> getMonday() {
        return monday;
    }

    public void setMonday(List<DaysTimeSlot> monday) {
        this.monday = monday;
    }

    public List<DaysTimeSlot> getTuesday() {
        return tuesday;
    }

    public void setTuesday(List<DaysTimeSlot> tuesday) {
        this.tuesday = tuesday;
    }

    public List<DaysTimeSlot> getWednesday() {
        return wednesday;
    }

    public void setWednesday(List<DaysTimeSlot> wednesday) {
        this.wednesday = wednesday;
    }

    public List<DaysTimeSlot> getThursday() {
        return thursday;
    }

    public void setThursday(List<DaysTimeSlot> thursday) {
        this.thursday = thursday;
    }

    public List<DaysTimeSlot> getFriday() {
        return friday;
    }

    public void setFriday(List<DaysTimeSlot> friday) {
        this.friday = friday;
    }

    public List<DaysTimeSlot> getSaturday() {
        return saturday;
    }

    public void setSaturday(List<DaysTimeSlot> saturday) {
        this.saturday = saturday;
    }

    public List<DaysTimeSlot> getSunday() {
        return sunday;
    }

    public void setSunday(List<DaysTimeSlot> sunday) {
        this.sunday = sunday;
    }

    public MaxSlotNo getMaxSlotNo() {
        return maxSlotNo;
    }

    public void setMaxSlotNo(MaxSlotNo maxSlotNo) {
        this.maxSlotNo = maxSlotNo;
    }

}
