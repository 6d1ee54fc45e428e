/*
 * An account record with id, name, email, mobile, user type and image reference, filled by Gson
 * from snake_case keys. The fields user_type and user_image keep their underscores in the Java
 * names too. This only affects the getter names callers use, not the JSON mapping.
 */
package com.ralbezo.digidoctor.retrofit.Resonse.CheckMobEmailDoctorRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MainAccount {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("user_type")
    @Expose
    private String user_type;
    @SerializedName("user_image")
    @Expose
    private String user_image;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }

    public String getUser_type() {
        return user_type;
    }

    public String getUser_image() {
        return user_image;
    }
}
