/*
 * Holds one slot-date entry that Gson decodes from the JSON keys slot_date, appoint_count and
 * slot_count. Gson fills the private fields directly, so the getters and setters only read and
 * overwrite those values.
 */
package com.ralbezo.digidoctor.retrofit.Resonse.AppointmentSlotRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Event {
    @SerializedName("slot_date")
    @Expose
    private String slotDate;
    @SerializedName("appoint_count")
    @Expose
    private Integer appointCount;
    @SerializedName("slot_count")
    @Expose
    private Integer slotCount;

    public String getSlotDate() {
        return slotDate;
    }

    public void setSlotDate(String slotDate) {
        this.slotDate = slotDate;
    }

    /**
     * Returns null when appoint_count is absent, so unboxing it into an int throws
     * NullPointerException.
     */
    public Integer getAppointCount() {
        return appointCount;
    }

    public void setAppointCount(Integer appointCount) {
        this.appointCount = appointCount;
    }

    public Integer getSlotCount() {
        return slotCount;
    }

    public void setSlotCount(Integer slotCount) {
        this.slotCount = slotCount;
    }
}
