/*
 * One booked appointment inside a slot listing, joining the patient's id, name, EMR number and
 * image with the appointment date, slot time and type. It shares its simple name with the
 * Appointment in the AppointmentPatientRes package, so an import must name the right package. The
 * two classes have different fields and cannot stand in for each other.
 */
package com.ralbezo.digidoctor.retrofit.Resonse.AppointmentSlotRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Appointment {
    /**
     * Ids arrive as strings, so compare them with equals, not ==.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("patient_id")
    @Expose
    private String patientId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("emr_number")
    @Expose
    private String emr_number;
    @SerializedName("user_image")
    @Expose
    private String user_image;
    @SerializedName("appointment_date")
    @Expose
    private String appointmentDate;
    @SerializedName("slot_time")
    @Expose
    private String slotTime;
    @SerializedName("app_type")
    @Expose
    private String appType;

    public String getId() {
        return id;
    }

    public String getPatientId() {
        return patientId;
    }

    public String getName() {
        return name;
    }

    public String getEmr_number() {
        return emr_number;
    }

    public String getUser_image() {
        return user_image;
    }

    public String getAppointmentDate() {
        return appointmentDate;
    }

    public String getSlotTime() {
        return slotTime;
    }

    public String getAppType() {
        return appType;
    }
}
