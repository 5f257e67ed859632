package com.zenvotec.sanjeevanidoctorapp.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A clinic's new details: those of a new clinic, with its id and pincode.
 */
public class UpdateClinicInfoParam extends AddClinicParam {

    @SerializedName("ClinicId")
    @Expose
    private Integer clinicId;
    @SerializedName("Pincode")
    @Expose
    private String pincode;

    public void setClinicId(Integer clinicId) {
        this.clinicId = clinicId;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

}
