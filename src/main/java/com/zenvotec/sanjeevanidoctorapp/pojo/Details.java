/*
 * Gson fills each field from the JSON key of the same name. There are only getters, so values
 * change only by deserializing a new object. LoginResponse and PhoneNumberCheckResponse carry it
 * under "data", and DoctorDetails extends it without adding fields.
 */
package com.zenvotec.sanjeevanidoctorapp.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A doctor as the backend describes one: the login and phone-check data and the profile's "details".
 */
public class Details {

    /**
     * Boxed Integer: null when the key is missing, so unboxing it can throw.
     */
    @SerializedName("doctorId")
    @Expose
    private Integer doctorId;
    @SerializedName("doctorName")
    @Expose
    private String doctorName;
    @SerializedName("doctorImage")
    @Expose
    private String doctorImage;
    @SerializedName("degreeName")
    @Expose
    private String degreeName;
    @SerializedName("doctorType")
    @Expose
    private String doctorType;
    /**
     * Kept as the raw JSON string; no date parsing happens here.
     */
    @SerializedName("dateOfBirth")
    @Expose
    private String dateOfBirth;
    @SerializedName("contactNo")
    @Expose
    private String contactNo;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("pincode")
    @Expose
    private String pincode;
    /**
     * Ids, not names. "countryId" is also the key Country reads, and "stateId" the one State
     * reads, so these can be matched against those lists.
     */
    @SerializedName("countryId")
    @Expose
    private Integer countryId;
    @SerializedName("stateId")
    @Expose
    private Integer stateId;
    @SerializedName("cityId")
    @Expose
    private Integer cityId;
    /**
     * A whole number as sent in the JSON; nothing here computes it from other fields.
     */
    @SerializedName("calculateExperience")
    @Expose
    private Integer calculateExperience;
    /**
     * Free text, like aboutDoctor below; both are passed through unchanged.
     */
    @SerializedName("workingHistory")
    @Expose
    private String workingHistory;
    @SerializedName("aboutDoctor")
    @Expose
    private String aboutDoctor;

    public Integer getDoctorId() {
        return doctorId;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getDoctorImage() {
        return doctorImage;
    }

    public String getDegreeName() {
        return degreeName;
    }

    public String getDoctorType() {
        return doctorType;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public String getContactNo() {
        return contactNo;
    }

    public String getEmail() {
        return email;
    }

    public String getAddress() {
        return address;
    }

    public String getPincode() {
        return pincode;
    }

    public Integer getCountryId() {
        return countryId;
    }

    public Integer getStateId() {
        return stateId;
    }

    public Integer getCityId() {
        return cityId;
    }

    public Integer getCalculateExperience() {
        return calculateExperience;
    }

    public String getWorkingHistory() {
        return workingHistory;
    }

    public String getAboutDoctor() {
        return aboutDoctor;
    }

}
