/*
 * One article of the list as Gson reads it: id, title, description, image and doctor name, each
 * null when its key is missing; image is a plain string, not a loaded picture.
 */
package com.zenvotec.sanjeevanidoctorapp.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ArticlesData {

    @SerializedName("articleId")
    @Expose
    private Integer articleId;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("doctorName")
    @Expose
    private String doctorName;

    public Integer getArticleId() {
        return articleId;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public String getDoctorName() {
        return doctorName;
    }

}
