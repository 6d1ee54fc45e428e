/*
 * Declares the Retrofit service that the app uses to reach its server: each method maps one
 * endpoint path to the response model that the reply JSON is parsed into. Most methods send
 * form-encoded String fields. The twelve methods marked @Multipart instead send named RequestBody
 * text parts plus exactly one file part. Calling a method sends nothing; it only returns a Call,
 * which the caller runs with execute() or enqueue(). A Call can run only once, so a retry needs
 * clone(). The methods share no state, so this interface imposes no order between them.
 */
package com.ralbezo.digidoctor.retrofit;

import com.ralbezo.digidoctor.retrofit.Resonse.AppointmentPatientRes.AppointmentPatientResponse;
import com.ralbezo.digidoctor.retrofit.Resonse.AppointmentSlotRes.AppointmentSlotResponse;
import com.ralbezo.digidoctor.retrofit.Resonse.BloodGroupRes.BloodGroupResponse;
import com.ralbezo.digidoctor.retrofit.Resonse.CheckMobEmailDoctorRes.CheckMobEmailDoctorResponse;
import com.ralbezo.digidoctor.retrofit.Resonse.CheckMobileRes.CheckMobileResponse;
import com.ralbezo.digidoctor.retrofit.Resonse.ClinicProfileRes.ClinicProfileResponse;
import com.ralbezo.digidoctor.retrofit.Resonse.DashboardResponse;
import com.ralbezo.digidoctor.retrofit.Resonse.DiagnosticListRes.DiagnosticListResponse;
import com.ralbezo.digidoctor.retrofit.Resonse.DocDiagnosticListResponse;
import com.ralbezo.digidoctor.retrofit.Resonse.DoctorPharmacyRes.DoctorPharmacyListResponse;
import com.ralbezo.digidoctor.retrofit.Resonse.DoctorSlotAddListRes.DoctorSlotAddListResponse;
import com.ralbezo.digidoctor.retrofit.Resonse.DoctorSlotAppointmentRes.DoctorSlotAppointmentResponse;
import com.ralbezo.digidoctor.retrofit.Resonse.DoctorViewRes.DoctorViewResponse;
import com.ralbezo.digidoctor.retrofit.Resonse.FullAppointmentRes.FullAppointmentResponse;
import com.ralbezo.digidoctor.retrofit.Resonse.ListCheckMobEmailDoctorRes.ListCheckMobEmailDoctorResponse;
import com.ralbezo.digidoctor.retrofit.Resonse.LoginRes.LoginResponse;
import com.ralbezo.digidoctor.retrofit.Resonse.MedicalRecordsRes.MedicalRecordsResponse;
import com.ralbezo.digidoctor.retrofit.Resonse.NotesRes.NotesResponse;
import com.ralbezo.digidoctor.retrofit.Resonse.NotificationRes.NotificationResponse;
import com.ralbezo.digidoctor.retrofit.Resonse.OrderCreateRes.OrderCreateResponse;
import com.ralbezo.digidoctor.retrofit.Resonse.OrderFullDetailRes.OrderFullDetailResponse;
import com.ralbezo.digidoctor.retrofit.Resonse.OrderLogResp.OrderLogResponse;
import com.ralbezo.digidoctor.retrofit.Resonse.PackageListRes.PackageListResponse;
import com.ralbezo.digidoctor.retrofit.Resonse.PatientAppointmentRes.PatientAppointmentResponse;
import com.ralbezo.digidoctor.retrofit.Resonse.PatientDocumentRes.PatientDocumentResponse;
import com.ralbezo.digidoctor.retrofit.Resonse.PatientGeneralInfoRes.PatientGeneralInfoResponse;
import com.ralbezo.digidoctor.retrofit.Resonse.PatientListRes.PatientListResponse;
import com.ralbezo.digidoctor.retrofit.Resonse.PatientProfileRes.PatientProfileResponse;
import com.ralbezo.digidoctor.retrofit.Resonse.PatientViewPharmacyRes.PatientViewResponse;
import com.ralbezo.digidoctor.retrofit.Resonse.PharmacyListRes.PharmacyListResponse;
import com.ralbezo.digidoctor.retrofit.Resonse.PrescriptionRes.PrescriptionResponse;
import com.ralbezo.digidoctor.retrofit.Resonse.ServerTimeResponse;
import com.ralbezo.digidoctor.retrofit.Resonse.SliderRes.SliderResponse;
import com.ralbezo.digidoctor.retrofit.Resonse.SpecializationRes.SpecializationResponse;
import com.ralbezo.digidoctor.retrofit.Resonse.SubuserResp.SubuserResponse;
import com.ralbezo.digidoctor.retrofit.Resonse.TestListRes.TestListResponse;
import com.ralbezo.digidoctor.retrofit.Resonse.UpcominAppointmentRes.UpcominAppointmentResponse;
import com.ralbezo.digidoctor.retrofit.Resonse.UpcomingEventsRes.UpcomingEventsResponse;
import com.ralbezo.digidoctor.retrofit.Resonse.UserProfileRes.UserProfileResponse;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface ApiInterface {

    /*for doctor*/
    @FormUrlEncoded
    @POST("doctor_login_main")
    Call<LoginResponse> getLogin(@Field("email") String email, @Field("password") String password,
                                 @Field("user_type") String type, @Field("id") String user_id, @Field("token_id") String token_id, @Field("type") String web_type);

    /**
     * Sends only the email key to doctor_user_check. The next call sends the same single key to
     * another path and parses the reply into the list form of the response.
     */
    @FormUrlEncoded
    @POST("doctor_user_check")
    Call<CheckMobEmailDoctorResponse> DoctorUserCheck(@Field("email") String email);

    /**
     * Has the same email-only body as DoctorUserCheck, but the path is list_doctor_usercheck and
     * the model is ListCheckMobEmailDoctorResponse, so the caller picks by the reply shape it
     * needs.
     */
    @FormUrlEncoded
    @POST("list_doctor_usercheck")
    Call<ListCheckMobEmailDoctorResponse> getDoctorUserCheck(@Field("email") String email);

    /**
     * Sends mobile, with the role under user_type. doctor_send_otp below also carries email and
     * the mail_otp_check and mobile_otp_check flags, and the two calls share CheckMobileResponse.
     */
    @FormUrlEncoded
    @POST("send_otp")
    Call<CheckMobileResponse> getCheckmobile_service(@Field("mobile") String mobile, @Field("user_type") String type);

    /*for doctor*/
    @FormUrlEncoded
    @POST("doctor_send_otp")
    Call<CheckMobileResponse> doctor_send_otp(@Field("mobile") String mobile, @Field("email") String email,
                                              @Field("mail_otp_check") String mail_check_activity,
                                              @Field("mobile_otp_check") String mob_check_activity, @Field("user_type") String type);


    /**
     * Sends only mobile and otp. doctor_verify_otp below adds email and the same two check keys
     * that doctor_send_otp takes, with mail_check_activity going out as mail_otp_check.
     */
    @FormUrlEncoded
    @POST("verify_otp")
    Call<CommonResponse> getVerifyOTP_service(@Field("mobile") String mobile, @Field("otp") String otp);


    /*for doctor*/
    @FormUrlEncoded
    @POST("doctor_verify_otp")
    Call<CommonResponse> doctor_verify_otp(@Field("mobile") String mobile, @Field("email") String email,
                                           @Field("otp") String otp, @Field("mail_otp_check") String mail_check_activity,
                                           @Field("mobile_otp_check") String mob_check_activity);

    /**
     * Sends only mobile and user_type, with no email key, unlike the doctor OTP calls above.
     */
    @FormUrlEncoded
    @POST("doctor_forgot_password")
    Call<CommonResponse> getForgotPassword(@Field("mobile") String mobile, @Field("user_type") String type);

    /**
     * user_id goes out as id. Both passwords are ordinary form text under oldpass and newpass.
     */
    @FormUrlEncoded
    @POST("change_password")
    Call<CommonResponse> ChangePassword(@Field("id") String user_id, @Field("oldpass") String oldpass,
                                        @Field("newpass") String newpass);

    /**
     * Every argument is a named part that the caller builds, so the caller also sets each part's
     * media type. The unnamed file part takes its form name and filename from how the caller built
     * the MultipartBody.Part. Doctor and clinic coordinates, and the two covid values, travel as
     * separate text parts.
     */
    @Multipart
    @POST("register_doctor_user_new")
    Call<CommonResponse> Create_Doctor(@Part("mobile") RequestBody user_mobile, @Part("name") RequestBody user_name,
                                       @Part("dob") RequestBody user_dob, @Part("gender") RequestBody user_gender,
                                       @Part("clinic_name") RequestBody user_clinic_name, @Part("address") RequestBody user_address,
                                       @Part("city") RequestBody user_city, @Part("state") RequestBody user_state,
                                       @Part("pincode") RequestBody user_pincode, @Part("mci_number") RequestBody user_mci,
                                       @Part("title") RequestBody user_title, @Part("department") RequestBody user_department,
                                       @Part("specialization") RequestBody user_specialization, @Part("email") RequestBody user_email,
                                       @Part("password") RequestBody user_password, @Part("doc_covid") RequestBody doc_covid,
                                       @Part("doc_latitude") RequestBody doc_latitude, @Part("doc_longitude") RequestBody doc_longitude,
                                       @Part("clinic_covid") RequestBody clinic_covid,@Part("clinic_latitude") RequestBody clinic_latitude,
                                       @Part("clinic_longitude") RequestBody clinic_longitude, @Part MultipartBody.Part file);

    /**
     * The doctor_id parameter is sent under user_id, while AddNotification below sends the same
     * value as doctor_id. id selects the notification to change.
     */
    @FormUrlEncoded
    @POST("edit_notification")
    Call<CommonResponse> EditNotification(@Field("id") String id, @Field("user_id") String doctor_id,
                                         @Field("title") String title, @Field("message") String message, @Field("status") String status);

    /**
     * Links the title and message to doctor, patient and appointment ids. sub_id is one more plain
     * field and is dropped from the form when null.
     */
    @FormUrlEncoded
    @POST("add_notification")
    Call<CommonResponse> AddNotification(@Field("doctor_id") String doctor_id,
                                        @Field("patient_id") String patient_id, @Field("appointment_id") String appointment_id, @Field("title") String title,
                                        @Field("message") String message, @Field("sub_id") String sub_id);

    /**
     * pharmacy and diagnostics are single String fields, with no list form here. Any group of ids
     * therefore has to fit into one string value each.
     */
    @FormUrlEncoded
    @POST("doctor_share_end_appointment")
    Call<CommonResponse> EndAppointment(@Field("id") String id,@Field("doctor_id") String doctor_id,@Field("patient_id") String patient_id,
                                        @Field("title") String title,@Field("summary") String summary,@Field("pharmacy") String pharmacy,
                                        @Field("diagnostics") String diagnostics,@Field("sub_id") String sub_id);

    /**
     * doct_id is sent as doctor_id. The reply parses as PatientListResponse, the same model that
     * SearchPatientList uses.
     */
    @FormUrlEncoded
    @POST("doctor_patient")
    Call<PatientListResponse> getPatientList(@Field("doctor_id") String doct_id);

    /**
     * Parses into DoctorPharmacyListResponse, not the PharmacyListResponse of the search and
     * nearby calls, so the two pharmacy lists are read through different models.
     */
    @FormUrlEncoded
    @POST("doctor_all_pharmacy_list")
    Call<DoctorPharmacyListResponse> getPharmacy(@Field("doctor_id") String doct_id);

    /**
     * Sends the search text together with doctor_id. getSearchDoctorPharmacy below posts the same
     * two keys to this same path.
     */
    @FormUrlEncoded
    @POST("doctor_search_pharmacy")
    Call<PharmacyListResponse> getSearchPharmacy(@Field("search") String searchstr,@Field("doctor_id") String doctor_id);

    /**
     * Fetches one pharmacy by pharmacy_id for a doctor_id. The reply type is PatientViewResponse,
     * from the PatientViewPharmacyRes package.
     */
    @FormUrlEncoded
    @POST("doctor_app_view_pharmacy")
    Call<PatientViewResponse> PatientDoctorViewpharmacy(@Field("pharmacy_id") String pharmacy_id,@Field("doctor_id") String doctor_id);

    /**
     * The key goes on the wire spelled pharmcy_type, so renaming it here changes what the server
     * receives. doct_id and pharm_id go out as doctor_id and pharmacy_id.
     */
    @FormUrlEncoded
    @POST("doctor_add_pharmacy")
    Call<CommonResponse> doctor_add_pharmacy(@Field("doctor_id") String doct_id,@Field("pharmacy_id") String pharm_id,
                                             @Field("pharmcy_type") String pharmcy_type,@Field("sub_id") String sub_id);

    /**
     * Sends only doctor_id and pharmacy_id, with no type or sub_id, unlike doctor_add_pharmacy.
     */
    @FormUrlEncoded
    @POST("doctor_add_favourite_pharmacy")
    Call<CommonResponse> doctor_add_favourite_pharmacy(@Field("doctor_id") String doct_id,@Field("pharmacy_id") String pharm_id);

    /**
     * Same endpoint and keys as getSearchPharmacy.
     */
    @FormUrlEncoded
    @POST("doctor_search_pharmacy")
    Call<PharmacyListResponse> getSearchDoctorPharmacy(@Field("search") String searchstr,@Field("doctor_id") String doctor_id);

    /**
     * Parses into DiagnosticListResponse, while getSearchDiagnostic and near_by_diagnostic parse
     * into DocDiagnosticListResponse.
     */
    @FormUrlEncoded
    @POST("doctor_all_diagnostic_list")
    Call<DiagnosticListResponse> getDiagnostic(@Field("doctor_id") String doct_id);

    /**
     * Shares DocDiagnosticListResponse with near_by_diagnostic, so search results and nearby
     * results have one model.
     */
    @FormUrlEncoded
    @POST("doctor_search_diagnostic")
    Call<DocDiagnosticListResponse> getSearchDiagnostic(@Field("search") String searchstr,@Field("doctor_id") String doctor_id);

    /**
     * The doctor goes out as patient_id, as in near_by_pharmacy. Coordinates are sent as text, so
     * the caller fixes their format.
     */
    @FormUrlEncoded
    @POST("near_by_diagnostic")
    Call<DocDiagnosticListResponse> near_by_diagnostic(@Field("patient_id") String patient_id,@Field("latitude") String latitude,@Field("longitude") String longitude);

    /**
     * Sends the same three keys as near_by_diagnostic. The result uses the same
     * PharmacyListResponse as the pharmacy searches.
     */
    @FormUrlEncoded
    @POST("near_by_pharmacy")
    Call<PharmacyListResponse> near_by_pharmacy(@Field("patient_id") String patient_id,@Field("latitude") String latitude,
                                                @Field("longitude") String longitude);

    /**
     * Takes diagnostic_id first and doctor_id second, the reverse of
     * add_favourite_diagnostic_Doctor below. Both are Strings, so swapped arguments still compile.
     */
    @FormUrlEncoded
    @POST("doctor_view_diagnostic")
    Call<DoctorViewResponse> DoctorViewDiagnostic(@Field("diagnostic_id") String diagnostic_id,@Field("doctor_id") String doctor_id);

    /**
     * The path mixes case and is sent exactly as written.
     */
    @FormUrlEncoded
    @POST("add_favourite_diagnostic_Doctor")
    Call<CommonResponse> add_favourite_diagnostic_Doctor(@Field("doctor_id") String doctor_id,@Field("diagnostic_id") String diagnostic_id);

    /**
     * The method name and the path add_diagnosticDoctor differ. The kind goes out under type here,
     * where doctor_add_pharmacy uses pharmcy_type.
     */
    @FormUrlEncoded
    @POST("add_diagnosticDoctor")
    Call<CommonResponse> doctor_add_diagnostic(@Field("doctor_id") String doctor_id,@Field("diagnostic_id") String diagnostic_id,
                                               @Field("type") String type,@Field("sub_id") String sub_id);

    /**
     * date is plain text, so the caller fixes its format. The reply parses into
     * DoctorSlotAddListResponse.
     */
    @FormUrlEncoded
    @POST("doctor_slots_date")
    Call<DoctorSlotAddListResponse> getDoctorSlot(@Field("doctor_id") String doctor_id,@Field("date") String date);

    /**
     * Posts one id to appoint_time_cal. This is the only call that returns ServerTimeResponse.
     */
    @FormUrlEncoded
    @POST("appoint_time_cal")
    Call<ServerTimeResponse> Appoint_time_cal(@Field("id") String id);

    /**
     * Sends the same two keys as getDoctorSlot, but to app_slot_list, and parses into
     * AppointmentSlotResponse.
     */
    @FormUrlEncoded
    @POST("app_slot_list")
    Call<AppointmentSlotResponse> getAppointmentSlot_service(@Field("doctor_id") String doctor_id,@Field("date") String date);

    /**
     * Sends token_id and type beside doctor_id, as getLogin does. The past and search appointment
     * calls reuse this UpcominAppointmentResponse model.
     */
    @FormUrlEncoded
    @POST("upcoming_appointments")
    Call<UpcominAppointmentResponse> getUpcomingAppointment_service(@Field("doctor_id") String doctor_id,@Field("token_id") String token_id,@Field("type") String type);

    /**
     * Lists the appointments for one patient_id and doctor_id pair into
     * PatientAppointmentResponse.
     */
    @FormUrlEncoded
    @POST("patient_appointments")
    Call<PatientAppointmentResponse> getPatient_appointments(@Field("patient_id") String patient_id, @Field("doctor_id") String doctor_id);

    /**
     * Sends only doctor_id. The reply parses with the same UpcominAppointmentResponse as the
     * upcoming list.
     */
    @FormUrlEncoded
    @POST("past_appointments")
    Call<UpcominAppointmentResponse> getPastAppointment_service(@Field("doctor_id") String doctor_id);

    /**
     * No doctor key is sent.
     */
    @FormUrlEncoded
    @POST("search_patient")
    Call<PatientListResponse> SearchPatientList(@Field("search") String search);

    /**
     * The date key here is current_date, not the date key of getDoctorSlot and
     * getAppointmentSlot_service.
     */
    @FormUrlEncoded
    @POST("doctor_slots_app")
    Call<DoctorSlotAppointmentResponse> getDoctorSlotAppointment(@Field("doctor_id") String doctor_id, @Field("current_date") String current_date);

    /**
     * This is the only GET here. It takes no parameters, so the request URL is the base URL plus
     * get_slider.
     */
    @GET("get_slider")
    Call<SliderResponse> getSlider();

    /**
     * Sends only user_id and parses the reply into DashboardResponse.
     */
    @FormUrlEncoded
    @POST("dashboard")
    Call<DashboardResponse> Dashboard_service(@Field("user_id") String user_id);

    /**
     * Sends search and type beside doctor_id. The result shares its model with the upcoming and
     * past lists.
     */
    @FormUrlEncoded
    @POST("search_appointment")
    Call<UpcominAppointmentResponse> getSearchAppoint_service(@Field("search") String search,@Field("type") String type,@Field("doctor_id") String doctor_id);


    /**
     * id is the appointment being cancelled.
     */
    @FormUrlEncoded
    @POST("cancel_appointment")
    Call<CommonResponse> Cancel_appointment(@Field("id") String id, @Field("appointment_reason") String appointment_reason, @Field("sub_id") String sub_id);

    /**
     * Each dose field is one String: days, medicine_shedule, meal and the three sch_ values, so
     * one call carries one medicine. The keys medicine_shedule and sch_nyt are sent spelled as
     * written.
     */
    @FormUrlEncoded
    @POST("new_fill_prescription")
    Call<CommonResponse> FillPrescription(@Field("doctor_id") String doctor_id,@Field("appointment_id") String appointment_id,@Field("patient_id") String patient_id,
                                          @Field("medicine_name") String medicine_name,@Field("power") String power,
                                          @Field("days") String days,@Field("medicine_shedule") String medicine_shedule,@Field("meal") String meal,
                                          @Field("sch_day") String sch_day,
                                          @Field("sch_noon") String sch_noon,@Field("sch_nyt") String sch_nyt,@Field("sub_id") String sub_id);

    /**
     * appoint_reason is sent as appointment_reason. This call uses a date key, while
     * AddAppointment below sends appointment_date.
     */
    @FormUrlEncoded
    @POST("edit_appointment")
    Call<CommonResponse> EditAppointment(@Field("id") String id, @Field("doctor_id") String doctor_id, @Field("patient_id") String patient_id,
                                          @Field("slot_id") String slot_id, @Field("appointment_reason") String appoint_reason,
                                          @Field("date") String date, @Field("app_type") String app_type,
                                         @Field("status") String status, @Field("sub_id") String sub_id);

    /**
     * Adds type and amount_type, the same payment keys that UpdatePayAppointment sends, and has no
     * status key, unlike EditAppointment.
     */
    @FormUrlEncoded
    @POST("add_appointment")
    Call<CommonResponse> AddAppointment(@Field("doctor_id") String doctor_id,@Field("patient_id") String patient_id,
                                        @Field("slot_id") String slot_id,@Field("appointment_reason") String appoint_reason,
                                        @Field("appointment_date") String appointment_date, @Field("app_type") String app_type,@Field("type") String type,
                                        @Field("amount_type") String amount_type,@Field("sub_id") String sub_id);

    /**
     * app_id appears as a key only in this call. Elsewhere an appointment goes out as
     * appointment_id or id.
     */
    @FormUrlEncoded
    @POST("upcoming_events_single")
    Call<UpcomingEventsResponse> getUpcomingEventSingle_service(@Field("patient_id") String patient_id, @Field("app_id") String app_id);

    /**
     * Creates a patient from text parts plus one file part. There are no medical keys here; those
     * belong to AddPatientMedical, which returns the same PatientGeneralInfoResponse.
     */
    @Multipart
    @POST("add_patient")
    Call<PatientGeneralInfoResponse> AddPatient(@Part("doctor_id") RequestBody doctor_id, @Part("name") RequestBody user_name,
                                                @Part("dob") RequestBody user_dob, @Part("gender") RequestBody user_gender,
                                                @Part("mobile") RequestBody user_mobile, @Part("email") RequestBody user_email,
                                                @Part("address") RequestBody user_address, @Part("city") RequestBody user_city,
                                                @Part("state") RequestBody user_state, @Part("pincode") RequestBody user_pincode,
                                                @Part("sub_id") RequestBody sub_id, @Part MultipartBody.Part file);

    /**
     * This call is form-encoded, not multipart, and is keyed by patient_id. It sends the seven
     * medical keys that EditPatient also carries as parts.
     */
    @FormUrlEncoded
    @POST("add_medical")
    Call<PatientGeneralInfoResponse> AddPatientMedical(@Field("patient_id") String patient_id, @Field("blood_pressure") String blood_pressure,
                                                       @Field("diabetes") String diabetes, @Field("heart_problem") String heart_problem,
                                                       @Field("asthma") String asthma,@Field("blood_group") String blood_group,
                                                       @Field("allergies") String allergies,@Field("current_medication") String current_medication);

    /**
     * Takes diagnostic_id before doctor_id and posts to add_doctor_dia, a different path from
     * add_diagnosticDoctor.
     */
    @FormUrlEncoded
    @POST("add_doctor_dia")
    Call<CommonResponse> AddDoctor(@Field("diagnostic_id") String diagnostic_id, @Field("doctor_id") String doctor_id);

    /**
     * The user_id part is named id. This one call carries the personal parts of AddPatient and the
     * seven medical parts of AddPatientMedical, plus status, sub_id and a file.
     */
    @Multipart
    @POST("app_edit_patient")
    Call<CommonResponse> EditPatient(@Part("id") RequestBody user_id, @Part("name") RequestBody user_name,
                                      @Part("dob") RequestBody user_dob, @Part("gender") RequestBody user_gender,
                                      @Part("mobile") RequestBody user_mobile, @Part("email") RequestBody user_email,
                                      @Part("address") RequestBody user_address, @Part("city") RequestBody user_city,
                                      @Part("state") RequestBody user_state, @Part("pincode") RequestBody user_pincode,
                                     @Part("blood_pressure") RequestBody blood_pressure,
                                     @Part("diabetes") RequestBody diabetes, @Part("heart_problem") RequestBody heart_problem,
                                     @Part("asthma") RequestBody asthma,@Part("blood_group") RequestBody blood_group,
                                     @Part("allergies") RequestBody allergies,@Part("current_medication") RequestBody current_medication,
                                     @Part("status") RequestBody status,@Part("sub_id") RequestBody sub_id, @Part MultipartBody.Part file);

    /**
     * Takes the same seven parts as addTestImage but posts them to app_prescription. doctor_id and
     * doctor are separate parts.
     */
    @Multipart
    @POST("app_prescription")
    Call<CommonResponse> addPrescriptionImage(@Part("doctor_id") RequestBody doctor_id, @Part("appointment_id") RequestBody appointment_id,
                                              @Part("patient_id") RequestBody patient_id,@Part("date") RequestBody date,
                                              @Part("doctor") RequestBody doctor, @Part("sub_id") RequestBody sub_id, @Part MultipartBody.Part file);

    /**
     * Edits by id with only date, doctor and the file. There are no patient, appointment or sub_id
     * parts.
     */
    @Multipart
    @POST("edit_prescription")
    Call<CommonResponse> EditPrescriptionImage(@Part("id") RequestBody id, @Part("date") RequestBody date,@Part("doctor") RequestBody doctor, @Part MultipartBody.Part file);

    /**
     * file_name and file_size are sent as text beside the file.
     */
    @Multipart
    @POST("add_document")
    Call<CommonResponse> addDocument(@Part("doctor_id") RequestBody doctor_id, @Part("patient_id") RequestBody patient_id,
                                        @Part("date") RequestBody date,@Part("hospital") RequestBody hospital,@Part("file_name") RequestBody file_name,
                                        @Part("file_size") RequestBody file_size, @Part MultipartBody.Part file);

    @POST("blood_group")
    Call<BloodGroupResponse> getBloodgroup();

    /**
     * type is sent as user_type. UserProfile below takes the same two keys on user_profile.
     */
    @FormUrlEncoded
    @POST("patient_profile")
    Call<PatientProfileResponse> getProfile(@Field("user_id") String user_id, @Field("user_type") String type);

    /**
     * Sends the same keys as getProfile, but to user_profile, and parses into UserProfileResponse.
     */
    @FormUrlEncoded
    @POST("user_profile")
    Call<UserProfileResponse> UserProfile(@Field("user_id") String user_id, @Field("user_type") String type);

    /**
     * The keys match ShareConfirmPharmacy, except that diagnostic_id stands in place of
     * pharmacy_id. pdf_or_link is sent alongside both document_id and link.
     */
    @FormUrlEncoded
    @POST("patient_share_diagnostic")
    Call<CommonResponse> patient_share_diagnostic(@Field("patient_id") String patient_id,@Field("doctor_id") String doctor_id,
                                                  @Field("document_id") String document_id,@Field("diagnostic_id") String diagnostic_id,
                                                  @Field("comments") String comments, @Field("link") String link,
                                                  @Field("appointment_id") String appointment_id,@Field("pdf_or_link") String pdf_or_link,
                                                  @Field("mobile") String mobile ,@Field("name") String name,@Field("sub_id") String sub_id);

    /**
     * Sends only user_id.
     */
    @FormUrlEncoded
    @POST("notifications")
    Call<NotificationResponse> getNotificationList(@Field("user_id") String user_id);

    /**
     * Lists documents by patient_id alone, with no doctor key.
     */
    @FormUrlEncoded
    @POST("list_patient_document")
    Call<PatientDocumentResponse> patientDocument(@Field("patient_id") String patient_id);

    /**
     * Three arguments pick list_test; the overload with type hits new_list_test. Java picks by
     * argument count.
     */
    @FormUrlEncoded
    @POST("list_test")
    Call<TestListResponse> getListTest(@Field("doctor_id") String doctor_id,@Field("appointment_id") String appointment_id,@Field("patient_id") String patient_id);

    /**
     * The path is single_patient_details but the model is AppointmentPatientResponse. id is sent
     * beside patient_id.
     */
    @FormUrlEncoded
    @POST("single_patient_details")
    Call<AppointmentPatientResponse> getAppointmentTimeService(@Field("patient_id") String patient_id,@Field("id") String id);

    /**
     * Same keys as the three-argument overload, plus type.
     */
    @FormUrlEncoded
    @POST("new_list_test")
    Call<TestListResponse> getListTest(@Field("doctor_id") String doctor_id,@Field("appointment_id") String appointment_id,@Field("patient_id") String patient_id,@Field("type") String type);

    /**
     * AddappNotes below sends the same three ids, but with doctor_id as its last parameter, after
     * title and summary.
     */
    @FormUrlEncoded
    @POST("notes_list")
    Call<NotesResponse> getappNotes(@Field("appointment_id") String appointment_id, @Field("patient_id") String patient_id, @Field("doctor_id") String doctor_id);

    /**
     * The first parameter, id, goes out as appointment_id.
     */
    @FormUrlEncoded
    @POST("app_notes")
    Call<CommonResponse> AddappNotes(@Field("appointment_id") String id, @Field("patient_id") String patient_id,@Field("title") String title,
                                     @Field("summary") String summary,@Field("doctor_id") String doctor_id);

    /**
     * Sends the new entry's name, designation, mobile, email and password under the owning
     * doctor_id.
     */
    @FormUrlEncoded
    @POST("add_subuser")
    Call<CommonResponse> AddSubuser(@Field("name") String name, @Field("designation") String designation,
                                     @Field("mobile") String mobile, @Field("email") String email,
                                     @Field("doctor_id") String doctor_id,@Field("password") String password);

    /**
     * Changes only name and designation, selected by id. mobile, email and password are not keys
     * of this call.
     */
    @FormUrlEncoded
    @POST("edit_subuser")
    Call<CommonResponse> EditSubuser(@Field("id") String id, @Field("name") String name,
                                      @Field("designation") String designation);

    /**
     * The id parameter is posted as doctor_id, together with user_type.
     */
    @FormUrlEncoded
    @POST("list_subuser")
    Call<SubuserResponse> getSubuser(@Field("doctor_id") String id, @Field("user_type") String user_type);

    /**
     * id is sent as order_id. OrderFullDetailResponse is used by this call alone.
     */
    @FormUrlEncoded
    @POST("order_full_details")
    Call<OrderFullDetailResponse> order_full_details(@Field("order_id") String id);

    /**
     * Deletes by id alone, with no sub_id, unlike DeletePatient below.
     */
    @FormUrlEncoded
    @POST("delete_document")
    Call<CommonResponse> DeleteDocument(@Field("id") String id);

    /**
     * Sends sub_id together with the id being deleted.
     */
    @FormUrlEncoded
    @POST("delete_patient")
    Call<CommonResponse> DeletePatient(@Field("id") String id,@Field("sub_id") String sub_id);

    /**
     * Sends only the notification id.
     */
    @FormUrlEncoded
    @POST("delete_notification")
    Call<CommonResponse> DeleteNotification(@Field("id") String id);

    /**
     * The server expands the range into slots.
     */
    @FormUrlEncoded
    @POST("add_multiple_slot_doctor")
    Call<CommonResponse> addMulipleSlot_service(@Field("doctor_id") String id, @Field("start_date") String start_date,
                                                @Field("end_date") String end_date, @Field("start_time") String start_time,
                                                @Field("end_time") String end_time, @Field("interval") String interval,
                                                @Field("slot_type") String slot_type,@Field("slot_name") String slot_name,
                                                @Field("sub_id") String sub_id);

    /**
     * Adds a single slot from one date and a start and end time, while addMulipleSlot_service
     * covers a date range with an interval. These keys carry a slot_ prefix.
     */
    @FormUrlEncoded
    @POST("add_doctor_slot")
    Call<CommonResponse> AddDoctorSlot(@Field("doctor_id") String doctor_id, @Field("slot_date") String slot_date,
                                       @Field("slot_start_time") String slot_start_time, @Field("slot_name") String slot_name,
                                       @Field("slot_type") String slot_type,@Field("slot_end_time") String slot_end_time,@Field("sub_id") String sub_id);

    /**
     * Sends a doctor_id part plus one file. Education_proof and Address_proof have the same shape
     * and differ only by path.
     */
    @Multipart
    @POST("id_proof")
    Call<CommonResponse> Id_proof(@Part("doctor_id") RequestBody doctor_id, @Part MultipartBody.Part file);

    /**
     * Sends the same two parts as Id_proof, posted to education_proof.
     */
    @Multipart
    @POST("education_proof")
    Call<CommonResponse> Education_proof(@Part("doctor_id") RequestBody doctor_id, @Part MultipartBody.Part file);

    /**
     * Sends the same two parts as Id_proof, posted to address_proof.
     */
    @Multipart
    @POST("address_proof")
    Call<CommonResponse> Address_proof(@Part("doctor_id") RequestBody doctor_id, @Part MultipartBody.Part file);

    /**
     * Sends the same parts as addPrescriptionImage, posted to test_image.
     */
    @Multipart
    @POST("test_image")
    Call<CommonResponse> addTestImage(@Part("doctor_id") RequestBody doctor_id, @Part("appointment_id") RequestBody appointment_id,
                                              @Part("patient_id") RequestBody patient_id,@Part("date") RequestBody date,
                                              @Part("doctor") RequestBody doctor, @Part("sub_id") RequestBody sub_id, @Part MultipartBody.Part file);

    /**
     * Takes id first and slot_name before slot_date, a different order from AddDoctorSlot. All
     * arguments are Strings, so a misordered call still compiles.
     */
    @FormUrlEncoded
    @POST("edit_doctor_slot")
    Call<CommonResponse> EditDoctorSlot(@Field("id") String id, @Field("doctor_id") String doctor_id,
                                       @Field("slot_name") String slot_name, @Field("slot_date") String slot_date,
                                       @Field("slot_start_time") String slot_start_time, @Field("slot_type") String slot_type,
                                        @Field("slot_end_time") String slot_end_time,@Field("sub_id") String sub_id);

    /**
     * Deletes a slot by id and sends sub_id as well.
     */
    @FormUrlEncoded
    @POST("delete_doctor_slot")
    Call<CommonResponse> DeleteSlot(@Field("id") String id,@Field("sub_id") String sub_id);

    /**
     * Sends user_id and reads back ClinicProfileResponse. Clinic edits go through the multipart
     * Edit_clinic.
     */
    @FormUrlEncoded
    @POST("clinic")
    Call<ClinicProfileResponse> ClinicProfile(@Field("user_id") String id);

    /**
     * Sends only doctor_id to check_proof and reads back a CommonResponse.
     */
    @FormUrlEncoded
    @POST("check_proof")
    Call<CommonResponse> CheckDocument_service(@Field("doctor_id") String id);

    /**
     * Adds one test per call. test_name, date, reason and status are each one text field.
     */
    @FormUrlEncoded
    @POST("app_test")
    Call<CommonResponse> AddappTest(@Field("doctor_id") String doctor_id,@Field("appointment_id") String appointment_id,
                                     @Field("patient_id") String patient_id,@Field("test_name") String test_name,
                                     @Field("date") String date, @Field("reason") String reason,
                                     @Field("status") String status,@Field("sub_id") String sub_id);

    /**
     * Selects the test by id and sends the AddappTest keys, without the doctor, appointment,
     * patient and sub ids.
     */
    @FormUrlEncoded
    @POST("edit_test")
    Call<CommonResponse> EditTest(@Field("id") String id,@Field("test_name") String test_name,@Field("date") String date,
                                  @Field("reason") String reason, @Field("status") String status);

    /**
     * Deletes a test by id only.
     */
    @FormUrlEncoded
    @POST("delete_test")
    Call<CommonResponse> DeleteTest(@Field("id") String id);

    /**
     * Deletes a prescription by id and sends sub_id as well.
     */
    @FormUrlEncoded
    @POST("delete_prescription")
    Call<CommonResponse> DeletePrescription(@Field("id") String id,@Field("sub_id") String sub_id);

    /**
     * Sends only id.
     */
    @FormUrlEncoded
    @POST("delete_user")
    Call<CommonResponse> DeleteUser(@Field("id") String id);

    /**
     * Sends user_id, name and status. EditPackage below replaces user_id with the package id.
     */
    @FormUrlEncoded
    @POST("add_package")
    Call<CommonResponse> AddPackage(@Field("user_id") String id, @Field("name") String name,@Field("status") String status);

    /**
     * Selects the package by id and sends name and status.
     */
    @FormUrlEncoded
    @POST("edit_package")
    Call<CommonResponse> EditPackage(@Field("id") String id, @Field("name") String name,@Field("status") String status);

    /**
     * Deletes a package by id only.
     */
    @FormUrlEncoded
    @POST("delete_package")
    Call<CommonResponse> DeletePackage(@Field("id") String id);

    /**
     * The id parameter goes out as user_id.
     */
    @FormUrlEncoded
    @POST("packages")
    Call<PackageListResponse> getPackageList(@Field("user_id") String id);

    /**
     * Sends the same keys as AddPackage, posted to add_specialization.
     */
    @FormUrlEncoded
    @POST("add_specialization")
    Call<CommonResponse> AddSpecialization(@Field("user_id") String id, @Field("name") String name,@Field("status") String status);

    /**
     * Unlike EditPackage, this edit sends user_id as well as id.
     */
    @FormUrlEncoded
    @POST("edit_specialization")
    Call<CommonResponse> EditSpecialization(@Field("id") String id,@Field("user_id") String user_id, @Field("name") String name,@Field("status") String status);

    /**
     * Deletes a specialization by id only.
     */
    @FormUrlEncoded
    @POST("delete_specialization")
    Call<CommonResponse> DeleteSpecialization(@Field("id") String id);

    /**
     * The id parameter goes out as user_id.
     */
    @FormUrlEncoded
    @POST("specializations")
    Call<SpecializationResponse> getSpecialization(@Field("user_id") String id);

    /**
     * Amounts travel as text.
     */
    @FormUrlEncoded
    @POST("edit_fees")
    Call<CommonResponse> EditDoctorFees(@Field("user_id") String id,@Field("online_fees") String online_fees,
                                        @Field("offline_fees") String offline_fees);

    /**
     * Every field, including acc_number and year_of_service, is a text part, so numbers travel as
     * strings. user_name is sent as name. The file is the only unnamed part.
     */
    @Multipart
    @POST("new_edit_user_main")
    Call<CommonResponse> Edit_user(@Part("user_id") RequestBody user_id, @Part("name") RequestBody user_name,
                                   @Part("role") RequestBody role, @Part("gender") RequestBody gender, @Part("hospital") RequestBody hospital,
                                   @Part("address") RequestBody address, @Part("city") RequestBody city,
                                   @Part("state") RequestBody state, @Part("year_of_service") RequestBody year_of_service,
                                   @Part("education") RequestBody education,@Part("memberships") RequestBody memberships,
                                   @Part("services") RequestBody services,@Part("experience") RequestBody experience,
                                   @Part("bank_name") RequestBody bank_name,@Part("ifsc_code") RequestBody ifsc_code,
                                   @Part("acc_number") RequestBody acc_number,@Part("gst_number") RequestBody gst_number,
                                   @Part("specialization") RequestBody specialization,@Part("covid") RequestBody covid,
                                   @Part("latitude") RequestBody latitude,@Part("longitude") RequestBody longitude, @Part MultipartBody.Part file);


    /**
     * Carries the same covid, latitude and longitude parts as Edit_user. no_staff and phone are
     * text parts too.
     */
    @Multipart
    @POST("new_edit_clinic_main")
    Call<CommonResponse> Edit_clinic(@Part("user_id") RequestBody user_id, @Part("name") RequestBody user_name,
                                     @Part("no_staff") RequestBody no_staff, @Part("address") RequestBody address, @Part("mci_number") RequestBody mci_number,
                                     @Part("title") RequestBody title, @Part("department") RequestBody department,
                                     @Part("specialization") RequestBody specialization, @Part("email") RequestBody email,
                                     @Part("phone") RequestBody phone,@Part("covid") RequestBody covid,
                                     @Part("latitude") RequestBody latitude,@Part("longitude") RequestBody longitude, @Part MultipartBody.Part file);

    /**
     * Sends type and amount_type with the appointment id, the same payment keys that
     * AddAppointment uses.
     */
    @FormUrlEncoded
    @POST("update_payment_doctor")
    Call<CommonResponse> UpdatePayAppointment(@Field("id") String id, @Field("type") String type,@Field("amount_type") String amount_type);

    /**
     * Sends the same eleven keys as patient_share_diagnostic, with pharmacy_id in place of
     * diagnostic_id.
     */
    @FormUrlEncoded
    @POST("share_pharmacy")
    Call<CommonResponse> ShareConfirmPharmacy(@Field("patient_id") String patient_id, @Field("doctor_id") String doctor_id,
                                        @Field("document_id") String document_id, @Field("pharmacy_id") String pharmacy_id,
                                        @Field("comments") String comments,@Field("link") String link, @Field("appointment_id") String appointment_id,
                                        @Field("pdf_or_link") String pdf_or_link, @Field("mobile") String mobile,@Field("name") String name,
                                        @Field("sub_id") String sub_id);

    /**
     * qr_code is a String field, so the caller sends the code's text, not an image.
     */
    @FormUrlEncoded
    @POST("share_doctor")
    Call<CommonResponse> share_doctor(@Field("doctor_id") String doctor_id, @Field("mobile") String mobile, @Field("qr_code") String qr_code);

    /**
     * Sends the same four keys as the four-argument getListTest, posted to list_prescription.
     */
    @FormUrlEncoded
    @POST("list_prescription")
    Call<PrescriptionResponse> getPrescription(@Field("doctor_id") String doctor_id, @Field("appointment_id") String appointment_id,
                                                 @Field("patient_id") String patient_id,@Field("type") String type);

    /**
     * Sends only patient_id.
     */
    @FormUrlEncoded
    @POST("list_medical_records")
    Call<MedicalRecordsResponse> getMedicalRecords(@Field("patient_id") String patient_id);

    /**
     * getOrderLog and getDiagnosticOrderLog below send the same order_id key and share
     * OrderLogResponse; only the path differs.
     */
    @FormUrlEncoded
    @POST("order_log")
    Call<OrderLogResponse> getOrderLog(@Field("order_id") String order_id);

    /**
     * Has the same body and model as getOrderLog, posted to diagnostic_order_log.
     */
    @FormUrlEncoded
    @POST("diagnostic_order_log")
    Call<OrderLogResponse> getDiagnosticOrderLog(@Field("order_id") String order_id);

    /**
     * Sends pharmacy_id, doctor_id and order_id. The reply type is OrderCreateResponse, not the
     * OrderFullDetailResponse of order_full_details.
     */
    @FormUrlEncoded
    @POST("doctor_orderDetails")
    Call<OrderCreateResponse> doctor_orderDetails(@Field("pharmacy_id") String pharmacy_id, @Field("doctor_id") String doctor_id, @Field("order_id") String order_id);

    /**
     * Fetches one appointment by id and parses it into FullAppointmentResponse.
     */
    @FormUrlEncoded
    @POST("single_appointment")
    Call<FullAppointmentResponse> getFull_appointments(@Field("id") String id);

    /**
     * The path is delete_doctor, but the keys pair doctor_id with diagnostic_id and sub_id.
     */
    @FormUrlEncoded
    @POST("delete_doctor")
    Call<CommonResponse> delete_diagnostic_doctor(@Field("doctor_id") String doctor_id, @Field("diagnostic_id") String diagnostic_id,
                                                  @Field("sub_id") String sub_id);

    /**
     * Has the same shape as delete_diagnostic_doctor, with pharmacy_id in place of diagnostic_id.
     */
    @FormUrlEncoded
    @POST("delete_pharmacy_doctor")
    Call<CommonResponse> delete_pharmacy_doctor(@Field("doctor_id") String doctor_id, @Field("pharmacy_id") String pharmacy_id,
                                                  @Field("sub_id") String sub_id);

}
