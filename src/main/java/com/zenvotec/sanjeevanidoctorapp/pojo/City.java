/*
 * A city's id and name as Gson maps them from the keys cityId and city; the setters also let
 * callers build or change one by hand.
 */
package com.zenvotec.sanjeevanidoctorapp.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class City {

    @SerializedName("cityId")
    @Expose
    private Integer cityId;
    @SerializedName("city")
    @Expose
    private String city;

    public Integer getCityId() {
        return cityId;
    }

    public void setCityId(Integer cityId) {
        this.cityId = cityId;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

}
