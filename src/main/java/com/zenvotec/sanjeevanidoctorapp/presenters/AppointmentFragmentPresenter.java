/*
 * Declares the requests behind the clinic appointment screen: the time slots for a day,
 * appointment lists filtered by date, slot and status, a total count, and a status change. Ids are
 * passed as int, String or long depending on the method, so callers must convert them to match
 * each signature.
 */
package com.zenvotec.sanjeevanidoctorapp.presenters;

import com.zenvotec.sanjeevanidoctorapp.pojo.AppointmentStatusParam;

public interface AppointmentFragmentPresenter {
    void consultingTimeSlot(int doctorId, int clinicId, String day);

    void appointmentListByDateAndTimeSlot(String appointmentDate, String appointmentSlotNo, String doctorId, String clinicId);

    /**
     * Counts for one clinic, unlike the video counterpart, which counts by doctor only.
     */
    void getTotalAppointmentCount(String appointmentDate, String appointmentStatus, long doctorId, long clinicId);

    void appointmentListByDate(String appointmentDate, String doctorId, String clinicId);

    void appointmentListByDateAndTimeSlotAndAppointmentStatus(String appointmentDate, String appointmentSlotNo, String appointmentStatus, String doctorId, String clinicId);

    void changeAppointmentStatus(AppointmentStatusParam appointmentStatusParam);
}
