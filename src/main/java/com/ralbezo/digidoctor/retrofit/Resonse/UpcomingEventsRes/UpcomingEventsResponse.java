/*
 * Wraps a single-appointment detail reply: status and message plus a list of UpcomingEvent entries
 * under "data". AppointmentTest fetches it for one appointment and reads getData().get(0), relying
 * on the list holding that appointment first.
 */
package com.ralbezo.digidoctor.retrofit.Resonse.UpcomingEventsRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UpcomingEventsResponse {
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null when the reply has no "data" key. In that case get(0) in AppointmentTest would throw a
     * NullPointerException instead of a clear assertion failure.
     */
    @SerializedName("data")
    @Expose
    private List<UpcomingEvent> data = null;

    public Integer getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<UpcomingEvent> getData() {
        return data;
    }
}
