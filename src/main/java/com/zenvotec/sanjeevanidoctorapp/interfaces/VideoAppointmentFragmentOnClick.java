package com.zenvotec.sanjeevanidoctorapp.interfaces;

public interface VideoAppointmentFragmentOnClick extends AppointmentFragmentOnClick
{
    void updateStatus(String dialogTitle, long appointmentId, String patientContactNo, String email);
    void makeVideoCall(String roomId, String patientId);

}
