/*
 * Wraps a slider reply: status and message plus the Slider entries under "data". Gson fills the
 * fields and the getters only read them.
 */
package com.ralbezo.digidoctor.retrofit.Resonse.SliderRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SliderResponse {
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Left null when the reply has no "data" key, so callers check for null before looping.
     */
    @SerializedName("data")
    @Expose
    private List<Slider> data = null;

    public Integer getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<Slider> getData() {
        return data;
    }
}
