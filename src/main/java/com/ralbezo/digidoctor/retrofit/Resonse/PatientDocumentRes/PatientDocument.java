/*
 * One uploaded document of a patient: id, hospital, date, and the file's name, size and type.
 */
package com.ralbezo.digidoctor.retrofit.Resonse.PatientDocumentRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PatientDocument {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("hospital")
    @Expose
    private String hospital;
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("file_name")
    @Expose
    private String file_name;
    @SerializedName("file_size")
    @Expose
    private String file_size;
    @SerializedName("file_type")
    @Expose
    private String file_type;

    public String getId() {
        return id;
    }

    public String getHospital() {
        return hospital;
    }

    public String getDate() {
        return date;
    }

    public String getFile_name() {
        return file_name;
    }

    public String getFile_size() {
        return file_size;
    }

    public String getFile_type() {
        return file_type;
    }
}
