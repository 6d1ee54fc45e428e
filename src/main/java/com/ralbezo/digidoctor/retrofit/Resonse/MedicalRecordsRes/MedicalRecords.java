/*
 * One record category: an id and a name plus a nested list of CategoryArray entries under
 * "category_array".
 */
package com.ralbezo.digidoctor.retrofit.Resonse.MedicalRecordsRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MedicalRecords {
    @SerializedName("category_id")
    @Expose
    private String categoryId;
    @SerializedName("category_name")
    @Expose
    private String categoryName;
    /**
     * Stays null rather than empty when the key is missing, so a category with no entries must be
     * null-checked before looping.
     */
    @SerializedName("category_array")
    @Expose
    private List<CategoryArray> categoryArray = null;

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public List<CategoryArray> getCategoryArray() {
        return categoryArray;
    }
}
