/*
 * Extends the appointment callback with a video-call request that receives a device id and a call
 * code.
 */
package com.zenvotec.sanjeevanidoctorapp.interfaces;

public interface VideoAppointmentFragmentOnClick extends AppointmentFragmentOnClick
{
    void updateStatus(String status, long appointmentId, String patientDeviceId, String paymentStatus);
    void makeVideoCall(String deviceId, String callCode);

}
