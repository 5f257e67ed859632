/*
 * Fetches a doctor's payments for a clinic, filtered by a status string, either all of them or
 * narrowed by patient name, and reports the results to a fragment view. Both request methods
 * follow the same path: check connectivity, show the shared loading dialog, enqueue a Retrofit
 * call, then dismiss the dialog and call the view's success or failure method. They differ only in
 * the API method that builds the call, so a change to response handling has to be made in both. An
 * offline check goes to internetConnectionError, which takes no message here, while every other
 * failure passes a text to getPaymentsFailure.
 */
package com.zenvotec.sanjeevanidoctorapp.contracts;

import android.app.Dialog;
import android.content.Context;

import com.zenvotec.sanjeevanidoctorapp.comman.CommanUtil;
import com.zenvotec.sanjeevanidoctorapp.network.ApiClient;
import com.zenvotec.sanjeevanidoctorapp.network.ApiInterface;
import com.zenvotec.sanjeevanidoctorapp.pojo.PaymentsResponse;
import com.zenvotec.sanjeevanidoctorapp.presenters.PaymentsFragmentPresenter;
import com.zenvotec.sanjeevanidoctorapp.services.ConnectivityReceiver;
import com.zenvotec.sanjeevanidoctorapp.views.PaymentsFragmentView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentsFragmentContract implements PaymentsFragmentPresenter{

    private PaymentsFragmentView fragmentView;
    private Context context;
    /**
     * Unlike the other fields this is package-private. Both request methods share it, and it is
     * created in the constructor so it exists before the first show.
     */
    Dialog loadingDialog;

    public PaymentsFragmentContract(PaymentsFragmentView fragmentView, Context context) {
        this.fragmentView = fragmentView;
        this.context = context;
        loadingDialog = CommanUtil.loadingDialog(context);
    }


    @Override
    public void getPaymentsRequest(String status, long doctorId, long clinicId) {

         // Checked before the dialog is shown, so a call made while offline never puts a loader on
         // screen.
         if (ConnectivityReceiver.isConnected()) {

            // show loader

            loadingDialog.show();

            ApiInterface apiInterface = ApiClient.getAPiClient().create(ApiInterface.class);
            // status, doctorId and clinicId go to the API unchanged; this method does no checking
            // of them.
            Call<PaymentsResponse> call = apiInterface.getPayments(status, doctorId, clinicId);
            call.enqueue(new Callback<PaymentsResponse>() {
                @Override
                public void onResponse(Call<PaymentsResponse> call, Response<PaymentsResponse> response) {

                    //dimiss loader

                    loadingDialog.dismiss();


                    if (response.isSuccessful()) {
                        // A 2xx reply whose status flag is false forwards the server's own
                        // message, so the failure text the user sees comes from the body rather
                        // than from this class.
                        if (response.body().getStatus()) {
                            fragmentView.getPaymentsSuccess(response.body());
                        }else {
                            fragmentView.getPaymentsFailure(response.body().getMessage());
                        }

                    }else {
                        // Non-2xx replies are not parsed, and a fixed message is sent instead.
                        fragmentView.getPaymentsFailure("Somehting went wrong.");
                    }
                }

                @Override
                public void onFailure(Call<PaymentsResponse> call, Throwable t) {

                    //dismiss loader

                    loadingDialog.dismiss();
                    call.cancel();
                    // Network and processing errors arrive here. The dialog is dismissed first so
                    // the loader is gone before the view reacts.
                    fragmentView.getPaymentsFailure("Request fail.");
                }
            });


        }else {
            fragmentView.internetConnectionError();

        }

    }

    @Override
    public void searchPaymentsByPatientName(String status, long doctorId, long clinicId, String patientName) {

        // Same flow as getPaymentsRequest, with patientName as an extra search term passed
        // straight through to the API.
        if (ConnectivityReceiver.isConnected()) {

            // show loader

            loadingDialog.show();

            ApiInterface apiInterface = ApiClient.getAPiClient().create(ApiInterface.class);
            Call<PaymentsResponse> call = apiInterface.searchPaymentsByPatientName(status, doctorId, clinicId, patientName);
            call.enqueue(new Callback<PaymentsResponse>() {
                @Override
                public void onResponse(Call<PaymentsResponse> call, Response<PaymentsResponse> response) {

                    //dimiss loader

                    loadingDialog.dismiss();


                    if (response.isSuccessful()) {
                        if (response.body().getStatus()) {
                            // Search results use the same getPaymentsSuccess callback as the full
                            // list, so the view shows both through one path.
                            fragmentView.getPaymentsSuccess(response.body());
                        }else {
                            fragmentView.getPaymentsFailure(response.body().getMessage());
                        }
                    }else {
                        fragmentView.getPaymentsFailure("Somehting went wrong.");
                    }
                }

                @Override
                public void onFailure(Call<PaymentsResponse> call, Throwable t) {

                    //dismiss loader

                    loadingDialog.dismiss();
                    call.cancel();
                    fragmentView.getPaymentsFailure("Request fail.");
                }
            });


        }else {
            fragmentView.internetConnectionError();
        }

    }
}
