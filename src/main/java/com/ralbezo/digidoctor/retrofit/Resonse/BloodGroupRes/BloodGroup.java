/*
 * A single blood group entry whose only field, name, Gson fills from the JSON key of the same
 * name.
 */
package com.ralbezo.digidoctor.retrofit.Resonse.BloodGroupRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BloodGroup {
    @SerializedName("name")
    @Expose
    private String name;

    public String getName() {
        return name;
    }
}
