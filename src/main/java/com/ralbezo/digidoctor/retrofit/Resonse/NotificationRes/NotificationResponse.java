/*
 * Envelope for notifications: status and message, then a "data" array parsed element by element
 * into Notifications.
 */
package com.ralbezo.digidoctor.retrofit.Resonse.NotificationRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NotificationResponse {
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * A missing array leaves this null, so any size check needs a null guard first.
     */
    @SerializedName("data")
    @Expose
    private List<Notifications> data = null;

    public Integer getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<Notifications> getData() {
        return data;
    }
}
