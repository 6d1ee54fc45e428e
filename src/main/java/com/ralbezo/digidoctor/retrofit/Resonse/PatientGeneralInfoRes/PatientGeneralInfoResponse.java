/*
 * Flat reply holding status, message and a patient_id string at the top level, with no "data"
 * wrapper; an absent patient_id makes the getter return null.
 */
package com.ralbezo.digidoctor.retrofit.Resonse.PatientGeneralInfoRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PatientGeneralInfoResponse {
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("patient_id")
    @Expose
    private String patientId;

    public Integer getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getPatientId() {
        return patientId;
    }
}
