/*
 * PersonalDetailsFragment asks for doctor types once in each onCreateView.
 */
package com.zenvotec.sanjeevanidoctorapp.registration.presenter;

public interface PersonalDetailFragmentPresenter {
    void getDoctorType();
}
