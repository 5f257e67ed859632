/*
 * Adds appointment fields to those it inherits from PatientData, so one Gson read fills both from
 * the same JSON object. Date, slot, statuses and payment mode stay raw strings for callers to
 * interpret, and appointmentId is boxed and null when absent.
 */
package com.zenvotec.sanjeevanidoctorapp.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppointmentListData extends PatientData {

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
    @SerializedName("paymentStatus")
    @Expose
    private String paymentStatus;
    @SerializedName("paymentMode")
    @Expose
    private String paymentMode;
    /**
     * The JSON key patientDeviceId lands in userDiviceId and is read through getUserDiviceId.
     */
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
