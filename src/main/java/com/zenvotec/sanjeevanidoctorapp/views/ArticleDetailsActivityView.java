/*
 * Receives one article's details, a failure without a message, or a connectivity error.
 */
package com.zenvotec.sanjeevanidoctorapp.views;

import com.zenvotec.sanjeevanidoctorapp.pojo.ArticleDetailResponse;

public interface ArticleDetailsActivityView {
    void requestSuccess(ArticleDetailResponse articleDetailResponse);
    void requestFailure();
    void internetConnectError();
}
