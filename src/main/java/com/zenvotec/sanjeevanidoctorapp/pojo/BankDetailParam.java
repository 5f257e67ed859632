/*
 * Collects bank account fields for one doctor id so Gson can write them as a flat JSON object.
 * Each key matches its field name, including the "get" prefix. The accessors follow the bean
 * pattern over those prefixed names, so they read getGet... and setGet.... Only the doctor id is
 * numeric; every other field is a String.
 */
package com.zenvotec.sanjeevanidoctorapp.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BankDetailParam {

    /**
     * The doctor id is boxed, so an id that was never set stays null, and by default Gson leaves
     * null fields out of the JSON it writes.
     */
    @SerializedName("getDoctorId")
    @Expose
    private Integer getDoctorId;
    @SerializedName("getBankName")
    @Expose
    private String getBankName;
    @SerializedName("getAccountHolderName")
    @Expose
    private String getAccountHolderName;
    @SerializedName("getBranchName")
    @Expose
    private String getBranchName;
    /**
     * The account number is held as a String, which keeps leading zeros and lengths beyond int
     * range intact.
     */
    @SerializedName("getAccountNumber")
    @Expose
    private String getAccountNumber;
    @SerializedName("getIFSCCode")
    @Expose
    private String getIFSCCode;
    @SerializedName("getBranchAddress")
    @Expose
    private String getBranchAddress;


    public Integer getGetDoctorId() {
        return getDoctorId;
    }

    public void setGetDoctorId(Integer getDoctorId) {
        this.getDoctorId = getDoctorId;
    }

    public String getGetBankName() {
        return getBankName;
    }

    public void setGetBankName(String getBankName) {
        this.getBankName = getBankName;
    }

    public String getGetAccountHolderName() {
        return getAccountHolderName;
    }

    public void setGetAccountHolderName(String getAccountHolderName) {
        this.getAccountHolderName = getAccountHolderName;
    }

    public String getGetBranchName() {
        return getBranchName;
    }

    public void setGetBranchName(String getBranchName) {
        this.getBranchName = getBranchName;
    }

    public String getGetAccountNumber() {
        return getAccountNumber;
    }

    public void setGetAccountNumber(String getAccountNumber) {
        this.getAccountNumber = getAccountNumber;
    }

    public String getGetIFSCCode() {
        return getIFSCCode;
    }

    public void setGetIFSCCode(String getIFSCCode) {
        this.getIFSCCode = getIFSCCode;
    }

    public String getGetBranchAddress() {
        return getBranchAddress;
    }

    public void setGetBranchAddress(String getBranchAddress) {
        this.getBranchAddress = getBranchAddress;
    }
}
