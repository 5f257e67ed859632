/*
 * Read-only Gson model of a clinic as the server lists it: contact, address, pincode, image, three
 * fees, and location both as ids and as names. Keys are camelCase, unlike the capitalised keys of
 * the AddClinicParam body, so the two types do not share one JSON shape.
 */
package com.zenvotec.sanjeevanidoctorapp.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable lets a Clinic travel whole in an Intent or Bundle extra; every field is a String or
 * a boxed number, both of which are serializable.
 */
public class Clinic implements Serializable {

    @SerializedName("clinicId")
    @Expose
    private Integer clinicId;
    @SerializedName("clinicName")
    @Expose
    private String clinicName;
    @SerializedName("clinicContactNo")
    @Expose
    private String clinicContactNo;
    @SerializedName("clinicAddress")
    @Expose
    private String clinicAddress;
    /**
     * Pincode is a string, so leading zeros are kept.
     */
    @SerializedName("pincode")
    @Expose
    private String pincode;
    @SerializedName("clinicImage")
    @Expose
    private String clinicImage;
    /**
     * Fees are boxed Doubles and stay null when absent, so callers must check before unboxing; a
     * clinic with no video fee reads null, not 0.0.
     */
    @SerializedName("consultingFeeFirstTime")
    @Expose
    private Double consultingFeeFirstTime;
    @SerializedName("consultingFeeRepeated")
    @Expose
    private Double consultingFeeRepeated;
    @SerializedName("videoConsultingFee")
    @Expose
    private Double videoConsultingFee;
    @SerializedName("countryId")
    @Expose
    private Integer countryId;
    @SerializedName("country")
    @Expose
    private String country;
    @SerializedName("stateId")
    @Expose
    private Integer stateId;
    @SerializedName("state")
    @Expose
    private String state;
    @SerializedName("cityId")
    @Expose
    private Integer cityId;
    @SerializedName("city")
    @Expose
    private String city;

    public Integer getClinicId() {
        return clinicId;
    }

    public String getClinicName() {
        return clinicName;
    }

    public String getClinicContactNo() {
        return clinicContactNo;
    }

    public String getClinicAddress() {
        return clinicAddress;
    }

    public String getPincode() {
        return pincode;
    }

    public String getClinicImage() {
        return clinicImage;
    }

    public Double getConsultingFeeFirstTime() {
        return consultingFeeFirstTime;
    }

    public Double getConsultingFeeRepeated() {
        return consultingFeeRepeated;
    }

    public Double getVideoConsultingFee() {
        return videoConsultingFee;
    }

    public Integer getCountryId() {
        return countryId;
    }

    public String getCountry() {
        return country;
    }

    public Integer getStateId() {
        return stateId;
    }

    public String getState() {
        return state;
    }

    public Integer getCityId() {
        return cityId;
    }

    public String getCity() {
        return city;
    }

}
