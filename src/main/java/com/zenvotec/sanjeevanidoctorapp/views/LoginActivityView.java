/*
 * Receives login outcomes: success with a LoginResponse, an error message, two validation errors
 * without detail, lost connectivity, and the result of posting a Firebase token. It also hands out
 * its ProgressDialog.
 */
package com.zenvotec.sanjeevanidoctorapp.views;

import android.app.ProgressDialog;

import com.zenvotec.sanjeevanidoctorapp.pojo.LoginResponse;

public interface LoginActivityView {
    void startRegistrationActivity();
    void loginSuccess(LoginResponse loginResponse);
    void loginError(String msg);
    void loginValidationError();
    void phoneNumberValidationError();
    ProgressDialog getProgressDialog();
    void internetConnectionError();
    void postFirebaseTokenSuccess();
    void postFirebaseTokenFail(String msg);


}
