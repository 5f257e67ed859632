package com.zenvotec.sanjeevanidoctorapp.pojo;

/**
 * Element type of AddTimeSlotParam; the time slot adds send String[] rows instead.
 */
public class TimeSlot {
}
