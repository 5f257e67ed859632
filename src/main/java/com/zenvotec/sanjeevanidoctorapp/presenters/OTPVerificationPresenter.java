package com.zenvotec.sanjeevanidoctorapp.presenters;

public interface OTPVerificationPresenter {
    void sendOTP(String phoneNumber, String generatedOTP);

    /**
     * Checks the code the user entered against the one that was sent.
     */
    void checkOTP(String generatedOtp, String enteredOtp);
}
