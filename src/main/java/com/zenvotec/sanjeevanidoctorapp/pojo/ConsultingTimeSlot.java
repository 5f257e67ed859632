package com.zenvotec.sanjeevanidoctorapp.pojo;

/**
 * One slot of a day, as the appointment screens list it: the same JSON as a weekly slot.
 */
public class ConsultingTimeSlot extends DaysTimeSlot {
}
