/*
 * Maps one payment entry from JSON: the PatientData keys plus an appointment id, a payment status
 * and a total fee.
 */
package com.zenvotec.sanjeevanidoctorapp.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentsData extends PatientData {

    @SerializedName("appointmentId")
    @Expose
    private Integer appointmentId;
    @SerializedName("paymentStatus")
    @Expose
    private String paymentStatus;
    /**
     * Integer here, unlike Service's string fee; null when the key is missing.
     */
    @SerializedName("totalFees")
    @Expose
    private Integer totalFees;

    public Integer getAppointmentId() {
        return appointmentId;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public Integer getTotalFees() {
        return totalFees;
    }

}
