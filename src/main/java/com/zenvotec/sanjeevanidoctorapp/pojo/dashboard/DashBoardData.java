/*
 * Groups the dashboard response into two lists, one for today's appointments and one for today's
 * articles, and three single-value wrappers for the appointment, patient and business totals. Gson
 * fills each of these from the JSON key named in its @SerializedName.
 */
package com.zenvotec.sanjeevanidoctorapp.pojo.dashboard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DashBoardData {

    /**
     * The explicit null initialiser is only the default; a key missing from the JSON leaves the
     * list null rather than empty, so callers must check it before iterating.
     */
    @SerializedName("todaysAppointment")
    @Expose
    private List<TodaysAppointment> todaysAppointment = null;
    @SerializedName("todaysArticles")
    @Expose
    private List<TodaysArticle> todaysArticles = null;
    /**
     * Each total arrives as its own nested JSON object, so reading a count takes two steps, for
     * example getTotalAppoints().getTotalAppointment(), and either step can yield null.
     */
    @SerializedName("totalAppoints")
    @Expose
    private TotalAppoints totalAppoints;
    @SerializedName("totalPatients")
    @Expose
    private TotalPatients totalPatients;
    @SerializedName("totalBusiness")
    @Expose
    private TotalBusiness totalBusiness;

    public List<TodaysAppointment> getTodaysAppointment() {
        return todaysAppointment;
    }

    public void setTodaysAppointment(List<TodaysAppointment> todaysAppointment) {
        this.todaysAppointment = todaysAppointment;
    }

    public List<TodaysArticle> getTodaysArticles() {
        return todaysArticles;
    }

    public void setTodaysArticles(List<TodaysArticle> todaysArticles) {
        this.todaysArticles = todaysArticles;
    }

    public TotalAppoints getTotalAppoints() {
        return totalAppoints;
    }

    public void setTotalAppoints(TotalAppoints totalAppoints) {
        this.totalAppoints = totalAppoints;
    }

    public TotalPatients getTotalPatients() {
        return totalPatients;
    }

    public void setTotalPatients(TotalPatients totalPatients) {
        this.totalPatients = totalPatients;
    }

    public TotalBusiness getTotalBusiness() {
        return totalBusiness;
    }

    public void setTotalBusiness(TotalBusiness totalBusiness) {
        this.totalBusiness = totalBusiness;
    }

}
