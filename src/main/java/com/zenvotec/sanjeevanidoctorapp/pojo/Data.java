/*
 * Aggregates one response made of a Details object, a DoctorImage, a BankDetail and lists of
 * Clinic and Service entries. Gson fills each field from its matching JSON key.
 */
package com.zenvotec.sanjeevanidoctorapp.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    @SerializedName("details")
    @Expose
    private Details details;
    @SerializedName("doctorImage")
    @Expose
    private DoctorImage doctorImage;
    /**
     * The clinic and services lists start null and remain null when their keys are missing.
     */
    @SerializedName("clinic")
    @Expose
    private List<Clinic> clinic = null;
    @SerializedName("bankDetail")
    @Expose
    private BankDetail bankDetail;
    @SerializedName("services")
    @Expose
    private List<Service> services = null;

    public Details getDetails() {
        return details;
    }

    public void setDetails(Details details) {
        this.details = details;
    }

    public DoctorImage getDoctorImage() {
        return doctorImage;
    }

    public void setDoctorImage(DoctorImage doctorImage) {
        this.doctorImage = doctorImage;
    }

    public List<Clinic> getClinic() {
        return clinic;
    }

    public void setClinic(List<Clinic> clinic) {
        this.clinic = clinic;
    }

    public BankDetail getBankDetail() {
        return bankDetail;
    }

    public void setBankDetail(BankDetail bankDetail) {
        this.bankDetail = bankDetail;
    }

    public List<Service> getServices() {
        return services;
    }

    /**
     * Unlike the other setters, this one is named setData, yet it replaces the services list that
     * getServices returns.
     */
    public void setData(List<Service> data) {
        this.services = data;
    }

}
