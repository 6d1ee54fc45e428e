/*
 * Reply with only a status and message; both stay null when the JSON omits them, and unboxing a
 * null status to int throws NullPointerException.
 */
package com.ralbezo.digidoctor.retrofit.Resonse.ListCheckMobEmailDoctorRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ListCheckMobEmailDoctorResponse {
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("message")
    @Expose
    private String message;

    public Integer getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
