/*
 * Holds a doctor's full profile from a JSON reply: identity and role, practice details (hospital,
 * specialization, years of service, education, memberships, services, experience), personal data,
 * bank and tax numbers, contact and address, a covid field, map coordinates, and the online and
 * offline fees. Every value is kept as the raw string Gson read, so no field is parsed,
 * range-checked or converted here. Callers that need numbers, such as coordinates or fees, must
 * convert them and must handle null for keys the reply leaves out. The getters return the stored
 * strings unchanged and nothing here writes to them.
 */
package com.ralbezo.digidoctor.retrofit.Resonse.UserProfileRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserProfile {
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("role")
    @Expose
    private String role;
    @SerializedName("hospital")
    @Expose
    private String hospital;
    @SerializedName("gender")
    @Expose
    private String gender;
    @SerializedName("user_image")
    @Expose
    private String user_image;
    @SerializedName("specialization")
    @Expose
    private String specialization;
    /**
     * A string, not a number: callers that compare or add years must parse it first, and handle
     * null or non-numeric text.
     */
    @SerializedName("year_of_service")
    @Expose
    private String year_of_service;
    @SerializedName("education")
    @Expose
    private String education;
    @SerializedName("memberships")
    @Expose
    private String memberships;
    @SerializedName("services")
    @Expose
    private String services;
    @SerializedName("experience")
    @Expose
    private String experience;
    /**
     * The raw date string as sent. No format is assumed or checked here.
     */
    @SerializedName("dob")
    @Expose
    private String dob;
    /**
     * The bank name, IFSC code and account number are kept as strings. A string keeps leading
     * zeros and long digit runs that an int or long field could drop or overflow.
     */
    @SerializedName("bank_name")
    @Expose
    private String bank_name;
    @SerializedName("ifsc_code")
    @Expose
    private String ifsc_code;
    @SerializedName("acc_number")
    @Expose
    private String acc_number;
    /**
     * The tax number is kept verbatim as a string and is not validated here.
     */
    @SerializedName("gst_number")
    @Expose
    private String gst_number;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("emr_number")
    @Expose
    private String emr_number;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("state")
    @Expose
    private String state;
    /**
     * Held as a plain string with no mapping to a boolean, so callers compare the text themselves.
     */
    @SerializedName("covid")
    @Expose
    private String covid;
    /**
     * Latitude and longitude stay strings. Code that places a map marker must parse them to double
     * and handle null or malformed text.
     */
    @SerializedName("latitude")
    @Expose
    private String latitude;
    @SerializedName("longitude")
    @Expose
    private String longitude;
    /**
     * The online and offline fees are strings. Arithmetic or sorting on them needs a parse first,
     * or "100" would sort before "20" as text.
     */
    @SerializedName("online_fees")
    @Expose
    private String online_fees;
    @SerializedName("offline_fees")
    @Expose
    private String offline_fees;

    public String getName() {
        return name;
    }

    public String getRole() {
        return role;
    }

    public String getHospital() {
        return hospital;
    }

    public String getGender() {
        return gender;
    }

    public String getUser_image() {
        return user_image;
    }

    public String getSpecialization() {
        return specialization;
    }

    public String getYear_of_service() {
        return year_of_service;
    }

    public String getEducation() {
        return education;
    }

    public String getMemberships() {
        return memberships;
    }

    public String getServices() {
        return services;
    }

    public String getExperience() {
        return experience;
    }

    public String getDob() {
        return dob;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getIfsc_code() {
        return ifsc_code;
    }

    public String getAcc_number() {
        return acc_number;
    }

    public String getGst_number() {
        return gst_number;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }

    public String getEmr_number() {
        return emr_number;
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

    public String getCovid() {
        return covid;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getOnline_fees() {
        return online_fees;
    }

    public String getOffline_fees() {
        return offline_fees;
    }
}
