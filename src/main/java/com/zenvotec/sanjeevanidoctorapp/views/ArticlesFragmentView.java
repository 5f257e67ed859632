/*
 * Receives article lists, with search results through their own method, plus the outcome of
 * posting an article. Failures carry no message.
 */
package com.zenvotec.sanjeevanidoctorapp.views;

import com.zenvotec.sanjeevanidoctorapp.pojo.ArticlesData;

import java.util.List;

public interface ArticlesFragmentView {
    void requestSuccess(List<ArticlesData> articlesData);
    void requestFailure();
    void requestSearchSuccess(List<ArticlesData> articlesData);
    void internetConnectionError();
    void postArticleSuccess();
    void postArticleFailure();
}
