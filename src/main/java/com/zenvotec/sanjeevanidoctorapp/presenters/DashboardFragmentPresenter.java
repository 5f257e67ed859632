/*
 * Declares one dashboard load, keyed by a date string, a status, a doctor id and a clinic id.
 */
package com.zenvotec.sanjeevanidoctorapp.presenters;

public interface DashboardFragmentPresenter {
    public void getDashBordData(String todayDate, String appointmentStatus, long doctorId, long clinicId);
}
