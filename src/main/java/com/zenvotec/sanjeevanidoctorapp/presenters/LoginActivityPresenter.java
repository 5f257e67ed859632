/*
 * Declares login by user name and password, posting a Firebase token, and moving on to
 * registration.
 */
package com.zenvotec.sanjeevanidoctorapp.presenters;

import com.zenvotec.sanjeevanidoctorapp.pojo.FirebaseTokenParam;

public interface LoginActivityPresenter {
    void performLogin(String userName, String password);

    void postFirebaseToken(FirebaseTokenParam firebaseTokenParam);

    void goToRegistration();
}
