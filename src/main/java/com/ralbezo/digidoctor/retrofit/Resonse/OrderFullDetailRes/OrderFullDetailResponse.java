/*
 * Flattens one JSON reply into a single object. It holds the reply status and message; order
 * fields such as ids, type, status, dates, slot and total amount; doc_ and patient contact and
 * address details; an attached file; two nested arrays under test_details and report_details; and
 * a group of dia_ fields. Gson sets each annotated field from its SerializedName key and leaves
 * any absent key null, and the getters and setters only read and replace those values. Apart from
 * status, which is a boxed Integer, and the two lists, every value is a String, so amounts, dates
 * and flags need parsing by the caller.
 */
package com.ralbezo.digidoctor.retrofit.Resonse.OrderFullDetailRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderFullDetailResponse {

    /**
     * status is the only numeric field. It is null when the key is absent, so unboxing it to int
     * can throw NullPointerException.
     */
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * id, doctorId, patientId and documentId come as JSON strings, so compare them with equals.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("doctor_id")
    @Expose
    private String doctorId;
    @SerializedName("patient_id")
    @Expose
    private String patientId;
    @SerializedName("document_id")
    @Expose
    private String documentId;
    @SerializedName("test_type")
    @Expose
    private String testType;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("order_status")
    @Expose
    private String orderStatus;
    /**
     * orderDate, slotDate and slotTime hold the server's text unchanged, and no date format is
     * assumed or checked here.
     */
    @SerializedName("order_date")
    @Expose
    private String orderDate;
    @SerializedName("pay_type")
    @Expose
    private String payType;
    @SerializedName("slot_date")
    @Expose
    private String slotDate;
    @SerializedName("slot_time")
    @Expose
    private String slotTime;
    /**
     * totalAmount is a String, so numeric use needs parsing and a null check, as with home_fee
     * below.
     */
    @SerializedName("total_amount")
    @Expose
    private String totalAmount;
    @SerializedName("doc_name")
    @Expose
    private String docName;
    @SerializedName("doc_mobile")
    @Expose
    private String docMobile;
    @SerializedName("doc_email")
    @Expose
    private String docEmail;
    /**
     * doc_emr_number and pat_emr_number are read from separate keys, and nothing here links them
     * to doctor_id or patient_id.
     */
    @SerializedName("doc_emr_number")
    @Expose
    private String docEmrNumber;
    /**
     * Patient fields use two JSON prefixes: patient_ for name and mobile and pat_ for the rest. A
     * key typo in either set leaves that field null without any error.
     */
    @SerializedName("patient_name")
    @Expose
    private String patientName;
    @SerializedName("patient_mobile")
    @Expose
    private String patientMobile;
    @SerializedName("pat_email")
    @Expose
    private String patEmail;
    @SerializedName("pat_emr_number")
    @Expose
    private String patEmrNumber;
    @SerializedName("pat_gender")
    @Expose
    private String patGender;
    @SerializedName("pat_image")
    @Expose
    private String patImage;
    @SerializedName("comments")
    @Expose
    private String comments;
    /**
     * appointment_date is decoded independently of slot_date and order_date, and no ordering
     * between the three is enforced.
     */
    @SerializedName("appointment_date")
    @Expose
    private String appointmentDate;
    /**
     * Address parts arrive as four separate strings, and nothing here joins them or relates them
     * to the order-level address field.
     */
    @SerializedName("pat_address")
    @Expose
    private String pat_address;
    @SerializedName("pat_state")
    @Expose
    private String pat_state;
    @SerializedName("pat_city")
    @Expose
    private String pat_city;
    @SerializedName("pat_pincode")
    @Expose
    private String pat_pincode;

    /**
     * file_path, file_type and file_name are independent strings, so any of them can be null while
     * the others are set.
     */
    @SerializedName("file_path")
    @Expose
    private String file_path;
    @SerializedName("file_type")
    @Expose
    private String file_type;
    @SerializedName("file_name")
    @Expose
    private String file_name;

    /**
     * Declared before home_test in the class, but Gson matches by key, so field order here has no
     * effect on decoding.
     */
    @SerializedName("test_details")
    @Expose
    private List<Test_Dia> testDetails = null;

    /**
     * home_test and lab_test are strings rather than booleans, so whatever flag values the server
     * sends must be compared as text.
     */
    @SerializedName("home_test")
    @Expose
    private String home_test;
    @SerializedName("lab_test")
    @Expose
    private String lab_test;

    /**
     * Null, not an empty list, when report_details is absent or JSON null, so check it before
     * iterating or reading its size.
     */
    @SerializedName("report_details")
    @Expose
    private List<ReportDetail> reportDetails = null;

    @SerializedName("home_fee")
    @Expose
    private String home_fee;
    /**
     * slot_id is a string like the other ids and is kept apart from slot_date and slot_time.
     */
    @SerializedName("slot_id")
    @Expose
    private String slot_id;

    /**
     * The dia_ group is decoded as flat fields on this object rather than as a nested JSON object,
     * so the reply must carry these keys at the top level.
     */
    @SerializedName("dia_id")
    @Expose
    private String dia_id;
    @SerializedName("dia_name")
    @Expose
    private String dia_name;
    @SerializedName("dia_logo")
    @Expose
    private String dia_logo;
    /**
     * dia_hometest is separate from home_test above, and each is read from its own key.
     */
    @SerializedName("dia_hometest")
    @Expose
    private String dia_hometest;
    @SerializedName("dia_digidoc_id")
    @Expose
    private String dia_digidoc_id;
    @SerializedName("dia_mobile")
    @Expose
    private String dia_mobile;

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * Returns the reply message text, which may be null even when status is set, since each key is
     * decoded separately.
     */
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public String getPatientId() {
        return patientId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public String getDocumentId() {
        return documentId;
    }

    public void setDocumentId(String documentId) {
        this.documentId = documentId;
    }

    public String getTestType() {
        return testType;
    }

    public void setTestType(String testType) {
        this.testType = testType;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getSlotDate() {
        return slotDate;
    }

    public void setSlotDate(String slotDate) {
        this.slotDate = slotDate;
    }

    public String getSlotTime() {
        return slotTime;
    }

    public void setSlotTime(String slotTime) {
        this.slotTime = slotTime;
    }

    /**
     * Returns the amount text as decoded and leaves any formatting for display to the caller.
     */
    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getDocName() {
        return docName;
    }

    public void setDocName(String docName) {
        this.docName = docName;
    }

    public String getDocMobile() {
        return docMobile;
    }

    public void setDocMobile(String docMobile) {
        this.docMobile = docMobile;
    }

    public String getDocEmail() {
        return docEmail;
    }

    public void setDocEmail(String docEmail) {
        this.docEmail = docEmail;
    }

    public String getDocEmrNumber() {
        return docEmrNumber;
    }

    public void setDocEmrNumber(String docEmrNumber) {
        this.docEmrNumber = docEmrNumber;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getPatientMobile() {
        return patientMobile;
    }

    public void setPatientMobile(String patientMobile) {
        this.patientMobile = patientMobile;
    }

    public String getPatEmail() {
        return patEmail;
    }

    public void setPatEmail(String patEmail) {
        this.patEmail = patEmail;
    }

    public String getPatEmrNumber() {
        return patEmrNumber;
    }

    public void setPatEmrNumber(String patEmrNumber) {
        this.patEmrNumber = patEmrNumber;
    }

    public String getPatGender() {
        return patGender;
    }

    public void setPatGender(String patGender) {
        this.patGender = patGender;
    }

    public String getPatImage() {
        return patImage;
    }

    public void setPatImage(String patImage) {
        this.patImage = patImage;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getAppointmentDate() {
        return appointmentDate;
    }

    public void setAppointmentDate(String appointmentDate) {
        this.appointmentDate = appointmentDate;
    }

    public String getPat_address() {
        return pat_address;
    }

    public void setPat_address(String pat_address) {
        this.pat_address = pat_address;
    }

    public String getPat_state() {
        return pat_state;
    }

    public void setPat_state(String pat_state) {
        this.pat_state = pat_state;
    }

    public String getPat_city() {
        return pat_city;
    }

    public void setPat_city(String pat_city) {
        this.pat_city = pat_city;
    }

    public String getPat_pincode() {
        return pat_pincode;
    }

    public void setPat_pincode(String pat_pincode) {
        this.pat_pincode = pat_pincode;
    }

    public String getFile_path() {
        return file_path;
    }

    public void setFile_path(String file_path) {
        this.file_path = file_path;
    }

    public String getFile_type() {
        return file_type;
    }

    public void setFile_type(String file_type) {
        this.file_type = file_type;
    }

    public String getFile_name() {
        return file_name;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public String getHome_test() {
        return home_test;
    }

    public void setHome_test(String home_test) {
        this.home_test = home_test;
    }

    public String getLab_test() {
        return lab_test;
    }

    public void setLab_test(String lab_test) {
        this.lab_test = lab_test;
    }

    public List<ReportDetail> getReportDetails() {
        return reportDetails;
    }

    /**
     * Stores the given list reference as is, so passing null clears the report details.
     */
    public void setReportDetails(List<ReportDetail> reportDetails) {
        this.reportDetails = reportDetails;
    }

    /**
     * Returns the same list Gson built, not a copy, so changes made by the caller affect this
     * object.
     */
    public List<Test_Dia> getTestDetails() {
        return testDetails;
    }

    public void setTestDetails(List<Test_Dia> testDetails) {
        this.testDetails = testDetails;
    }

    /**
     * home_fee is kept apart from totalAmount, and nothing here says whether one includes the
     * other.
     */
    public String getHome_fee() {
        return home_fee;
    }

    public void setHome_fee(String home_fee) {
        this.home_fee = home_fee;
    }

    public String getSlot_id() {
        return slot_id;
    }

    public void setSlot_id(String slot_id) {
        this.slot_id = slot_id;
    }

    public String getDia_id() {
        return dia_id;
    }

    public void setDia_id(String dia_id) {
        this.dia_id = dia_id;
    }

    public String getDia_name() {
        return dia_name;
    }

    public void setDia_name(String dia_name) {
        this.dia_name = dia_name;
    }

    public String getDia_logo() {
        return dia_logo;
    }

    public void setDia_logo(String dia_logo) {
        this.dia_logo = dia_logo;
    }

    public String getDia_hometest() {
        return dia_hometest;
    }

    public void setDia_hometest(String dia_hometest) {
        this.dia_hometest = dia_hometest;
    }

    /**
     * Returns the dia_digidoc_id text as decoded, or null when the key is absent.
     */
    public String getDia_digidoc_id() {
        return dia_digidoc_id;
    }

    public void setDia_digidoc_id(String dia_digidoc_id) {
        this.dia_digidoc_id = dia_digidoc_id;
    }

    public String getDia_mobile() {
        return dia_mobile;
    }

    public void setDia_mobile(String dia_mobile) {
        this.dia_mobile = dia_mobile;
    }
}
