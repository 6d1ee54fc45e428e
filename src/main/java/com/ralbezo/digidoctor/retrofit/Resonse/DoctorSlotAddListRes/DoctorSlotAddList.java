/*
 * One slot row with its id, start time, type and appointment status, all strings set by Gson.
 * There is no date or end time field, so Gson by default skips keys such as slot_end_time if a
 * reply includes them. appointmentStatus passes through unchecked.
 */
package com.ralbezo.digidoctor.retrofit.Resonse.DoctorSlotAddListRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DoctorSlotAddList {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("slot_start_time")
    @Expose
    private String slotStartTime;
    @SerializedName("slot_type")
    @Expose
    private String slotType;
    @SerializedName("appointment_status")
    @Expose
    private String appointmentStatus;

    public String getId() {
        return id;
    }

    public String getSlotStartTime() {
        return slotStartTime;
    }

    public String getSlotType() {
        return slotType;
    }

    public String getAppointmentStatus() {
        return appointmentStatus;
    }
}
