/*
 * Declares the same six requests as the clinic appointment presenter, but for video appointments.
 * The total count leaves out the clinic id, and a status change takes a
 * ChangeVideoAppointmentStatusParam.
 */
package com.zenvotec.sanjeevanidoctorapp.presenters;

import com.zenvotec.sanjeevanidoctorapp.pojo.video_appointment.ChangeVideoAppointmentStatusParam;

public interface VideoAppointmentFragmentPresenter {
    /**
     * The slot and list methods still take a clinic id, even though the count method does not.
     */
    void consultingTimeSlot(int doctorId, int clinicId, String day);

    void appointmentListByDateAndTimeSlot(String appointmentDate, String appointmentSlotNo, String doctorId, String clinicId);

    /**
     * Counts by doctor only, unlike AppointmentFragmentPresenter, which also takes clinicId.
     */
    void getTotalAppointmentCount(String appointmentDate, String appointmentStatus, long doctorId);

    void appointmentListByDate(String appointmentDate, String doctorId, String clinicId);

    void appointmentListByDateAndTimeSlotAndAppointmentStatus(String appointmentDate, String appointmentSlotNo, String appointmentStatus, String doctorId, String clinicId);

    void changeAppointmentStatus(ChangeVideoAppointmentStatusParam changeVideoAppointmentStatusParam);
}
