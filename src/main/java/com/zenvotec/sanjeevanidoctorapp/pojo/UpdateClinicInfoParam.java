package com.zenvotec.sanjeevanidoctorapp.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateClinicInfoParam {

    @SerializedName("ClinicId")
    @Expose
    private Integer clinicId;
    @SerializedName("ClinicName")
    @Expose
    private String clinicName;
    @SerializedName("ClinicImage")
    @Expose
    private String clinicImage;
    @SerializedName("ClinicAddress")
    @Expose
    private String clinicAddress;
    @SerializedName("ClinicContactNo")
    @Expose
    private String clinicContactNo;
    @SerializedName("ConsultingFeeFirstTime")
    @Expose
    private Double consultingFeeFirstTime;
    @SerializedName("ConsultingFeeRepeated")
    @Expose
    private Double consultingFeeRepeated;
    @SerializedName("VideoConsultingFee")
    @Expose
    private Double videoConsultingFee;
    @SerializedName("CountryId")
    @Expose
    private Integer countryId;
    @SerializedName("StateId")
    @Expose
    private Integer stateId;
    @SerializedName("CityId")
    @Expose
    private Integer cityId;
    @SerializedName("Longitude")
    @Expose
    private String longitude;
    @SerializedName("Latitude")
    @Expose
    private String latitude;
    @SerializedName("Pincode")
    @Expose
    private String pincode;

    public void setClinicId(Integer clinicId) {
        this.clinicId = clinicId;
    }

    public void setClinicName(String clinicName) {
        this.clinicName = clinicName;
    }

    public void setClinicImage(String clinicImage) {
        this.clinicImage = clinicImage;
    }

    public void setClinicAddress(String clinicAddress) {
        this.clinicAddress = clinicAddress;
    }

    public void setClinicContactNo(String clinicContactNo) {
        this.clinicContactNo = clinicContactNo;
    }

    public void setConsultingFeeFirstTime(Double consultingFeeFirstTime) {
        this.consultingFeeFirstTime = consultingFeeFirstTime;
    }

    public void setConsultingFeeRepeated(Double consultingFeeRepeated) {
        this.consultingFeeRepeated = consultingFeeRepeated;
    }

    public void setVideoConsultingFee(Double videoConsultingFee) {
        this.videoConsultingFee = videoConsultingFee;
    }

    public void setCountryId(Integer countryId) {
        this.countryId = countryId;
    }

    public void setStateId(Integer stateId) {
        this.stateId = stateId;
    }

    public void setCityId(Integer cityId) {
        this.cityId = cityId;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

}
