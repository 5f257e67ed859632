/*
 * Declares setting a new password for the user with the given integer id.
 */
package com.zenvotec.sanjeevanidoctorapp.presenters;

public interface NewPasswordActivityPresenter {
    void changePasswordOpration(String password, int userId);
}
