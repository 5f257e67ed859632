package com.zenvotec.sanjeevanidoctorapp.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppointmentStatusParam {

    @SerializedName("DoctorId")
    @Expose
    private Integer doctorId;
    @SerializedName("ClinicId")
    @Expose
    private Integer clinicId;
    @SerializedName("AppointmentId")
    @Expose
    private Integer appointmentId;
    @SerializedName("AppointmentSlotNo")
    @Expose
    private String appointmentSlotNo;
    @SerializedName("AppointmentStatus")
    @Expose
    private String appointmentStatus;
    @SerializedName("AppointmentDate")
    @Expose
    private String appointmentDate;
    @SerializedName("PaymentStatus")
    @Expose
    private String paymentStatus;

    public void setDoctorId(Integer doctorId) {
        this.doctorId = doctorId;
    }

    public void setClinicId(Integer clinicId) {
        this.clinicId = clinicId;
    }

    public void setAppointmentId(Integer appointmentId) {
        this.appointmentId = appointmentId;
    }

    public void setAppointmentSlotNo(String appointmentSlotNo) {
        this.appointmentSlotNo = appointmentSlotNo;
    }

    public String getAppointmentStatus() {
        return appointmentStatus;
    }

    public void setAppointmentStatus(String appointmentStatus) {
        this.appointmentStatus = appointmentStatus;
    }

    public void setAppointmentDate(String appointmentDate) {
        this.appointmentDate = appointmentDate;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

}
