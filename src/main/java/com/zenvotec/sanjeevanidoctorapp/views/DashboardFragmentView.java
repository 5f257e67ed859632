/*
 * Receives the dashboard response as a DashBoardResponse, a failure message, or a connectivity
 * error.
 */
package com.zenvotec.sanjeevanidoctorapp.views;

import com.zenvotec.sanjeevanidoctorapp.pojo.dashboard.DashBoardResponse;

public interface DashboardFragmentView {
    void dashBoardResponseSuccess(DashBoardResponse dashBoardResponse);
    void dashBoardResponseFailure(String message);
    void internetConnectionError();
}
