/*
 * Decodes a reply holding two lists of the same element type under inhouse_list and pharmacy_list.
 * Gson builds each element from the list's generic type, and an absent key leaves that list null.
 */
package com.ralbezo.digidoctor.retrofit.Resonse.DoctorPharmacyRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DoctorPharmacyListResponse {
    @SerializedName("inhouse_list")
    @Expose
    private List<PharmacyList> inhouseList = null;
    @SerializedName("pharmacy_list")
    @Expose
    private List<PharmacyList> pharmacyList = null;

    public List<PharmacyList> getInhouseList() {
        return inhouseList;
    }

    public void setInhouseList(List<PharmacyList> inhouseList) {
        this.inhouseList = inhouseList;
    }

    public List<PharmacyList> getPharmacyList() {
        return pharmacyList;
    }

    public void setPharmacyList(List<PharmacyList> pharmacyList) {
        this.pharmacyList = pharmacyList;
    }
}
