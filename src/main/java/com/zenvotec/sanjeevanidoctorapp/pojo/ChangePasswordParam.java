/*
 * Holds a password and a user id for Gson to serialize as a two-key JSON object.
 */
package com.zenvotec.sanjeevanidoctorapp.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChangePasswordParam {

    @SerializedName("getPassword")
    @Expose
    private String getPassword;
    /**
     * The Java field is getUserId, but its JSON key is "getDoctorId", so this id appears under
     * that key on the wire.
     */
    @SerializedName("getDoctorId")
    @Expose
    private Integer getUserId;

    public String getGetPassword() {
        return getPassword;
    }

    public void setGetPassword(String getPassword) {
        this.getPassword = getPassword;
    }

    public Integer getGetUserId() {
        return getUserId;
    }

    public void setGetUserId(Integer getUserId) {
        this.getUserId = getUserId;
    }
}
