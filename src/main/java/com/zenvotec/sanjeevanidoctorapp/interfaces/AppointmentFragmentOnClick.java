package com.zenvotec.sanjeevanidoctorapp.interfaces;

public interface AppointmentFragmentOnClick
{
    void updateStatus(String dialogTitle, long appointmentId, String patientContactNo, String email);

}
