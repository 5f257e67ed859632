/*
 * Extends PatientData with a patient's full profile from JSON: contact, personal and health
 * details and an address. Gson fills the inherited fields and these from one JSON object. There
 * are only getters, so nothing here changes after reading.
 */
package com.zenvotec.sanjeevanidoctorapp.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PatientDetailData extends PatientData {

    /**
     * The key is "emailId", not "email" as in Details, so the two classes do not read the same
     * JSON key for this value.
     */
    @SerializedName("emailId")
    @Expose
    private String emailId;
    @SerializedName("dateOfBirth")
    @Expose
    private String dateOfBirth;
    @SerializedName("gender")
    @Expose
    private String gender;
    @SerializedName("maritalStatus")
    @Expose
    private String maritalStatus;
    @SerializedName("bloodGroup")
    @Expose
    private String bloodGroup;
    /**
     * Blood pressure, sugar, height and weight are all kept as strings, so no unit or number
     * parsing happens here. A caller doing arithmetic must convert them first.
     */
    @SerializedName("bloodPressure")
    @Expose
    private String bloodPressure;
    @SerializedName("sugar")
    @Expose
    private String sugar;
    @SerializedName("allergies")
    @Expose
    private String allergies;
    @SerializedName("height")
    @Expose
    private String height;
    @SerializedName("weight")
    @Expose
    private String weight;
    @SerializedName("address")
    @Expose
    private String address;
    /**
     * City, state and country arrive here as names, whereas Details holds Integer ids for the same
     * places.
     */
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("state")
    @Expose
    private String state;
    @SerializedName("country")
    @Expose
    private String country;
    @SerializedName("pincode")
    @Expose
    private String pincode;

    public String getEmailId() {
        return emailId;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public String getGender() {
        return gender;
    }

    public String getMaritalStatus() {
        return maritalStatus;
    }

    public String getBloodGroup() {
        return bloodGroup;
    }

    public String getBloodPressure() {
        return bloodPressure;
    }

    public String getSugar() {
        return sugar;
    }

    public String getAllergies() {
        return allergies;
    }

    public String getHeight() {
        return height;
    }

    public String getWeight() {
        return weight;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getCountry() {
        return country;
    }

    public String getPincode() {
        return pincode;
    }

}
