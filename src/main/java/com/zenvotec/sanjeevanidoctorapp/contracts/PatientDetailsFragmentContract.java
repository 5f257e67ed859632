package com.zenvotec.sanjeevanidoctorapp.contracts;

import android.app.Dialog;
import android.content.Context;

import com.zenvotec.sanjeevanidoctorapp.comman.CommanUtil;
import com.zenvotec.sanjeevanidoctorapp.network.ApiClient;
import com.zenvotec.sanjeevanidoctorapp.network.ApiInterface;
import com.zenvotec.sanjeevanidoctorapp.pojo.PatientDetailResponse;
import com.zenvotec.sanjeevanidoctorapp.presenters.PatientDetailsFragmentPresenter;
import com.zenvotec.sanjeevanidoctorapp.services.ConnectivityReceiver;
import com.zenvotec.sanjeevanidoctorapp.views.PatientDetailsFragmentView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Presenter that loads one patient's details by id for a PatientDetailsFragmentView.
 * getPatientDetail shows the loading dialog, queues the request and dismisses the dialog in both
 * callbacks before reporting. A 2xx reply with status true passes the whole response to
 * getPatientDetailSuccess. Status false, a non-2xx reply and transport errors each go to
 * getPatientDetailFailure with a fixed text.
 */
public class PatientDetailsFragmentContract implements PatientDetailsFragmentPresenter {
    private PatientDetailsFragmentView fragmentView;
    Context mContext;
    Dialog loadingDialog;

    public PatientDetailsFragmentContract(PatientDetailsFragmentView fragmentView, Context mContext) {
        this.fragmentView = fragmentView;
        this.mContext = mContext;
        // Built once and shared by every getPatientDetail call on this presenter.
        loadingDialog = CommanUtil.loadingDialog(mContext);
    }

    @Override
    public void getPatientDetail(long patientId) {
        // When there is no connection, the method returns without showing the dialog or calling
        // the view.
        if (ConnectivityReceiver.isConnected()){
            loadingDialog.show();
            Call<PatientDetailResponse> call = ApiClient.getAPiClient().create(ApiInterface.class).getPatientDetails(patientId);
            call.enqueue(new Callback<PatientDetailResponse>() {
                @Override
                public void onResponse(Call<PatientDetailResponse> call, Response<PatientDetailResponse> response) {
                    loadingDialog.dismiss();
                    if (response.isSuccessful()){
                        // Status false is reported as "No DashBoardData available", which differs
                        // from the "Something went wrong" used for HTTP and transport errors.
                        if (response.body().getStatus()){
                            fragmentView.getPatientDetailSuccess(response.body());
                        }else {
                            fragmentView.getPatientDetailFailure("No DashBoardData available");
                        }
                    }else fragmentView.getPatientDetailFailure("Something went wrong");
                }

                @Override
                public void onFailure(Call<PatientDetailResponse> call, Throwable t) {
                    loadingDialog.dismiss();
                    // The call is cancelled before the view is told, giving the same text as a
                    // non-2xx reply.
                    call.cancel();
                    fragmentView.getPatientDetailFailure("Something went wrong");
                }
            });
        }
    }
}
