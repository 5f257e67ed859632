/*
 * Presenter that loads a doctor's patients at a clinic, either filtered by appointment status or
 * by search text, and reports to AllPatientsFragmentView. Both methods check connectivity, show a
 * shared loading dialog, enqueue a Retrofit call and dismiss the dialog in both callbacks. A false
 * status flag in a 2xx body means no patients were found. Each request ends in exactly one view
 * callback.
 */
package com.zenvotec.sanjeevanidoctorapp.contracts;

import android.app.Dialog;
import android.content.Context;

import com.zenvotec.sanjeevanidoctorapp.comman.CommanUtil;
import com.zenvotec.sanjeevanidoctorapp.network.ApiClient;
import com.zenvotec.sanjeevanidoctorapp.network.ApiInterface;
import com.zenvotec.sanjeevanidoctorapp.pojo.AllPatientResponse;
import com.zenvotec.sanjeevanidoctorapp.presenters.AllPatientsFragmentPresenter;
import com.zenvotec.sanjeevanidoctorapp.services.ConnectivityReceiver;
import com.zenvotec.sanjeevanidoctorapp.views.AllPatientsFragmentView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllPatientsFragmentContract implements AllPatientsFragmentPresenter {

    /**
     * Created once in the constructor and shared by both requests. If two requests overlap, the
     * first reply to arrive dismisses the dialog for both.
     */
    Dialog loadingDialog;
    private AllPatientsFragmentView fragmentView;
    private Context context;

    public AllPatientsFragmentContract(AllPatientsFragmentView fragmentView, Context context) {
        this.fragmentView = fragmentView;
        this.context = context;
        loadingDialog =CommanUtil.loadingDialog(context);
    }

    @Override
    public void getAllPatient(String appointmentStatus, final int doctorId, final int clinicId) {

        // When offline, no dialog is shown and no request is sent; the view only gets
        // internetConnectionError.
        if (ConnectivityReceiver.isConnected()){
            loadingDialog.show();

            ApiInterface apiInterface = ApiClient.getAPiClient().create(ApiInterface.class);
            Call<AllPatientResponse> allPatientResponseCall = apiInterface.getAllPatient(appointmentStatus,doctorId,clinicId);

            // On Android, Retrofit delivers these callbacks on the main thread, so the dialog and
            // view can be updated directly.
            allPatientResponseCall.enqueue(new Callback<AllPatientResponse>() {
                @Override
                public void onResponse(Call<AllPatientResponse> call, Response<AllPatientResponse> response) {
                    loadingDialog.dismiss();
                    if (response.isSuccessful()) {
                        // A 2xx reply with status false reports "No patient available". A non-2xx
                        // reply gets the generic message instead.
                        if (response.body().getStatus()) {
                            fragmentView.getAllPatientsSuccess(response.body());
                        }else{
                            fragmentView.getAllPatientsFailure("No patient available");
                        }
                    }else fragmentView.getAllPatientsFailure("Somthing went wrong.");
                }

                @Override
                public void onFailure(Call<AllPatientResponse> call, Throwable t) {
                    loadingDialog.dismiss();
                    // The dialog is dismissed before the view is told about the failure, so the
                    // view's handler runs without the dialog still on screen.
                    call.cancel();
                    fragmentView.getAllPatientsFailure("Somthing went wrong.");
                }
            });

        }else {
            fragmentView.internetConnectionError();
        }
    }

    @Override
    public void searchPatient(String appointmentStatus,int doctorId, int clinicId, final String searchText) {
        if (ConnectivityReceiver.isConnected()){
            loadingDialog.show();

            ApiInterface apiInterface = ApiClient.getAPiClient().create(ApiInterface.class);
            // Same flow as getAllPatient, with the search text sent to a separate endpoint.
            // Results go through getAllPatientsSuccess, so the view handles searched and full
            // lists alike.
            Call<AllPatientResponse> allPatientResponseCall = apiInterface.searchPatient(appointmentStatus,doctorId,clinicId,searchText);

            allPatientResponseCall.enqueue(new Callback<AllPatientResponse>() {
                @Override
                public void onResponse(Call<AllPatientResponse> call, Response<AllPatientResponse> response) {
                    loadingDialog.dismiss();
                    if (response.isSuccessful()) {

                        if (response.body().getStatus()){
                            fragmentView.getAllPatientsSuccess(response.body());
                        }else{
                            fragmentView.getAllPatientsFailure("No patient available");
                        }
                    }else fragmentView.getAllPatientsFailure("Somthing went wrong.");
                }

                @Override
                public void onFailure(Call<AllPatientResponse> call, Throwable t) {
                    loadingDialog.dismiss();
                    call.cancel();
                    fragmentView.getAllPatientsFailure("Somthing went wrong.");
                }
            });

        }else fragmentView.internetConnectionError();
    }
}
