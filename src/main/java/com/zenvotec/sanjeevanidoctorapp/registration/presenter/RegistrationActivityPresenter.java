/*
 * Submits the whole registration as one Registration object in a single call.
 */
package com.zenvotec.sanjeevanidoctorapp.registration.presenter;

import com.zenvotec.sanjeevanidoctorapp.pojo.Registration;

public interface RegistrationActivityPresenter {

    void registrationOpration(Registration registration);
}
