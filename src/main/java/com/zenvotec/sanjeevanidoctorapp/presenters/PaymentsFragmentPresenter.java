package com.zenvotec.sanjeevanidoctorapp.presenters;

public interface PaymentsFragmentPresenter {
    public void getPaymentsRequest(String token, long fDate, long tDate);
    /**
     * Same date range as getPaymentsRequest, filtered by patient name.
     */
    public void searchPaymentsByPatientName(String token, long fDate, long tDate, String patientName);
}
