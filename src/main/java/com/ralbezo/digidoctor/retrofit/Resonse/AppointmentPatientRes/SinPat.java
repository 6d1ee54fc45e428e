/*
 * Patient details nested under the sin_pat key of an appointment reply: contact and address data,
 * an image reference, an EMR number and a set of health fields. Gson fills each private field from
 * the JSON key named in its annotation. There are no setters, so an instance cannot change once
 * Gson has built it.
 */
package com.ralbezo.digidoctor.retrofit.Resonse.AppointmentPatientRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SinPat {
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("email")
    @Expose
    private String email;
    /**
     * Kept as text even if the value looks numeric, so leading zeros survive and nothing is parsed
     * during deserialization.
     */
    @SerializedName("emr_number")
    @Expose
    private String emrNumber;
    /**
     * Only the annotation string ties this field to its JSON key. Renaming the Java field changes
     * only the getter callers see, while editing the string breaks the mapping.
     */
    @SerializedName("user_image")
    @Expose
    private String user_image;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("state")
    @Expose
    private String state;
    @SerializedName("pincode")
    @Expose
    private String pincode;
    /**
     * The health fields pass through as whatever strings the server sends. Nothing here checks or
     * normalizes them, and a missing key yields null.
     */
    @SerializedName("blood_group")
    @Expose
    private String bloodGroup;
    @SerializedName("blood_pressure")
    @Expose
    private String bloodPressure;
    @SerializedName("diabetes")
    @Expose
    private String diabetes;
    @SerializedName("heart_problem")
    @Expose
    private String heartProblem;
    @SerializedName("asthma")
    @Expose
    private String asthma;
    @SerializedName("allergies")
    @Expose
    private String allergies;
    @SerializedName("current_medication")
    @Expose
    private String currentMedication;

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }

    public String getEmrNumber() {
        return emrNumber;
    }

    public String getUser_image() {
        return user_image;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getPincode() {
        return pincode;
    }

    public String getBloodGroup() {
        return bloodGroup;
    }

    public String getBloodPressure() {
        return bloodPressure;
    }

    public String getDiabetes() {
        return diabetes;
    }

    public String getHeartProblem() {
        return heartProblem;
    }

    public String getAsthma() {
        return asthma;
    }

    public String getAllergies() {
        return allergies;
    }

    public String getCurrentMedication() {
        return currentMedication;
    }
}
