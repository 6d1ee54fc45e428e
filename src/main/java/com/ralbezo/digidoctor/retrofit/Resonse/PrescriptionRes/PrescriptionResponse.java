/*
 * Holds a reply that Gson fills from JSON: a status code, a message and the list of Prescription
 * entries under "data". Callers read each value through its getter, and nothing is checked or
 * converted here.
 */
package com.ralbezo.digidoctor.retrofit.Resonse.PrescriptionRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PrescriptionResponse {
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private List<Prescription> data = null;

    public Integer getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<Prescription> getData() {
        return data;
    }
}
