/*
 * Decodes a reply with the same status, message and sdata array as DoctorSlotAddListResponse,
 * except that data holds SlotDetails entries. Gson sets fields from their keys, and any absent key
 * leaves its field null.
 */
package com.ralbezo.digidoctor.retrofit.Resonse.DoctorSlotAppointmentRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ralbezo.digidoctor.retrofit.Resonse.Slot_appointment_count;

import java.util.List;

public class DoctorSlotAppointmentResponse {
    @SerializedName("sdata")
    @Expose
    private List<Slot_appointment_count> sdata = null;
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private List<SlotDetails> data = null;

    public List<Slot_appointment_count> getSdata() {
        return sdata;
    }

    public void setSdata(List<Slot_appointment_count> sdata) {
        this.sdata = sdata;
    }

    /**
     * Returns null, not zero, when status is absent, so compare with equals or check for null
     * before unboxing.
     */
    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<SlotDetails> getData() {
        return data;
    }

    public void setData(List<SlotDetails> data) {
        this.data = data;
    }
}
