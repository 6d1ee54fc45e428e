/*
 * Payload carrying two identifiers, id and doctor_id, both held as strings, so a JSON number
 * arrives as its digit text.
 */
package com.ralbezo.digidoctor.retrofit.Resonse.LoginRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Login {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("doctor_id")
    @Expose
    private String doctorId;

    public String getId() {
        return id;
    }

    public String getDoctorId() {
        return doctorId;
    }
}
