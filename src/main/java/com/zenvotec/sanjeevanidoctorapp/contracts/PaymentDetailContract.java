package com.zenvotec.sanjeevanidoctorapp.contracts;

import android.app.Dialog;
import android.content.Context;

import com.zenvotec.sanjeevanidoctorapp.comman.CommanUtil;
import com.zenvotec.sanjeevanidoctorapp.network.ApiClient;
import com.zenvotec.sanjeevanidoctorapp.network.ApiInterface;
import com.zenvotec.sanjeevanidoctorapp.pojo.PaymentDetailResponse;
import com.zenvotec.sanjeevanidoctorapp.presenters.PaymentDetailActivityPresenter;
import com.zenvotec.sanjeevanidoctorapp.services.ConnectivityReceiver;
import com.zenvotec.sanjeevanidoctorapp.views.PaymentDetailActivityView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Presenter that fetches the payment record for an appointment id and reports it to a
 * PaymentDetailActivityView. getPaymentDetail shows the loading dialog, queues the request and
 * dismisses the dialog first in each callback. A 2xx reply with status true hands the full
 * response to getPaymentDetailSuccess. Status false is reported as "Payment not found", while
 * non-2xx replies and transport errors share "Request fail". When offline, no request is sent and
 * internetConnectionError is called.
 */
public class PaymentDetailContract implements PaymentDetailActivityPresenter {
    private PaymentDetailActivityView activityView;
    private Context mContext;
    private Dialog loadingDialog;

    public PaymentDetailContract(PaymentDetailActivityView activityView, Context mContext) {
        this.activityView = activityView;
        this.mContext = mContext;
        // One dialog per presenter, shown for each request and dismissed by whichever callback
        // runs.
        loadingDialog = CommanUtil.loadingDialog(mContext);
    }

    @Override
    public void getPaymentDetail(long appointmentId) {
        if (ConnectivityReceiver.isConnected()){
            loadingDialog.show();
            // The appointment id is sent unchanged; the payment the server links to it comes back
            // in the response.
            Call<PaymentDetailResponse> call = ApiClient.getAPiClient().create(ApiInterface.class).getPaymentDetail(appointmentId);
            call.enqueue(new Callback<PaymentDetailResponse>() {
                @Override
                public void onResponse(Call<PaymentDetailResponse> call, Response<PaymentDetailResponse> response) {
                    loadingDialog.dismiss();
                    if (response.isSuccessful()){
                        // Only status true counts as found; the response is passed on whole, so
                        // the view reads its own fields from it.
                        if (response.body().getStatus()){
                            activityView.getPaymentDetailSuccess(response.body());
                        }else activityView.getPaymentDetailFailure("Payment not found");
                    }else activityView.getPaymentDetailFailure("Request fail");
                }

                @Override
                public void onFailure(Call<PaymentDetailResponse> call, Throwable t) {
                    loadingDialog.dismiss();
                    call.cancel();
                    activityView.getPaymentDetailFailure("Request fail");
                }
            });
        }else activityView.internetConnectionError();
    }
}
