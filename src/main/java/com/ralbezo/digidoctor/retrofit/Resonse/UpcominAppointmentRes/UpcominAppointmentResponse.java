/*
 * Wraps the upcoming-appointment reply: status and message plus the UpcominAppointment rows under
 * "data". AppointmentTest.book iterates getData directly after a successful call.
 */
package com.ralbezo.digidoctor.retrofit.Resonse.UpcominAppointmentRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UpcominAppointmentResponse {
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null when "data" is missing. A caller that loops over getData without a check would then
     * throw NullPointerException.
     */
    @SerializedName("data")
    @Expose
    private List<UpcominAppointment> data = null;

    public Integer getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<UpcominAppointment> getData() {
        return data;
    }
}
