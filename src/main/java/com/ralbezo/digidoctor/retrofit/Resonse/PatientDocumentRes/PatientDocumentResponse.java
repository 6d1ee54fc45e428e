/*
 * Envelope for a patient's documents: status and message plus a "data" array whose elements each
 * become a PatientDocument.
 */
package com.ralbezo.digidoctor.retrofit.Resonse.PatientDocumentRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PatientDocumentResponse {
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null rather than empty when the key is absent.
     */
    @SerializedName("data")
    @Expose
    private List<PatientDocument> data = null;

    public Integer getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<PatientDocument> getData() {
        return data;
    }
}
