/*
 * Wraps a profile reply: status and message plus one ClinicProfile built from the data object.
 * That object is null if the reply has no data key.
 */
package com.ralbezo.digidoctor.retrofit.Resonse.ClinicProfileRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ClinicProfileResponse {
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private ClinicProfile data;

    public Integer getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ClinicProfile getData() {
        return data;
    }
}
