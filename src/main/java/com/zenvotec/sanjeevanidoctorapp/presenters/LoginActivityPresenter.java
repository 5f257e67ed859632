package com.zenvotec.sanjeevanidoctorapp.presenters;

import com.zenvotec.sanjeevanidoctorapp.pojo.FirebaseTokenParam;

public interface LoginActivityPresenter {
    /**
     * There is no token argument, unlike most presenter calls.
     */
    void performLogin(String userName, String password);

    void postFirebaseToken(FirebaseTokenParam firebaseTokenParam);

    void goToRegistration();
}
