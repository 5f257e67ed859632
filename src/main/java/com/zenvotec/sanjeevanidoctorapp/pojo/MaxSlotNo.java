/*
 * Wraps one slot count read from the JSON key "maxSlotNo". Because it is a primitive int, it reads
 * 0 when that key is absent.
 */
package com.zenvotec.sanjeevanidoctorapp.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MaxSlotNo {

    @SerializedName("maxSlotNo")
    @Expose
    private int maxSlotNo;

    public int getMaxSlotNo() {
        return maxSlotNo;
    }

    public void setMaxSlotNo(int maxSlotNo) {
        this.maxSlotNo = maxSlotNo;
    }
}
