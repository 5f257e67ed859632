/*
 * Loads the article list, runs article searches and posts new articles through Retrofit, and
 * routes each outcome to an ArticlesFragmentView. All three methods follow one pattern: check
 * connectivity, create and show a fresh loading dialog, enqueue the call, then dismiss the dialog
 * as the first step of both onResponse and onFailure before calling the view. List loads and
 * searches both report errors through requestFailure but have different success callbacks. Posting
 * has its own pair of success and failure callbacks.
 */
package com.zenvotec.sanjeevanidoctorapp.contracts;

import android.app.Dialog;
import android.content.Context;

import com.zenvotec.sanjeevanidoctorapp.comman.CommanUtil;
import com.zenvotec.sanjeevanidoctorapp.network.ApiClient;
import com.zenvotec.sanjeevanidoctorapp.network.ApiInterface;
import com.zenvotec.sanjeevanidoctorapp.pojo.ArticlesData;
import com.zenvotec.sanjeevanidoctorapp.pojo.ArticlesResponse;
import com.zenvotec.sanjeevanidoctorapp.pojo.PostArticleBody;
import com.zenvotec.sanjeevanidoctorapp.pojo.PostResponse;
import com.zenvotec.sanjeevanidoctorapp.presenters.ArticlesFragmentPresenter;
import com.zenvotec.sanjeevanidoctorapp.services.ConnectivityReceiver;
import com.zenvotec.sanjeevanidoctorapp.views.ArticlesFragmentView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ArticlesFragmentContract implements ArticlesFragmentPresenter {

    ArticlesFragmentView articlesFragmentView;
    Context mContext;
    /**
     * The constructor does not set this; it is assigned at the start of each request, so it stays
     * null until the first request made while online.
     */
    Dialog loadingDialog;

    public ArticlesFragmentContract(ArticlesFragmentView articlesFragmentView,Context context)
    {
        this.articlesFragmentView = articlesFragmentView;
        this.mContext = context;
    }

    @Override
    public void getArtcleRequest() {
        if(ConnectivityReceiver.isConnected()){
            // A new dialog for each request. The anonymous callbacks below read this field, not a
            // local variable, so a later request that replaces it changes which dialog they
            // dismiss.
            loadingDialog = CommanUtil.loadingDialog(mContext);

            loadingDialog.show();
            Call<ArticlesResponse> call = ApiClient.getAPiClient().create(ApiInterface.class).getArticles();
            call.enqueue(new Callback<ArticlesResponse>() {
                @Override
                public void onResponse(Call<ArticlesResponse> call, Response<ArticlesResponse> response) {
                    loadingDialog.dismiss();
                    if(response.isSuccessful()){
                        ArticlesResponse res = response.body();
                        // A false status is reported as a generic failure. The data list goes to
                        // the view exactly as returned, with no null or empty check, so an empty
                        // list still counts as success.
                        if(res.getStatus()){
                            List<ArticlesData> articlesDataList = res.getData();
                            articlesFragmentView.requestSuccess(articlesDataList);
                        }else{
                            articlesFragmentView.requestFailure();
                        }
                    }else{
                        articlesFragmentView.requestFailure();
                    }
                }

                @Override
                public void onFailure(Call<ArticlesResponse> call, Throwable t) {
                    loadingDialog.dismiss();
                    call.cancel();
                    articlesFragmentView.requestFailure();
                }
            });
        }else{
            // When offline, nothing is shown or sent.
            articlesFragmentView.internetConnectionError();
        }
    }

    @Override
    public void postArticle(PostArticleBody body) {
        if(ConnectivityReceiver.isConnected()){
            loadingDialog = CommanUtil.loadingDialog(mContext);

            loadingDialog.show();
            Call<PostResponse> call = ApiClient.getAPiClient().create(ApiInterface.class).postArticle(body);
            call.enqueue(new Callback<PostResponse>() {
                @Override
                public void onResponse(Call<PostResponse> call, Response<PostResponse> response) {
                    loadingDialog.dismiss();
                    if(response.isSuccessful()){
                        // Success needs both a 2xx code and a true status in the body. The view
                        // gets no payload in either case.
                        if(response.body().getStatus()){
                            articlesFragmentView.postArticleSuccess();
                        }else {
                            articlesFragmentView.postArticleFailure();
                        }
                    }else{
                        articlesFragmentView.postArticleFailure();
                    }
                }

                @Override
                public void onFailure(Call<PostResponse> call, Throwable t) {
                    loadingDialog.dismiss();
                    call.cancel();
                    articlesFragmentView.postArticleFailure();
                }
            });
        }else{
            articlesFragmentView.internetConnectionError();
        }
    }

    @Override
    public void serchArticle(String key) {
        if(ConnectivityReceiver.isConnected()){
            loadingDialog = CommanUtil.loadingDialog(mContext);

            loadingDialog.show();
            // The key is passed to the API as given; nothing here trims it or rejects an empty
            // string.
            Call<ArticlesResponse> call = ApiClient.getAPiClient().create(ApiInterface.class).searchArticle(key);
            call.enqueue(new Callback<ArticlesResponse>() {
                @Override
                public void onResponse(Call<ArticlesResponse> call, Response<ArticlesResponse> response) {
                    loadingDialog.dismiss();
                    if(response.isSuccessful()){
                        ArticlesResponse res = response.body();
                        if(res.getStatus()){
                            List<ArticlesData> articlesDataList = res.getData();
                            // Search results go to requestSearchSuccess, which keeps them apart
                            // from a full list load. Search errors reuse requestFailure, so the
                            // view cannot tell which of the two requests failed.
                            articlesFragmentView.requestSearchSuccess(articlesDataList);
                        }else articlesFragmentView.requestFailure();
                    }else{
                        articlesFragmentView.requestFailure();
                    }
                }

                @Override
                public void onFailure(Call<ArticlesResponse> call, Throwable t) {
                    loadingDialog.dismiss();
                    call.cancel();
                    articlesFragmentView.requestFailure();
                }
            });
        }else{
            articlesFragmentView.internetConnectionError();
        }
    }
}
