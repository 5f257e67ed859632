package com.zenvotec.sanjeevanidoctorapp.presenters;

public interface PaymentsFragmentPresenter {
    public void getPaymentsRequest(String appointmentStatus, long doctorId, long clinicId);
    /**
     * Same arguments as getPaymentsRequest, filtered by patient name.
     */
    public void searchPaymentsByPatientName(String appointmentStatus, long doctorId, long clinicId, String patientName);
}
