/*
 * Reply for a slot view carrying a status, a message and three lists: DoctorSlot, Appointment and
 * Event entries. Each list field starts as null, and Gson replaces it only when its key is
 * present. An absent key therefore still yields null rather than an empty list, and each getter
 * must be null-checked on its own.
 */
package com.ralbezo.digidoctor.retrofit.Resonse.AppointmentSlotRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AppointmentSlotResponse {
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("doctor_slot")
    @Expose
    private List<DoctorSlot> doctorSlot = null;
    @SerializedName("appointment")
    @Expose
    private List<Appointment> appointment = null;
    @SerializedName("event")
    @Expose
    private List<Event> event = null;

    public Integer getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<DoctorSlot> getDoctorSlot() {
        return doctorSlot;
    }

    public List<Appointment> getAppointment() {
        return appointment;
    }

    public List<Event> getEvent() {
        return event;
    }
}
