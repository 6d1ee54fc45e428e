/*
 * Holds one sub-user row of a JSON reply, with every value kept as the raw string Gson read: the
 * id, name, designation, mobile number, image reference and the "cdate" value. Nothing is parsed
 * here, so a numeric id or a date arrives exactly as the server wrote it, and callers convert it
 * themselves.
 */
package com.ralbezo.digidoctor.retrofit.Resonse.SubuserResp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Subuser {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("designation")
    @Expose
    private String designation;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("user_image")
    @Expose
    private String user_image;
    /**
     * Kept as a plain string, so it has no date type or format check.
     */
    @SerializedName("cdate")
    @Expose
    private String cdate;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDesignation() {
        return designation;
    }

    public String getMobile() {
        return mobile;
    }

    public String getUser_image() {
        return user_image;
    }

    public String getCdate() {
        return cdate;
    }
}
