/*
 * Receives a patient's detail response, a failure message, or a connectivity error.
 */
package com.zenvotec.sanjeevanidoctorapp.views;

import com.zenvotec.sanjeevanidoctorapp.pojo.PatientDetailResponse;

public interface PatientDetailsFragmentView {
    void getPatientDetailSuccess(PatientDetailResponse response);
    void getPatientDetailFailure(String message);
    void internetConnectionError();
}
