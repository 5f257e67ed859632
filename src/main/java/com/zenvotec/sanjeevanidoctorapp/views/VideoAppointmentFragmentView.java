/*
 * Receives the results of video appointment requests in the same six success and failure pairs as
 * AppointmentFragmentView, with a message on each failure and a separate internetConnectionError.
 */
package com.zenvotec.sanjeevanidoctorapp.views;

import com.zenvotec.sanjeevanidoctorapp.pojo.AppointmentCountResponse;
import com.zenvotec.sanjeevanidoctorapp.pojo.ConsultingTimeSlotAppointmentResponse;
import com.zenvotec.sanjeevanidoctorapp.pojo.video_appointment.VideoAppointmentResponse;

public interface VideoAppointmentFragmentView {

    void totalAppointmentSuccess(AppointmentCountResponse totalAppointmentResponse);
    void totalAppointmentFailure(String message);
    void timeSlotSuccess(ConsultingTimeSlotAppointmentResponse timeSlotResponse);
    void timeSlotFailure(String message);
    /**
     * The three list results come as VideoAppointmentResponse, while counts and time slots share
     * the response types of AppointmentFragmentView.
     */
    void appointmentListByDateSuccess(VideoAppointmentResponse videoAppointmentResponse);
    void appointmentListByDateFailure(String message);
    void appointmentListByDateAndTimeSlotSuccess(VideoAppointmentResponse videoAppointmentResponse);
    void appointmentListByDateAndTimeSlotFailure(String message);
    void appointmentListByDateAndTimeSlotAndAppointmentStatusSuccess(VideoAppointmentResponse videoAppointmentResponse);
    void appointmentListByDateAndTimeSlotAndAppointmentStatusFailure(String message);
    /**
     * Gets the status text back rather than a response object.
     */
    void changeAppointmentStatusSuccess(String status);
    void changeAppointmentStatusFailure(String message);
    void internetConnectionError();

}
