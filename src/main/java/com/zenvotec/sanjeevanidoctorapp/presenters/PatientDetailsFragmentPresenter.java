/*
 * Declares one request for a patient's details, keyed by a long user id.
 */
package com.zenvotec.sanjeevanidoctorapp.presenters;

public interface PatientDetailsFragmentPresenter {
    public void getPatientDetail(long userId);
}
