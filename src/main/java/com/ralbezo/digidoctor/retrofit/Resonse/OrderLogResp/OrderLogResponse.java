/*
 * Envelope for an order log: status and message plus a "data" array whose rows become OrderLog
 * entries, kept in the order the JSON lists them.
 */
package com.ralbezo.digidoctor.retrofit.Resonse.OrderLogResp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderLogResponse {
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private List<OrderLog> data = null;

    public Integer getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<OrderLog> getData() {
        return data;
    }
}
