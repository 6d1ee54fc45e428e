/*
 * Envelope for a profile fetch: status and message, and under "data" a single PatientProfile
 * object rather than an array.
 */
package com.ralbezo.digidoctor.retrofit.Resonse.PatientProfileRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PatientProfileResponse {
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null when data is absent or sent as JSON null.
     */
    @SerializedName("data")
    @Expose
    private PatientProfile data;

    public Integer getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public PatientProfile getData() {
        return data;
    }
}
