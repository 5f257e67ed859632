/*
 * Reports a password change outcome, with no message, or lost connectivity.
 */
package com.zenvotec.sanjeevanidoctorapp.views;

public interface NewPasswordActivityView {
    void passwordChangedSuccess();
    void passwordChangedFailure();
    void internetConnectionError();
}
