/*
 * Carries one service id, which Gson reads and writes under the JSON key getServiceId; it is an
 * Integer, so a missing key leaves it null.
 */
package com.zenvotec.sanjeevanidoctorapp.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RemoveServiceParam {

    @SerializedName("getServiceId")
    @Expose
    private Integer getServiceId;

    public Integer getGetServiceId() {
        return getServiceId;
    }

    public void setGetServiceId(Integer getServiceId) {
        this.getServiceId = getServiceId;
    }

}
