/*
 * Envelope for a patient listing: Integer status and message plus a "data" array whose elements
 * each become a PatientList row.
 */
package com.ralbezo.digidoctor.retrofit.Resonse.PatientListRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PatientListResponse {
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null when the reply has no data array.
     */
    @SerializedName("data")
    @Expose
    private List<PatientList> data = null;

    public Integer getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<PatientList> getData() {
        return data;
    }
}
