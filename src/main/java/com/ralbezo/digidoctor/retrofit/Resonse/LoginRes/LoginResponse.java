/*
 * Login reply envelope: status and message at the top level, with the two identifiers nested one
 * level down under "data" as a Login object.
 */
package com.ralbezo.digidoctor.retrofit.Resonse.LoginRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginResponse {
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private Login data;

    public Integer getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Null when the reply has no data key, so read status before touching the identifiers.
     */
    public Login getData() {
        return data;
    }
}
