/*
 * Fetches the details of one article from the API and reports the outcome to an
 * ArticleDetailsActivityView. The constructor builds one loading dialog; each request shows it
 * before the asynchronous Retrofit call, and both callbacks dismiss it before they call the view.
 * The view gets requestSuccess only when the HTTP call succeeds, the body's status is true and its
 * data is non-null, and it gets requestFailure in every other case.
 */
package com.zenvotec.sanjeevanidoctorapp.contracts;

import android.app.Dialog;
import android.content.Context;

import com.zenvotec.sanjeevanidoctorapp.comman.CommanUtil;
import com.zenvotec.sanjeevanidoctorapp.network.ApiClient;
import com.zenvotec.sanjeevanidoctorapp.network.ApiInterface;
import com.zenvotec.sanjeevanidoctorapp.pojo.ArticleDetailResponse;
import com.zenvotec.sanjeevanidoctorapp.presenters.ArticleDetailsActivityPresenter;
import com.zenvotec.sanjeevanidoctorapp.services.ConnectivityReceiver;
import com.zenvotec.sanjeevanidoctorapp.views.ArticleDetailsActivityView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ArticleDetailsActivityContract implements ArticleDetailsActivityPresenter{

    private ArticleDetailsActivityView detailsActivityView;
    private Context context;
    Dialog loadingDialog;

    public ArticleDetailsActivityContract(ArticleDetailsActivityView activityView,Context context)
    {
        detailsActivityView = activityView;
        this.context = context;
        // Created once here, so every call to requestForArticleDetail shows and dismisses this
        // same instance.
        loadingDialog = CommanUtil.loadingDialog(context);
    }

    @Override
    public void requestForArticleDetail(int articleId) {
        if(ConnectivityReceiver.isConnected())
        {
            loadingDialog.show();
            Call<ArticleDetailResponse> call = ApiClient.getAPiClient().create(ApiInterface.class).getArticleDetails(articleId);
            call.enqueue(new Callback<ArticleDetailResponse>() {
                @Override
                public void onResponse(Call<ArticleDetailResponse> call, Response<ArticleDetailResponse> response) {
                    loadingDialog.dismiss();
                    if (response.isSuccessful()) {



                        // Three checks run in order: a 2xx HTTP code, then the body's status flag,
                        // then non-null data. If any one fails, the view gets requestFailure. On
                        // success the whole body goes to the view, not just its data.
                        if (response.body().getStatus()) {

                            if(response.body().getData()!=null) {
                                ArticleDetailResponse detailResponse = response.body();
                                detailsActivityView.requestSuccess(detailResponse);
                            }else detailsActivityView.requestFailure();



                        }else detailsActivityView.requestFailure();


                    } else {
                        detailsActivityView.requestFailure();
                    }
                }

                @Override
                public void onFailure(Call<ArticleDetailResponse> call, Throwable t) {
                    loadingDialog.dismiss();
                    call.cancel();
                    detailsActivityView.requestFailure();
                }
            });
        }else{
            // When offline, no dialog is shown and no request is made; the view gets the
            // connectivity error instead.
            detailsActivityView.internetConnectError();
        }
    }
}
