/*
 * One prescribed medicine: name, power, days, meal and three schedule slots, plus a prescription
 * image reference, its file type and the doctor. The same type fills the prescription array of a
 * full appointment.
 */
package com.ralbezo.digidoctor.retrofit.Resonse.PrescriptionRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Prescription {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("medicine_name")
    @Expose
    private String medicineName;
    @SerializedName("power")
    @Expose
    private String power;
    @SerializedName("days")
    @Expose
    private String days;
    @SerializedName("meal")
    @Expose
    private String meal;
    /**
     * sch_day, sch_noon and sch_nyt are three separate strings, one per slot, rather than a single
     * schedule value, so each must be read on its own.
     */
    @SerializedName("sch_day")
    @Expose
    private String schDay;
    @SerializedName("sch_noon")
    @Expose
    private String schNoon;
    @SerializedName("sch_nyt")
    @Expose
    private String schNyt;
    @SerializedName("pres_image")
    @Expose
    private String presImage;
    /**
     * Keeps the snake_case name, so its getter is getFile_type, while its neighbour presImage uses
     * camel case.
     */
    @SerializedName("file_type")
    @Expose
    private String file_type;
    @SerializedName("doctor")
    @Expose
    private String doctor;

    public String getId() {
        return id;
    }

    public String getMedicineName() {
        return medicineName;
    }

    public String getPower() {
        return power;
    }

    public String getDays() {
        return days;
    }

    public String getMeal() {
        return meal;
    }

    public String getSchDay() {
        return schDay;
    }

    public String getSchNoon() {
        return schNoon;
    }

    public String getSchNyt() {
        return schNyt;
    }

    public String getPresImage() {
        return presImage;
    }

    public String getFile_type() {
        return file_type;
    }

    public String getDoctor() {
        return doctor;
    }
}
