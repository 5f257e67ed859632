/*
 * Keeps one shared registration record for a doctor and exposes it through getInstance. The record
 * covers identity, contact details, postal ids, document numbers, status, service dates, a
 * password and a from/to date pair. The constructor is private and getInstance hands out the same
 * object each time. Every class that calls getInstance therefore reads and writes the same fields,
 * and a value set in one step stays visible in later steps until it is overwritten. Gson
 * serializes the fields under their "get"-prefixed names and skips the static instance field,
 * since it excludes static fields by default.
 */
package com.zenvotec.sanjeevanidoctorapp.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Registration {

    /**
     * Holds the lazily created shared object. It starts null, is set on the first getInstance
     * call, and is never reset in this class.
     */
    private static Registration instance = null;

    /**
     * Every id field is a boxed Integer, so an id that was never set stays null and is left out of
     * Gson's output instead of being sent as 0.
     */
    @SerializedName("getDoctorId")
    @Expose
    private Integer getDoctorId;
    @SerializedName("getDoctorTypeId")
    @Expose
    private Integer getDoctorTypeId;
    @SerializedName("getDoctorName")
    @Expose
    private String getDoctorName;
    @SerializedName("getEmail")
    @Expose
    private String getEmail;
    @SerializedName("getContactNo")
    @Expose
    private String getContactNo;
    @SerializedName("getDateOfBirth")
    @Expose
    private String getDateOfBirth;
    @SerializedName("getRegistrationNumber")
    @Expose
    private String getRegistrationNumber;
    @SerializedName("getGender")
    @Expose
    private String getGender;
    @SerializedName("getAddress")
    @Expose
    private String getAddress;
    @SerializedName("getCountryId")
    @Expose
    private Integer getCountryId;
    @SerializedName("getStateId")
    @Expose
    private Integer getStateId;
    @SerializedName("getCityId")
    @Expose
    private Integer getCityId;
    /**
     * The pincode and the card numbers are Strings, which keeps leading zeros and letters that a
     * numeric type would drop or reject.
     */
    @SerializedName("getPincode")
    @Expose
    private String getPincode;
    @SerializedName("getPancard")
    @Expose
    private String getPancard;
    @SerializedName("getAdharcard")
    @Expose
    private String getAdharcard;
    /**
     * The status is a free String; this class does not restrict it to a set of values.
     */
    @SerializedName("getStatus")
    @Expose
    private String getStatus;
    /**
     * Every date here is an unparsed String, including the registration date, the service start
     * and end dates, and the from/to pair. Their format is whatever the caller puts in.
     */
    @SerializedName("getRegistrationDate")
    @Expose
    private String getRegistrationDate;
    @SerializedName("getServiceStartDate")
    @Expose
    private String getServiceStartDate;
    @SerializedName("getServiceEndDate")
    @Expose
    private String getServiceEndDate;
    /**
     * The password is written into the same JSON object as the other fields whenever this instance
     * is serialized.
     */
    @SerializedName("getPassword")
    @Expose
    private String getPassword;
    @SerializedName("getFromDate")
    @Expose
    private String getFromDate;
    @SerializedName("getToDate")
    @Expose
    private String getToDate;

    /**
     * The constructor is private, so code outside this class obtains the record only through
     * getInstance.
     */
    private Registration() {
    }

    /**
     * Creates the instance only when the field is null. For example, the first call builds a new
     * Registration, and a second call returns that same object with any values set in between.
     */
    public static Registration getInstance() {
        if (instance == null) {
            instance = new Registration();
        }
        return instance;
    }

    public Integer getGetCountryId() {
        return getCountryId;
    }

    public void setGetCountryId(Integer getCountryId) {
        this.getCountryId = getCountryId;
    }

    public Integer getGetStateId() {
        return getStateId;
    }

    public void setGetStateId(Integer getStateId) {
        this.getStateId = getStateId;
    }

    public Integer getGetCityId() {
        return getCityId;
    }

    public void setGetCityId(Integer getCityId) {
        this.getCityId = getCityId;
    }

    public Integer getGetDoctorId() {
        return getDoctorId;
    }

    public void setGetDoctorId(Integer getDoctorId) {
        this.getDoctorId = getDoctorId;
    }

    public Integer getGetDoctorTypeId() {
        return getDoctorTypeId;
    }

    public void setGetDoctorTypeId(Integer getDoctorTypeId) {
        this.getDoctorTypeId = getDoctorTypeId;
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

    public String getGetDateOfBirth() {
        return getDateOfBirth;
    }

    public void setGetDateOfBirth(String getDateOfBirth) {
        this.getDateOfBirth = getDateOfBirth;
    }

    public String getGetRegistrationNumber() {
        return getRegistrationNumber;
    }

    public void setGetRegistrationNumber(String getRegistrationNumber) {
        this.getRegistrationNumber = getRegistrationNumber;
    }

    public String getGetGender() {
        return getGender;
    }

    public void setGetGender(String getGender) {
        this.getGender = getGender;
    }

    public String getGetAddress() {
        return getAddress;
    }

    public void setGetAddress(String getAddress) {
        this.getAddress = getAddress;
    }

    public String getGetPincode() {
        return getPincode;
    }

    public void setGetPincode(String getPincode) {
        this.getPincode = getPincode;
    }

    public String getGetPancard() {
        return getPancard;
    }

    public void setGetPancard(String getPancard) {
        this.getPancard = getPancard;
    }

    public String getGetAdharcard() {
        return getAdharcard;
    }

    public void setGetAdharcard(String getAdharcard) {
        this.getAdharcard = getAdharcard;
    }

    public String getGetStatus() {
        return getStatus;
    }

    public void setGetStatus(String getStatus) {
        this.getStatus = getStatus;
    }

    public String getGetRegistrationDate() {
        return getRegistrationDate;
    }

    public void setGetRegistrationDate(String getRegistrationDate) {
        this.getRegistrationDate = getRegistrationDate;
    }

    public String getGetServiceStartDate() {
        return getServiceStartDate;
    }

    public void setGetServiceStartDate(String getServiceStartDate) {
        this.getServiceStartDate = getServiceStartDate;
    }

    public String getGetServiceEndDate() {
        return getServiceEndDate;
    }

    public void setGetServiceEndDate(String getServiceEndDate) {
        this.getServiceEndDate = getServiceEndDate;
    }

    public String getGetPassword() {
        return getPassword;
    }

    public void setGetPassword(String getPassword) {
        this.getPassword = getPassword;
    }

    public String getGetFromDate() {
        return getFromDate;
    }

    public void setGetFromDate(String getFromDate) {
        this.getFromDate = getFromDate;
    }

    public String getGetToDate() {
        return getToDate;
    }

    public void setGetToDate(String getToDate) {
        this.getToDate = getToDate;
    }
}
