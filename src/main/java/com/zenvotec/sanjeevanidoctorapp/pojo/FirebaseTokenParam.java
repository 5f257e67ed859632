/*
 * Pairs a doctor id with a device id string for Gson, set in one step through the constructor.
 */
package com.zenvotec.sanjeevanidoctorapp.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FirebaseTokenParam {
    @SerializedName("getDoctorId")
    @Expose
    private Integer getDoctorId;

    @SerializedName("getDeviceId")
    @Expose
    private String getDeviceId;

    public Integer getGetDoctorId() {
        return getDoctorId;
    }

    public void setGetDoctorId(Integer getDoctorId) {
        this.getDoctorId = getDoctorId;
    }

    public String getGetDeviceId() {
        return getDeviceId;
    }

    public void setGetDeviceId(String getDeviceId) {
        this.getDeviceId = getDeviceId;
    }

    /**
     * The constructor takes the device id first and the doctor id second, the reverse of the field
     * order. Passing them swapped fails to compile, because the types differ.
     */
    public FirebaseTokenParam(String getDeviceId, Integer getDoctorId) {

        this.getDeviceId = getDeviceId;
        this.getDoctorId = getDoctorId;

    }
}
