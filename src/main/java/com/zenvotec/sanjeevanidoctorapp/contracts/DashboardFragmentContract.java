/*
 * Presenter that loads the dashboard summary for one day, appointment status, doctor and clinic,
 * and reports the outcome to a DashboardFragmentView. The constructor builds one loading dialog
 * from the context. getDashBordData shows that dialog before queuing the request, and each
 * callback dismisses it before calling the view. When offline, no request is made and the view
 * gets internetConnectionError. Results arrive asynchronously through Retrofit's enqueue, so the
 * view must still be usable when a callback fires.
 */
package com.zenvotec.sanjeevanidoctorapp.contracts;

import android.app.Dialog;
import android.content.Context;

import com.zenvotec.sanjeevanidoctorapp.comman.CommanUtil;
import com.zenvotec.sanjeevanidoctorapp.network.ApiClient;
import com.zenvotec.sanjeevanidoctorapp.network.ApiInterface;
import com.zenvotec.sanjeevanidoctorapp.pojo.dashboard.DashBoardResponse;
import com.zenvotec.sanjeevanidoctorapp.presenters.DashboardFragmentPresenter;
import com.zenvotec.sanjeevanidoctorapp.services.ConnectivityReceiver;
import com.zenvotec.sanjeevanidoctorapp.views.DashboardFragmentView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DashboardFragmentContract implements DashboardFragmentPresenter{
    private DashboardFragmentView fragmentView;
    private Context mContext;
    private Dialog loadingDialog;

    public DashboardFragmentContract(DashboardFragmentView fragmentView, Context mContext) {
        this.fragmentView = fragmentView;
        this.mContext = mContext;
        // The dialog is built once here and reused by every call to getDashBordData.
        loadingDialog = CommanUtil.loadingDialog(mContext);
    }

    @Override
    public void getDashBordData(String todayDate, String appointmentStatus, long doctorId, long clinicId) {
        if (ConnectivityReceiver.isConnected()){
            loadingDialog.show();
            // All four arguments go to the server unchanged; no date formatting or id checking
            // happens in this method.
            Call<DashBoardResponse> call  = ApiClient.getAPiClient().create(ApiInterface.class).getDashbordDetail(todayDate, appointmentStatus, doctorId, clinicId);
            call.enqueue(new Callback<DashBoardResponse>() {
                @Override
                public void onResponse(Call<DashBoardResponse> call, Response<DashBoardResponse> response) {
                    loadingDialog.dismiss();
                    if (response.isSuccessful()){
                        // A 2xx reply whose status flag is false gets the same "No data found"
                        // text as a non-2xx reply, so the view cannot tell these two cases apart.
                        if (response.body().getStatus()){
                            fragmentView.dashBoardResponseSuccess(response.body());
                        }else fragmentView.dashBoardResponseFailure("No data found");
                    }else {
                        fragmentView.dashBoardResponseFailure("No data found");
                    }
                }

                @Override
                public void onFailure(Call<DashBoardResponse> call, Throwable t) {
                    loadingDialog.dismiss();
                    // Network and conversion errors end here, and the view gets the distinct text
                    // "Request Fail" rather than "No data found".
                    call.cancel();
                    fragmentView.dashBoardResponseFailure("Request Fail");
                }
            });
        }else fragmentView.internetConnectionError();
    }
}
