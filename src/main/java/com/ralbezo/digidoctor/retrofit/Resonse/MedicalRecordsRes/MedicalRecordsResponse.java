/*
 * Envelope whose "data" is a JSON array, and each element becomes one MedicalRecords category with
 * its own nested entries.
 */
package com.ralbezo.digidoctor.retrofit.Resonse.MedicalRecordsRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MedicalRecordsResponse {
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null if the reply has no data array; an empty JSON array gives an empty list instead.
     */
    @SerializedName("data")
    @Expose
    private List<MedicalRecords> data = null;

    public Integer getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<MedicalRecords> getData() {
        return data;
    }
}
