/*
 * Gson target for one appointment reply: a status code and message, one FullAppointment under
 * "data", and three arrays for notes, prescriptions and tests. The three arrays sit beside "data"
 * rather than inside it. Fields are filled only by reflection from the matching JSON keys, and
 * there are no setters.
 */
package com.ralbezo.digidoctor.retrofit.Resonse.FullAppointmentRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ralbezo.digidoctor.retrofit.Resonse.NotesRes.Notes;
import com.ralbezo.digidoctor.retrofit.Resonse.PrescriptionRes.Prescription;
import com.ralbezo.digidoctor.retrofit.Resonse.TestListRes.TestList;

import java.util.List;

public class FullAppointmentResponse {
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private FullAppointment data;
    @SerializedName("notes")
    @Expose
    private List<Notes> notes = null;
    @SerializedName("prescription")
    @Expose
    private List<Prescription> prescription = null;
    @SerializedName("test")
    @Expose
    private List<TestList> test = null;

    public Integer getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public FullAppointment getData() {
        return data;
    }

    public List<Notes> getNotes() {
        return notes;
    }

    public List<Prescription> getPrescription() {
        return prescription;
    }

    public List<TestList> getTest() {
        return test;
    }
}
