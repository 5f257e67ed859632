/*
 * Presenter that checks whether a phone number belongs to a registered doctor. verifyUser calls
 * statusHide on the view, shows the loading dialog and queries the server. On a positive answer it
 * passes the doctor id from the response data to phoneNumberVerificationSuccess. Each callback
 * dismisses the dialog before reporting. When offline, the view gets internetConnectionError and
 * no request is made.
 */
package com.zenvotec.sanjeevanidoctorapp.contracts;

import android.app.Dialog;
import android.content.Context;

import com.zenvotec.sanjeevanidoctorapp.comman.CommanUtil;
import com.zenvotec.sanjeevanidoctorapp.network.ApiClient;
import com.zenvotec.sanjeevanidoctorapp.network.ApiInterface;
import com.zenvotec.sanjeevanidoctorapp.pojo.PhoneNumberCheckResponse;
import com.zenvotec.sanjeevanidoctorapp.presenters.ForgotPasswordActivityPresenter;
import com.zenvotec.sanjeevanidoctorapp.services.ConnectivityReceiver;
import com.zenvotec.sanjeevanidoctorapp.views.ForgotPasswordActivityView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgotPasswordActivityContract implements ForgotPasswordActivityPresenter {

    private ForgotPasswordActivityView activityView;
    private Context mContext;
    private Dialog loadingDialog;

    public ForgotPasswordActivityContract(ForgotPasswordActivityView activityView, Context mContext) {
        this.activityView = activityView;
        this.mContext = mContext;
        loadingDialog = CommanUtil.loadingDialog(mContext);
    }

    @Override
    public void verifyUser(String phoneNumber) {
        if (ConnectivityReceiver.isConnected()){
            // statusHide is called only on the online path, before the dialog appears; when
            // offline, the view's status is left as it was.
            activityView.statusHide();
            loadingDialog.show();
            // The phone number is sent as given; no format check happens in this presenter.
            Call<PhoneNumberCheckResponse> call = ApiClient.getAPiClient().create(ApiInterface.class).getCheckUserPhoneNumber(phoneNumber);
            call.enqueue(new Callback<PhoneNumberCheckResponse>() {
                @Override
                public void onResponse(Call<PhoneNumberCheckResponse> call, Response<PhoneNumberCheckResponse> response) {
                    loadingDialog.dismiss();
                    if (response.isSuccessful()){
                        // Status false and a non-2xx reply are both reported as "User not found.";
                        // only a transport failure in onFailure uses "Invalid user.".
                        if (response.body().getStatus()){
                            // The doctor id is the only part of the response passed on, so the
                            // view needs nothing else from the lookup.
                            activityView.phoneNumberVerificationSuccess(response.body().getData().getDoctorId());
                        }else {
                            activityView.phoneNumberVerificationFailure("User not found.");
                        }
                    }else {
                        activityView.phoneNumberVerificationFailure("User not found.");
                    }
                }

                @Override
                public void onFailure(Call<PhoneNumberCheckResponse> call, Throwable t) {
                    loadingDialog.dismiss();
                    call.cancel();
                    activityView.phoneNumberVerificationFailure("Invalid user.");
                }
            });
        }else activityView.internetConnectionError();
    }
}
