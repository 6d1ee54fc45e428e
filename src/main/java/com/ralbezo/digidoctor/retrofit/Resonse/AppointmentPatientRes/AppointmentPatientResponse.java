/*
 * This is the top-level Gson target for a patient appointment reply. It carries a status, a
 * message, two check flags kept as raw strings, one nested Appointment, one SinPat and a list of
 * MedicalRecords. Gson builds the nested objects from JSON objects and the list from a JSON array,
 * and this class only hands them out through getters.
 */
package com.ralbezo.digidoctor.retrofit.Resonse.AppointmentPatientRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ralbezo.digidoctor.retrofit.Resonse.MedicalRecordsRes.MedicalRecords;

import java.util.List;

public class AppointmentPatientResponse {
    /**
     * Boxed, so an absent or null status key leaves it null, and comparing it after auto-unboxing
     * would then throw NullPointerException.
     */
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("check_prescription")
    @Expose
    private String check_prescription;
    @SerializedName("check_test")
    @Expose
    private String check_test;
    @SerializedName("appointment")
    @Expose
    private Appointment appointment;
    @SerializedName("sin_pat")
    @Expose
    private SinPat sinPat;
    /**
     * Stays null rather than empty when the medi_rec key is missing, so callers must null-check
     * before iterating.
     */
    @SerializedName("medi_rec")
    @Expose
    private List<MedicalRecords> mediRec = null;

    public Integer getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getCheck_prescription() {
        return check_prescription;
    }

    public String getCheck_test() {
        return check_test;
    }

    public Appointment getAppointment() {
        return appointment;
    }

    public SinPat getSinPat() {
        return sinPat;
    }

    public List<MedicalRecords> getMediRec() {
        return mediRec;
    }
}
