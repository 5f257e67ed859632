/*
 * Holds a feedback subject and text together with a user id, for Gson to serialize under the
 * "get"-prefixed keys.
 */
package com.zenvotec.sanjeevanidoctorapp.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FeedBack {

    /**
     * This is a primitive int, so it defaults to 0 when never set and is always written. The
     * String fields differ: Gson omits them while they are null, by default.
     */
    @SerializedName("getUserId")
    @Expose
    private int getUserId;
    @SerializedName("getSubject")
    @Expose
    private String getSubject;
    @SerializedName("getFeedback")
    @Expose
    private String getFeedback;

    public String getGetSubject() {
        return getSubject;
    }

    public void setGetSubject(String getSubject) {
        this.getSubject = getSubject;
    }

    public String getGetFeedback() {
        return getFeedback;
    }

    public void setGetFeedback(String getFeedback) {
        this.getFeedback = getFeedback;
    }

    public int getGetUserId() {
        return getUserId;
    }

    public void setGetUserId(int getUserId) {
        this.getUserId = getUserId;
    }

}
