/*
 * Holds the JSON reply listing countries: a "status" flag and a "data" array that Gson reads into
 * Country objects. getData() is null when the key is missing.
 */
package com.zenvotec.sanjeevanidoctorapp.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CountriesResponse {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("data")
    @Expose
    private List<Country> data;

    public Boolean getStatus() {
        return status;
    }

    public List<Country> getData() {
        return data;
    }

}
