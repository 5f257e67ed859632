/*
 * Maps one JSON country: its numeric id under "countryId" and its name under "country". Unlike
 * most of these classes it has setters, so code can also build or edit one without Gson.
 */
package com.zenvotec.sanjeevanidoctorapp.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Country {

    @SerializedName("countryId")
    @Expose
    private Integer countryId;
    @SerializedName("country")
    @Expose
    private String country;

    public Integer getCountryId() {
        return countryId;
    }

    public void setCountryId(Integer countryId) {
        this.countryId = countryId;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

}
