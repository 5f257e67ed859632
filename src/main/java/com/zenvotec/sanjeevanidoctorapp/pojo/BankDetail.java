/*
 * Read-only Gson model of a bank account: six string fields filled from the camelCase JSON keys of
 * the same names, with no setters. Each getter answers null when its key was absent, and
 * accountNumber and ifscCode are kept as strings, so leading zeros survive.
 */
package com.zenvotec.sanjeevanidoctorapp.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BankDetail {

    @SerializedName("bankName")
    @Expose
    private String bankName;
    @SerializedName("accountHolderName")
    @Expose
    private String accountHolderName;
    @SerializedName("branchName")
    @Expose
    private String branchName;
    @SerializedName("accountNumber")
    @Expose
    private String accountNumber;
    @SerializedName("ifscCode")
    @Expose
    private String ifscCode;
    @SerializedName("branchAddress")
    @Expose
    private String branchAddress;

    public String getBankName() {
        return bankName;
    }

    public String getAccountHolderName() {
        return accountHolderName;
    }

    public String getBranchName() {
        return branchName;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getIfscCode() {
        return ifscCode;
    }

    public String getBranchAddress() {
        return branchAddress;
    }

}
