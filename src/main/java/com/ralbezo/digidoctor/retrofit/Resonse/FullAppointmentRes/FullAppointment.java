/*
 * A full view of one appointment in flat form: date, slot time, type and reason next to the
 * patient's name, EMR number, contact and address fields. In the JSON each patient field has a
 * patient_ prefix. Unlike AppointmentPatientResponse, the patient data is not a nested object, and
 * this class has no pincode or health fields.
 */
package com.ralbezo.digidoctor.retrofit.Resonse.FullAppointmentRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FullAppointment {
    @SerializedName("appointment_date")
    @Expose
    private String appointmentDate;
    @SerializedName("slot_time")
    @Expose
    private String slotTime;
    @SerializedName("app_type")
    @Expose
    private String appType;
    /**
     * The reason is free text passed through as received, and it is null when the key is absent.
     */
    @SerializedName("appointment_reason")
    @Expose
    private String appointmentReason;
    /**
     * The patient_ prefix is dropped only on the Java side. The annotation strings must keep it to
     * match the JSON keys, or these fields stay null.
     */
    @SerializedName("patient_name")
    @Expose
    private String patientName;
    @SerializedName("patient_emr_number")
    @Expose
    private String patientEmrNumber;
    @SerializedName("patient_mobile")
    @Expose
    private String patientMobile;
    @SerializedName("patient_email")
    @Expose
    private String patientEmail;
    @SerializedName("patient_address")
    @Expose
    private String patientAddress;
    @SerializedName("patient_city")
    @Expose
    private String patientCity;
    @SerializedName("patient_state")
    @Expose
    private String patientState;

    public String getAppointmentDate() {
        return appointmentDate;
    }

    public String getSlotTime() {
        return slotTime;
    }

    public String getAppType() {
        return appType;
    }

    public String getAppointmentReason() {
        return appointmentReason;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getPatientEmrNumber() {
        return patientEmrNumber;
    }

    public String getPatientMobile() {
        return patientMobile;
    }

    public String getPatientEmail() {
        return patientEmail;
    }

    public String getPatientAddress() {
        return patientAddress;
    }

    public String getPatientCity() {
        return patientCity;
    }

    public String getPatientState() {
        return patientState;
    }
}
