/*
 * Carries a JSON reply decoded by Gson: an integer status, message and sub_message text, one data
 * object and a sub_user array. Gson writes each annotated field from its serialized key, and any
 * key absent from the JSON leaves its field null.
 */
package com.ralbezo.digidoctor.retrofit.Resonse.CheckMobEmailDoctorRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CheckMobEmailDoctorResponse {
    /**
     * Boxed Integer, so a reply without status gives null rather than zero.
     */
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("sub_message")
    @Expose
    private String subMessage;
    @SerializedName("data")
    @Expose
    private MainAccount data;
    /**
     * Stays null, not empty, when sub_user is absent or JSON null in the reply, so check it before
     * iterating.
     */
    @SerializedName("sub_user")
    @Expose
    private List<SubUserMobEmail> subUser = null;

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public MainAccount getData() {
        return data;
    }

    public void setData(MainAccount data) {
        this.data = data;
    }

    public List<SubUserMobEmail> getSubUser() {
        return subUser;
    }

    public void setSubUser(List<SubUserMobEmail> subUser) {
        this.subUser = subUser;
    }

    public String getSubMessage() {
        return subMessage;
    }

    public void setSubMessage(String subMessage) {
        this.subMessage = subMessage;
    }
}
