/*
 * Maps one service from JSON: an Integer id, a name and a fee. The fee is kept as a string, so
 * summing or comparing fees needs a conversion first.
 */
package com.zenvotec.sanjeevanidoctorapp.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Service {

    @SerializedName("serviceId")
    @Expose
    private Integer serviceId;
    @SerializedName("serviceName")
    @Expose
    private String serviceName;
    @SerializedName("serviceFee")
    @Expose
    private String serviceFee;

    public Integer getServiceId() {
        return serviceId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getServiceFee() {
        return serviceFee;
    }

}
