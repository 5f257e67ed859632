/*
 * Exposes a progress dialog and the current user id, and receives feedback-sending results,
 * including separate errors for an empty subject or an empty message.
 */
package com.zenvotec.sanjeevanidoctorapp.views;

import android.app.ProgressDialog;

public interface MainActivityView {
    ProgressDialog getProgressDialog();
    int getCurrentUserID();
    void feedbackSendSuccesMessage();
    void feedbackSendErrorMessage();
    void subjectEmptyErrorMessage();
    void messageEmptyErrorMessage();
    void internetConnectionError();
}
