/*
 * One slot with its id, name, date, start and end times, type and fee, all read by Gson as raw
 * strings. Times and the date are not parsed or checked here, so an end time before the start time
 * would pass through unchanged.
 */
package com.ralbezo.digidoctor.retrofit.Resonse.AppointmentSlotRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DoctorSlot {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("slot_name")
    @Expose
    private String slotName;
    @SerializedName("slot_date")
    @Expose
    private String slotDate;
    @SerializedName("slot_start_time")
    @Expose
    private String slotStartTime;
    @SerializedName("slot_end_time")
    @Expose
    private String slotEndTime;
    @SerializedName("slot_type")
    @Expose
    private String slotType;
    /**
     * The fee stays a string, so any arithmetic needs the caller to parse it, and the caller must
     * handle a missing or non-numeric value.
     */
    @SerializedName("fees")
    @Expose
    private String fees;

    public String getId() {
        return id;
    }

    public String getSlotName() {
        return slotName;
    }

    public String getSlotDate() {
        return slotDate;
    }

    public String getSlotStartTime() {
        return slotStartTime;
    }

    public String getSlotEndTime() {
        return slotEndTime;
    }

    public String getSlotType() {
        return slotType;
    }

    public String getFees() {
        return fees;
    }
}
