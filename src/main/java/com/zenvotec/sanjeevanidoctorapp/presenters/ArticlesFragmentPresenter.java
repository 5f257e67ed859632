/*
 * Declares loading all articles, searching them by text, and posting one from a PostArticleBody.
 */
package com.zenvotec.sanjeevanidoctorapp.presenters;

import com.zenvotec.sanjeevanidoctorapp.pojo.PostArticleBody;

public interface ArticlesFragmentPresenter {
    public void getArtcleRequest();

    public void serchArticle(String searchText);

    public void postArticle(PostArticleBody postArticleBody);
}
