/*
 * Wraps one business total from the JSON key totalBusiness as a Double, so fractional amounts are
 * kept and a missing key gives null.
 */
package com.zenvotec.sanjeevanidoctorapp.pojo.dashboard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TotalBusiness {

    @SerializedName("totalBusiness")
    @Expose
    private Double totalBusiness;

    public Double getTotalBusiness() {
        return totalBusiness;
    }

    public void setTotalBusiness(Double totalBusiness) {
        this.totalBusiness = totalBusiness;
    }

}
