package com.zenvotec.sanjeevanidoctorapp.presenters;

import com.zenvotec.sanjeevanidoctorapp.pojo.AppointmentStatusParam;

public interface AppointmentFragmentPresenter {
    /**
     * The parameter order is doctor id, then clinic id.
     */
    void consultingTimeSlot(int docotorId, int clinicId, String token);

    void appointmentListByDateAndTimeSlot(String date, String timeSlot, String hospitalId, String token);

    /**
     * Takes both a from and a to date, unlike the video counterpart, which takes only fDate.
     */
    void getTotalAppointmentCount(String token, String doctorId, long fDate, long tDate);

    void appointmentListByDate(String hospitalId, String date, String token);

    void appointmentListByDateAndTimeSlotAndAppointmentStatus(String appointmentStatus, String date, String timeSlot, String hospitalId, String token);

    void changeAppointmentStatus(AppointmentStatusParam appointmentStatusParam);
}
