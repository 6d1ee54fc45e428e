/*
 * Envelope whose "data" array is parsed into PharmacyList items. That element type is imported
 * from the DoctorPharmacyRes package, so changing it changes how this reply parses too.
 */
package com.ralbezo.digidoctor.retrofit.Resonse.PharmacyListRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ralbezo.digidoctor.retrofit.Resonse.DoctorPharmacyRes.PharmacyList;

import java.util.List;

public class PharmacyListResponse {
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private List<PharmacyList> data = null;

    public Integer getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<PharmacyList> getData() {
        return data;
    }
}
