package com.zenvotec.sanjeevanidoctorapp.presenters;

import com.zenvotec.sanjeevanidoctorapp.pojo.video_appointment.ChangeVideoAppointmentStatusParam;

public interface VideoAppointmentFragmentPresenter {
    void consultingTimeSlot(int docotorId, int clinicId, String token);

    void appointmentListByDateAndTimeSlot(String date, String timeSlot, String hospitalId, String token);

    /**
     * Takes only a from date, unlike AppointmentFragmentPresenter, which also takes tDate.
     */
    void getTotalAppointmentCount(String token, String doctorId, long fDate);

    void appointmentListByDate(String hospitalId, String date, String token);

    void appointmentListByDateAndTimeSlotAndAppointmentStatus(String appointmentStatus, String date, String timeSlot, String hospitalId, String token);

    /**
     * Uses its own status parameter type, not AppointmentStatusParam.
     */
    void changeAppointmentStatus(ChangeVideoAppointmentStatusParam changeVideoAppointmentStatusParam);
}
