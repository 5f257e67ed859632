package com.zenvotec.sanjeevanidoctorapp.contracts;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import com.zenvotec.sanjeevanidoctorapp.comman.CommanUtil;
import com.zenvotec.sanjeevanidoctorapp.network.ApiClient;
import com.zenvotec.sanjeevanidoctorapp.network.ApiInterface;
import com.zenvotec.sanjeevanidoctorapp.pojo.FeedBack;
import com.zenvotec.sanjeevanidoctorapp.pojo.PostResponse;
import com.zenvotec.sanjeevanidoctorapp.presenters.MainActivityPresenter;
import com.zenvotec.sanjeevanidoctorapp.services.ConnectivityReceiver;
import com.zenvotec.sanjeevanidoctorapp.views.MainActivityView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Presenter that sends user feedback from the main screen. feedbackSendingProcess validates before
 * using the network. An empty subject is reported first, then an empty message, then a missing
 * connection, each through its own view method. When all checks pass, it builds a FeedBack from
 * the subject, the text and the current user id taken from the view, shows the loading dialog and
 * posts the feedback. Both callbacks dismiss the dialog before reporting.
 */
public class MainActivityContract implements MainActivityPresenter {
    MainActivityView mainActivityView;
    private Context mContext;
    private Dialog loadingDialog;

    public MainActivityContract(MainActivityView mainActivityView, Context mContext) {
        this.mainActivityView = mainActivityView;
        // The loading dialog is built once from the supplied context and reused for every send.
        loadingDialog = CommanUtil.loadingDialog(mContext);
    }

    @Override
    public void feedbackSendingProcess(String subject, String feedback) {
        // The subject is checked before the message, so when both are empty only
        // subjectEmptyErrorMessage is called.
        if (!TextUtils.isEmpty(subject)){
            if (!TextUtils.isEmpty(feedback)){
                if (ConnectivityReceiver.isConnected()){
                    FeedBack feedBack = new FeedBack();
                    feedBack.setGetSubject(subject);
                    feedBack.setGetFeedback(feedback);
                    // The user id is read from the view when the feedback is sent, not when the
                    // presenter is constructed.
                    feedBack.setGetUserId(mainActivityView.getCurrentUserID());
                    loadingDialog.show();
                    Call<PostResponse> call = ApiClient.getAPiClient().create(ApiInterface.class).sendFeedback(feedBack);
                    call.enqueue(new Callback<PostResponse>() {
                        @Override
                        public void onResponse(Call<PostResponse> call, Response<PostResponse> response) {
                            loadingDialog.dismiss();
                            PostResponse postResponse = response.body();
                            // A null body, a non-2xx reply and status false all lead to the same
                            // feedbackSendErrorMessage, which carries no text.
                            if (postResponse!= null && postResponse.getStatus()){
                                mainActivityView.feedbackSendSuccesMessage();
                            }else mainActivityView.feedbackSendErrorMessage();
                        }

                        @Override
                        public void onFailure(Call<PostResponse> call, Throwable t) {
                            loadingDialog.dismiss();
                            mainActivityView.feedbackSendErrorMessage();
                        }
                    });
                }else mainActivityView.internetConnectionError();
            }else mainActivityView.messageEmptyErrorMessage();
        }else mainActivityView.subjectEmptyErrorMessage();
    }
}
