/*
 * Receives the results of appointment requests. Each of six requests (total count, time slots,
 * lists by date, by date and time slot, by those plus status, and status change) has a success
 * method with its result and a failure method with a message. internetConnectionError covers lost
 * connectivity.
 */
package com.zenvotec.sanjeevanidoctorapp.views;

import com.zenvotec.sanjeevanidoctorapp.pojo.AppointmentCountResponse;
import com.zenvotec.sanjeevanidoctorapp.pojo.ConsultingTimeSlotAppointmentResponse;
import com.zenvotec.sanjeevanidoctorapp.pojo.GetAllAppointmentResponse;

public interface AppointmentFragmentView {

    void totalAppointmentSuccess(AppointmentCountResponse totalAppointmentResponse);
    void totalAppointmentFailure(String message);
    void timeSlotSuccess(ConsultingTimeSlotAppointmentResponse timeSlotResponse);
    void timeSlotFailure(String message);
    void appointmentListByDateSuccess(GetAllAppointmentResponse getAllAppointmentResponse);
    void appointmentListByDateFailure(String message);
    void appointmentListByDateAndTimeSlotSuccess(GetAllAppointmentResponse getAllAppointmentResponse);
    void appointmentListByDateAndTimeSlotFailure(String message);
    void appointmentListByDateAndTimeSlotAndAppointmentStatusSuccess(GetAllAppointmentResponse getAllAppointmentResponse);
    void appointmentListByDateAndTimeSlotAndAppointmentStatusFailure(String message);
    /**
     * Gets the status text back rather than a response object.
     */
    void changeAppointmentStatusSuccess(String status);
    void changeAppointmentStatusFailure(String message);
    void internetConnectionError();

}
