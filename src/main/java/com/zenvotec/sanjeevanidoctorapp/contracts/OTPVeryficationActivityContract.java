package com.zenvotec.sanjeevanidoctorapp.contracts;

import android.app.Dialog;
import android.content.Context;

import com.zenvotec.sanjeevanidoctorapp.comman.CommanUtil;
import com.zenvotec.sanjeevanidoctorapp.network.ApiClient;
import com.zenvotec.sanjeevanidoctorapp.network.ApiInterface;
import com.zenvotec.sanjeevanidoctorapp.presenters.OTPVerificationPresenter;
import com.zenvotec.sanjeevanidoctorapp.services.ConnectivityReceiver;
import com.zenvotec.sanjeevanidoctorapp.views.OTPVeryficationActivityView;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Presenter that sends a one-time code by SMS and checks what the user typed against it. The
 * caller generates and keeps the code. sendOTP only transmits the code, and checkOTP compares two
 * strings, so the same generated value must be passed to both. sendOTP builds its own Retrofit
 * instance on ApiClient.BASE_URL_OTP instead of using the shared client. checkOTP runs locally
 * with no network call.
 */
public class OTPVeryficationActivityContract implements OTPVerificationPresenter {

    private OTPVeryficationActivityView activityView;
    private Context mContext;
    private Dialog loadingDialog;

    public OTPVeryficationActivityContract(OTPVeryficationActivityView activityView, Context mContext) {
        this.activityView = activityView;
        this.mContext = mContext;
        loadingDialog = CommanUtil.loadingDialog(mContext);
    }

    @Override
    public void sendOTP(String phoneNumber, String generatedOTP) {
        if (ConnectivityReceiver.isConnected()){
            loadingDialog.show();
            // A new OkHttp client and Retrofit instance are built on each send, using BASE_URL_OTP
            // rather than the base URL behind getAPiClient.
            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            Retrofit.Builder builder = new Retrofit.Builder()
                    .baseUrl(ApiClient.BASE_URL_OTP)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(httpClient.build());
            Retrofit retrofit = builder.build();
            ApiInterface sendSMS = retrofit.create(ApiInterface.class);
            // The message text is the fixed prefix followed by the generated code; the other
            // arguments are passed unchanged to the SMS endpoint.
            Call<ResponseBody> call = sendSMS.sendOTP("SMS_USERNAME", "SMS_PASSWORD","ACME",phoneNumber, "Acme OTP is "+generatedOTP, "Y");
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    loadingDialog.dismiss();
                    // Any 2xx reply counts as sent, and the response body is not read.
                    if (response.isSuccessful()){
                        activityView.sendOTPSuccess();
                    }else activityView.sendOTPFailure();
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    loadingDialog.dismiss();
                    call.cancel();
                    activityView.sendOTPFailure();
                }
            });
        }else activityView.sendOTPFailure();
    }

    @Override
    public void checkOTP(String generatedOtp, String enteredOtp) {
        // This is an exact String.equals comparison, so "0123" and "123" do not match, and
        // surrounding spaces also make the match fail.
        if (generatedOtp.equals(enteredOtp)){
            activityView.otpValided();
        }else activityView.otpInvalid();
    }
}
