/*
 * A flat reply for viewing one record, where status and message sit on the same JSON level as the
 * profile fields rather than inside a data object. After the profile come totals and an
 * order_details array. Gson maps the array to DiagnosticOrderDetail objects and leaves the list
 * null if the key is missing. The profile, totals and coordinates are all strings.
 */
package com.ralbezo.digidoctor.retrofit.Resonse.DoctorViewRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DoctorViewResponse {
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * The profile fields start here at the top level. A reply with a status but no profile still
     * deserializes, leaving these fields null.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("emr_number")
    @Expose
    private String emrNumber;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("email")
    @Expose
    private String email;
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
     * The Java name is camelCase while the key is user_image, and only the annotation keeps them
     * linked.
     */
    @SerializedName("user_image")
    @Expose
    private String userImage;
    @SerializedName("credit")
    @Expose
    private String credit;
    @SerializedName("home_test")
    @Expose
    private String homeTest;
    /**
     * order_count and total_amount are read as sent. They are not computed here from orderDetails,
     * so nothing keeps them in step with the list's size or sums.
     */
    @SerializedName("order_count")
    @Expose
    private String orderCount;
    @SerializedName("total_amount")
    @Expose
    private String totalAmount;
    /**
     * Null rather than empty when order_details is absent, so check before iterating.
     */
    @SerializedName("order_details")
    @Expose
    private List<DiagnosticOrderDetail> orderDetails = null;

    public Integer getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getEmrNumber() {
        return emrNumber;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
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

    public String getUserImage() {
        return userImage;
    }

    public String getCredit() {
        return credit;
    }

    public String getHomeTest() {
        return homeTest;
    }

    public String getOrderCount() {
        return orderCount;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public List<DiagnosticOrderDetail> getOrderDetails() {
        return orderDetails;
    }
}
