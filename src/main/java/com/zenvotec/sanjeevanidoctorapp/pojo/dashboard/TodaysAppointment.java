/*
 * Maps one appointment entry from JSON: the patient's name, contact number, appointment date and
 * image, all strings that Gson fills. It reads the same "userName", "contactNo" and "userImage"
 * keys as PatientData but does not extend it, and it has no user id.
 */
package com.zenvotec.sanjeevanidoctorapp.pojo.dashboard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TodaysAppointment {

    @SerializedName("userName")
    @Expose
    private String userName;
    @SerializedName("contactNo")
    @Expose
    private String contactNo;
    @SerializedName("appointmentDate")
    @Expose
    private String appointmentDate;
    @SerializedName("userImage")
    @Expose
    private String userImage;

    public String getUserName() {
        return userName;
    }

    public String getContactNo() {
        return contactNo;
    }

    public String getAppointmentDate() {
        return appointmentDate;
    }

    public String getUserImage() {
        return userImage;
    }

}
