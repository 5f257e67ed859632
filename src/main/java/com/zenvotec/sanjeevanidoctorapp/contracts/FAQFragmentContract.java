/*
 * Presenter that fetches the FAQ list and hands it to an FAQFragmentView. getFAQ shows the loading
 * dialog, queues the request and dismisses the dialog in both callbacks before reporting. Every
 * failure goes through the one faqErrorMessage method with a different text, including a missing
 * connection.
 */
package com.zenvotec.sanjeevanidoctorapp.contracts;

import android.app.Dialog;
import android.content.Context;

import com.zenvotec.sanjeevanidoctorapp.comman.CommanUtil;
import com.zenvotec.sanjeevanidoctorapp.network.ApiClient;
import com.zenvotec.sanjeevanidoctorapp.network.ApiInterface;
import com.zenvotec.sanjeevanidoctorapp.pojo.FAQResponse;
import com.zenvotec.sanjeevanidoctorapp.presenters.FAQFragmentPresenter;
import com.zenvotec.sanjeevanidoctorapp.services.ConnectivityReceiver;
import com.zenvotec.sanjeevanidoctorapp.views.FAQFragmentView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FAQFragmentContract implements FAQFragmentPresenter {

    FAQFragmentView faqFragmentView;
    Context mContext;
    Dialog loadingDialog;

    public FAQFragmentContract(FAQFragmentView faqFragmentView, Context context) {
        this.faqFragmentView = faqFragmentView;
        this.mContext = context;
        // Created once per presenter and shared by every getFAQ call.
        loadingDialog = CommanUtil.loadingDialog(mContext);
    }

    @Override
    public void getFAQ() {
        if (ConnectivityReceiver.isConnected()){
            loadingDialog.show();
            Call<FAQResponse> call = ApiClient.getAPiClient().create(ApiInterface.class).getFAQ();
            call.enqueue(new Callback<FAQResponse>() {
                @Override
                public void onResponse(Call<FAQResponse> call, Response<FAQResponse> response) {
                    loadingDialog.dismiss();
                    FAQResponse faqResponse = response.body();
                    // Success needs a non-null body with status true. A body with status false
                    // shows the server's own message. A null body falls back to "Request fail";
                    // Retrofit leaves the body null for a non-2xx reply.
                    if (faqResponse!= null && faqResponse.getStatus()){
                        faqFragmentView.showFAQ(faqResponse.getData());
                    }else faqFragmentView.faqErrorMessage(faqResponse != null ? faqResponse.getMessage() : "Request fail");
                }

                @Override
                public void onFailure(Call<FAQResponse> call, Throwable t) {
                    loadingDialog.dismiss();
                    // A transport or parsing failure reuses the same fallback text as a null body.
                    call.cancel();
                    faqFragmentView.faqErrorMessage("Request fail");
                }
            });
        }else faqFragmentView.faqErrorMessage("No internet Connection!");
    }

}
