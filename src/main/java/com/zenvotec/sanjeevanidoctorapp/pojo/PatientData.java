/*
 * Maps a patient's basic record from JSON: an Integer user id, a name, a contact number and an
 * image string. PaymentsData and PatientDetailData extend it, so those classes also read these
 * four keys.
 */
package com.zenvotec.sanjeevanidoctorapp.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PatientData {

    @SerializedName("userId")
    @Expose
    private Integer userId;
    @SerializedName("userName")
    @Expose
    private String userName;
    @SerializedName("contactNo")
    @Expose
    private String contactNo;
    @SerializedName("userImage")
    @Expose
    private String userImage;

    public Integer getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getContactNo() {
        return contactNo;
    }

    public String getUserImage() {
        return userImage;
    }

}
