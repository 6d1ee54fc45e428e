/*
 * Decodes a reply with status, message and two arrays: sdata, whose element type is also used by
 * DoctorSlotAppointmentResponse, and data. Gson fills fields from their keys and leaves absent
 * ones null.
 */
package com.ralbezo.digidoctor.retrofit.Resonse.DoctorSlotAddListRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ralbezo.digidoctor.retrofit.Resonse.Slot_appointment_count;

import java.util.List;

public class DoctorSlotAddListResponse {
    /**
     * sdata and data are independent arrays, and nothing here ties an entry in one to an entry in
     * the other by index.
     */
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
    private List<DoctorSlotAddList> data = null;

    public List<Slot_appointment_count> getSdata() {
        return sdata;
    }

    public void setSdata(List<Slot_appointment_count> sdata) {
        this.sdata = sdata;
    }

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

    public List<DoctorSlotAddList> getData() {
        return data;
    }

    public void setData(List<DoctorSlotAddList> data) {
        this.data = data;
    }
}
