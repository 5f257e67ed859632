/*
 * Defines a callback that lets an appointment list hand a status change for one appointment to
 * whoever is listening.
 */
package com.zenvotec.sanjeevanidoctorapp.interfaces;

public interface AppointmentFragmentOnClick
{
    void updateStatus(String status, long appointmentId, String patientDeviceId, String paymentStatus);

}
