/*
 * Declares one step of password recovery, which checks a user by mobile number.
 */
package com.zenvotec.sanjeevanidoctorapp.presenters;

public interface ForgotPasswordActivityPresenter {
    void verifyUser(String mobileNo);
}
