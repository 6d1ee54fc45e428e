/*
 * One diagnostic entry, either read by Gson from a list reply or built in code with the long
 * constructor. It carries identity and contact data, an address with string coordinates, the
 * fields home_test, credit and favourite, and order figures. Gson writes the private fields
 * directly, so values can only be set by deserialization or by the constructor.
 */
package com.ralbezo.digidoctor.retrofit.Resonse.DiagnosticListRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DiagnosticList {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("contact_number")
    @Expose
    private String contactNumber;
    @SerializedName("contact_email")
    @Expose
    private String contactEmail;
    @SerializedName("logo")
    @Expose
    private String logo;
    @SerializedName("digidoc_id")
    @Expose
    private String digidocId;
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
    @SerializedName("latitude")
    @Expose
    private String latitude;
    @SerializedName("longitude")
    @Expose
    private String longitude;
    /**
     * home_test, credit and favourite stay raw strings, and nothing here turns them into booleans
     * or numbers.
     */
    @SerializedName("home_test")
    @Expose
    private String homeTest;
    @SerializedName("credit")
    @Expose
    private String credit;
    @SerializedName("favourite")
    @Expose
    private String favourite;
    /**
     * The three order fields have no constructor parameter. Gson is the only thing that fills
     * them, so they stay null on objects made with the sixteen-argument constructor.
     */
    @SerializedName("order_count")
    @Expose
    private String orderCount;
    @SerializedName("order_status")
    @Expose
    private String orderStatus;
    @SerializedName("total_amount")
    @Expose
    private String totalAmount;

    /**
     * Declared explicitly because adding the sixteen-argument constructor removes Java's implicit
     * default one. Gson uses a no-argument constructor when one exists.
     */
    public DiagnosticList() {
    }

    /**
     * Copies sixteen values straight into fields with no checks, so passing null leaves that field
     * null. The parameters are positional and all strings, so swapping two of them, for example
     * contactNumber and contactEmail, compiles without error. orderCount, orderStatus and
     * totalAmount are not set here.
     */
    public DiagnosticList(String id, String name, String type, String contactNumber, String contactEmail, String logo, String digidocId, String address, String city, String state, String pincode, String latitude, String longitude, String homeTest, String credit, String favourite) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.contactNumber = contactNumber;
        this.contactEmail = contactEmail;
        this.logo = logo;
        this.digidocId = digidocId;
        this.address = address;
        this.city = city;
        this.state = state;
        this.pincode = pincode;
        this.latitude = latitude;
        this.longitude = longitude;
        this.homeTest = homeTest;
        this.credit = credit;
        this.favourite = favourite;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public String getContactEmail() {
        return contactEmail;
    }

    public String getLogo() {
        return logo;
    }

    public String getDigidocId() {
        return digidocId;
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

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getHomeTest() {
        return homeTest;
    }

    public String getCredit() {
        return credit;
    }

    public String getFavourite() {
        return favourite;
    }

    public String getOrderCount() {
        return orderCount;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getTotalAmount() {
        return totalAmount;
    }
}
