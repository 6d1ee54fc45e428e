/*
 * A doctor runs a single appointment on this screen. It loads the patient's and the appointment's
 * details, lets the doctor type or upload a prescription and a test, book a review appointment in
 * a time slot, add a new slot, and end the appointment. onCreate takes the doctor ids from
 * Validation.getUserDetails and the patient and appointment ids from the intent, then starts
 * getPatientDetail and doctor_slot_service. Every server call goes through a fresh ApiInterface
 * and the shared CustomDialog progress dialog. The server-supplied strings check_pres and
 * check_test decide whether each section is in typed or image mode. Uploads pass through
 * filePicker, onActivityResult and check_valueFile to an Add_* service, using the shared fields
 * filePath and file_pick_type.
 */
package com.ralbezo.digidoctor.activity;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;
import com.ralbezo.digidoctor.R;
import com.ralbezo.digidoctor.activity.diagnostic.ChooseDiagnosticActivity;
import com.ralbezo.digidoctor.activity.pharmacy.ChoosePharmacyActivity;
import com.ralbezo.digidoctor.adapter.FillPrescriptionAdapter;
import com.ralbezo.digidoctor.adapter.FillTestAdapter;
import com.ralbezo.digidoctor.adapter.PrescriptionImageAdapter;
import com.ralbezo.digidoctor.adapter.TestImageAdapter;
import com.ralbezo.digidoctor.adapter.TimeSlotAdapter;
import com.ralbezo.digidoctor.adapter.ViewAllMediRecordsAdapter;
import com.ralbezo.digidoctor.fragment.ViewMedirecordsDialogFragment;
import com.ralbezo.digidoctor.helperclass.AdapterClickInterface;
import com.ralbezo.digidoctor.helperclass.AdapterDeleteInterface;
import com.ralbezo.digidoctor.helperclass.ClickListener;
import com.ralbezo.digidoctor.helperclass.CustomDialog;
import com.ralbezo.digidoctor.helperclass.ImageFilePath;
import com.ralbezo.digidoctor.helperclass.InternetHelper;
import com.ralbezo.digidoctor.helperclass.RecycleAddrTouchListener;
import com.ralbezo.digidoctor.helperclass.Validation;
import com.ralbezo.digidoctor.retrofit.APIClient;
import com.ralbezo.digidoctor.retrofit.ApiInterface;
import com.ralbezo.digidoctor.retrofit.CommonResponse;
import com.ralbezo.digidoctor.retrofit.Resonse.AppointmentPatientRes.Appointment;
import com.ralbezo.digidoctor.retrofit.Resonse.AppointmentPatientRes.AppointmentPatientResponse;
import com.ralbezo.digidoctor.retrofit.Resonse.AppointmentPatientRes.SinPat;
import com.ralbezo.digidoctor.retrofit.Resonse.DoctorSlotAddListRes.DoctorSlotAddList;
import com.ralbezo.digidoctor.retrofit.Resonse.DoctorSlotAddListRes.DoctorSlotAddListResponse;
import com.ralbezo.digidoctor.retrofit.Resonse.MedicalRecordsRes.MedicalRecords;
import com.ralbezo.digidoctor.retrofit.Resonse.PrescriptionRes.Prescription;
import com.ralbezo.digidoctor.retrofit.Resonse.PrescriptionRes.PrescriptionResponse;
import com.ralbezo.digidoctor.retrofit.Resonse.TestListRes.TestList;
import com.ralbezo.digidoctor.retrofit.Resonse.TestListRes.TestListResponse;
import com.vincent.filepicker.activity.NormalFilePickActivity;
import com.vincent.filepicker.filter.entity.NormalFile;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The two interfaces let list adapters call back into this activity: onAdapterClick opens the
 * medical-records dialog, and onAdapterDeleteClick deletes an uploaded prescription or test image.
 */
public class StartAppointmentActivity extends AppCompatActivity implements AdapterClickInterface, AdapterDeleteInterface {
    /**
     * Request code for the gallery pick. onActivityResult tells results apart by this value,
     * CAMERA_REQUEST (1888) and the literal 1024 used by the document picker, so the three codes
     * must stay distinct.
     */
    private static final int SELECT_FILE = 1;
    Activity activity;
    Context context;
    @BindView(R.id.back_tool)
    ImageView back_tool;
    @BindView(R.id.patient_image)
    ImageView patient_image;
    @BindView(R.id.appoint_date_txt)
    TextView appoint_date_txt;
    @BindView(R.id.appoint_time_txt)
    TextView appoint_time_txt;
    @BindView(R.id.patient_name_txt)
    TextView patient_name_txt;
    @BindView(R.id.patientid_txt)
    TextView patientid_txt;
    @BindView(R.id.mobile_txt)
    TextView mobile_txt;
    @BindView(R.id.email_txt)
    TextView email_txt;

    @BindView(R.id.app_type_txt)
    TextView app_type_txt;
    @BindView(R.id.app_type_icon)
    ImageView app_type_icon;

    @BindView(R.id.address_txt)
    TextView address_txt;
    @BindView(R.id.blood_grp_txt)
    TextView blood_grp_txt;
    @BindView(R.id.blood_pressure_txt)
    TextView blood_pressure_txt;
    @BindView(R.id.diabete_txt)
    TextView diabete_txt;
    @BindView(R.id.heart_prblm_txt)
    TextView heart_prblm_txt;
    @BindView(R.id.allergies_txt)
    TextView allergies_txt;
    @BindView(R.id.ashtma_txt)
    TextView ashtma_txt;
    @BindView(R.id.medi_txt)
    TextView medi_txt;

    @BindView(R.id.medi_viewlay)
    View medi_viewlay;

    @BindView(R.id.medical_lay)
    View medical_lay;
    @BindView(R.id.pat_icon)
    ImageView pat_icon;
    @BindView(R.id.patient_click_lay)
    View patient_click_lay;

    @BindView(R.id.patient_lay)
    View patient_lay;
    @BindView(R.id.med_icon)
    ImageView med_icon;
    @BindView(R.id.pres_icon)
    ImageView pres_icon;
    @BindView(R.id.pres_lay)
    View pres_lay;
    @BindView(R.id.pres_click_lay)
    View pres_click_lay;
    @BindView(R.id.medidoc_recyclerview)
    RecyclerView medidoc_recyclerview;
    @BindView(R.id.fill_recyclerview)
    RecyclerView fill_recyclerview;
    @BindView(R.id.review_icon)
    ImageView review_icon;
    @BindView(R.id.review_lay)
    View review_lay;

    /**
     * Rebuilt from APIClient before each request, so the field holds whichever client was created
     * last.
     */
    ApiInterface apiInterface;
    InternetHelper internetHelper;
    /**
     * Cached connectivity flag. Most actions re-read it right before a call, but some callbacks
     * (image uploads, the end and date dialogs) reuse the last stored value.
     */
    boolean isInternetPresent = false;
    private static final int CAMERA_REQUEST = 1888;
    /**
     * Filled from the appointment response. The grid adapter built in getPatientDetail holds this
     * same list object.
     */
    ArrayList<MedicalRecords> mediList = new ArrayList<>();
    /**
     * prescription_list holds uploaded prescription images and fillprescription_list holds typed
     * medicines. getPrescrption_service clears both at the start of every fetch.
     */
    ArrayList<Prescription> prescription_list = new ArrayList<>();
    ArrayList<Prescription> fillprescription_list = new ArrayList<>();
    /**
     * doctor_id and sub_id come from the stored login details, and patient_id and app_id from the
     * launching intent. Most server calls in this class send some of these four values.
     */
    String doctor_id = "";
    String patient_id = "";
    String app_id = "";
    String sub_id = "";
    @BindView(R.id.detail_lay)
    View detail_lay;
    @BindView(R.id.medicine_edt)
    EditText medicine_edt;
    @BindView(R.id.power_edt)
    EditText power_edt;
    @BindView(R.id.no_ofdays_edt)
    EditText no_ofdays_edt;
    @BindView(R.id.day_edt)
    EditText day_edt;
    @BindView(R.id.noon_edt)
    EditText noon_edt;
    @BindView(R.id.nt_edt)
    EditText nt_edt;
    @BindView(R.id.after_food_txt)
    TextView after_food_txt;
    @BindView(R.id.before_food_txt)
    TextView before_food_txt;
    @BindView(R.id.add_medi_btn)
    Button add_medi_btn;
    /**
     * Empty at declaration but set to "Before food" in onCreate, and only ever replaced by one of
     * the two food toggles afterwards.
     */
    String consumption_str = "";
    /**
     * Scratch values for the plus and minus buttons of the morning, noon and night dose fields.
     * They are parsed from the EditText each time, so the text field is the real source of truth.
     */
    int ch_day = 0;
    int ch_noon = 0;
    int ch_nt = 0;
    @BindView(R.id.document_click_lay)
    View document_click_lay;
    @BindView(R.id.document_lay)
    View document_lay;
    @BindView(R.id.doc_icon)
    ImageView doc_icon;
    @BindView(R.id.prescrip_fill_lay)
    View prescrip_fill_lay;
    @BindView(R.id.prescrip_upload_lay)
    View prescrip_upload_lay;
    @BindView(R.id.upload_card)
    View upload_card;
    @BindView(R.id.up_image_lay)
    View up_image_lay;
    @BindView(R.id.upload_pres_recyclerview)
    RecyclerView upload_pres_recyclerview;
    @BindView(R.id.type_card)
    View type_card;
    @BindView(R.id.test_image_lay)
    View test_image_lay;
    @BindView(R.id.upload_test_recyclerview)
    RecyclerView upload_test_recyclerview;
    @BindView(R.id.uploadtest_card)
    View uploadtest_card;
    @BindView(R.id.typetest_card)
    View typetest_card;
    @BindView(R.id.test_title_edt)
    EditText test_title_edt;
    @BindView(R.id.testdescrip_edt)
    EditText testdescrip_edt;
    @BindView(R.id.add_test_btn)
    Button add_test_btn;
    @BindView(R.id.filltest_recyclerview)
    RecyclerView filltest_recyclerview;
    @BindView(R.id.test_fill_lay)
    View test_fill_lay;

    @BindView(R.id.test_upload_lay)
    View test_upload_lay;

    @BindView(R.id.test_icon)
    ImageView test_icon;
    @BindView(R.id.test_lay)
    View test_lay;
    @BindView(R.id.test_click_lay)
    View test_click_lay;

    Validation validation;
    /**
     * Values copied from the medicine form when Add is tapped and sent by AddFillPrescription.
     * After a successful add the schedule counts are reset to "0", which matches the reset
     * EditTexts.
     */
    String sch_day_str = "";
    String sch_noon_str = "";
    String sch_ngt_str = "";
    String medi_name_str = "";
    String power_str = "";
    String no_ofdays_str = "";
    String medi_schedule_str = "";
    File file;
    /**
     * test_list_array holds typed tests and test_imagelist_array holds uploaded test images.
     * Get_Test_service clears both before each fetch.
     */
    ArrayList<TestList> test_list_array = new ArrayList<>();
    ArrayList<TestList> test_imagelist_array = new ArrayList<>();
    /**
     * slot_time_list is every slot returned for the chosen date. slot_type_time_list is the subset
     * for the spinner's type, and it is what the slot grid shows and what the touch listener
     * indexes by position.
     */
    ArrayList<DoctorSlotAddList> slot_time_list = new ArrayList<>();
    ArrayList<DoctorSlotAddList> slot_type_time_list = new ArrayList<>();

    String doctor_name = "";

    @BindView(R.id.notes_click_lay)
    View notes_click_lay;
    @BindView(R.id.notes_lay)
    View notes_lay;


    @BindView(R.id.notes_icon)
    ImageView notes_icon;

    @BindView(R.id.reviewappoint_date_txt)
    TextView reviewappoint_date_txt;
    @BindView(R.id.spin_appointment_type)
    Spinner spin_appointment_type;
    /**
     * Spinner entries loaded from R.array.status_type. The entry "Select type" is treated as no
     * choice.
     */
    String[] apoint_type;
    @BindView(R.id.empty_slot_txt)
    View empty_slot_txt;
    @BindView(R.id.slot_time_recyclerview)
    RecyclerView slot_time_recyclerview;
    /**
     * Created only inside the spinner callback, in the same branch that makes slot_type_time_list
     * non-empty. That is why the touch listener can call it whenever that list has items.
     */
    TimeSlotAdapter timeSlotAdapter;
    String reviewappoint_reason_str = "";
    @BindView(R.id.reviewreason_edt)
    EditText reviewreason_edt;

    @BindView(R.id.summary_edt)
    EditText summary_edt;
    /**
     * Id of the slot picked for the review appointment. An empty string means no slot is selected.
     * It is cleared when the review date changes and after a successful booking.
     */
    String reviewslot_id = "";
    @BindView(R.id.title_edt)
    EditText title_edt;
    /**
     * Review date sent to the server. It starts as Validation.today_date() and afterwards takes
     * the picker's unpadded year-month-day form.
     */
    String review_app_date = "";
    @BindView(R.id.submit_btn)
    Button submit_btn;
    @BindView(R.id.review_book_lay)
    View review_book_lay;
    @BindView(R.id.review_click_lay)
    View review_click_lay;

    /**
     * Last spinner value, sent as the appointment type when the review is booked.
     */
    String appoint_type_str="";

    /**
     * check_pres is "", "Image" or "Fill_pres", and check_test is "", "Image" or "Text". They come
     * from server responses and decide which input mode the cards allow or refuse.
     */
    String check_pres="";
    String check_test="";

    @BindView(R.id.add_slot_btn)
    Button add_slot_btn;

    /**
     * State of the add-slot dialog. status_str is "Online" or "Offline" from the two image
     * toggles, and the three TextViews are fields so that the picker callbacks can write into
     * them.
     */
    AlertDialog add_dialog;
    String status_str="";
    TextView time_edt,slot_date_edt, timeend_edt;
    Calendar c;
    /**
     * Picker defaults. They are set in onCreate, and calendar_time refreshes them only when a time
     * picker opens.
     */
    int mYear, mMonth, mDay, mHour, mMinute;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind has to follow setContentView, because it looks up the @BindView ids in
        // the inflated layout.
        setContentView(R.layout.activity_start_appointment);
        activity = StartAppointmentActivity.this;
        context = getApplicationContext();
        ButterKnife.bind(this);
        internetHelper = new InternetHelper(activity);

        validation=new Validation(activity);
        isInternetPresent = internetHelper.isConnectingToInternet();
        // Stored login details, keyed "userid", "username" and "sub_id".
        HashMap<String, String> user = validation.getUserDetails();
        doctor_id=user.get("userid");
        doctor_name=user.get("username");
        sub_id=user.get("sub_id");
        Intent intent=getIntent();
        if(intent!=null)
        {
            // Extras "patient_id" and "app_id" identify the appointment. They key every fetch and
            // upload on this screen.
            patient_id=intent.getStringExtra("patient_id");
            app_id=intent.getStringExtra("app_id");
        }
        // Starts the medicine form in the same "Before food" state, with the same styling, as a
        // tap on before_food_txt.
        consumption_str="Before food";
        before_food_txt.setBackground(ContextCompat.getDrawable(activity,R.drawable.btn_blue_new));
        before_food_txt.setTextColor(Color.parseColor(Validation.getString(activity,R.color.white)));
        after_food_txt.setBackground(ContextCompat.getDrawable(activity,R.drawable.btn_gray_light));
        after_food_txt.setTextColor(Color.parseColor(Validation.getString(activity,R.color.black)));

        // Initial loads happen only when a connection exists at creation. Offline, a toast is
        // shown and the sections stay unfilled until the user acts.
        if(isInternetPresent)
        {
            getPatientDetail();
            // The review date is shown as dd-MM-yyyy, while the raw today_date() value is what
            // gets sent to the slot and booking calls.
            reviewappoint_date_txt.setText(Validation.parseDateToddMMyyyy(Validation.today_date()));
            review_app_date=Validation.today_date();
            doctor_slot_service(review_app_date);
        }
        else {
            Validation.toast(activity, Validation.getString(activity, R.string.no_internet_connection));
        }
        // Runs before the async slot response arrives, so the filtered list is empty here. The
        // empty-slot text shows and the spinner gets its adapter and listener right away.
        set_slot();
        // A tap picks a slot by its position in the filtered list. Slots whose appointment status
        // is the string "true" are already booked and are refused with a toast.
        slot_time_recyclerview.addOnItemTouchListener(new RecycleAddrTouchListener(activity, slot_time_recyclerview, new ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Guard: a non-empty filtered list implies timeSlotAdapter has been created, so
                // notifyDataSetChanged below is reached only after the spinner callback ran.
                if(slot_type_time_list.size()!=0) {
                    DoctorSlotAddList list = slot_type_time_list.get(position);
                    if (!list.getAppointmentStatus().equals("true")) {
                        reviewslot_id = list.getId();
                        if (!reviewslot_id.equals("")) {
                            // The chosen index is stored in the static
                            // Validation.timeSlot_position, and the adapter is told to redraw so
                            // the highlight moves.
                            Validation.timeSlot_position = position;
                            timeSlotAdapter.notifyDataSetChanged();
                        } else {
                            Validation.toast(activity, Validation.getString(activity, R.string.id_missing));
                        }
                    } else {
                        Validation.toast(activity, Validation.getString(activity, R.string.appoint_already_book));
                    }
                }
                else {
                    empty_slot_txt.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }));
        // Seeds the date and time picker defaults with the current moment.
        c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
        mHour = c.get(Calendar.HOUR_OF_DAY);
        mMinute = c.get(Calendar.MINUTE);
    }
    @Override
    public void onAdapterClick() {
        // Opens the medical-records dialog with a Handler. When that Handler receives a message it
        // reloads patient details and typed prescriptions.
        FragmentManager fm = getSupportFragmentManager();
        ViewMedirecordsDialogFragment dialog = new  ViewMedirecordsDialogFragment(new StartAppointmentActivity.YourDialogFragmentDismissHandler());
        dialog.show(fm, "View");
    }
    //Delete adapter click
    @Override
    public void onAdapterDeleteClick(String id, String type) {
        // Re-checks the connection before deleting. The type string decides which list is reloaded
        // afterwards.
        isInternetPresent = internetHelper.isConnectingToInternet();
        if (isInternetPresent) {
            Delete_prescrip_Service(id,type);
        } else {
            Validation.toast(activity, Validation.getString(activity, R.string.no_internet_connection));
        }
    }
    private void getPatientDetail() {
        // The detail layout stays hidden until a successful response. mediList is cleared so a
        // reload does not duplicate records.
        detail_lay.setVisibility(View.GONE);
        mediList.clear();
        // CustomDialog keeps a single shared progress dialog. Any dialog already showing is hidden
        // before a new one opens, so they never stack.
        if (CustomDialog.cus_dialog)
            CustomDialog.custom_dialog_hide();
        CustomDialog.customdialog(activity);
        apiInterface = APIClient.getClient().create(ApiInterface.class);
        Call<AppointmentPatientResponse> call = apiInterface.getAppointmentTimeService(patient_id,app_id);
        call.enqueue(new Callback<AppointmentPatientResponse>() {
            @Override
            public void onResponse(Call<AppointmentPatientResponse> call, Response<AppointmentPatientResponse> response) {
                if (CustomDialog.cus_dialog)
                    CustomDialog.custom_dialog_hide();
                // A non-successful HTTP response leaves detail_lay hidden and changes no other
                // field.
                if (response.isSuccessful()) {
                    detail_lay.setVisibility(View.VISIBLE);
                    // The server's check flags seed the typed-or-image mode before the doctor
                    // opens either section.
                    check_pres=response.body().getCheck_prescription();
                    check_test=response.body().getCheck_test();
                    if(response.body().getAppointment()!=null)
                    {
                        Appointment apoint=response.body().getAppointment();
                        // The appointment date and id are placed in static Validation fields, next
                        // to the patient values set below.
                        Validation.doc_date=apoint.getAppointmentDate();
                        Validation.appointment_id=app_id;
                        app_type_txt.setText(apoint.getAppType());
                        // Only the exact string "Online" gets the online icon. Any other type gets
                        // the offline icon.
                        if(apoint.getAppType().equals("Online"))
                        {
                            app_type_icon.setBackgroundDrawable(ContextCompat.getDrawable(activity,R.drawable.online_patient_icon));
                        }
                        else {
                            app_type_icon.setBackgroundDrawable(ContextCompat.getDrawable(activity,R.drawable.offline_patient_icon));
                        }

                        appoint_date_txt.setText(Validation.parseDateToddMMyyyy(apoint.getAppointmentDate()));
                        appoint_time_txt.setText(Validation.parseTimeToHHMMAMPM(apoint.getSlotTime()));
                    }
                    if (response.body().getMediRec() != null) {
                        List<MedicalRecords> medirecord_list = response.body().getMediRec();
                        if (medirecord_list.size() != 0) {
                            // Records are copied into mediList, the same list object handed to the
                            // grid adapter below.
                            for (int i = 0; i < medirecord_list.size(); i++) {
                                MedicalRecords medi = medirecord_list.get(i);
                                mediList.add(medi);
                            }

                            // Two-column grid. The adapter gets onAdapterClick so a tapped record
                            // opens the records dialog.
                            GridLayoutManager recyce=new GridLayoutManager(activity,2);
                            medidoc_recyclerview.setLayoutManager(recyce);
                            ViewAllMediRecordsAdapter videocallPatientAdapter = new ViewAllMediRecordsAdapter(activity, mediList,StartAppointmentActivity.this::onAdapterClick);
                            medidoc_recyclerview.setAdapter(videocallPatientAdapter);
                        }
                    }
                    if (response.body().getSinPat() != null) {
                        SinPat patient = response.body().getSinPat();

                        if((patient.getUser_image().equals("")||!patient.getUser_image().equals("https://clinic.example/web_api/includes/uploads/")) && !activity.isDestroyed())
                        {
                            Glide.with(activity).load(patient.getUser_image()).into(patient_image);
                        }
                        // The patient's name, id and mobile are kept in static Validation fields.
                        Validation.patient_name=patient.getName();
                        Validation.patient_id=patient_id;
                        Validation.patient_mob=patient.getMobile();

                        patient_name_txt.setText(patient.getName());
                        patientid_txt.setText(patient.getEmrNumber());
                        mobile_txt.setText(patient.getMobile());
                        email_txt.setText(patient.getEmail());
                        // The address is built over three lines, "address," then "city, state,"
                        // then the pincode.
                        address_txt.setText(patient.getAddress()+",\n"+patient.getCity()+", "+patient.getState()+",\n"+patient.getPincode());
                        blood_grp_txt.setText(patient.getBloodGroup());
                        blood_pressure_txt.setText(patient.getBloodPressure());
                        diabete_txt.setText(patient.getDiabetes());
                        heart_prblm_txt.setText(patient.getHeartProblem());
                        allergies_txt.setText(patient.getAllergies());
                        ashtma_txt.setText(patient.getAsthma());
                        medi_txt.setText(patient.getCurrentMedication());
                    }
                }
            }

            @Override
            public void onFailure(Call<AppointmentPatientResponse> call, Throwable t) {
                if (CustomDialog.cus_dialog)
                    CustomDialog.custom_dialog_hide();
            }
        });
    }

    private void getPrescrption_service(final String type_check) {
        // Both lists are emptied no matter which type is fetched. This call shows no progress
        // dialog of its own.
        prescription_list.clear();
        fillprescription_list.clear();
        apiInterface = APIClient.getClient().create(ApiInterface.class);
        // type_check is "Image" for uploaded prescriptions. Callers pass "Fill_type" for typed
        // ones, and any value other than "Image" takes the typed path.
        Call<PrescriptionResponse> call = apiInterface.getPrescription(doctor_id, app_id,patient_id,type_check);
        call.enqueue(new Callback<PrescriptionResponse>() {
            @Override
            public void onResponse(Call<PrescriptionResponse> call, Response<PrescriptionResponse> response) {
                if (response.isSuccessful()) {
                    int status_code = response.body().getStatus();
                    String message = response.body().getMessage();
                    if (status_code == 1) {
                        if(response.body().getData() != null) {
                            List<Prescription> prescription = response.body().getData();
                            for (int j = 0; j < prescription.size(); j++) {
                                Prescription prescript = prescription.get(j);
                                // check_pres and the panel switch are set inside the loop, so they
                                // change only when at least one item arrives. An empty or null
                                // list, or a status other than 1, resets check_pres to "".
                                if(type_check.equals("Image"))
                                {
                                    prescription_list.add(prescript);
                                    check_pres="Image";
                                    prescrip_upload_lay.setVisibility(View.VISIBLE);
                                    prescrip_fill_lay.setVisibility(View.GONE);
                                    type_card.setBackgroundColor(Color.parseColor(Validation.getString(activity,R.color.gra)));
                                    upload_card.setBackgroundColor(Color.parseColor(Validation.getString(activity,R.color.black_full_transparent)));
                                }
                                else {
                                    fillprescription_list.add(prescript);
                                    check_pres="Fill_pres";
                                    prescrip_upload_lay.setVisibility(View.GONE);
                                    prescrip_fill_lay.setVisibility(View.VISIBLE);
                                    upload_card.setBackgroundColor(Color.parseColor(Validation.getString(activity,R.color.gra)));
                                    type_card.setBackgroundColor(Color.parseColor(Validation.getString(activity,R.color.black_full_transparent)));
                                }
                            }
                            if (prescription.size() == 0) {
                                check_pres="";
                            }
                        }
                        else {
                            check_pres="";
                        }
                    }
                    else {
                        check_pres="";
                    }
                    // The adapter for the requested type is rebuilt after every successful HTTP
                    // response, so a status other than 1 or an empty result shows an empty strip.
                    if(type_check.equals("Image")) {
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
                        upload_pres_recyclerview.setLayoutManager(linearLayoutManager);

                        // Image thumbnails get onAdapterDeleteClick for their delete action, and
                        // the fixed "Online" argument.
                        PrescriptionImageAdapter imageAdapter = new PrescriptionImageAdapter(activity, prescription_list, StartAppointmentActivity.this::onAdapterDeleteClick, "Online");
                        upload_pres_recyclerview.setAdapter(imageAdapter);
                        imageAdapter.notifyDataSetChanged();
                    }
                    else {
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
                        fill_recyclerview.setLayoutManager(linearLayoutManager);

                        FillPrescriptionAdapter fillPrescriptionAdapter=new FillPrescriptionAdapter(activity,fillprescription_list);
                        fill_recyclerview.setAdapter(fillPrescriptionAdapter);
                        fillPrescriptionAdapter.notifyDataSetChanged();
                    }

                }

            }

            // A network failure is silent. The lists were already cleared, but the old adapters
            // are not refreshed.
            @Override
            public void onFailure(Call<PrescriptionResponse> call, Throwable t) {
            }
        });
    }
    private void AddFillPrescription() {
        if (CustomDialog.cus_dialog)
            CustomDialog.custom_dialog_hide();
        CustomDialog.customdialog(activity);
        apiInterface = APIClient.getClient().create(ApiInterface.class);
        // Sends the medicine fields captured by the add_medi_btn case, plus the consumption choice
        // and the three dose counts.
        Call<CommonResponse> call = apiInterface.FillPrescription(doctor_id, app_id,patient_id,medi_name_str,power_str,no_ofdays_str,medi_schedule_str,consumption_str,sch_day_str,sch_noon_str,sch_ngt_str,sub_id);
        call.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                if (CustomDialog.cus_dialog)
                    CustomDialog.custom_dialog_hide();
                if (response.isSuccessful()) {
                    int status_code = response.body().getStatus();
                    String message = response.body().getMessage();
                    if (status_code == 1) {
                        // After a successful add, the server's check_pres value becomes the mode
                        // lock for the prescription cards.
                        check_pres=response.body().getCheck_pres();
                        medi_name_str="";
                        power_str="";
                        no_ofdays_str="";
                        medi_schedule_str="";
                        sch_day_str="0";
                        sch_noon_str="0";
                        sch_ngt_str="0";

                        // The form is reset for the next medicine, with the dose fields set back
                        // to "0" so the "no time selected" check works again.
                        medicine_edt.setText("");
                        power_edt.setText("");
                        no_ofdays_edt.setText("");
                        day_edt.setText("0");
                        noon_edt.setText("0");
                        nt_edt.setText("0");
                        isInternetPresent = internetHelper.isConnectingToInternet();
                        if (isInternetPresent) {
                            // Reloads the typed list so the new medicine appears.
                            getPrescrption_service("Fill_type");

                        } else {
                            Validation.toast(activity, Validation.getString(activity, R.string.no_internet_connection));
                        }
                    }
                    // The server message is toasted after every successful HTTP response, whatever
                    // the status code.
                    Validation.toast(activity, message);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                if (CustomDialog.cus_dialog)
                    CustomDialog.custom_dialog_hide();
            }
        });
    }

    private void Add_Prescription_service(final String type_check) {
        if (CustomDialog.cus_dialog)
            CustomDialog.custom_dialog_hide();
        CustomDialog.customdialog(activity);
        apiInterface = APIClient.getClient().create(ApiInterface.class);
        RequestBody requestFile;
        MultipartBody.Part fileToUpload;

        // filePath is set by onActivityResult. When it is empty, a "file" part with an empty name
        // and empty body is sent.
        if (!filePath.isEmpty()) {
            File file = new File(filePath);
            requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            fileToUpload = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        }
        else {
            fileToUpload = MultipartBody.Part.createFormData("file", "", RequestBody.create(MediaType.parse("multipart/form-data"), ""));
        }
        // Each text value is sent as its own form part. The date is always today's date.
        RequestBody user_id = RequestBody.create(MultipartBody.FORM, doctor_id);
        RequestBody app_id_re = RequestBody.create(MultipartBody.FORM, app_id);
        RequestBody patientid = RequestBody.create(MultipartBody.FORM, patient_id);
        RequestBody date = RequestBody.create(MultipartBody.FORM, Validation.today_date());
        RequestBody doctor_nm = RequestBody.create(MultipartBody.FORM, doctor_name);
        RequestBody sub= RequestBody.create(MultipartBody.FORM, sub_id);

        Call<CommonResponse> call = apiInterface.addPrescriptionImage(user_id, app_id_re,patientid,date,doctor_nm,sub, fileToUpload);
        call.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                if (CustomDialog.cus_dialog)
                    CustomDialog.custom_dialog_hide();
                if (response.isSuccessful()) {
                    int status_code = response.body().getStatus();
                    String message = response.body().getMessage();
                    if (status_code == 1) {
                        // filePath is cleared on success so a later pick starts clean, and the
                        // server's check_pres then locks the mode.
                        filePath = "";
                        check_pres=response.body().getCheck_pres();
                        // Uses the connection flag that check_valueFile refreshed just before this
                        // upload started.
                        if (isInternetPresent) {
                            getPrescrption_service(type_check);

                        } else {
                            Validation.toast(activity, Validation.getString(activity, R.string.no_internet_connection));
                        }
                    }
                    Validation.toast(activity, message);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                if (CustomDialog.cus_dialog)
                    CustomDialog.custom_dialog_hide();
            }
        });
    }
    public void Delete_prescrip_Service(String presc_id, String type_check) {
        if (CustomDialog.cus_dialog)
            CustomDialog.custom_dialog_hide();
        CustomDialog.customdialog(activity);
        apiInterface = APIClient.getClient().create(ApiInterface.class);
        // Only the prescription id and sub_id are sent. The same endpoint serves both prescription
        // and test deletes.
        Call<CommonResponse> call = apiInterface.DeletePrescription(presc_id,sub_id);
        call.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                if (CustomDialog.cus_dialog)
                    CustomDialog.custom_dialog_hide();
                if (response.isSuccessful()) {
                    int status_code = response.body().getStatus();
                    String message = response.body().getMessage();
                    if (status_code == 1) {
                        isInternetPresent = internetHelper.isConnectingToInternet();
                        if (isInternetPresent) {
                            // The type passed from the adapter decides the reload: "Prescription"
                            // refreshes prescription images, and any other value refreshes test
                            // images.
                            if(type_check.equals("Prescription")) {
                                getPrescrption_service("Image");
                            }
                            else {
                                Get_Test_service("Image");
                            }
                        } else {
                            Validation.toast(activity, Validation.getString(activity, R.string.no_internet_connection));
                        }
                    }
                    Validation.toast(activity, message);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                if (CustomDialog.cus_dialog)
                    CustomDialog.custom_dialog_hide();
            }
        });
    }

    private void Get_Test_service(final String type_check) {
        // Both test lists are emptied before the fetch. Like the prescription fetch, this shows no
        // progress dialog.
        test_imagelist_array.clear();
        test_list_array.clear();
        apiInterface = APIClient.getClient().create(ApiInterface.class);
        Call<TestListResponse> call = apiInterface.getListTest(doctor_id, app_id,patient_id,type_check);

        call.enqueue(new Callback<TestListResponse>() {
            @Override
            public void onResponse(Call<TestListResponse> call, Response<TestListResponse> response) {
                if (response.isSuccessful()) {
                    int status_code = response.body().getStatus();
                    String message = response.body().getMessage();
                    if (status_code == 1) {
                        if(response.body().getData() != null) {
                            List<TestList> prescription = response.body().getData();
                            if (prescription.size() != 0) {
                                for (int j = 0; j < prescription.size(); j++) {
                                    TestList prescript = prescription.get(j);
                                    // An "Image" fetch sets check_test to "Image" and shows the
                                    // upload panel. Any other type sets "Text" and shows the typed
                                    // panel. Both only happen when at least one item arrives.
                                    if(type_check.equals("Image"))
                                    {
                                        test_imagelist_array.add(prescript);
                                        check_test="Image";
                                        test_upload_lay.setVisibility(View.VISIBLE);
                                        test_fill_lay.setVisibility(View.GONE);
                                        typetest_card.setBackgroundColor(Color.parseColor(Validation.getString(activity,R.color.lightpurple)));
                                        uploadtest_card.setBackgroundColor(Color.parseColor(Validation.getString(activity,R.color.purple)));
                                    }
                                    else {
                                        test_list_array.add(prescript);
                                        check_test="Text";
                                        test_upload_lay.setVisibility(View.GONE);
                                        test_fill_lay.setVisibility(View.VISIBLE);
                                        uploadtest_card.setBackgroundColor(Color.parseColor(Validation.getString(activity,R.color.lightpurple)));
                                        typetest_card.setBackgroundColor(Color.parseColor(Validation.getString(activity,R.color.purple)));
                                    }
                                }
                            }
                            else {
                                check_test="";
                            }
                        }
                        else {
                            check_test="";
                        }
                    }
                    else {
                        check_test="";
                    }
                    // The adapter for the requested type is rebuilt after every successful HTTP
                    // response. The image adapter gets onAdapterDeleteClick for its delete action.
                    if(type_check.equals("Image")) {
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
                        upload_test_recyclerview.setLayoutManager(linearLayoutManager);

                        TestImageAdapter testImageAdapter = new TestImageAdapter(activity, test_imagelist_array, StartAppointmentActivity.this::onAdapterDeleteClick, "Online");
                        upload_test_recyclerview.setAdapter(testImageAdapter);
                        testImageAdapter.notifyDataSetChanged();
                    }
                    else {
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
                        filltest_recyclerview.setLayoutManager(linearLayoutManager);

                        FillTestAdapter fillTestAdapter=new FillTestAdapter(activity,test_list_array);
                        filltest_recyclerview.setAdapter(fillTestAdapter);
                        fillTestAdapter.notifyDataSetChanged();
                    }

                }

            }

            // A network failure is silent and leaves the cleared lists unshown.
            @Override
            public void onFailure(Call<TestListResponse> call, Throwable t) {
            }
        });
    }
    private void Add_TestImage_service() {
        if (CustomDialog.cus_dialog)
            CustomDialog.custom_dialog_hide();
        CustomDialog.customdialog(activity);
        apiInterface = APIClient.getClient().create(ApiInterface.class);
        RequestBody requestFile;
        MultipartBody.Part fileToUpload;

        // Same multipart layout as the prescription upload, including the empty "file" part when
        // filePath is empty.
        if (!filePath.isEmpty()) {
            File file = new File(filePath);
            requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            fileToUpload = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        }
        else {
            fileToUpload = MultipartBody.Part.createFormData("file", "", RequestBody.create(MediaType.parse("multipart/form-data"), ""));
        }
        RequestBody user_id = RequestBody.create(MultipartBody.FORM, doctor_id);
        RequestBody app_id_re = RequestBody.create(MultipartBody.FORM, app_id);
        RequestBody patientid = RequestBody.create(MultipartBody.FORM, patient_id);
        RequestBody date = RequestBody.create(MultipartBody.FORM, Validation.today_date());
        RequestBody doctor_nm = RequestBody.create(MultipartBody.FORM, doctor_name);
        RequestBody sub= RequestBody.create(MultipartBody.FORM, sub_id);

        Call<CommonResponse> call = apiInterface.addTestImage(user_id, app_id_re,patientid,date,doctor_nm,sub, fileToUpload);
        call.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                if (CustomDialog.cus_dialog)
                    CustomDialog.custom_dialog_hide();
                if (response.isSuccessful()) {
                    int status_code = response.body().getStatus();
                    String message = response.body().getMessage();
                    if (status_code == 1) {
                        // On success, filePath is cleared, check_test takes the server value, and
                        // the test images are reloaded.
                        filePath="";
                        check_test=response.body().getCheck_test();
                        if (isInternetPresent) {
                            Get_Test_service("Image");

                        } else {
                            Validation.toast(activity, Validation.getString(activity, R.string.no_internet_connection));
                        }
                    }
                    Validation.toast(activity, message);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                if (CustomDialog.cus_dialog)
                    CustomDialog.custom_dialog_hide();
            }
        });
    }

    private void AddTest_service(String test_title_str,String testdescrip_str) {
        if (CustomDialog.cus_dialog)
            CustomDialog.custom_dialog_hide();
        CustomDialog.customdialog(activity);
        apiInterface = APIClient.getClient().create(ApiInterface.class);
        // Sends the typed test with today's date and a fixed "1" value in the argument position
        // after the description.
        Call<CommonResponse> call = apiInterface.AddappTest(doctor_id, app_id,patient_id,test_title_str,Validation.today_date(),testdescrip_str,"1",sub_id);
        call.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                if (CustomDialog.cus_dialog)
                    CustomDialog.custom_dialog_hide();
                if (response.isSuccessful()) {
                    int status_code = response.body().getStatus();
                    String message = response.body().getMessage();
                    if (status_code == 1) {
                        check_test=response.body().getCheck_test();
                        isInternetPresent = internetHelper.isConnectingToInternet();
                        if (isInternetPresent) {
                            // The input fields are cleared only when a connection is present for
                            // the reload. Offline, they keep the typed text.
                            test_title_edt.setText("");
                            testdescrip_edt.setText("");
                            Get_Test_service("Fill_type");

                        } else {
                            Validation.toast(activity, Validation.getString(activity, R.string.no_internet_connection));
                        }
                    }
                    Validation.toast(activity, message);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                if (CustomDialog.cus_dialog)
                    CustomDialog.custom_dialog_hide();
            }
        });
    }
    private void doctor_slot_service(String date_str) {
        // Both slot lists are cleared. With the filtered list empty, the slot touch listener does
        // nothing until the spinner filters again.
        slot_time_list.clear();
        slot_type_time_list.clear();
        if (CustomDialog.cus_dialog)
            CustomDialog.custom_dialog_hide();
        // Both the empty text and the grid are hidden while loading. A successful response whose
        // data list is null leaves both hidden.
        empty_slot_txt.setVisibility(View.GONE);
        slot_time_recyclerview.setVisibility(View.GONE);
        CustomDialog.customdialog(activity);
        apiInterface = APIClient.getClient().create(ApiInterface.class);
        Call<DoctorSlotAddListResponse> call = apiInterface.getDoctorSlot(doctor_id,date_str);
        call.enqueue(new Callback<DoctorSlotAddListResponse>() {
            @Override
            public void onResponse(Call<DoctorSlotAddListResponse> call, Response<DoctorSlotAddListResponse> response) {
                if (CustomDialog.cus_dialog)
                    CustomDialog.custom_dialog_hide();
                if (response.isSuccessful()) {
                    int status_code = response.body().getStatus();
                    String message = response.body().getMessage();
                    if (status_code == 1) {
                        if(response.body().getData() != null) {
                            List<DoctorSlotAddList> slot_add = response.body().getData();
                            if (slot_add.size() != 0) {
                                empty_slot_txt.setVisibility(View.GONE);
                                slot_time_recyclerview.setVisibility(View.VISIBLE);
                                    for (int j = 0; j < slot_add.size(); j++) {
                                        DoctorSlotAddList list = slot_add.get(j);
                                        // If the selected slot appears in the new data and is an
                                        // Online slot, its index in the full list is stored.
                                        // set_slot then recomputes it against the filtered list
                                        // when a type is selected.
                                        if(reviewslot_id.equals(list.getId()))
                                        {
                                            if(list.getSlotType().equals("Online"))
                                            {
                                                Validation.timeSlot_position=j;
                                            }
                                        }
                                        slot_time_list.add(list);
                                    }
                            }
                            // Re-runs set_slot, which rebuilds the spinner and shows the empty
                            // message, because the filtered list was cleared above.
                            set_slot();
                        }
                    }
                    else {
                        // A status other than 1 shows the empty-slot message. A network failure
                        // does the same below.
                        empty_slot_txt.setVisibility(View.VISIBLE);
                        slot_time_recyclerview.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(Call<DoctorSlotAddListResponse> call, Throwable t) {
                if (CustomDialog.cus_dialog)
                    CustomDialog.custom_dialog_hide();
                empty_slot_txt.setVisibility(View.VISIBLE);
                slot_time_recyclerview.setVisibility(View.GONE);
            }
        });
    }
    private void set_slot() {
        // Visibility follows the filtered list. Before any type is chosen that list is empty, so
        // the empty message shows.
        if (slot_type_time_list.size() == 0) {
            empty_slot_txt.setVisibility(View.VISIBLE);
            slot_time_recyclerview.setVisibility(View.GONE);
        } else {
            empty_slot_txt.setVisibility(View.GONE);
            slot_time_recyclerview.setVisibility(View.VISIBLE);
        }
        // The spinner adapter and its listener are recreated each time this runs.
        apoint_type = Validation.getStringArray(activity, R.array.status_type);
        ArrayAdapter<String> status_adapter = new ArrayAdapter<String>(activity, R.layout.spin_text_view, R.id.textView, apoint_type);
        spin_appointment_type.setAdapter(status_adapter);
        spin_appointment_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                appoint_type_str = parent.getItemAtPosition(position).toString();
                // The placeholder "Select type" is ignored, and nothing happens while no slots are
                // loaded.
                if (!appoint_type_str.equals("Select type")) {
                    if (slot_time_list.size() != 0) {
                        slot_type_time_list.clear();
                        // slot_type_time_list is replaced by the list
                        // Validation.slot_setRecyclerview returns for the chosen type. That list
                        // is what the grid and the touch listener use from then on.
                        slot_type_time_list = Validation.slot_setRecyclerview(slot_time_list, appoint_type_str);
                        if (slot_type_time_list.size() != 0) {
                            // Finds where reviewslot_id now sits. Each miss writes -1 and a match
                            // writes its index and stops. With ids [a,b,c] and b selected, i=0
                            // writes -1 and i=1 writes 1. If the filtered list is empty, the old
                            // value stays.
                            for (int i = 0; i < slot_type_time_list.size(); i++) {
                                if (reviewslot_id.equals(slot_type_time_list.get(i).getId())) {
                                    Validation.timeSlot_position = i;
                                    break;
                                } else {
                                    Validation.timeSlot_position = -1;
                                }
                            }
                        }
                        if (slot_type_time_list.size() == 0) {
                            empty_slot_txt.setVisibility(View.VISIBLE);
                            slot_time_recyclerview.setVisibility(View.GONE);
                        } else {
                            empty_slot_txt.setVisibility(View.GONE);
                            slot_time_recyclerview.setVisibility(View.VISIBLE);
                        }
                        // Each selection builds a new two-column grid and a new adapter over the
                        // filtered list.
                        GridLayoutManager transaction_recyclerview = new GridLayoutManager(activity, 2);
                        slot_time_recyclerview.setLayoutManager(transaction_recyclerview);
                        timeSlotAdapter = new TimeSlotAdapter(activity, slot_type_time_list);
                        slot_time_recyclerview.setAdapter(timeSlotAdapter);
                        timeSlotAdapter.notifyDataSetChanged();
                    }
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }
    private void AddAppointment_Service() {
        if (CustomDialog.cus_dialog)
            CustomDialog.custom_dialog_hide();
        CustomDialog.customdialog(activity);
        apiInterface = APIClient.getClient().create(ApiInterface.class);
        // Books the review with the selected slot, reason, date and spinner type, plus the fixed
        // values "Pay" and "Online".
        Call<CommonResponse> call = apiInterface.AddAppointment(doctor_id,patient_id,reviewslot_id,reviewappoint_reason_str, review_app_date,appoint_type_str,"Pay","Online",sub_id);
        call.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                if (CustomDialog.cus_dialog)
                    CustomDialog.custom_dialog_hide();
                if (response.isSuccessful()) {
                    int status_code = response.body().getStatus();
                    String message = response.body().getMessage();
                    if (status_code == 1) {
                        // On success, the reason and slot are cleared and the review section
                        // collapses with its plus icon restored.
                        reviewreason_edt.setText("");
                        reviewappoint_reason_str="";
                        reviewslot_id="";
                        review_click_lay.setVisibility(View.GONE);
                        review_icon.setBackgroundDrawable(ContextCompat.getDrawable(activity,R.drawable.add_white));
                    }
                    Validation.toast(activity, message);
                } else {
                    // Both a non-successful HTTP response and a network failure show the same
                    // fixed message.
                    Validation.toast(activity, "Appointment not booked. Please try again");
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                if (CustomDialog.cus_dialog)
                    CustomDialog.custom_dialog_hide();
                Validation.toast(activity, "Appointment not booked. Please try again");
            }
        });
    }
    public void EndAppointment_service(String title_str, String summary_str, String prescription_share_str, String diagnostic_share_str) {
        if (CustomDialog.cus_dialog)
            CustomDialog.custom_dialog_hide();
        CustomDialog.customdialog(activity);
        apiInterface = APIClient.getClient().create(ApiInterface.class);
        // The two share strings are "pharmacy" or "" and "diagnostics" or "", set by the
        // checkboxes in endappointment_lay.
        Call<CommonResponse> call = apiInterface.EndAppointment(app_id,doctor_id,patient_id,title_str,summary_str,prescription_share_str,diagnostic_share_str,sub_id);
        call.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                if (CustomDialog.cus_dialog)
                    CustomDialog.custom_dialog_hide();
                if (response.isSuccessful()) {
                    int status_code = response.body().getStatus();
                    String message = response.body().getMessage();
                    if (status_code == 1) {
                        // share_dialog is the field assigned in endappointment_lay, so it has to
                        // be dismissed before this activity finishes.
                        share_dialog.dismiss();
                        Intent intent = null;
                        String test_id = response.body().getTest_id();
                        String prescription_id = response.body().getPrescription_id();
                        String file_path = response.body().getFile_path();
                        String test_filepath = response.body().getTest_filepath();
                        // Chooses the next screen. A prescription id goes to the pharmacy chooser,
                        // with both prescription and test data kept in Validation. A test id alone
                        // goes to the diagnostic chooser, with the prescription fields emptied.
                        // Neither id goes to MainActivity.
                        if (!prescription_id.equals("")) {
                            Validation.doc_id=prescription_id;
                            Validation.doc_image=file_path;
                            Validation.test_doc_id=test_id;
                            Validation.test_doc_image=test_filepath;
                            intent = new Intent(activity, ChoosePharmacyActivity.class);
                            intent.putExtra("prescription_id", prescription_id);

                        } else if (prescription_id.equals("") && !test_id.equals("")) {
                            Validation.test_doc_id=test_id;
                            Validation.test_doc_image=test_filepath;
                            Validation.doc_id="";
                            Validation.doc_image="";
                            intent = new Intent(activity, ChooseDiagnosticActivity.class);
                            intent.putExtra("test_id", test_id);
                        }else {
                            intent = new Intent(activity, MainActivity.class);
                        }
                        // These flags clear the task, so the new screen replaces this one and the
                        // stack under it, and back cannot return here.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    }
                    Validation.toast(activity, message);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                if (CustomDialog.cus_dialog)
                    CustomDialog.custom_dialog_hide();
            }
        });
    }

    private void add_slot_lay() {
        // The dialog's views are looked up by id. The date and time views are stored in fields
        // because the picker callbacks set their text.
        View view = activity.getLayoutInflater().inflate(R.layout.layout_add_slot, null);
        EditText slot_name_edt = (EditText) view.findViewById(R.id.slot_name_edt);
        slot_date_edt = (TextView) view.findViewById(R.id.slot_date_edt);
        time_edt = (TextView) view.findViewById(R.id.time_edt);
        timeend_edt = (TextView) view.findViewById(R.id.timeend_edt);
        ImageView back_icon = (ImageView) view.findViewById(R.id.back_icon);
        ImageView online_select_image = (ImageView) view.findViewById(R.id.online_select_image);
        ImageView offline_select_image = (ImageView) view.findViewById(R.id.offline_select_image);
        Button submit_btn = (Button) view.findViewById(R.id.submit_btn);

        AlertDialog.Builder alert = new AlertDialog.Builder(
                activity);
        alert.setView(view);
        online_select_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The two images act as a radio pair. Each tap sets status_str and swaps both
                // backgrounds.
                status_str = "Online";
                online_select_image.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.online_selected));
                offline_select_image.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.offline_unselected));
            }
        });
        offline_select_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                status_str = "Offline";
                online_select_image.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.online_unselected));
                offline_select_image.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.offline_selected));
            }
        });

        slot_date_edt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datePicker("add_slot");
            }
        });
        time_edt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timePicker("start");
            }
        });
        timeend_edt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timePicker("end");
            }
        });

        back_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                add_dialog.dismiss();
            }
        });
        // Checks name, date, start time, end time and type in that order, and toasts only the
        // first one missing. The local Boolean shadows the Validation-typed field only inside this
        // listener.
        submit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                slot_name_str = slot_name_edt.getText().toString();
                Boolean validation=false;
                if (slot_name_str.equals("")) {
                    validation=true;
                    Validation.toast(activity,Validation.getString(activity,R.string.enter)+" "+ Validation.getString(activity, R.string.slot_name));
                }
                else if (slot_date_str.equals("")) {
                    validation=true;
                    Validation.toast(activity, "Select " + Validation.getString(activity, R.string.date));
                } else if (time_str.equals("")) {
                    validation=true;
                    Validation.toast(activity, "Select " + Validation.getString(activity, R.string.starttime));
                }
                else if (timeend_str.equals("")) {
                    validation=true;
                    Validation.toast(activity, "Select " + Validation.getString(activity, R.string.endtime));
                }
                else if (status_str.equals("")) {
                    validation=true;
                    Validation.toast(activity, "Select " + Validation.getString(activity, R.string.seletct_type));
                }
                if (!validation) {
                    isInternetPresent = internetHelper.isConnectingToInternet();
                    if (isInternetPresent) {
                        // Offline, the submit tap makes no call and shows no message.
                        Add_slot_service();
                    }
                }
            }
        });
        add_dialog = alert.create();
        // The dialog cannot be dismissed by touching outside it. It closes through the back icon
        // or after a successful add.
        add_dialog.setCancelable(false);
        add_dialog.show();
    }
    private void Add_slot_service() {
        if (CustomDialog.cus_dialog)
            CustomDialog.custom_dialog_hide();
        CustomDialog.customdialog(activity);
        apiInterface = APIClient.getClient().create(ApiInterface.class);
        // The start time and end time are passed separately, with the slot name and the Online or
        // Offline type between them.
        Call<CommonResponse> call = apiInterface.AddDoctorSlot(doctor_id,slot_date_str,time_str,slot_name_str,status_str,timeend_str,sub_id);
        call.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                if (CustomDialog.cus_dialog)
                    CustomDialog.custom_dialog_hide();
                if (response.isSuccessful()) {
                    int status = response.body().getStatus();
                    String message = response.body().getMessage();
                    if (status == 1) {
                        // On success, the dialog is closed, all slot inputs are cleared so the
                        // next dialog starts empty, and the slots for the current review date are
                        // reloaded so the new slot shows.
                        if (isInternetPresent) {
                            add_dialog.dismiss();
                            slot_name_str="";
                            slot_date_str="";
                            time_str="";
                            timeend_str="";
                            status_str="";

                            if (isInternetPresent) {
                                doctor_slot_service(review_app_date);
                            } else {
                                Validation.toast(activity, Validation.getString(activity, R.string.no_internet_connection));
                            }
                        } else {
                            Validation.toast(activity, Validation.getString(activity, R.string.no_internet_connection));
                        }
                    }
                    Validation.toast(activity, message);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                if (CustomDialog.cus_dialog)
                    CustomDialog.custom_dialog_hide();
            }
        });
    }
    @Override
    public void onBackPressed() {
        // Back never leaves directly. It opens the end-appointment dialog, and only a successful
        // end finishes the activity.
        endappointment_lay();
    }
    /**
     * Created on the main thread in onAdapterClick, so handleMessage runs there. Any message
     * reloads patient details and typed prescriptions, whatever its content.
     */
    private class YourDialogFragmentDismissHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
             isInternetPresent = internetHelper.isConnectingToInternet();
             if(isInternetPresent) {
                 getPatientDetail();
                 getPrescrption_service("Fill_type");
             }
        }
    }

    private void calendar_time() {
        // Refreshes the picker defaults to the current moment. Only timePicker calls this.
        c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
        mHour = c.get(Calendar.HOUR_OF_DAY);
        mMinute = c.get(Calendar.MINUTE);
    }
    private void timePicker(String type) {
        calendar_time();
        // The last argument false selects the 12-hour display. The values written back are built
        // as hour:minute:00 from the picked values after Validation.value_add.
        final TimePickerDialog timePickerDialog = new TimePickerDialog(activity,
                new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay,
                                          int minute) {
                        String hour = Validation.value_add(String.valueOf(hourOfDay));
                        String min = Validation.value_add(String.valueOf(minute));
                        // The type string routes the result: "start" fills time_str and "end"
                        // fills timeend_str. Any other value is ignored.
                        switch (type) {
                            case "start":
                                time_str = hour + ":" + min + ":00";
                                time_edt.setText(time_str);
                                break;
                            case "end":
                                timeend_str = hour + ":" + min + ":00";
                                timeend_edt.setText(timeend_str);
                                break;
                            default:
                                break;
                        }
                    }
                }, mHour, mMinute, false);
        timePickerDialog.show();
    }
    String slot_name_str = "", slot_date_str = "", time_str = "", timeend_str = "";
    public void datePicker(String type) {
        // Defaults come from mYear, mMonth and mDay. These hold the onCreate date unless a time
        // picker has refreshed them since.
        DatePickerDialog   dpd = new DatePickerDialog(activity,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        switch (type) {
                            case "add_slot":
                                // DatePicker months are zero-based, hence the +1. With monthOfYear
                                // 2 and dayOfMonth 5, the text shows "5-3-<year>" and the stored
                                // value is "<year>-3-5", with no zero padding.
                                slot_date_edt.setText(dayOfMonth + "-"
                                        + (monthOfYear + 1) + "-" + year);
                                slot_date_str = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                                break;

                            case "appoint_date":
                                reviewappoint_date_txt.setText(dayOfMonth + "-"
                                        + (monthOfYear + 1) + "-" + year);
                                review_app_date = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                                // A new review date drops the selected slot and reloads the slots
                                // for that date.
                                reviewslot_id = "";
                                if (isInternetPresent) {
                                    doctor_slot_service(review_app_date);
                                } else {
                                    Validation.toast(activity, Validation.getString(activity, R.string.no_internet_connection));
                                }
                                break;
                            default:
                                break;
                        }

                    }
                }, mYear, mMonth, mDay);
        dpd.setTitle(getResources().getString(R.string.date));
        dpd.show();
    }
    private void filePicker() {
        // Bottom sheet with camera, gallery and document sources. Each source asks for camera and
        // storage permissions through the Permissions library and closes the sheet only once they
        // are granted.
        BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(activity);
        // Get the content view
        View contentView = getLayoutInflater().inflate(R.layout.fragment_image_doc_picker, null);
        mBottomSheetDialog.setContentView(contentView);
        mBottomSheetDialog.show();

        View camera_btn = contentView.findViewById(R.id.camera_btn);
        View gallery_btn = contentView.findViewById(R.id.gallery_btn);
        View document_btn = contentView.findViewById(R.id.document_btn);
        Button cancel_btn = contentView.findViewById(R.id.cancel_btn);
        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
            }
        });
        camera_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] PERMISSIONS = {
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                };
                Permissions.check(activity, PERMISSIONS, null, null, new PermissionHandler() {
                    @Override
                    public void onGranted() {
                        // The camera result arrives under CAMERA_REQUEST. onActivityResult reads
                        // the bitmap from the "data" extra.
                        Intent cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
                        startActivityForResult(cameraIntent,CAMERA_REQUEST);
                        mBottomSheetDialog.dismiss();
                    }
                });
            }
        });
        gallery_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] PERMISSIONS = {
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                };
                Permissions.check(activity, PERMISSIONS, null, null, new PermissionHandler() {
                    @Override
                    public void onGranted() {
                        galleryIntent();
                        mBottomSheetDialog.dismiss();
                    }
                });
            }
        });
        document_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] PERMISSIONS = {
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                };
                Permissions.check(activity, PERMISSIONS, null, null, new PermissionHandler() {
                    @Override
                    public void onGranted() {
                        Intent intent = new Intent(activity, NormalFilePickActivity.class);
                        // The document picker allows one file with the "pdf" suffix, and its
                        // result comes back under 1024 in the "ResultPickFILE" extra.
                        intent.putExtra("MaxNumber", 1);
                        intent.putExtra("Suffix", new String[] {"pdf"});
                        startActivityForResult(intent, 1024);
                        mBottomSheetDialog.dismiss();
                    }
                });
            }
        });
    }

    private void galleryIntent()
    {
        // Picks from external image storage, with the result returned under SELECT_FILE.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startActivityForResult(intent, SELECT_FILE);
    }
    String filePath = "";
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A cancelled pick from any source returns before filePath is touched.
        if (resultCode == Activity.RESULT_CANCELED)
        {
            return;
        }
        if (requestCode == CAMERA_REQUEST && resultCode == Activity.RESULT_OK) {
            // The camera bitmap is saved through Validation.getImageUri and turned into a file
            // path, so it can go through the same size check and upload as the other sources.
            Bitmap photo = (Bitmap) intent.getExtras().get("data");
            Uri tempUri = Validation.getImageUri(activity, photo);
            filePath =  ImageFilePath.getPath(activity, tempUri);
            check_valueFile(filePath);
        }
        // The gallery result is handled whenever an intent came back. Its content Uri is resolved
        // to a path by ImageFilePath.
        if (requestCode == SELECT_FILE && intent!=null) {
            Uri selectedImageUri = intent.getData();
            filePath = ImageFilePath.getPath(activity, selectedImageUri);
            check_valueFile(filePath);
        }
        if (requestCode == 1024 && resultCode == RESULT_OK) {
            ArrayList<NormalFile> dd = intent.getParcelableArrayListExtra("ResultPickFILE");
            // Each picked file, at most one given MaxNumber 1, is checked and uploaded in turn.
            for (NormalFile f : dd) {
                filePath = f.getPath();
                check_valueFile(filePath);
            }
        }
    }
    String file_pick_type="";
    private void check_valueFile(String file_path)
    {
        // Validation.MaxSizeImage is given the path and the limit 20000000. A true result lets the
        // upload go ahead.
        boolean max_uploadcheck = Validation.MaxSizeImage(file_path, 20000000);
        if(max_uploadcheck)
        {
            isInternetPresent = internetHelper.isConnectingToInternet();
            if (isInternetPresent) {
                // file_pick_type is set by the up_image_lay or test_image_lay tap before the
                // picker opens. "Upload_prescription" uploads a prescription image, and any other
                // value uploads a test image.
                if(file_pick_type.equals("Upload_prescription"))
                {
                    Add_Prescription_service("Image");
                }
                else {
                    Add_TestImage_service();
                }
            }
            else {
                Validation.toast(activity, Validation.getString(activity, R.string.no_internet_connection));
            }
        }
        else {
            // A rejected file clears filePath, so nothing stale is sent by a later upload.
            filePath="";
            Validation.toast(activity, Validation.getString(activity, R.string.upload_size));
        }
    }
    public void endappointment_lay() {
        // Builds the end dialog. Its checkboxes set the share strings, and its end button sends
        // the title and summary typed in the main screen's notes fields, not fields in the dialog.
        View view = activity.getLayoutInflater().inflate(R.layout.layout_shareprescription, null);
        ImageView back_icon = (ImageView) view.findViewById(R.id.back_icon);

        CheckBox prescription_check=view.findViewById(R.id.prescription_share_checkbox);
        CheckBox diagnostic_check=view.findViewById(R.id.diagnostic_sare_checkbox);

        Button end_btn = (Button) view.findViewById(R.id.end_btn);
        AlertDialog.Builder alert = new AlertDialog.Builder(
                activity);
        alert.setView(view);

        back_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share_dialog.dismiss();
            }
        });
        // Checking sets "pharmacy" and unchecking sets it back to "". The diagnostic checkbox
        // below works the same way with "diagnostics".
        prescription_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked)
                {
                    prescription_share_str="pharmacy";
                }
                else {
                    prescription_share_str="";
                }
            }
        });
        diagnostic_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked)
                {
                   diagnostic_share_str="diagnostics";
                }
                else {
                    diagnostic_share_str="";
                }
            }
        });

        end_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String title_str = title_edt.getText().toString();
                String summary_str = summary_edt.getText().toString();

                // Uses the stored connection flag rather than re-checking it.
                if (isInternetPresent) {
                    EndAppointment_service(title_str,summary_str,prescription_share_str,diagnostic_share_str);
                }
                else {
                    Validation.toast(activity, Validation.getString(activity, R.string.no_internet_connection));
                }

            }
        });
        // Kept in a field so the back icon and EndAppointment_service can dismiss it. The dialog
        // cannot be cancelled from outside.
        share_dialog = alert.create();
        share_dialog.setCancelable(false);
        share_dialog.show();
        // Shows the keyboard and resizes the dialog for it, and the transparent window background
        // lets the layout's own background show.
        share_dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        share_dialog.getWindow().setBackgroundDrawable( new ColorDrawable(android.graphics.Color.TRANSPARENT));
    }
    AlertDialog share_dialog;
    /**
     * Only the checkbox listeners change these values. Reopening the dialog builds new checkboxes
     * but does not reset them.
     */
    String prescription_share_str = "";
    String diagnostic_share_str = "";
    @OnClick({R.id.review_book_lay,
            R.id.medical_lay,
            R.id.patient_lay,
            R.id.pres_lay,
            R.id.day_min_icon,
            R.id.day_plus_icon,
            R.id.noon_min_coin,
            R.id.noon_plus_icon,
            R.id.nt_min_icon,
            R.id.nt_plus_icon,
            R.id.after_food_txt,
            R.id.before_food_txt,
            R.id.document_lay,
            R.id.notes_lay,
            R.id.upload_card,R.id.type_card,
            R.id.up_image_lay,
            R.id.uploadtest_card,R.id.typetest_card,
            R.id.test_image_lay,
            R.id.add_test_btn,
            R.id.test_lay,
            R.id.review_lay,
            R.id.reviewappoint_date_txt,
            R.id.submit_btn,
            R.id.back_tool,
            R.id.add_medi_btn,
            R.id.add_slot_btn})
    public void Onclick(View view) {
        // Shared failure flag for the review-booking and add-test cases. Each case fills it and
        // checks it before making its call.
        boolean validation=false;
        switch (view.getId()) {
            case R.id.add_slot_btn:
                add_slot_lay();
                break;
            case R.id.review_book_lay:
                // Checks appointment id, patient id, selected slot, reason and date in that order,
                // and toasts only the first failure.
                reviewappoint_reason_str=reviewreason_edt.getText().toString();

                if(app_id.equals("")) {
                    validation = true;
                    Validation.toast(activity, "Appointment " + Validation.getString(activity, R.string.id_missing));
                }
                else if(patient_id.equals(""))
                {
                    validation = true;
                    Validation.toast(activity, "Patient " + Validation.getString(activity, R.string.id_missing));
                }
                else if(reviewslot_id.equals(""))
                {
                    validation = true;
                    Validation.toast(activity, Validation.getString(activity, R.string.select_slot));
                }
                else if(reviewappoint_reason_str.equals(""))
                {
                    validation = true;
                    Validation.toast(activity, Validation.getString(activity, R.string.enter)+" appointment reason");
                }
                else if(review_app_date.equals(""))
                {
                    validation = true;
                    Validation.toast(activity, "Select "+Validation.getString(activity, R.string.appoint_date));
                }
                if(!validation)
                {
                    isInternetPresent = internetHelper.isConnectingToInternet();
                    if (isInternetPresent) {
                        AddAppointment_Service();
                    }
                    else {
                        Validation.toast(activity, Validation.getString(activity, R.string.no_internet_connection));
                    }
                }
                break;
            // The submit button and the toolbar back icon both open the same end dialog as the
            // system back key.
            case R.id.submit_btn:
                endappointment_lay();
                break;
            case R.id.back_tool:
                endappointment_lay();
                break;
            case R.id.add_medi_btn:
                // All medicine fields are read first. The checks require a name, a day count, at
                // least one dose count other than "0", and a consumption choice. Doses of "1", "0"
                // and "0" pass.
                sch_day_str= day_edt.getText().toString();
                sch_noon_str= noon_edt.getText().toString();
                sch_ngt_str= nt_edt.getText().toString();
                medi_name_str=medicine_edt.getText().toString();
                power_str=power_edt.getText().toString();
                no_ofdays_str=no_ofdays_edt.getText().toString();

                Boolean validatioon_check=false;
                if(medi_name_str.equals(""))
                {
                    validatioon_check=true;
                    Validation.toast(activity, "Enter "+Validation.getString(activity, R.string.medi_name));
                }
                else if(no_ofdays_str.equals(""))
                {
                    validatioon_check=true;
                    Validation.toast(activity, "Enter "+Validation.getString(activity, R.string.no_of_days));
                }
                else if(sch_day_str.equals("0")&&sch_noon_str.equals("0")&&sch_ngt_str.equals("0"))
                {
                    validatioon_check=true;
                    Validation.toast(activity, "Select time");
                    medi_schedule_str="";
                }
                else if(consumption_str.equals(""))
                {
                    validatioon_check=true;
                    Validation.toast(activity, "Select consumption");
                    medi_schedule_str="";
                }
                if(!validatioon_check)
                {
                    isInternetPresent = internetHelper.isConnectingToInternet();
                    if (isInternetPresent) {
                        AddFillPrescription();
                    }
                    else {
                        Validation.toast(activity, Validation.getString(activity, R.string.no_internet_connection));
                    }
                }
                break;
            // Braces give the test strings their own scope inside the switch.
            case R.id.add_test_btn: {
                String test_title_str = test_title_edt.getText().toString();
                String testdescrip_str = testdescrip_edt.getText().toString();
                if(test_title_str.equals(""))
                {
                    validation = true;
                    Validation.toast(activity, "Enter title");
                }
                else if(testdescrip_str.equals(""))
                {
                    validation = true;
                    Validation.toast(activity, "Enter description");
                }
                if(!validation)
                {
                    isInternetPresent = internetHelper.isConnectingToInternet();
                    if (isInternetPresent) {
                        AddTest_service(test_title_str, testdescrip_str);
                    }
                    else {
                        Validation.toast(activity, Validation.getString(activity, R.string.no_internet_connection));
                    }
                }
                break;
            }
            case R.id.test_image_lay:
                // The upload target is set and filePath emptied before the picker opens, so
                // check_valueFile routes the file to the test upload.
                file_pick_type="Upload_test";
                filePath="";
                filePicker();
                break;
            case R.id.test_lay:
                // Expanding the tests section picks the mode from check_test: "" or "Text" shows
                // the typed panel and fetches "Fill_type", and any other value shows the upload
                // panel and fetches "Image". Collapsing makes no call.
                if(test_click_lay.getVisibility() == View.GONE) {
                    test_click_lay.setVisibility(View.VISIBLE);
                    test_icon.setBackgroundDrawable(ContextCompat.getDrawable(activity,R.drawable.minus_white));
                    String test_type = "Fill_type";
                    if(check_test.equals(""))
                    {
                        test_upload_lay.setVisibility(View.GONE);
                        test_fill_lay.setVisibility(View.VISIBLE);
                        uploadtest_card.setBackgroundColor(Color.parseColor(Validation.getString(activity,R.color.lightpurple)));
                        typetest_card.setBackgroundColor(Color.parseColor(Validation.getString(activity,R.color.purple)));
                        isInternetPresent = internetHelper.isConnectingToInternet();
                    }
                    else if(check_test.equals("Text"))
                    {
                        test_upload_lay.setVisibility(View.GONE);
                        test_fill_lay.setVisibility(View.VISIBLE);
                        uploadtest_card.setBackgroundColor(Color.parseColor(Validation.getString(activity,R.color.lightpurple)));
                        typetest_card.setBackgroundColor(Color.parseColor(Validation.getString(activity,R.color.purple)));
                        isInternetPresent = internetHelper.isConnectingToInternet();
                    }
                    else {
                        test_upload_lay.setVisibility(View.VISIBLE);
                        test_fill_lay.setVisibility(View.GONE);
                        typetest_card.setBackgroundColor(Color.parseColor(Validation.getString(activity,R.color.lightpurple)));
                        uploadtest_card.setBackgroundColor(Color.parseColor(Validation.getString(activity,R.color.purple)));
                        isInternetPresent = internetHelper.isConnectingToInternet();
                        test_type = "Image";
                    }
                    if (isInternetPresent) {
                        Get_Test_service(test_type);
                    }
                    else {
                        Validation.toast(activity, Validation.getString(activity, R.string.no_internet_connection));
                    }
                }
                else {
                    test_click_lay.setVisibility(View.GONE);
                    test_icon.setBackgroundDrawable(ContextCompat.getDrawable(activity,R.drawable.add_white));
                }
                break;
            case R.id.up_image_lay:
                // Same as the test case, but routes the picked file to the prescription image
                // upload.
                file_pick_type="Upload_prescription";
                filePath="";
                filePicker();
                break;
            case R.id.type_card:
                // The typed panel is allowed when no prescription exists or one was typed. If
                // images were uploaded, a toast refuses the switch.
                if(check_pres.equals("")||check_pres.equals("Fill_pres"))
                {
                    prescrip_upload_lay.setVisibility(View.GONE);
                    prescrip_fill_lay.setVisibility(View.VISIBLE);
                    upload_card.setBackgroundColor(Color.parseColor(Validation.getString(activity,R.color.gra)));
                    type_card.setBackgroundColor(Color.parseColor(Validation.getString(activity,R.color.black_full_transparent)));
                    isInternetPresent = internetHelper.isConnectingToInternet();
                    if (isInternetPresent) {
                        getPrescrption_service("Fill_type");

                    }
                    else {
                        Validation.toast(activity, Validation.getString(activity, R.string.no_internet_connection));
                    }
                }
                else {
                    Validation.toast(activity,"Prescription details already uploaded.");
                }
                break;
            case R.id.upload_card:
                // The upload panel is allowed when no prescription exists or images were uploaded.
                // If medicines were typed, a toast refuses the switch.
                if(check_pres.equals("")||check_pres.equals("Image"))
                {
                    prescrip_upload_lay.setVisibility(View.VISIBLE);
                    prescrip_fill_lay.setVisibility(View.GONE);
                    type_card.setBackgroundColor(Color.parseColor(Validation.getString(activity,R.color.gra)));
                    upload_card.setBackgroundColor(Color.parseColor(Validation.getString(activity,R.color.black_full_transparent)));
                    isInternetPresent = internetHelper.isConnectingToInternet();
                    if (isInternetPresent) {
                        getPrescrption_service("Image");

                    }
                    else {
                        Validation.toast(activity, Validation.getString(activity, R.string.no_internet_connection));
                    }
                }
                else {
                    Validation.toast(activity,"Prescription details already been filled.");
                }
                break;
            case R.id.uploadtest_card:
                // The test upload panel is allowed when check_test is "" or "Image". Otherwise a
                // toast refuses the switch.
                if(check_test.equals("")||check_test.equals("Image"))
                {
                    test_upload_lay.setVisibility(View.VISIBLE);
                    test_fill_lay.setVisibility(View.GONE);
                    typetest_card.setBackgroundColor(Color.parseColor(Validation.getString(activity,R.color.lightpurple)));
                    uploadtest_card.setBackgroundColor(Color.parseColor(Validation.getString(activity,R.color.purple)));
                    isInternetPresent = internetHelper.isConnectingToInternet();
                    if (isInternetPresent) {
                        Get_Test_service("Image");
                    }
                    else {
                        Validation.toast(activity, Validation.getString(activity, R.string.no_internet_connection));
                    }
                }
                else {
                    Validation.toast(activity,"Test details already been filled.");
                }
                break;
            case R.id.typetest_card:
                // The typed test panel is allowed when check_test is "" or "Text". Otherwise a
                // toast refuses the switch.
                if(check_test.equals("")||check_test.equals("Text"))
                {
                    test_upload_lay.setVisibility(View.GONE);
                    test_fill_lay.setVisibility(View.VISIBLE);
                    uploadtest_card.setBackgroundColor(Color.parseColor(Validation.getString(activity,R.color.lightpurple)));
                    typetest_card.setBackgroundColor(Color.parseColor(Validation.getString(activity,R.color.purple)));
                    isInternetPresent = internetHelper.isConnectingToInternet();
                    if (isInternetPresent) {
                        Get_Test_service("Fill_type");
                    }
                    else {
                        Validation.toast(activity, Validation.getString(activity, R.string.no_internet_connection));
                    }
                }
                else {
                    Validation.toast(activity,"Test details already uploaded.");
                }
                break;
            case R.id.day_plus_icon:
                // An empty field is left alone. Otherwise a value of 0 or more goes up by one, so
                // "2" becomes "3", and a negative value resets to "0". The noon and night plus
                // buttons work the same way.
                if(!day_edt.getText().toString().equals("")) {
                    ch_day = Integer.parseInt(day_edt.getText().toString());
                    if (ch_day >= 0) {
                        ch_day = ch_day + 1;
                        day_edt.setText(String.valueOf(ch_day));
                    } else {
                        day_edt.setText("0");
                    }
                }
                break;
            case R.id.day_min_icon:
                if(!day_edt.getText().toString().equals("")) {
                    ch_day = Integer.parseInt(day_edt.getText().toString());
                    // A minus tap goes down by one only above 0, so "0" stays "0". The other two
                    // minus buttons share this rule.
                    if (ch_day > 0) {
                        ch_day = ch_day - 1;
                        day_edt.setText(String.valueOf(ch_day));
                    } else {
                        day_edt.setText("0");
                    }
                }
                break;
            case R.id.noon_plus_icon:
                if(!noon_edt.getText().toString().equals("")) {
                    ch_noon = Integer.parseInt(noon_edt.getText().toString());
                    if (ch_noon >= 0) {
                        ch_noon = ch_noon + 1;
                        noon_edt.setText(String.valueOf(ch_noon));
                    } else {
                        noon_edt.setText("0");
                    }
                }
                break;
            case R.id.noon_min_coin:
                if(!noon_edt.getText().toString().equals("")) {
                    ch_noon = Integer.parseInt(noon_edt.getText().toString());
                    if (ch_noon > 0) {
                        ch_noon = ch_noon - 1;
                        noon_edt.setText(String.valueOf(ch_noon));
                    } else {
                        noon_edt.setText("0");
                    }
                }
                break;
            case R.id.nt_plus_icon:
                if(!nt_edt.getText().toString().equals("")) {
                    ch_nt = Integer.parseInt(nt_edt.getText().toString());
                    if (ch_nt >= 0) {
                        ch_nt = ch_nt + 1;
                        nt_edt.setText(String.valueOf(ch_nt));
                    } else {
                        nt_edt.setText("0");
                    }
                }
                break;
            case R.id.nt_min_icon:
                if(!nt_edt.getText().toString().equals("")) {
                    ch_nt = Integer.parseInt(nt_edt.getText().toString());
                    if (ch_nt > 0) {
                        ch_nt = ch_nt - 1;
                        nt_edt.setText(String.valueOf(ch_nt));
                    } else {
                        nt_edt.setText("0");
                    }
                }
                break;
            case R.id.before_food_txt:
                // The two food toggles set consumption_str and swap the blue and gray styles, so
                // exactly one looks selected.
                consumption_str="Before food";
                before_food_txt.setBackground(ContextCompat.getDrawable(activity,R.drawable.btn_blue_new));
                before_food_txt.setTextColor(Color.parseColor(Validation.getString(activity,R.color.white)));
                after_food_txt.setBackground(ContextCompat.getDrawable(activity,R.drawable.btn_gray_light));
                after_food_txt.setTextColor(Color.parseColor(Validation.getString(activity,R.color.black)));
                break;
            case R.id.after_food_txt:
                consumption_str="After food";
                after_food_txt.setBackground(ContextCompat.getDrawable(activity,R.drawable.btn_blue_new));
                after_food_txt.setTextColor(Color.parseColor(Validation.getString(activity,R.color.white)));
                before_food_txt.setBackground(ContextCompat.getDrawable(activity,R.drawable.btn_gray_light));
                before_food_txt.setTextColor(Color.parseColor(Validation.getString(activity,R.color.black)));
                break;
            case R.id.medical_lay:

                // The collapsible sections each toggle their content's visibility and switch the
                // icon between minus (open) and plus (closed).
                if (medi_viewlay.getVisibility() == View.GONE) {
                    med_icon.setBackgroundDrawable(ContextCompat.getDrawable(activity,R.drawable.minus_white));
                    medi_viewlay.setVisibility(View.VISIBLE);
                } else {
                    med_icon.setBackgroundDrawable(ContextCompat.getDrawable(activity,R.drawable.add_white));
                    medi_viewlay.setVisibility(View.GONE);
                }
                break;

            case R.id.patient_lay:

                if (patient_click_lay.getVisibility() == View.GONE) {
                    pat_icon.setBackgroundDrawable(ContextCompat.getDrawable(activity,R.drawable.minus_white));
                    patient_click_lay.setVisibility(View.VISIBLE);
                } else {
                    pat_icon.setBackgroundDrawable(ContextCompat.getDrawable(activity,R.drawable.add_white));
                    patient_click_lay.setVisibility(View.GONE);
                }
                break;
            case R.id.document_lay:
                if (document_click_lay.getVisibility() == View.GONE) {
                    document_click_lay.setVisibility(View.VISIBLE);
                    doc_icon.setBackgroundDrawable(ContextCompat.getDrawable(activity,R.drawable.minus_white));
                } else {
                    document_click_lay.setVisibility(View.GONE);
                    doc_icon.setBackgroundDrawable(ContextCompat.getDrawable(activity,R.drawable.add_white));
                }
                break;
            case R.id.pres_lay:
                // Expanding the prescription section picks the mode from check_pres: "" or
                // "Fill_pres" fetches the typed list, and "Image" fetches uploaded images.
                // Collapsing only hides the section.
                if (pres_click_lay.getVisibility() == View.GONE) {
                    pres_click_lay.setVisibility(View.VISIBLE);
                    pres_icon.setBackgroundDrawable(ContextCompat.getDrawable(activity,R.drawable.minus_white));
                    if(check_pres.equals("")||check_pres.equals("Fill_pres"))
                    {
                        prescrip_upload_lay.setVisibility(View.GONE);
                        prescrip_fill_lay.setVisibility(View.VISIBLE);
                        upload_card.setBackgroundColor(Color.parseColor(Validation.getString(activity,R.color.gra)));
                        type_card.setBackgroundColor(Color.parseColor(Validation.getString(activity,R.color.black_full_transparent)));
                        isInternetPresent = internetHelper.isConnectingToInternet();
                        if (isInternetPresent) {
                            getPrescrption_service("Fill_type");
                        }
                        else {
                            Validation.toast(activity, Validation.getString(activity, R.string.no_internet_connection));
                        }
                    }
                    else {
                        prescrip_upload_lay.setVisibility(View.VISIBLE);
                        prescrip_fill_lay.setVisibility(View.GONE);
                        type_card.setBackgroundColor(Color.parseColor(Validation.getString(activity,R.color.gra)));
                        upload_card.setBackgroundColor(Color.parseColor(Validation.getString(activity,R.color.black_full_transparent)));
                        isInternetPresent = internetHelper.isConnectingToInternet();
                        if (isInternetPresent) {
                            getPrescrption_service("Image");
                        }
                        else {
                            Validation.toast(activity, Validation.getString(activity, R.string.no_internet_connection));
                        }
                    }
                } else {
                    pres_click_lay.setVisibility(View.GONE);
                    pres_icon.setBackgroundDrawable(ContextCompat.getDrawable(activity,R.drawable.add_white));

                }
                break;
            case R.id.notes_lay:
                if (notes_click_lay.getVisibility() == View.GONE) {
                    notes_click_lay.setVisibility(View.VISIBLE);
                    notes_icon.setBackgroundDrawable(ContextCompat.getDrawable(activity,R.drawable.minus_white));
                } else {
                    notes_click_lay.setVisibility(View.GONE);
                    notes_icon.setBackgroundDrawable(ContextCompat.getDrawable(activity,R.drawable.add_white));
                }
                break;
            case R.id.review_lay:
                if (review_click_lay.getVisibility() == View.GONE) {
                    review_click_lay.setVisibility(View.VISIBLE);
                    review_icon.setBackgroundDrawable(ContextCompat.getDrawable(activity,R.drawable.minus_white));

                } else {
                    review_click_lay.setVisibility(View.GONE);
                    review_icon.setBackgroundDrawable(ContextCompat.getDrawable(activity,R.drawable.add_white));
                }
                break;
            case R.id.reviewappoint_date_txt:
                // Opens the date picker in "appoint_date" mode, which also reloads slots for the
                // chosen date.
                datePicker("appoint_date");
                break;
            default:
                break;
        }
    }

    // Hides the keyboard when a touch lands outside the focused EditText.
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View view = getCurrentFocus();
        // The check covers only lift and move events while an EditText outside android.webkit has
        // focus.
        if (view != null && (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_MOVE) && view instanceof EditText && !view.getClass().getName().startsWith("android.webkit.")) {
            int scrcoords[] = new int[2];
            view.getLocationOnScreen(scrcoords);
            // Converts the raw screen point into the view's parent coordinates. With the view at
            // screen x 100, left 20 and a touch at raw x 50, x = 50 + 20 - 100 = -30, which is
            // less than 20, so the touch is outside and the keyboard is hidden.
            float x = ev.getRawX() + view.getLeft() - scrcoords[0];
            float y = ev.getRawY() + view.getTop() - scrcoords[1];
            if (x < view.getLeft() || x > view.getRight() || y < view.getTop() || y > view.getBottom())
                hideKeyboard(this);
        }
        // The event is always passed on, so hiding the keyboard never swallows the touch.
        return super.dispatchTouchEvent(ev);
    }
    public void hideKeyboard(Activity activity) {
        if (activity != null && activity.getWindow() != null) {
            // Hides the keyboard through the decor view's window token, so it works whichever view
            // in the window holds focus.
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            View view = activity.getWindow().getDecorView();
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
