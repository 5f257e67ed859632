/*
 * Gson target pairing a boxed status with a single ArticleDetailData object; either stays null
 * when its key is missing.
 */
package com.zenvotec.sanjeevanidoctorapp.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ArticleDetailResponse {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("data")
    @Expose
    private ArticleDetailData data;

    public Boolean getStatus() {
        return status;
    }

    public ArticleDetailData getData() {
        return data;
    }

}
