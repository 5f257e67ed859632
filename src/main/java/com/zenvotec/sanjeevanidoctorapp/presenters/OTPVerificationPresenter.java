package com.zenvotec.sanjeevanidoctorapp.presenters;

public interface OTPVerificationPresenter {
    void sendOTP(String mobileNo, String buildingInfo);

    /**
     * Checks the code against a user name, not the mobile number.
     */
    void checkOTP(String otp, String userName);
}
