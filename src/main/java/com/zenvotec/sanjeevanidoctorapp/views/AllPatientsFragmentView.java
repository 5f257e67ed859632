/*
 * Receives the all-patients result as a response object, a failure message, or a connectivity
 * error.
 */
package com.zenvotec.sanjeevanidoctorapp.views;

import com.zenvotec.sanjeevanidoctorapp.pojo.AllPatientResponse;

public interface AllPatientsFragmentView {
    void getAllPatientsSuccess(AllPatientResponse response);
    void getAllPatientsFailure(String message);
    void internetConnectionError();
}
