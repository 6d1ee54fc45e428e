/*
 * A single patient's profile as parsed from JSON: personal and contact details, address and
 * emr_number, then health-history fields, all strings behind getters only. It carries much the
 * same keys as a PatientList row, but has no id, document, status or appointment date. With no
 * setters and only the default constructor, values come only from parsing.
 */
package com.ralbezo.digidoctor.retrofit.Resonse.PatientProfileRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PatientProfile {
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("age")
    @Expose
    private String age;
    @SerializedName("gender")
    @Expose
    private String gender;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("email")
    @Expose
    private String email;
    /**
     * Mapped from user_image like the PatientList field, but named userImage here, so its getter
     * is getUserImage rather than getUser_image.
     */
    @SerializedName("user_image")
    @Expose
    private String userImage;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("state")
    @Expose
    private String state;
    @SerializedName("emr_number")
    @Expose
    private String emrNumber;
    @SerializedName("pincode")
    @Expose
    private String pincode;
    @SerializedName("dob")
    @Expose
    private String dob;
    /**
     * Health fields such as blood_pressure and diabetes are free strings; the code sets no allowed
     * values, so callers compare the text as sent.
     */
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
    @SerializedName("blood_group")
    @Expose
    private String bloodGroup;
    @SerializedName("allergies")
    @Expose
    private String allergies;
    /**
     * Null when the key is absent, like every other field here.
     */
    @SerializedName("current_medication")
    @Expose
    private String currentMedication;

    public String getName() {
        return name;
    }

    public String getAge() {
        return age;
    }

    public String getGender() {
        return gender;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }

    public String getUserImage() {
        return userImage;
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

    public String getEmrNumber() {
        return emrNumber;
    }

    public String getPincode() {
        return pincode;
    }

    public String getDob() {
        return dob;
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

    public String getBloodGroup() {
        return bloodGroup;
    }

    public String getAllergies() {
        return allergies;
    }

    public String getCurrentMedication() {
        return currentMedication;
    }
}
