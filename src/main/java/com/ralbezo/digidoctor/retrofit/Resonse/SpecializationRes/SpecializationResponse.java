/*
 * Holds only the status and message of a JSON reply. Gson ignores any other key in the reply,
 * because no field maps to it.
 */
package com.ralbezo.digidoctor.retrofit.Resonse.SpecializationRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SpecializationResponse {
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("message")
    @Expose
    private String message;

    public Integer getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
