/*
 * Receives a patient payment history or a failure message. Unlike most views here, its
 * connectivity error also carries a message.
 */
package com.zenvotec.sanjeevanidoctorapp.views;

import com.zenvotec.sanjeevanidoctorapp.pojo.patient_payment_history.PatientPaymentHistoryResponse;

public interface PaymentHistoryFragmentView {
    void paymentHistorySuccess(PatientPaymentHistoryResponse paymentHistoryResponse);
    void paymentHistoryFailure(String message);
    void internetConnectionError(String message);
}
