package com.zenvotec.sanjeevanidoctorapp.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentsData {

    @SerializedName("appointmentId")
    @Expose
    private Integer appointmentId;
    @SerializedName("userName")
    @Expose
    private String userName;
    @SerializedName("contactNo")
    @Expose
    private String contactNo;
    @SerializedName("userImage")
    @Expose
    private String userImage;
    @SerializedName("paymentStatus")
    @Expose
    private String paymentStatus;
    @SerializedName("totalFees")
    @Expose
    private Integer totalFees;

    public Integer getAppointmentId() {
        return appointmentId;
    }

    public String getUserName() {
        return userName;
    }

    public String getContactNo() {
        return contactNo;
    }

    public String getUserImage() {
        return userImage;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public Integer getTotalFees() {
        return totalFees;
    }

}
