/*
 * Drives the multi-step registration screen: next and previous navigation, one validation check
 * per section (personal, address, identification), a progress dialog and the final registration
 * outcome.
 */
package com.zenvotec.sanjeevanidoctorapp.registration.view;

import android.app.ProgressDialog;

public interface RegistrationActivityView {
    void nextButtonPressed();
    void PrevButtonPressed();
    ProgressDialog getProgressDialog();
    void checkPersonalDetailsValidation();
    void checkAddressDetailsValidation();
    void checkIdentificationDetailsValidation();
    void internetConnectionError();
    void registrationError(String msg);
    void registrationSuccess();
}
