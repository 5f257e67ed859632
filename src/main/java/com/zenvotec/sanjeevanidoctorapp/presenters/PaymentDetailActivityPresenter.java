/*
 * Declares one request for a payment's details, keyed by a long appointment id.
 */
package com.zenvotec.sanjeevanidoctorapp.presenters;

public interface PaymentDetailActivityPresenter {
    public void getPaymentDetail(long appointmentId);
}
