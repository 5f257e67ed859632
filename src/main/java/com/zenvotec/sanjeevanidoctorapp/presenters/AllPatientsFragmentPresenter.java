package com.zenvotec.sanjeevanidoctorapp.presenters;

public interface AllPatientsFragmentPresenter {
    public void getAllPatient(String appointmentStatus,int doctorId,int clinicId);
    /**
     * Same arguments as getAllPatient, plus the search text.
     */
    public void searchPatient(String appointmentStatus,int doctorId,int clinicId,String searchText);
}
