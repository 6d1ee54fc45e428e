/*
 * Flat reply for a created order. Status and message sit beside the patient fields, order state,
 * money totals, delivery and payment flags, one file reference and the list of ordered medicines.
 * Everything is at the top level, with no "data" wrapper. Gson fills each field from its key, and
 * each value is null when its key is absent.
 */
package com.ralbezo.digidoctor.retrofit.Resonse.OrderCreateRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderCreateResponse {
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("emr_number")
    @Expose
    private String emrNumber;
    @SerializedName("user_image")
    @Expose
    private String userImage;
    @SerializedName("comments")
    @Expose
    private String comments;
    @SerializedName("order_status")
    @Expose
    private String orderStatus;
    @SerializedName("common_status")
    @Expose
    private String commonStatus;
    /**
     * Two totals come back, total_amount and overall_total, both as strings; nothing here derives
     * either one from the other or from the medicine lines.
     */
    @SerializedName("total_amount")
    @Expose
    private String totalAmount;
    /**
     * The Java name keeps the JSON underscore style, which is why its getter is getOverall_total
     * rather than camel case.
     */
    @SerializedName("overall_total")
    @Expose
    private String overall_total;
    @SerializedName("delivery_fee")
    @Expose
    private String deliveryFee;
    @SerializedName("delivery_type")
    @Expose
    private String deliveryType;
    /**
     * delivery, pickup, cod and online are separate string fields, not one enum, so each must be
     * read and compared on its own.
     */
    @SerializedName("delivery")
    @Expose
    private String delivery;
    @SerializedName("pickup")
    @Expose
    private String pickup;
    @SerializedName("cod")
    @Expose
    private String cod;
    @SerializedName("online")
    @Expose
    private String online;
    @SerializedName("file_name")
    @Expose
    private String fileName;
    @SerializedName("file_type")
    @Expose
    private String fileType;
    /**
     * Null when the key is missing; an empty JSON array yields an empty list.
     */
    @SerializedName("medichine_list")
    @Expose
    private List<MedichineList> medichineList = null;

    public Integer getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getName() {
        return name;
    }

    public String getEmrNumber() {
        return emrNumber;
    }

    public String getUserImage() {
        return userImage;
    }

    public String getComments() {
        return comments;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getCommonStatus() {
        return commonStatus;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getOverall_total() {
        return overall_total;
    }

    public String getDeliveryFee() {
        return deliveryFee;
    }

    public String getDeliveryType() {
        return deliveryType;
    }

    public String getDelivery() {
        return delivery;
    }

    public String getPickup() {
        return pickup;
    }

    public String getCod() {
        return cod;
    }

    public String getOnline() {
        return online;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFileType() {
        return fileType;
    }

    public List<MedichineList> getMedichineList() {
        return medichineList;
    }
}
