/*
 * Splits a Gson-decoded reply into two lists of the same element type, read from inhouse_list and
 * diagnostic_list. Each list is null when its key is absent, so callers must check both
 * separately.
 */
package com.ralbezo.digidoctor.retrofit.Resonse.DiagnosticListRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DiagnosticListResponse {

    @SerializedName("inhouse_list")
    @Expose
    private List<DiagnosticList> inhouseList = null;
    @SerializedName("diagnostic_list")
    @Expose
    private List<DiagnosticList> diagnosticList = null;

    public List<DiagnosticList> getInhouseList() {
        return inhouseList;
    }

    public void setInhouseList(List<DiagnosticList> inhouseList) {
        this.inhouseList = inhouseList;
    }

    public List<DiagnosticList> getDiagnosticList() {
        return diagnosticList;
    }

    public void setDiagnosticList(List<DiagnosticList> diagnosticList) {
        this.diagnosticList = diagnosticList;
    }
}
