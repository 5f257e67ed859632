/*
 * Adds to a payment entry the appointment date, clinic name, payment mode and services, all as raw
 * strings from JSON. Through PaymentsData and PatientData it also reads the patient, appointment
 * id, payment status and total fee keys from the same object.
 */
package com.zenvotec.sanjeevanidoctorapp.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentDetailData extends PaymentsData {

    @SerializedName("appointmentDate")
    @Expose
    private String appointmentDate;
    @SerializedName("clinicName")
    @Expose
    private String clinicName;
    @SerializedName("paymentMode")
    @Expose
    private String paymentMode;
    @SerializedName("services")
    @Expose
    private String services;

    public String getAppointmentDate() {
        return appointmentDate;
    }

    public String getClinicName() {
        return clinicName;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public String getServices() {
        return services;
    }

}
