/*
 * Models one JSON entry whose keys cover three groups. The first is a document (doc_name,
 * doc_image, doc_date, doc_id, category_id), the second a medicine line (medicine_name, power,
 * days, medicine_shedule, meal), and the third an attached file (file_name, file_size, file_type).
 * Gson fills only the keys that are present, so an entry that carries just one group leaves the
 * others null. Every value, including ids, days and file size, is kept as a String with no parsing
 * or validation.
 */
package com.ralbezo.digidoctor.retrofit.Resonse.MedicalRecordsRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CategoryArray {

    /**
     * Java field names mix camelCase and underscores, but Gson matches JSON only by the
     * SerializedName key. Renaming a Java field therefore leaves decoding unchanged, while editing
     * a key string stops that value from being read.
     */
    @SerializedName("doc_name")
    @Expose
    private String docName;
    @SerializedName("doc_image")
    @Expose
    private String docImage;
    @SerializedName("doc_date")
    @Expose
    private String docDate;
    /**
     * doc_id and category_id are strings, so compare them with equals rather than ==.
     */
    @SerializedName("doc_id")
    @Expose
    private String doc_id;
    @SerializedName("category_id")
    @Expose
    private String category_id;
    @SerializedName("medicine_name")
    @Expose
    private String medicine_name;
    @SerializedName("power")
    @Expose
    private String power;
    /**
     * days stays text, so a caller doing arithmetic must parse it and handle null or non-numeric
     * values.
     */
    @SerializedName("days")
    @Expose
    private String days;
    @SerializedName("medicine_shedule")
    @Expose
    private String medicine_shedule;
    @SerializedName("meal")
    @Expose
    private String meal;

    @SerializedName("file_name")
    @Expose
    private String file_name;
    /**
     * file_size is text as sent, so any unit or number format comes from the server unchanged.
     */
    @SerializedName("file_size")
    @Expose
    private String file_size;
    @SerializedName("file_type")
    @Expose
    private String file_type;

    public String getDocName() {
        return docName;
    }

    public void setDocName(String docName) {
        this.docName = docName;
    }

    public String getDocImage() {
        return docImage;
    }

    public void setDocImage(String docImage) {
        this.docImage = docImage;
    }

    public String getDocDate() {
        return docDate;
    }

    public void setDocDate(String docDate) {
        this.docDate = docDate;
    }

    public String getDoc_id() {
        return doc_id;
    }

    public void setDoc_id(String doc_id) {
        this.doc_id = doc_id;
    }

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getMedicine_name() {
        return medicine_name;
    }

    public void setMedicine_name(String medicine_name) {
        this.medicine_name = medicine_name;
    }

    public String getPower() {
        return power;
    }

    public void setPower(String power) {
        this.power = power;
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public String getMedicine_shedule() {
        return medicine_shedule;
    }

    public void setMedicine_shedule(String medicine_shedule) {
        this.medicine_shedule = medicine_shedule;
    }

    public String getMeal() {
        return meal;
    }

    public void setMeal(String meal) {
        this.meal = meal;
    }

    public String getFile_name() {
        return file_name;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public String getFile_size() {
        return file_size;
    }

    public void setFile_size(String file_size) {
        this.file_size = file_size;
    }

    public String getFile_type() {
        return file_type;
    }

    public void setFile_type(String file_type) {
        this.file_type = file_type;
    }
}
