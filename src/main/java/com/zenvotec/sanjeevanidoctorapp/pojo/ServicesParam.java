/*
 * Holds a doctor id plus a service name and fee, which Gson maps to and from the JSON keys
 * getDoctorId, getServiceName and getServiceFee.
 */
package com.zenvotec.sanjeevanidoctorapp.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ServicesParam {
    @SerializedName("getDoctorId")
    @Expose
    private Integer getDoctorId;
    @SerializedName("getServiceName")
    @Expose
    private String getServiceName;
    /**
     * The fee is a String, so Gson writes it as a JSON string rather than a number, and any
     * numeric format or check is up to the caller.
     */
    @SerializedName("getServiceFee")
    @Expose
    private String getServiceFee;

    public Integer getGetDoctorId() {
        return getDoctorId;
    }

    public void setGetDoctorId(Integer getDoctorId) {
        this.getDoctorId = getDoctorId;
    }

    public String getGetServiceName() {
        return getServiceName;
    }

    public void setGetServiceName(String getServiceName) {
        this.getServiceName = getServiceName;
    }

    public String getGetServiceFee() {
        return getServiceFee;
    }

    public void setGetServiceFee(String getServiceFee) {
        this.getServiceFee = getServiceFee;
    }
}
