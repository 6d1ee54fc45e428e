/*
 * Wraps the blood group list reply: a status, a message and a data array that Gson turns into
 * BloodGroup objects. The list is left null when the data key is absent.
 */
package com.ralbezo.digidoctor.retrofit.Resonse.BloodGroupRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BloodGroupResponse {
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private List<BloodGroup> data = null;

    public Integer getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<BloodGroup> getData() {
        return data;
    }
}
