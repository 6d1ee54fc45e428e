/*
 * One order entry inside a DoctorViewResponse, with order ids, patient, doctor name, test type,
 * amount, status, dates, slot, comments and an attached file's path and type. Gson fills every
 * field from its annotated key, so Java names that keep underscores, such as unique_order_id and
 * slot_id, only shape the getter names. All values are strings, and the caller must parse amounts
 * or dates.
 */
package com.ralbezo.digidoctor.retrofit.Resonse.DoctorViewRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DiagnosticOrderDetail {
    @SerializedName("order_id")
    @Expose
    private String orderId;
    /**
     * orderId and unique_order_id come from two separate keys, and nothing here derives one from
     * the other.
     */
    @SerializedName("unique_order_id")
    @Expose
    private String unique_order_id;
    @SerializedName("patient_id")
    @Expose
    private String patient_id;
    @SerializedName("doctor_name")
    @Expose
    private String doctorName;
    @SerializedName("test_type")
    @Expose
    private String test_type;
    @SerializedName("total_amount")
    @Expose
    private String totalAmount;
    @SerializedName("order_status")
    @Expose
    private String orderStatus;
    @SerializedName("order_date")
    @Expose
    private String orderDate;
    @SerializedName("slot_id")
    @Expose
    private String slot_id;
    @SerializedName("slot_date")
    @Expose
    private String slotDate;
    @SerializedName("start_time")
    @Expose
    private String startTime;
    @SerializedName("comments")
    @Expose
    private String comments;
    /**
     * filePath and fileType arrive as separate keys. Nothing here checks that they agree or that
     * either is present, so each may be null on its own.
     */
    @SerializedName("file_path")
    @Expose
    private String filePath;
    @SerializedName("file_type")
    @Expose
    private String fileType;

    public String getOrderId() {
        return orderId;
    }

    public String getUnique_order_id() {
        return unique_order_id;
    }

    public String getPatient_id() {
        return patient_id;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getTest_type() {
        return test_type;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public String getSlot_id() {
        return slot_id;
    }

    public String getSlotDate() {
        return slotDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getComments() {
        return comments;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getFileType() {
        return fileType;
    }
}
