/*
 * Holds one per-date row of a JSON reply: the date string under "slot_date" and two counts,
 * "slot_count" and "appoint_count". Gson reads the counts as Integer objects, so a missing count
 * comes back as null rather than zero.
 */
package com.ralbezo.digidoctor.retrofit.Resonse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Slot_appointment_count {
    @SerializedName("slot_date")
    @Expose
    private String slotDate;
    @SerializedName("slot_count")
    @Expose
    private Integer slotCount;
    @SerializedName("appoint_count")
    @Expose
    private Integer appointCount;

    public String getSlotDate() {
        return slotDate;
    }

    public Integer getSlotCount() {
        return slotCount;
    }

    public Integer getAppointCount() {
        return appointCount;
    }
}
