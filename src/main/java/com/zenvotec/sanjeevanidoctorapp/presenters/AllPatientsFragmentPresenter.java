package com.zenvotec.sanjeevanidoctorapp.presenters;

public interface AllPatientsFragmentPresenter {
    public void getAllPatient(String token,int pageno,int pageSize);
    /**
     * Same paging arguments as getAllPatient, plus the search text.
     */
    public void searchPatient(String token,int pageno,int pageSize,String searchText);
}
