/*
 * Declares one request, which fetches a single article's details by its integer id.
 */
package com.zenvotec.sanjeevanidoctorapp.presenters;

public interface ArticleDetailsActivityPresenter {
    void requestForArticleDetail(int articleId);
}
