package com.zenvotec.sanjeevanidoctorapp.views;

/**
 * Edits one time slot, identified by its number and day; flag tells consulting slots from video
 * slots.
 */
public interface EditTimeSlotMethodCaller {
    void updateTimeSlot(String slotNumber,String day,String flag,String startTime,String endTime,int capacity);
}
