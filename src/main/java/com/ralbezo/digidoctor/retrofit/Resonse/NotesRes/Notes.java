/*
 * One note as a title and summary pair; the same type backs both the notes reply and the notes
 * array of a full appointment.
 */
package com.ralbezo.digidoctor.retrofit.Resonse.NotesRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Notes {
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("summary")
    @Expose
    private String summary;

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }
}
