/*
 * A minimal reply holding only a status and a message. The status is boxed and is null if the key
 * is missing, so unboxing it without a check throws.
 */
package com.ralbezo.digidoctor.retrofit.Resonse.CheckMobileRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckMobileResponse {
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
