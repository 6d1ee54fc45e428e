/*
 * Envelope for a notes listing: status and message plus a "data" array whose elements each become
 * a Notes title and summary.
 */
package com.ralbezo.digidoctor.retrofit.Resonse.NotesRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NotesResponse {
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null, not empty, when data is absent.
     */
    @SerializedName("data")
    @Expose
    private List<Notes> data = null;

    public Integer getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<Notes> getData() {
        return data;
    }
}
