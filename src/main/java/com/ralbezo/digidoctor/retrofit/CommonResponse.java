/*
 * Gson fills the fields of one reply by their JSON names; a field missing from a reply stays null,
 * and the getters only read.
 */
package com.ralbezo.digidoctor.retrofit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CommonResponse {
    /**
     * Integer, not int: it is null when the reply has no status, and unboxing it then throws.
     */
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("doctor_id")
    @Expose
    private String doctor_id;
    @SerializedName("check_pres")
    @Expose
    private String check_pres;
    @SerializedName("check_test")
    @Expose
    private String check_test;
    @SerializedName("prescription_id")
    @Expose
    private String prescription_id;
    @SerializedName("file_path")
    @Expose
    private String file_path;
    @SerializedName("test_id")
    @Expose
    private String test_id;
    @SerializedName("test_filepath")
    @Expose
    private String test_filepath;

    /**
     * There are no setters: Gson writes the private fields directly by reflection.
     */
    public Integer getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getDoctor_id() {
        return doctor_id;
    }

    public String getCheck_pres() {
        return check_pres;
    }

    public String getCheck_test() {
        return check_test;
    }

    public String getPrescription_id() {
        return prescription_id;
    }

    public String getFile_path() {
        return file_path;
    }

    public String getTest_id() {
        return test_id;
    }

    public String getTest_filepath() {
        return test_filepath;
    }
}
