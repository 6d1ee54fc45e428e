/*
 * Holds the values a video-call setup reads from the server: a channel name, a token, an app id
 * and an app certificate, next to the usual status and message. Gson fills every field from its
 * snake_case key. The getters keep those snake_case names, so callers write getChannel_name,
 * getApp_id and so on. Nothing here derives or checks a value.
 */
package com.ralbezo.digidoctor.retrofit.Resonse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ServerTimeResponse {
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Every field is a String or Integer object, so a key missing from the reply leaves null
     * rather than an empty string or zero.
     */
    @SerializedName("channel_name")
    @Expose
    private String channel_name;
    @SerializedName("token")
    @Expose
    private String token;
    @SerializedName("app_id")
    @Expose
    private String app_id;
    @SerializedName("app_certificate")
    @Expose
    private String app_certificate;

    public Integer getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getChannel_name() {
        return channel_name;
    }

    public String getToken() {
        return token;
    }

    public String getApp_id() {
        return app_id;
    }

    public String getApp_certificate() {
        return app_certificate;
    }
}
