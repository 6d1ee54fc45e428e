/*
 * Holds one test row of a JSON reply: its id, the test name, the reason, and a test_image
 * reference paired with a file_type string. Gson fills the fields by their keys and the getters
 * return them unchanged. The camelCase and snake_case getter names mirror how each field is named.
 */
package com.ralbezo.digidoctor.retrofit.Resonse.TestListRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TestList {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("test_name")
    @Expose
    private String testName;
    @SerializedName("reason")
    @Expose
    private String reason;
    /**
     * Paired with file_type. Both are read as given, and nothing here checks that they match.
     */
    @SerializedName("test_image")
    @Expose
    private String test_image;
    @SerializedName("file_type")
    @Expose
    private String file_type;

    public String getId() {
        return id;
    }

    public String getTestName() {
        return testName;
    }

    public String getReason() {
        return reason;
    }

    public String getTest_image() {
        return test_image;
    }

    public String getFile_type() {
        return file_type;
    }
}
