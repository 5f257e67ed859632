package com.zenvotec.sanjeevanidoctorapp.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppointmentListData {

    @SerializedName("appointmentId")
    @Expose
    private Integer appointmentId;
    @SerializedName("appointmentDate")
    @Expose
    private String appointmentDate;
    @SerializedName("appointmentSlotNo")
    @Expose
    private String appointmentSlotNo;
    @SerializedName("appointmentStatus")
    @Expose
    private String appointmentStatus;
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
    @SerializedName("paymentMode")
    @Expose
    private String paymentMode;
    @SerializedName("patientDeviceId")
    @Expose
    private String userDiviceId;

    public Integer getAppointmentId() {
        return appointmentId;
    }

    public String getAppointmentDate() {
        return appointmentDate;
    }

    public String getAppointmentStatus() {
        return appointmentStatus;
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

    public String getPaymentMode() {
        return paymentMode;
    }

    public String getUserDiviceId() {
        return userDiviceId;
    }

}
