package com.zenvotec.sanjeevanidoctorapp.pojo;

/**
 * Latitude and longitude that the geocoder answers for a clinic's address.
 */
public class ClinicLocation {

    private double lat;
    private double lng;

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

}
