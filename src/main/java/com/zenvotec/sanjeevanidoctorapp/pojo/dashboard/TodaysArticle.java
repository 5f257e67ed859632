/*
 * Maps one article entry from JSON: a title, description, date and image, all strings filled by
 * Gson with no setters. The date stays unparsed, and this class does not check what form the image
 * string takes.
 */
package com.zenvotec.sanjeevanidoctorapp.pojo.dashboard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TodaysArticle {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("articleDate")
    @Expose
    private String articleDate;
    @SerializedName("articleImage")
    @Expose
    private String articleImage;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getArticleDate() {
        return articleDate;
    }

    public String getArticleImage() {
        return articleImage;
    }

}
