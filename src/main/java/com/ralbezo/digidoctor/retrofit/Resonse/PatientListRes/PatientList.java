/*
 * One patient row in a listing, all plain strings: identity and contact fields, address, an
 * emr_number, several health-history fields, a document reference, status, image and appointment
 * date. Gson fills a row by reflection after building it through the empty constructor. The long
 * constructor lets app code build a row by hand. The two paths differ, because only parsing can
 * set appointment_date.
 */
package com.ralbezo.digidoctor.retrofit.Resonse.PatientListRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PatientList {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("gender")
    @Expose
    private String gender;
    /**
     * age is a string held alongside dob; nothing here derives either one from the other.
     */
    @SerializedName("age")
    @Expose
    private String age;
    @SerializedName("dob")
    @Expose
    private String dob;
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
    @SerializedName("emr_number")
    @Expose
    private String emrNumber;
    /**
     * blood_pressure, diabetes, heart_problem and asthma are strings rather than booleans, so
     * whatever markers the server sends must be compared as text.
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
    @SerializedName("current_medication")
    @Expose
    private String currentMedication;
    @SerializedName("document")
    @Expose
    private String document;
    /**
     * A string status, unlike the Integer status of the reply envelope that wraps this list.
     */
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("user_image")
    @Expose
    private String user_image;
    /**
     * Set only by parsing. The long constructor has no parameter for it, so rows built by hand
     * return null from getAppointment_date.
     */
    @SerializedName("appointment_date")
    @Expose
    private String appointment_date;

    /**
     * Gson creates each row through this constructor and then writes the fields by reflection.
     */
    public PatientList() {
    }

    /**
     * Copies twenty-two arguments by position into the matching fields, in the order id, name,
     * mobile, email, gender and so on. Swapping two adjacent string arguments still compiles but
     * stores data in the wrong fields; for example, passing the email where mobile goes makes
     * getMobile return the email.
     */
    public PatientList(String id, String name, String mobile, String email, String gender, String age, String dob, String address, String city, String state, String pincode, String emrNumber, String bloodPressure, String diabetes, String heartProblem, String asthma, String bloodGroup, String allergies, String currentMedication, String document, String status, String user_image) {
        this.id = id;
        this.name = name;
        this.mobile = mobile;
        this.email = email;
        this.gender = gender;
        this.age = age;
        this.dob = dob;
        this.address = address;
        this.city = city;
        this.state = state;
        this.pincode = pincode;
        this.emrNumber = emrNumber;
        this.bloodPressure = bloodPressure;
        this.diabetes = diabetes;
        this.heartProblem = heartProblem;
        this.asthma = asthma;
        this.bloodGroup = bloodGroup;
        this.allergies = allergies;
        this.currentMedication = currentMedication;
        this.document = document;
        this.status = status;
        this.user_image = user_image;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }

    public String getGender() {
        return gender;
    }

    public String getAge() {
        return age;
    }

    public String getDob() {
        return dob;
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

    public String getEmrNumber() {
        return emrNumber;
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

    public String getDocument() {
        return document;
    }

    public String getStatus() {
        return status;
    }

    public String getUser_image() {
        return user_image;
    }

    public String getAppointment_date() {
        return appointment_date;
    }
}
