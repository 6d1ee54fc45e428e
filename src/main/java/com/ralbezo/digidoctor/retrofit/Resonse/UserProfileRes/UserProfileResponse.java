/*
 * Wraps the profile reply: status and message plus one UserProfile object under "data", not a
 * list. A reply without "data" leaves getData returning null.
 */
package com.ralbezo.digidoctor.retrofit.Resonse.UserProfileRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserProfileResponse {
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private UserProfile data;

    public Integer getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public UserProfile getData() {
        return data;
    }
}
