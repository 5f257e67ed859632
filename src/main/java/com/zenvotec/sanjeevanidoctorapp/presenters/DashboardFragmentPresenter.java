package com.zenvotec.sanjeevanidoctorapp.presenters;

public interface DashboardFragmentPresenter {
    /**
     * userId is a String here, unlike the int ids elsewhere.
     */
    public void getDashBordData(String token, String userId, long fDate, long tDate);
}
