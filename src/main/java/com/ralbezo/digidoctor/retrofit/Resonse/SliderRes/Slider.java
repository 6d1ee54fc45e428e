/*
 * Holds one slider entry of a JSON reply: only the image string that Gson reads from the "image"
 * key, which getImage returns as it is.
 */
package com.ralbezo.digidoctor.retrofit.Resonse.SliderRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Slider {
    @SerializedName("image")
    @Expose
    private String image;

    public String getImage() {
        return image;
    }
}
