package com.zenvotec.sanjeevanidoctorapp.views;

public interface ForgotPasswordActivityView {
    /**
     * On successful phone verification the user's id is passed on.
     */
    void phoneNumberVerificationSuccess(int userId);
    void phoneNumberVerificationFailure(String msg);
    void statusHide();
    void internetConnectionError();
}
