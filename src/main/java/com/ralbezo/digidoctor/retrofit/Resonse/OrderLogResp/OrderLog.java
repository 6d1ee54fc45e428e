/*
 * One change-log row for an order: name, column, the old and new values, pby and mdate.
 */
package com.ralbezo.digidoctor.retrofit.Resonse.OrderLogResp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderLog {
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("column")
    @Expose
    private String column;
    @SerializedName("old")
    @Expose
    private String old;
    @SerializedName("new")
    @Expose
    private String _new;
    @SerializedName("pby")
    @Expose
    private String pby;
    @SerializedName("mdate")
    @Expose
    private String mdate;

    public String getName() {
        return name;
    }

    public String getColumn() {
        return column;
    }

    public String getOld() {
        return old;
    }

    public String getNew() {
        return _new;
    }

    public String getPby() {
        return pby;
    }

    public String getMdate() {
        return mdate;
    }
}
