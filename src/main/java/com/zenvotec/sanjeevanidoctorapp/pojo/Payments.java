/*
 * Plain holder for one payment row: a patient name, an integer amount, and date and time strings,
 * all set together by the constructor.
 */
package com.zenvotec.sanjeevanidoctorapp.pojo;

public class Payments {

    /**
     * The fields carry no Gson annotations and have package access, so classes in this package can
     * read them directly without the getters.
     */
    String patientNAme;
    int paymentAmmount;
    String date;
    String time;

    public Payments(String patientNAme, int paymentAmmount, String date, String time) {
        this.patientNAme = patientNAme;
        this.paymentAmmount = paymentAmmount;
        this.date = date;
        this.time = time;
    }

    public String getPatientNAme() {
        return patientNAme;
    }

    public void setPatientNAme(String patientNAme) {
        this.patientNAme = patientNAme;
    }

    public int getPaymentAmmount() {
        return paymentAmmount;
    }

    public void setPaymentAmmount(int paymentAmmount) {
        this.paymentAmmount = paymentAmmount;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
