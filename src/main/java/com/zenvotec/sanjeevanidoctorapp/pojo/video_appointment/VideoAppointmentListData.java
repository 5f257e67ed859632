/*
 * Describes one video appointment as Gson reads it from JSON: its date, slot, status and payment
 * fields, the user's id, name, contact number and image, the doctor id, the fee, the appointment
 * id, a room name and a device id. Every field is a boxed type or a String, so any key absent from
 * the JSON stays null instead of taking a primitive default. The class only stores values, and its
 * getters and setters pass them through with no checks.
 */
package com.zenvotec.sanjeevanidoctorapp.pojo.video_appointment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VideoAppointmentListData {

    /**
     * The date and slot number stay as raw strings, so parsing or comparing them is left to the
     * caller.
     */
    @SerializedName("appointmentDate")
    @Expose
    private String appointmentDate;
    @SerializedName("appointmentSlotNo")
    @Expose
    private String appointmentSlotNo;
    /**
     * The status fields are plain strings, and no set of allowed values is enforced here.
     */
    @SerializedName("appointmentStatus")
    @Expose
    private String appointmentStatus;
    @SerializedName("contactNo")
    @Expose
    private String contactNo;
    @SerializedName("paymentStatus")
    @Expose
    private String paymentStatus;
    @SerializedName("paymentMode")
    @Expose
    private String paymentMode;
    @SerializedName("userId")
    @Expose
    private Integer userId;
    @SerializedName("doctorId")
    @Expose
    private Integer doctorId;
    @SerializedName("userName")
    @Expose
    private String userName;
    /**
     * totalFees is an Integer, unlike the Double in TotalBusiness, so a fractional fee such as
     * 12.5 in the JSON makes Gson throw during parsing.
     */
    @SerializedName("totalFees")
    @Expose
    private Integer totalFees;
    @SerializedName("videoAppointmentId")
    @Expose
    private Integer videoAppointmentId;
    @SerializedName("userImage")
    @Expose
    private String userImage;
    @SerializedName("roomName")
    @Expose
    private String roomName;
    /**
     * The JSON key is patientDeviceId, but the field and its accessors are named deviceId, so a
     * search for the JSON name will not find getDeviceId.
     */
    @SerializedName("patientDeviceId")
    @Expose
    private String deviceId;

    public Integer getVideoAppointmentId() {
        return videoAppointmentId;
    }

    public void setVideoAppointmentId(Integer videoAppointmentId) {
        this.videoAppointmentId = videoAppointmentId;
    }

    public Integer getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(Integer doctorId) {
        this.doctorId = doctorId;
    }

    public Integer getTotalFees() {
        return totalFees;
    }

    public void setTotalFees(Integer totalFees) {
        this.totalFees = totalFees;
    }

    public String getAppointmentDate() {
        return appointmentDate;
    }

    public void setAppointmentDate(String appointmentDate) {
        this.appointmentDate = appointmentDate;
    }

    public String getAppointmentSlotNo() {
        return appointmentSlotNo;
    }

    public void setAppointmentSlotNo(String appointmentSlotNo) {
        this.appointmentSlotNo = appointmentSlotNo;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getContactNo() {
        return contactNo;
    }

    public void setContactNo(String contactNo) {
        this.contactNo = contactNo;
    }

    public String getAppointmentStatus() {
        return appointmentStatus;
    }

    public void setAppointmentStatus(String appointmentStatus) {
        this.appointmentStatus = appointmentStatus;
    }

    public String getUserImage() {
        return userImage;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
