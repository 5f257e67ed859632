/*
 * Reports whether an OTP was valid and whether sending one succeeded.
 */
package com.zenvotec.sanjeevanidoctorapp.views;

public interface OTPVeryficationActivityView {

    void otpValided();
    void otpInvalid();
    void sendOTPSuccess();
    void sendOTPFailure();
}
