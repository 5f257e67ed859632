/*
 * Declares one request for a patient's payment history, keyed by a long user id.
 */
package com.zenvotec.sanjeevanidoctorapp.presenters;

public interface PaymentHistoryFragmentPresenter {
    public void getPatientPaymentHistory(long userId);
}
