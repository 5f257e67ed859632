/*
 * Loads a patient's payment history for a fragment view and reports the outcome back through that
 * view. The one request method checks connectivity and shows a loading dialog that was built in
 * the constructor. It then sends the request asynchronously with Retrofit, and each callback
 * dismisses the dialog before passing the parsed response or an error message to the view. Every
 * failure, including a reply whose status flag is false, goes through the view's
 * internetConnectionError with a different message text.
 */
package com.zenvotec.sanjeevanidoctorapp.contracts;

import android.app.Dialog;
import android.content.Context;

import com.zenvotec.sanjeevanidoctorapp.comman.CommanUtil;
import com.zenvotec.sanjeevanidoctorapp.network.ApiClient;
import com.zenvotec.sanjeevanidoctorapp.network.ApiInterface;
import com.zenvotec.sanjeevanidoctorapp.pojo.patient_payment_history.PatientPaymentHistoryResponse;
import com.zenvotec.sanjeevanidoctorapp.presenters.PaymentHistoryFragmentPresenter;
import com.zenvotec.sanjeevanidoctorapp.services.ConnectivityReceiver;
import com.zenvotec.sanjeevanidoctorapp.views.PaymentHistoryFragmentView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentHistoryFragmentContract implements PaymentHistoryFragmentPresenter {

    private PaymentHistoryFragmentView  fragmentView;
    private Context mContext;
    /**
     * Created once per presenter and reused for every request, so each path that shows it also
     * dismisses it in both callbacks.
     */
    private Dialog loadingDialog;

    public PaymentHistoryFragmentContract(PaymentHistoryFragmentView fragmentView, Context mContext) {
        this.fragmentView = fragmentView;
        this.mContext = mContext;

        //initialize progress dialog
        loadingDialog = CommanUtil.loadingDialog(mContext);
    }

    @Override
    public void getPatientPaymentHistory(long userId) {
        // Connectivity is checked once, up front. When it reports no connection nothing is sent,
        // no loader appears, and the view only gets the no-internet message.
        if(ConnectivityReceiver.isConnected()){
            //show loader

            loadingDialog.show();

            ApiInterface apiInterface = ApiClient.getAPiClient().create(ApiInterface.class);

            Call<PatientPaymentHistoryResponse> call = apiInterface.getPatientPaymentHistory(userId);
            // enqueue returns at once. By default on Android, Retrofit runs onResponse or
            // onFailure on the main thread, which is why the callbacks can touch the dialog and
            // the view directly.
            call.enqueue(new Callback<PatientPaymentHistoryResponse>() {
                @Override
                public void onResponse(Call<PatientPaymentHistoryResponse> call, Response<PatientPaymentHistoryResponse> response) {

                    // dismiss loader

                    loadingDialog.dismiss();

                    // isSuccessful means an HTTP status from 200 to 299. Any other code, for
                    // example 400 or 500, is reported as Bad request and the body is not read.
                    if (response.isSuccessful()){
                        PatientPaymentHistoryResponse response1 = response.body();
                        // A 2xx code alone is not enough: the body's status flag decides between
                        // delivering the data and sending the no-history message.
                        if (response1.getStatus()){

                            fragmentView.paymentHistorySuccess(response1);
                        }else {
                            fragmentView.internetConnectionError("No payment history available.");
                        }
                    }else {
                        fragmentView.internetConnectionError("Bad request");
                    }
                }

                @Override
                public void onFailure(Call<PatientPaymentHistoryResponse> call, Throwable t) {

                    //dismiss loader

                    loadingDialog.dismiss();
                    call.cancel();
                    // Reached on transport errors such as timeouts, or when the request or
                    // response could not be processed, so no HTTP reply is available here.
                    fragmentView.internetConnectionError("request fail.Try again.");
                }
            });

        }else {
            fragmentView.internetConnectionError("No internet connection!");
        }
    }
}
