/*
 * One appointment of a patient: id, date, slot time and reason, all strings.
 */
package com.ralbezo.digidoctor.retrofit.Resonse.PatientAppointmentRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PatientAppointment {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("appointment_date")
    @Expose
    private String appointmentDate;
    /**
     * Date and slot come as separate strings, so showing or sorting by a full moment means joining
     * and parsing both.
     */
    @SerializedName("slot_time")
    @Expose
    private String slotTime;
    @SerializedName("appointment_reason")
    @Expose
    private String appointmentReason;

    public String getId() {
        return id;
    }

    public String getAppointmentDate() {
        return appointmentDate;
    }

    public String getSlotTime() {
        return slotTime;
    }

    public String getAppointmentReason() {
        return appointmentReason;
    }
}
