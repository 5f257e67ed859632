/*
 * Receives the payments response, a failure message, or a connectivity error.
 */
package com.zenvotec.sanjeevanidoctorapp.views;

import com.zenvotec.sanjeevanidoctorapp.pojo.PaymentsResponse;

public interface PaymentsFragmentView {
    void getPaymentsSuccess(PaymentsResponse response);
    void getPaymentsFailure(String message);
    void internetConnectionError();
}
