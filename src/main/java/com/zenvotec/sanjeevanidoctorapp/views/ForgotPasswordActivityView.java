package com.zenvotec.sanjeevanidoctorapp.views;

public interface ForgotPasswordActivityView {
    /**
     * On successful phone verification the OTP is passed as an int.
     */
    void phoneNumberVerificationSuccess(int otp);
    void phoneNumberVerificationFailure(String msg);
    void statusHide();
    void internetConnectionError();
}
