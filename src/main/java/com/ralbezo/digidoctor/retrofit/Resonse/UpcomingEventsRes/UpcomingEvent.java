/*
 * Holds one appointment's full detail from a JSON reply: slot id, date, time, type and reason, the
 * doctor's image, and the patient's name, EMR number, contact details and address parts.
 * Everything is a raw string filled by Gson. AppointmentTest reads it back after a reschedule to
 * check what the server stored, joining the date, time and reason into one line. Callers that
 * build an address join address, pat_city, pat_state and pincode themselves.
 */
package com.ralbezo.digidoctor.retrofit.Resonse.UpcomingEventsRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpcomingEvent {
    @SerializedName("slot_id")
    @Expose
    private String slot_id;
    /**
     * AppointmentTest compares this with LocalDate.toString, so the server is expected to hand
     * back the zero-padded year-month-day form. A reschedule to JANUARY (month 1, day 5) reads
     * back ending in "-01-05", even though the picker sent the date unpadded.
     */
    @SerializedName("appointment_date")
    @Expose
    private String appointmentDate;
    /**
     * Compared in AppointmentTest as "HH:mm:ss", for example "09:00:00" after a reschedule or
     * "16:00:00" for a newly added slot. It is not the "9:00 AM" form the screens show.
     */
    @SerializedName("slot_time")
    @Expose
    private String slotTime;
    @SerializedName("app_type")
    @Expose
    private String appType;
    /**
     * Read back in AppointmentTest to confirm that a reschedule stored the new reason, for example
     * "Fever and cough" in place of "Fever".
     */
    @SerializedName("appointment_reason")
    @Expose
    private String appointmentReason;
    @SerializedName("doc_user_image")
    @Expose
    private String docUserImage;
    @SerializedName("pat_name")
    @Expose
    private String patName;
    @SerializedName("pat_emr")
    @Expose
    private String pat_emr;
    @SerializedName("pat_mobile")
    @Expose
    private String patMobile;
    @SerializedName("pat_email")
    @Expose
    private String patEmail;
    @SerializedName("pat_image")
    @Expose
    private String pat_image;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("pat_city")
    @Expose
    private String pat_city;
    @SerializedName("pat_state")
    @Expose
    private String pat_state;
    /**
     * Kept as a string, so a leading zero in a pincode survives, where a numeric type would drop
     * it.
     */
    @SerializedName("pincode")
    @Expose
    private String pincode;

    public String getSlot_id() {
        return slot_id;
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

    public String getAppointmentReason() {
        return appointmentReason;
    }

    public String getDocUserImage() {
        return docUserImage;
    }

    public String getPatName() {
        return patName;
    }

    public String getPat_emr() {
        return pat_emr;
    }

    public String getPatMobile() {
        return patMobile;
    }

    public String getPatEmail() {
        return patEmail;
    }

    public String getPat_image() {
        return pat_image;
    }

    public String getAddress() {
        return address;
    }

    public String getPat_city() {
        return pat_city;
    }

    public String getPat_state() {
        return pat_state;
    }

    public String getPincode() {
        return pincode;
    }
}
