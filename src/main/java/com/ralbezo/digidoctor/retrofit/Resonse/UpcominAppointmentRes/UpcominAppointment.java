/*
 * Holds one upcoming-appointment row of a JSON reply: the appointment id, the patient's id, name,
 * EMR number and image, plus the appointment date, slot time and type as raw strings.
 * AppointmentTest.book scans a list of these, matches getPatient_id against the patient it just
 * booked for, and returns getId as the appointment id. That makes these two getters the link
 * between a booking and its later lookups.
 */
package com.ralbezo.digidoctor.retrofit.Resonse.UpcominAppointmentRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpcominAppointment {
    @SerializedName("id")
    @Expose
    private String id;
    /**
     * Compared by AppointmentTest.book with String.equals against the patient id returned by
     * AddPatient, so both must use the same textual form.
     */
    @SerializedName("patient_id")
    @Expose
    private String patient_id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("emr_number")
    @Expose
    private String emr_number;
    @SerializedName("user_image")
    @Expose
    private String userImage;
    /**
     * Stays a string as the server sends it. Any reformatting for display happens outside this
     * class.
     */
    @SerializedName("appointment_date")
    @Expose
    private String appointmentDate;
    @SerializedName("slot_time")
    @Expose
    private String slotTime;
    @SerializedName("app_type")
    @Expose
    private String app_type;

    public String getId() {
        return id;
    }

    public String getPatient_id() {
        return patient_id;
    }

    public String getName() {
        return name;
    }

    public String getEmr_number() {
        return emr_number;
    }

    public String getUserImage() {
        return userImage;
    }

    public String getAppointmentDate() {
        return appointmentDate;
    }

    public String getSlotTime() {
        return slotTime;
    }

    public String getApp_type() {
        return app_type;
    }
}
