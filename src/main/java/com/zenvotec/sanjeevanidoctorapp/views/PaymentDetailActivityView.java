/*
 * Receives one payment's detail response, a failure message, or a connectivity error.
 */
package com.zenvotec.sanjeevanidoctorapp.views;

import com.zenvotec.sanjeevanidoctorapp.pojo.PaymentDetailResponse;

public interface PaymentDetailActivityView {
    void getPaymentDetailSuccess(PaymentDetailResponse response);
    void getPaymentDetailFailure(String message);
    void internetConnectionError();
}
