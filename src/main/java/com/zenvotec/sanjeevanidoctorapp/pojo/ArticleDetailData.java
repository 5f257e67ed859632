/*
 * Groups two nested objects, an ArticleDetails and a DoctorDetails, which Gson fills from the
 * "articleDetails" and "doctorDetails" keys of one JSON object.
 */
package com.zenvotec.sanjeevanidoctorapp.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ArticleDetailData {

    /**
     * Either field is left null when its key is missing from the JSON, so callers check it before
     * dereferencing.
     */
    @SerializedName("articleDetails")
    @Expose
    private ArticleDetails articleDetails;
    @SerializedName("doctorDetails")
    @Expose
    private DoctorDetails doctorDetails;

    public ArticleDetails getArticleDetails() {
        return articleDetails;
    }

    public void setArticleDetails(ArticleDetails articleDetails) {
        this.articleDetails = articleDetails;
    }

    public DoctorDetails getDoctorDetails() {
        return doctorDetails;
    }

    public void setDoctorDetails(DoctorDetails doctorDetails) {
        this.doctorDetails = doctorDetails;
    }
}
