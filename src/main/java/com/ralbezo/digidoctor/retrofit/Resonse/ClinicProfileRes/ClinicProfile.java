/*
 * Profile data read from JSON by Gson: name, staff count, address, mci_number, title, department,
 * specialization, contact details, image, a covid field and coordinates. Every value is held as a
 * string, including counts and coordinates. Callers must parse them before using them as numbers
 * and must expect null for any key the reply omits.
 */
package com.ralbezo.digidoctor.retrofit.Resonse.ClinicProfileRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ClinicProfile {
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * The staff count arrives as text, and converting it with Integer.parseInt throws
     * NumberFormatException on an empty or non-numeric value.
     */
    @SerializedName("no_staff")
    @Expose
    private String noStaff;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("mci_number")
    @Expose
    private String mci_number;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("department")
    @Expose
    private String department;
    @SerializedName("specialization")
    @Expose
    private String specialization;
    @SerializedName("contact_email")
    @Expose
    private String contactEmail;
    @SerializedName("contact_number")
    @Expose
    private String contactNumber;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("covid")
    @Expose
    private String covid;
    /**
     * Latitude and longitude come as separate strings. Both need parsing, for example with
     * Double.parseDouble, before use as coordinates, and either may be null.
     */
    @SerializedName("latitude")
    @Expose
    private String latitude;
    @SerializedName("longitude")
    @Expose
    private String longitude;

    public String getName() {
        return name;
    }

    public String getNoStaff() {
        return noStaff;
    }

    public String getAddress() {
        return address;
    }

    public String getMci_number() {
        return mci_number;
    }

    public String getTitle() {
        return title;
    }

    public String getDepartment() {
        return department;
    }

    public String getSpecialization() {
        return specialization;
    }

    public String getContactEmail() {
        return contactEmail;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public String getImage() {
        return image;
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
}
