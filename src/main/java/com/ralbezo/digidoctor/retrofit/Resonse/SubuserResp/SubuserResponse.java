/*
 * Wraps a sub-user reply: status and message plus a list of Subuser rows under "data", all filled
 * by Gson and read through getters.
 */
package com.ralbezo.digidoctor.retrofit.Resonse.SubuserResp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubuserResponse {
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Stays null when the reply omits "data", so callers must handle null as well as an empty
     * list.
     */
    @SerializedName("data")
    @Expose
    private List<Subuser> data = null;

    public Integer getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<Subuser> getData() {
        return data;
    }
}
