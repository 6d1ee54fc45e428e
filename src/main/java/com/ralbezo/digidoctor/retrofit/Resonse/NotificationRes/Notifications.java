/*
 * One notification entry with id, title, message and cdate, all kept as raw strings with no
 * parsing.
 */
package com.ralbezo.digidoctor.retrofit.Resonse.NotificationRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Notifications {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Kept exactly as the server sends it; any conversion to a date is left to whoever reads
     * getCdate.
     */
    @SerializedName("cdate")
    @Expose
    private String cdate;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getCdate() {
        return cdate;
    }
}
