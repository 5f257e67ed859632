package com.zenvotec.sanjeevanidoctorapp.contracts;

import android.app.Dialog;
import android.content.Context;

import com.zenvotec.sanjeevanidoctorapp.comman.CommanUtil;
import com.zenvotec.sanjeevanidoctorapp.network.ApiClient;
import com.zenvotec.sanjeevanidoctorapp.network.ApiInterface;
import com.zenvotec.sanjeevanidoctorapp.pojo.ChangePasswordParam;
import com.zenvotec.sanjeevanidoctorapp.pojo.PostResponse;
import com.zenvotec.sanjeevanidoctorapp.presenters.NewPasswordActivityPresenter;
import com.zenvotec.sanjeevanidoctorapp.services.ConnectivityReceiver;
import com.zenvotec.sanjeevanidoctorapp.views.NewPasswordActivityView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Presenter that posts a new password for a given user id and tells a NewPasswordActivityView
 * whether it was accepted. changePasswordOpration wraps the password and id in a
 * ChangePasswordParam, shows the loader dialog and queues the post. Both callbacks dismiss the
 * dialog first. Success needs a 2xx reply with a body whose status is true. Every other outcome,
 * including transport errors, maps to the single passwordChangedFailure callback with no message.
 * When offline, nothing is sent and internetConnectionError is called.
 */
public class NewPasswordActivityCopntract implements NewPasswordActivityPresenter {
    private NewPasswordActivityView activityView;
    private Context mContext;
    private Dialog loaderDialog;

    public NewPasswordActivityCopntract(NewPasswordActivityView activityView, Context mContext) {
        this.activityView = activityView;
        this.mContext = mContext;
        loaderDialog = CommanUtil.loadingDialog(mContext);
    }

    @Override
    public void changePasswordOpration(String password, int userId) {
        if (ConnectivityReceiver.isConnected()){
            ChangePasswordParam passwordParam = new ChangePasswordParam();
            passwordParam.setGetPassword(password);
            passwordParam.setGetUserId(userId);
            loaderDialog.show();
            Call<PostResponse> postResponse = ApiClient.getAPiClient().create(ApiInterface.class).postNewPassword(passwordParam);
            postResponse.enqueue(new Callback<PostResponse>() {
                @Override
                public void onResponse(Call<PostResponse> call, Response<PostResponse> response) {
                    loaderDialog.dismiss();
                    if (response.isSuccessful()){
                        // The body is checked for null before getStatus, so an empty 2xx reply
                        // counts as a failure instead of being read.
                        if (response.body() != null && response.body().getStatus()){
                            activityView.passwordChangedSuccess();
                        }else activityView.passwordChangedFailure();
                    }else activityView.passwordChangedFailure();
                }

                @Override
                public void onFailure(Call<PostResponse> call, Throwable t) {
                    loaderDialog.dismiss();
                    // The call is cancelled after failing, and the view gets the same callback as
                    // a server rejection.
                    call.cancel();
                    activityView.passwordChangedFailure();
                }
            });
        }else activityView.internetConnectionError();
    }
}
