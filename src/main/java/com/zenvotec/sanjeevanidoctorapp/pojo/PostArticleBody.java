/*
 * Collects an article's doctor id, date, title, subtitle, image and description so Gson can write
 * them as one JSON object keyed by the "get"-prefixed field names.
 */
package com.zenvotec.sanjeevanidoctorapp.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PostArticleBody {

    /**
     * The doctor id is a boxed Integer; if left unset it is null and omitted by Gson's default
     * serializer.
     */
    @SerializedName("getDoctorId")
    @Expose
    private Integer getDoctorId;
    /**
     * The article date is kept as an unparsed String.
     */
    @SerializedName("getArticleDate")
    @Expose
    private String getArticleDate;
    @SerializedName("getTitle")
    @Expose
    private String getTitle;
    /**
     * The image travels as a String inside the JSON body, so it must already be in text form when
     * it is set here.
     */
    @SerializedName("getImage")
    @Expose
    private String getImage;
    @SerializedName("getSubTitle")
    @Expose
    private String getSubTitle;
    @SerializedName("getDescription")
    @Expose
    private String getDescription;

    public String getGetTitle() {
        return getTitle;
    }

    public void setGetTitle(String getTitle) {
        this.getTitle = getTitle;
    }

    public String getGetSubTitle() {
        return getSubTitle;
    }

    public void setGetSubTitle(String getSubTitle) {
        this.getSubTitle = getSubTitle;
    }

    public String getGetArticleDate() {
        return getArticleDate;
    }

    public void setGetArticleDate(String getArticleDate) {
        this.getArticleDate = getArticleDate;
    }

    public String getGetImage() {
        return getImage;
    }

    public void setGetImage(String getImage) {
        this.getImage = getImage;
    }

    public String getGetDescription() {
        return getDescription;
    }

    public void setGetDescription(String getDescription) {
        this.getDescription = getDescription;
    }

    public Integer getGetDoctorId() {
        return getDoctorId;
    }

    public void setGetDoctorId(Integer getDoctorId) {
        this.getDoctorId = getDoctorId;
    }
}
