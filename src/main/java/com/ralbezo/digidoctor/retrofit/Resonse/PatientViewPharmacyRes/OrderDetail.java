/*
 * One past order in a patient's order list: id, unique_order_id, total, status, date and comments.
 */
package com.ralbezo.digidoctor.retrofit.Resonse.PatientViewPharmacyRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderDetail {
    @SerializedName("id")
    @Expose
    private String id;
    /**
     * Each order has two identifiers, id and unique_order_id, and nothing here links them. This
     * one keeps snake_case, so its getter is getUnique_order_id.
     */
    @SerializedName("unique_order_id")
    @Expose
    private String unique_order_id;
    /**
     * total_amount is text, so summing orders needs each value parsed first.
     */
    @SerializedName("total_amount")
    @Expose
    private String totalAmount;
    @SerializedName("order_status")
    @Expose
    private String orderStatus;
    @SerializedName("order_date")
    @Expose
    private String orderDate;
    @SerializedName("comments")
    @Expose
    private String comments;

    public String getId() {
        return id;
    }

    public String getUnique_order_id() {
        return unique_order_id;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public String getComments() {
        return comments;
    }
}
