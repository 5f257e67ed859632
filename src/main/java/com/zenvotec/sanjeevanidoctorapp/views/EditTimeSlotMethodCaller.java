package com.zenvotec.sanjeevanidoctorapp.views;

/**
 * Updates one time slot identified by id. Times, date and type are passed as strings.
 */
public interface EditTimeSlotMethodCaller {
    void updateTimeSlot(String timeFrom,String timeTill,String AvgTime,String Date,String Type,int id);
}
