/*
 * Builds a JSON body for Gson to write: a doctor id and an image string under the capitalized keys
 * "DoctorId" and "DoctorImage". It has only setters, so nothing can read the values back.
 */
package com.zenvotec.sanjeevanidoctorapp.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PostProfileImageParam {

    @SerializedName("DoctorId")
    @Expose
    private Integer doctorId;
    @SerializedName("DoctorImage")
    @Expose
    private String doctorImage;

    public void setDoctorId(Integer doctorId) {
        this.doctorId = doctorId;
    }

    public void setDoctorImage(String doctorImage) {
        this.doctorImage = doctorImage;
    }

}
