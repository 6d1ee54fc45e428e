/*
 * Holds the date, slot time and type of one appointment as Gson reads them from JSON. Gson fills
 * the private fields by reflection from the snake_case keys, and the values stay unparsed strings.
 */
package com.ralbezo.digidoctor.retrofit.Resonse.AppointmentPatientRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Appointment {
    @SerializedName("appointment_date")
    @Expose
    private String appointmentDate;
    @SerializedName("slot_time")
    @Expose
    private String slotTime;
    @SerializedName("app_type")
    @Expose
    private String appType;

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
