/*
 * Dashboard figures, namely two appointment counts, a patient count and earnings, next to the
 * usual status and message. The figures come as strings rather than numbers, so displaying them
 * needs no conversion. Any sum or comparison needs parsing first, with null handled for missing
 * keys.
 */
package com.ralbezo.digidoctor.retrofit.Resonse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DashboardResponse {
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("appt_count")
    @Expose
    private String apptCount;
    @SerializedName("upappt_count")
    @Expose
    private String upapptCount;
    @SerializedName("patient_count")
    @Expose
    private String patientCount;
    @SerializedName("earning")
    @Expose
    private String earning;

    public Integer getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getApptCount() {
        return apptCount;
    }

    public String getUpapptCount() {
        return upapptCount;
    }

    public String getPatientCount() {
        return patientCount;
    }

    public String getEarning() {
        return earning;
    }
}
