/*
 * Maps one past payment from JSON: the appointment date, doctor name and payment mode as strings,
 * and the total fee as an Integer.
 */
package com.zenvotec.sanjeevanidoctorapp.pojo.patient_payment_history;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PatientPaymentHistoryData {

    @SerializedName("appointmentDate")
    @Expose
    private String appointmentDate;
    @SerializedName("doctorName")
    @Expose
    private String doctorName;
    @SerializedName("paymentMode")
    @Expose
    private String paymentMode;
    /**
     * Same key and type as PaymentsData's fee, so both read one JSON number the same way; null
     * when absent.
     */
    @SerializedName("totalFees")
    @Expose
    private Integer totalFees;

    public String getAppointmentDate() {
        return appointmentDate;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public Integer getTotalFees() {
        return totalFees;
    }

}
