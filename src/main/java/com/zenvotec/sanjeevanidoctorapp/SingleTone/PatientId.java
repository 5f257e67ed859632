/*
 * One eagerly built instance holds the selected patient for the whole process; setters replace
 * fields in place, so every reader sees the last patient set, and before any set the id reads 0
 * and the name and image URL read null.
 */
package com.zenvotec.sanjeevanidoctorapp.SingleTone;

/**
 * The patient whose details and payment history are open.
 */
public class PatientId {

    private static final PatientId ourInstance = new PatientId();

    private long patientId;
    private String patientName;
    private String patientImageURL;

    public static PatientId getInstance() {
        return ourInstance;
    }

    private PatientId() {
    }

    public long getPatientId() {
        return patientId;
    }

    public void setPatientId(long patientId) {
        this.patientId = patientId;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getPatientImageURL() {
        return patientImageURL;
    }

    public void setPatientImageURL(String patientImageURL) {
        this.patientImageURL = patientImageURL;
    }
}
