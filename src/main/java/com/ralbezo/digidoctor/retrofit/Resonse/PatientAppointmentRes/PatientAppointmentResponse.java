/*
 * Envelope listing a patient's appointments: status and message plus a "data" array parsed into
 * PatientAppointment items, kept in JSON order.
 */
package com.ralbezo.digidoctor.retrofit.Resonse.PatientAppointmentRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PatientAppointmentResponse {
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null if the reply carries no data key.
     */
    @SerializedName("data")
    @Expose
    private List<PatientAppointment> data = null;

    public Integer getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<PatientAppointment> getData() {
        return data;
    }
}
