/*
 * Holds a doctor's basic details for Gson to serialize: identity, contact, postal address, degree
 * and birth date. The JSON keys equal the "get"-prefixed field names. Location is given as three
 * numeric ids for city, state and country, plus a free-text address and pincode. The accessors are
 * plain bean pairs over those names, hence getGet... and setGet....
 */
package com.zenvotec.sanjeevanidoctorapp.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DoctorBasicInfoParam {

    /**
     * The ids are boxed Integers, so any id left unset stays null. With Gson's default settings it
     * is then left out of the written JSON instead of being sent as 0.
     */
    @SerializedName("getDoctorId")
    @Expose
    private Integer getDoctorId;
    @SerializedName("getDoctorName")
    @Expose
    private String getDoctorName;
    @SerializedName("getEmail")
    @Expose
    private String getEmail;
    /**
     * The contact number is a String, which preserves a leading + or 0.
     */
    @SerializedName("getContactNo")
    @Expose
    private String getContactNo;
    @SerializedName("getAddress")
    @Expose
    private String getAddress;
    @SerializedName("getCityId")
    @Expose
    private Integer getCityId;
    @SerializedName("getStateId")
    @Expose
    private Integer getStateId;
    /**
     * The pincode is kept as a String, so a value such as "012345" keeps its leading zero.
     */
    @SerializedName("getPincode")
    @Expose
    private String getPincode;
    @SerializedName("getCountryId")
    @Expose
    private Integer getCountryId;
    @SerializedName("getDegreeName")
    @Expose
    private String getDegreeName;
    /**
     * The date of birth is an unparsed String with no format or range check here, so the format
     * sent is whatever the caller sets.
     */
    @SerializedName("getDateOfBirth")
    @Expose
    private String getDateOfBirth;

    public Integer getGetDoctorId() {
        return getDoctorId;
    }

    public void setGetDoctorId(Integer getDoctorId) {
        this.getDoctorId = getDoctorId;
    }

    public String getGetDoctorName() {
        return getDoctorName;
    }

    public void setGetDoctorName(String getDoctorName) {
        this.getDoctorName = getDoctorName;
    }

    public String getGetEmail() {
        return getEmail;
    }

    public void setGetEmail(String getEmail) {
        this.getEmail = getEmail;
    }

    public String getGetContactNo() {
        return getContactNo;
    }

    public void setGetContactNo(String getContactNo) {
        this.getContactNo = getContactNo;
    }

    public String getGetAddress() {
        return getAddress;
    }

    public void setGetAddress(String getAddress) {
        this.getAddress = getAddress;
    }

    public Integer getGetCityId() {
        return getCityId;
    }

    public void setGetCityId(Integer getCityId) {
        this.getCityId = getCityId;
    }

    public Integer getGetStateId() {
        return getStateId;
    }

    public void setGetStateId(Integer getStateId) {
        this.getStateId = getStateId;
    }

    public String getGetPincode() {
        return getPincode;
    }

    public void setGetPincode(String getPincode) {
        this.getPincode = getPincode;
    }

    public Integer getGetCountryId() {
        return getCountryId;
    }

    public void setGetCountryId(Integer getCountryId) {
        this.getCountryId = getCountryId;
    }

    public String getGetDegreeName() {
        return getDegreeName;
    }

    public void setGetDegreeName(String getDegreeName) {
        this.getDegreeName = getDegreeName;
    }

    public String getGetDateOfBirth() {
        return getDateOfBirth;
    }

    public void setGetDateOfBirth(String getDateOfBirth) {
        this.getDateOfBirth = getDateOfBirth;
    }

}
