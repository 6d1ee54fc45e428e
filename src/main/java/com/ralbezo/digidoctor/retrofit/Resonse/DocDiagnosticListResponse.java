/*
 * Reply wrapping a list of DiagnosticList entries under data, beside status and message. Gson
 * builds one DiagnosticList per array element through its no-argument constructor and leaves the
 * list null when data is absent.
 */
package com.ralbezo.digidoctor.retrofit.Resonse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ralbezo.digidoctor.retrofit.Resonse.DiagnosticListRes.DiagnosticList;

import java.util.List;

public class DocDiagnosticListResponse {
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private List<DiagnosticList> data = null;

    public Integer getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<DiagnosticList> getData() {
        return data;
    }
}
