/*
 * Wraps a test-list reply: status and message plus the TestList rows under "data". Gson fills the
 * fields and nothing here changes them.
 */
package com.ralbezo.digidoctor.retrofit.Resonse.TestListRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TestListResponse {
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null rather than empty when the reply has no "data" key.
     */
    @SerializedName("data")
    @Expose
    private List<TestList> data = null;

    public Integer getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<TestList> getData() {
        return data;
    }
}
