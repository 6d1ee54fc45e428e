/*
 * Runs a full-screen bottom sheet where the signed-in user works through one appointment: patient
 * profile and medical records, typed or uploaded prescriptions and tests, booking a follow-up
 * slot, adding slots and ending the appointment. onCreateView reads the user, appointment and
 * patient ids, then requests patient details and today's slots. Each collapsible section loads its
 * own data when Onclick opens it. Every server call is an asynchronous Retrofit callback that
 * hides the shared progress dialog and then updates views and fields here. check_pres and
 * check_test decide which entry mode each section may switch to.
 */
package com.ralbezo.digidoctor.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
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
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;
import com.ralbezo.digidoctor.R;
import com.ralbezo.digidoctor.activity.MainActivity;
import com.ralbezo.digidoctor.activity.diagnostic.ChooseDiagnosticActivity;
import com.ralbezo.digidoctor.activity.pharmacy.ChoosePharmacyActivity;
import com.ralbezo.digidoctor.adapter.FillPrescriptionAdapter;
import com.ralbezo.digidoctor.adapter.FillTestAdapter;
import com.ralbezo.digidoctor.adapter.PrescriptionImageAdapter;
import com.ralbezo.digidoctor.adapter.TestImageAdapter;
import com.ralbezo.digidoctor.adapter.TimeSlotAdapter;
import com.ralbezo.digidoctor.adapter.ViewAllMediRecordsAdapter;
import com.ralbezo.digidoctor.helperclass.AdapterClickInterface;
import com.ralbezo.digidoctor.helperclass.AdapterDeleteInterface;
import com.ralbezo.digidoctor.helperclass.ClickListener;
import com.ralbezo.digidoctor.helperclass.ImageFilePath;
import com.ralbezo.digidoctor.helperclass.InternetHelper;
import com.ralbezo.digidoctor.helperclass.RecycleAddrTouchListener;
import com.ralbezo.digidoctor.helperclass.SharedHelper;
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

import static android.app.Activity.RESULT_CANCELED;
import static android.app.Activity.RESULT_OK;
import static com.ralbezo.digidoctor.helperclass.CustomDialog.cus_dialog;
import static com.ralbezo.digidoctor.helperclass.CustomDialog.custom_dialog_hide;
import static com.ralbezo.digidoctor.helperclass.CustomDialog.customdialog;
import static com.ralbezo.digidoctor.helperclass.Validation.MaxSizeImage;
import static com.ralbezo.digidoctor.helperclass.Validation.appointment_id;
import static com.ralbezo.digidoctor.helperclass.Validation.doc_date;
import static com.ralbezo.digidoctor.helperclass.Validation.doc_id;
import static com.ralbezo.digidoctor.helperclass.Validation.doc_image;
import static com.ralbezo.digidoctor.helperclass.Validation.getImageUri;
import static com.ralbezo.digidoctor.helperclass.Validation.getStringArray;
import static com.ralbezo.digidoctor.helperclass.Validation.parseDateToddMMyyyy;
import static com.ralbezo.digidoctor.helperclass.Validation.parseTimeToHHMMAMPM;
import static com.ralbezo.digidoctor.helperclass.Validation.patient_mob;
import static com.ralbezo.digidoctor.helperclass.Validation.patient_name;
import static com.ralbezo.digidoctor.helperclass.Validation.slot_setRecyclerview;
import static com.ralbezo.digidoctor.helperclass.Validation.test_doc_id;
import static com.ralbezo.digidoctor.helperclass.Validation.test_doc_image;
import static com.ralbezo.digidoctor.helperclass.Validation.timeSlot_position;
import static com.ralbezo.digidoctor.helperclass.Validation.toast;

/**
 * Implements both adapter callback interfaces so the medical-record grid can open the record
 * viewer and the prescription and test image lists can ask for deletes. The adapters receive these
 * as method references to this instance.
 */
public class OnlineAppoint_DialogFragment extends BottomSheetDialogFragment implements AdapterClickInterface, AdapterDeleteInterface {

    View view;
    Context context;
    @BindView(R.id.patient_lay)
    View patient_lay;
    @BindView(R.id.pres_lay)
    View pres_lay;
    @BindView(R.id.document_lay)
    View document_lay;
    @BindView(R.id.medical_lay)
    View medical_lay;
    @BindView(R.id.test_lay)
    View test_lay;
    @BindView(R.id.notes_lay)
    View notes_lay;
    @BindView(R.id.review_lay)
    View review_lay;

    @BindView(R.id.back_tool)
    ImageView back_tool;
    @BindView(R.id.app_type_txt)
    TextView app_type_txt;
    @BindView(R.id.appoint_date_txt)
    TextView appoint_date_txt;
    @BindView(R.id.appoint_time_txt)
    TextView appoint_time_txt;

    /**
     * Hidden while getPatientDetail waits for its reply, and made visible only when that reply is
     * HTTP-successful.
     */
    @BindView(R.id.detail_lay)
    View detail_lay;
    @BindView(R.id.doc_icon)
    ImageView doc_icon;
    @BindView(R.id.document_click_lay)
    View document_click_lay;

    @BindView(R.id.med_icon)
    ImageView med_icon;
    @BindView(R.id.medi_viewlay)
    View medi_viewlay;
    @BindView(R.id.medi_txt)
    TextView medi_txt;

    @BindView(R.id.notes_icon)
    ImageView notes_icon;
    @BindView(R.id.notes_click_lay)
    View notes_click_lay;

    @BindView(R.id.test_icon)
    ImageView test_icon;
    @BindView(R.id.test_click_lay)
    View test_click_lay;
    /**
     * Shown in place of slot_time_recyclerview when the filtered slot list is empty or the slot
     * request fails. Most code paths toggle the two views as a pair.
     */
    @BindView(R.id.empty_slot_txt)
    View empty_slot_txt;

    @BindView(R.id.pres_icon)
    ImageView pres_icon;
    @BindView(R.id.pres_click_lay)
    View pres_click_lay;
    /**
     * Inside the prescription section, code that shows one of prescrip_upload_lay and
     * prescrip_fill_lay also hides the other. The upload body lists images and the fill body lists
     * typed medicine lines.
     */
    @BindView(R.id.prescrip_upload_lay)
    View prescrip_upload_lay;
    @BindView(R.id.prescrip_fill_lay)
    View prescrip_fill_lay;
    @BindView(R.id.up_image_lay)
    View up_image_lay;
    @BindView(R.id.test_image_lay)
    View test_image_lay;


    @BindView(R.id.pat_icon)
    ImageView pat_icon;
    @BindView(R.id.patient_click_lay)
    View patient_click_lay;

    @BindView(R.id.app_type_icon)
    ImageView app_type_icon;
    @BindView(R.id.patient_image)
    ImageView patient_image;
    @BindView(R.id.patient_name_txt)
    TextView patient_name_txt;
    @BindView(R.id.patientid_txt)
    TextView patientid_txt;
    @BindView(R.id.mobile_txt)
    TextView mobile_txt;
    @BindView(R.id.email_txt)
    TextView email_txt;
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

    @BindView(R.id.review_icon)
    ImageView review_icon;
    @BindView(R.id.review_click_lay)
    View review_click_lay;
    @BindView(R.id.reviewappoint_date_txt)
    TextView reviewappoint_date_txt;
    @BindView(R.id.reviewreason_edt)
    EditText reviewreason_edt;
    @BindView(R.id.add_slot_btn)
    Button add_slot_btn;
    @BindView(R.id.spin_appointment_type)
    Spinner spin_appointment_type;
    @BindView(R.id.review_book_lay)
    View review_book_lay;


    @BindView(R.id.nt_edt)
    EditText nt_edt;

    @BindView(R.id.noon_edt)
    EditText noon_edt;

    @BindView(R.id.day_edt)
    EditText day_edt;
    @BindView(R.id.before_food_txt)
    TextView before_food_txt;
    @BindView(R.id.after_food_txt)
    TextView after_food_txt;

    @BindView(R.id.no_ofdays_edt)
    EditText no_ofdays_edt;
    @BindView(R.id.medicine_edt)
    EditText medicine_edt;
    @BindView(R.id.power_edt)
    EditText power_edt;
    @BindView(R.id.add_medi_btn)
    Button add_medi_btn;
    @BindView(R.id.submit_btn)
    Button submit_btn;

    @BindView(R.id.summary_edt)
    EditText summary_edt;
    @BindView(R.id.title_edt)
    EditText title_edt;
    @BindView(R.id.add_test_btn)
    Button add_test_btn;
    @BindView(R.id.testdescrip_edt)
    EditText testdescrip_edt;
    @BindView(R.id.test_title_edt)
    EditText test_title_edt;
    /**
     * Mode tabs: type_card and upload_card switch the prescription section between typed entry and
     * upload. typetest_card and uploadtest_card do the same for tests. Their background colours
     * are always set in pairs, one per mode, to mark which mode is active.
     */
    @BindView(R.id.type_card)
    View type_card;
    @BindView(R.id.upload_card)
    View upload_card;
    @BindView(R.id.typetest_card)
    View typetest_card;
    @BindView(R.id.uploadtest_card)
    View uploadtest_card;
    @BindView(R.id.upload_pres_recyclerview)
    RecyclerView upload_pres_recyclerview;
    @BindView(R.id.upload_test_recyclerview)
    RecyclerView upload_test_recyclerview;
    @BindView(R.id.slot_time_recyclerview)
    RecyclerView slot_time_recyclerview;
    @BindView(R.id.fill_recyclerview)
    RecyclerView fill_recyclerview;
    @BindView(R.id.filltest_recyclerview)
    RecyclerView filltest_recyclerview;
    @BindView(R.id.test_upload_lay)
    View test_upload_lay;
    @BindView(R.id.test_fill_lay)
    View test_fill_lay;
    @BindView(R.id.medidoc_recyclerview)
    RecyclerView medidoc_recyclerview;
    /**
     * Captured in onCreateView and used as the Context for every toast, dialog, adapter and
     * picker. It is also the host that EndAppointment_service finishes.
     */
    Activity activity;
    /**
     * Backs the two-column medical-record grid. It is cleared at the start of each
     * getPatientDetail call and refilled from that reply's getMediRec list.
     */
    ArrayList<MedicalRecords> mediList = new ArrayList<>();
    /**
     * Uploaded prescriptions (type "Image") go into prescription_list and typed lines into
     * fillprescription_list. getPrescrption_service clears both before each request, so only the
     * list for the requested type is refilled.
     */
    ArrayList<Prescription> prescription_list = new ArrayList<>();
    ArrayList<Prescription> fillprescription_list = new ArrayList<>();
    /**
     * Test counterparts of the prescription lists: test_imagelist_array holds uploads and
     * test_list_array holds typed tests. Get_Test_service clears both before each request.
     */
    ArrayList<TestList> test_list_array = new ArrayList<>();
    ArrayList<TestList> test_imagelist_array = new ArrayList<>();
    /**
     * slot_time_list holds every slot returned for the chosen date. slot_type_time_list is the
     * subset produced for the spinner's selected type. The grid adapter and the tap listener both
     * index the subset, so a tapped position refers to it and not to the full list.
     */
    ArrayList<DoctorSlotAddList> slot_time_list = new ArrayList<>();
    ArrayList<DoctorSlotAddList> slot_type_time_list = new ArrayList<>();
    /**
     * Built in set_slot's spinner listener. The slot tap listener redraws it only when
     * slot_type_time_list is non-empty, and that list can only be filled in the same listener that
     * creates the adapter.
     */
    TimeSlotAdapter timeSlotAdapter;
    String[] apoint_type;
    /**
     * Scratch values parsed from the day, noon and night dose counters just before Onclick steps
     * them up or down.
     */
    int ch_day = 0;
    int ch_noon = 0;
    int ch_nt = 0;
    Validation validation;
    /**
     * Connectivity snapshot taken in onCreateView. Most actions refresh it before calling the
     * server. The upload success callbacks, the date picker, Add_slot_service and the
     * end-appointment submit read the value last stored here.
     */
    InternetHelper internetHelper;
    boolean isInternetPresent = false;
    /**
     * doctor_id, doctor_name and sub_id come from Validation.getUserDetails; app_id and patient_id
     * come from SharedHelper. An empty string is the unset state that the follow-up booking checks
     * for. file_pick_type and filePath carry a chosen file from filePicker through
     * onActivityResult to the upload calls.
     */
    String doctor_id = "", patient_id = "", app_id = "", consumption_str = "", file_pick_type = "", filePath = "", doctor_name = "";
    /**
     * Medicine form values copied from the edit texts by the add_medi_btn click and then sent by
     * AddFillPrescription. After a successful add, the three schedule counts are reset to "0"
     * rather than emptied.
     */
    String medi_name_str = "", power_str = "", no_ofdays_str = "", medi_schedule_str = "", sch_day_str = "", sch_noon_str = "", sch_ngt_str = "";
    /**
     * Follow-up booking state. reviewslot_id is the tapped slot and review_app_date is the
     * year-month-day string sent to the server. appoint_type_str is the spinner's current text and
     * reviewappoint_reason_str is read from the reason field at booking time.
     */
    String reviewappoint_reason_str = "", reviewslot_id = "", review_app_date = "", appoint_type_str = "";
    /**
     * In this class check_pres is set to "", "Image" or "Fill_pres", and check_test to "", "Image"
     * or "Text". Server replies can overwrite both with whatever their getCheck_* getters return.
     * The share strings hold the end dialog's checkbox choices; the slot_* and time fields hold
     * the add-slot dialog's values.
     */
    String check_pres = "", check_test = "", prescription_share_str = "", diagnostic_share_str = "", status_str = "", slot_name_str = "", slot_date_str = "", time_str = "";
    String timeend_str = "";
    String sub_id = "";
    /**
     * Request codes for the gallery and camera pickers. The document picker uses the literal 1024.
     * All three must differ so onActivityResult can tell the results apart.
     */
    private static final int SELECT_FILE = 1;
    private static final int CAMERA_REQUEST = 1888;
    File file;
    ApiInterface apiInterface;

    /**
     * Views inside the add-slot dialog. They are fields so that the date and time picker
     * callbacks, which run after add_slot_lay has returned, can write into them.
     */
    TextView slot_date_edt, time_edt, timeend_edt;
    /**
     * Picker defaults, filled from the current time in onCreateView and calendar_time. timePicker
     * refreshes them before opening; datePicker uses whatever values were stored last.
     */
    int mYear;
    int mMonth;
    int mDay;
    int mHour;
    int mMinute;
    Calendar c;


    /**
     * Creates a fresh instance and shows it under the tag "online appointment", returning it so
     * the caller can keep a handle. No arguments are passed; the ids are read later from shared
     * storage in onCreateView.
     */
    public static OnlineAppoint_DialogFragment display(FragmentManager fragmentManager) {
        OnlineAppoint_DialogFragment exampleDialog = new OnlineAppoint_DialogFragment();
        exampleDialog.show(fragmentManager, "online appointment");
        return exampleDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only affects the dialog if it runs before the dialog is created, which is why
        // the full-screen theme is applied in onCreate.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.AppTheme_FullScreenDialog);
    }

    @Override
    public void onStart() {
        // Runs each time the fragment becomes visible, after the dialog window exists, so the
        // full-screen size and slide animation are reapplied to it. Turning off cancelable stops
        // back presses and outside taps from closing the sheet; back_tool in Onclick is the exit.
        super.onStart();

        Dialog dialog = getDialog();

        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
            dialog.getWindow().setWindowAnimations(R.style.AppTheme_Slide);
            dialog.setCancelable(false);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without attaching to the container; the dialog machinery attaches the returned
        // view itself.
        view = inflater.inflate(R.layout.online_app_fragment, container, false);
        activity = getActivity();
        context = getContext();

        // ADJUST_RESIZE shrinks the window when the keyboard opens, so fields near the bottom stay
        // reachable. The transparent background lets only the layout's own background show.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Must run before any bound view is touched below, because every @BindView field is null
        // until this call.
        ButterKnife.bind(this, view);

        validation = new Validation(activity);
        internetHelper = new InternetHelper(activity);
        isInternetPresent = internetHelper.isConnectingToInternet();
        // getUserDetails returns a map read by the keys "userid", "username" and "sub_id".
        // HashMap.get yields null for a key that is not present.
        HashMap<String, String> doctorDetails = validation.getUserDetails();
        doctor_id = doctorDetails.get("userid");
        doctor_name = doctorDetails.get("username");
        sub_id = doctorDetails.get("sub_id");
        // Both ids are read from SharedHelper under fixed keys. Every appointment, prescription
        // and test request sends them.
        app_id = SharedHelper.getkey(activity, "app_id");
        patient_id = SharedHelper.getkey(activity, "patient_id");


        // Preselects "Before food" in both the field and the button styling, matching the
        // before_food_txt click. An untouched form therefore passes the consumption check in
        // add_medi_btn.
        consumption_str = "Before food";
        before_food_txt.setBackground(ContextCompat.getDrawable(activity, R.drawable.btn_blue_new));
        before_food_txt.setTextColor(Color.parseColor(Validation.getString(activity, R.color.white)));

        after_food_txt.setBackground(ContextCompat.getDrawable(activity, R.drawable.btn_gray_light));
        after_food_txt.setTextColor(Color.parseColor(Validation.getString(activity, R.color.black)));

        // Only when online at creation: loads patient details and today's slots. The visible date
        // is formatted by parseDateToddMMyyyy, while review_app_date keeps today_date's own format
        // for the server.
        if (isInternetPresent) {
            getPatientDetail();
            reviewappoint_date_txt.setText(parseDateToddMMyyyy(Validation.today_date()));
            review_app_date = Validation.today_date();
            doctor_slot_service(review_app_date);
        } else {
            toast(activity, Validation.getString(activity, R.string.no_internet_connection));
        }
        // Runs at once, before the slot reply arrives, so the spinner and empty-state text are set
        // up even offline. doctor_slot_service calls it again when slots arrive.
        set_slot();

        // Slot taps are handled here, not in TimeSlotAdapter. The callback parameter
        // timeSlot_position shadows the statically imported field of the same name, so the
        // assignment below must be qualified with Validation.
        slot_time_recyclerview.addOnItemTouchListener(new RecycleAddrTouchListener(activity, slot_time_recyclerview, new ClickListener() {
            @Override
            public void onClick(View view, final int timeSlot_position) {
                // With an empty filtered list no slot can be chosen; the tap only reveals the
                // empty-state text.
                if (slot_type_time_list.size() != 0) {
                    DoctorSlotAddList slot = slot_type_time_list.get(timeSlot_position);
                    // A slot whose getAppointmentStatus is "true" counts as booked. Tapping it
                    // only shows a toast and leaves any earlier choice in place.
                    if (!slot.getAppointmentStatus().equals("true")) {
                        // reviewslot_id is assigned before the empty check. A slot with an empty
                        // id therefore clears any earlier choice, and booking will then ask the
                        // user to select a slot.
                        reviewslot_id = slot.getId();
                        if (!reviewslot_id.equals("")) {
                            // Stores the tapped position in the shared static, then redraws the
                            // whole grid so the adapter rebuilds every cell.
                            Validation.timeSlot_position = timeSlot_position;
                            timeSlotAdapter.notifyDataSetChanged();
                        } else {
                            toast(activity, Validation.getString(activity, R.string.id_missing));
                        }
                    } else {
                        toast(activity, Validation.getString(activity, R.string.appoint_already_book));
                    }
                } else {
                    empty_slot_txt.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        // Seeds the date and time picker defaults with the moment the view was created.
        c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
        mHour = c.get(Calendar.HOUR_OF_DAY);
        mMinute = c.get(Calendar.MINUTE);

        return view;
    }


    @Override
    public void onAdapterClick() {
        // Called by ViewAllMediRecordsAdapter through a method reference. It opens the record
        // viewer as a child dialog and hands it a handler, so a message from that dialog can
        // reload patient details and typed prescriptions here.
        FragmentManager fm = getChildFragmentManager();
        ViewMedirecordsDialogFragment dialogFragment = new ViewMedirecordsDialogFragment(new YourDialogFragmentDismissHandler());
        dialogFragment.show(fm, "View");
    }

    @Override
    public void onAdapterDeleteClick(String id, String check) {
        // Called by the prescription and test image adapters with the item id and a check string.
        // Connectivity is rechecked here; Delete_prescrip_Service later uses check to choose which
        // list to reload.
        isInternetPresent = internetHelper.isConnectingToInternet();
        if (isInternetPresent) {
            Delete_prescrip_Service(id, check);
        } else {
            toast(activity, Validation.getString(activity, R.string.no_internet_connection));
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private void getPatientDetail() {
        // Loads the appointment, the patient's record list and the patient profile in one request
        // keyed by patient_id and app_id. Before sending, it clears the record list and hides any
        // progress dialog flagged by cus_dialog, so repeat calls from the dismiss handler start
        // from an empty record list.
        detail_lay.setVisibility(View.GONE);
        mediList.clear();
        if (cus_dialog) {
            custom_dialog_hide();
        }
        customdialog(activity);

        apiInterface = APIClient.getClient().create(ApiInterface.class);
        apiInterface.getAppointmentTimeService(patient_id, app_id).enqueue(new Callback<AppointmentPatientResponse>() {
            @Override
            public void onResponse(Call<AppointmentPatientResponse> call, Response<AppointmentPatientResponse> response) {

                // The progress dialog is hidden first on every reply. A non-successful HTTP code
                // changes nothing else, so detail_lay stays hidden.
                if (cus_dialog) {
                    custom_dialog_hide();
                }
                if (response.isSuccessful()) {
                    detail_lay.setVisibility(View.VISIBLE);
                    // The server's flags set the starting mode of the prescription and test
                    // sections the first time pres_lay or test_lay is opened.
                    check_pres = response.body().getCheck_prescription();
                    check_test = response.body().getCheck_test();

                    if (response.body().getAppointment() != null) {
                        Appointment appointment = response.body().getAppointment();
                        // The appointment date and id are copied into static Validation fields,
                        // shared beyond this fragment, before the header views are filled.
                        doc_date = appointment.getAppointmentDate();
                        appointment_id = app_id;
                        app_type_txt.setText(appointment.getAppType());
                        // Only the exact string "Online" selects the online icon. Any other type,
                        // including a different capitalisation, gets the offline icon.
                        if (appointment.getAppType().equals("Online")) {
                            app_type_icon.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.online_patient_icon));
                        } else {
                            app_type_icon.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.offline_patient_icon));
                        }
                        appoint_date_txt.setText(parseDateToddMMyyyy(appointment.getAppointmentDate()));
                        appoint_time_txt.setText(parseTimeToHHMMAMPM(appointment.getSlotTime()));
                    }

                    if (response.body().getMediRec() != null) {
                        List<MedicalRecords> list = response.body().getMediRec();
                        // The grid and its adapter are built only for a non-empty list, so an
                        // empty reply leaves any adapter attached by an earlier call in place.
                        if (list.size() != 0) {
                            for (int i = 0; i < list.size(); i++) {
                                MedicalRecords currentRecord = list.get(i);
                                mediList.add(currentRecord);
                            }
                            // Two columns of records. The adapter gets onAdapterClick, so tapping
                            // a record opens the viewer dialog.
                            GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 2);
                            medidoc_recyclerview.setLayoutManager(gridLayoutManager);
                            ViewAllMediRecordsAdapter viewAllMediRecordsAdapter = new ViewAllMediRecordsAdapter(activity, mediList, OnlineAppoint_DialogFragment.this::onAdapterClick);
                            medidoc_recyclerview.setAdapter(viewAllMediRecordsAdapter);
                        }
                    }
                    if (response.body().getSinPat() != null) {
                        SinPat sinPat = response.body().getSinPat();
                        if ((sinPat.getUser_image().equals("")
                                || !sinPat.getUser_image().equals("https://app.example/web_api/includes/uploads/")) && !activity.isDestroyed()) {
                            // Glide.with is reached only while the activity is still alive,
                            // because Glide refuses to start a load for a destroyed activity.
                            Glide.with(activity).load(sinPat.getUser_image()).into(patient_image);
                        }
                        // The patient's name, id and mobile are also published to static
                        // Validation fields, next to the appointment values set above.
                        patient_name = sinPat.getName();
                        Validation.patient_id = patient_id;
                        patient_mob = sinPat.getMobile();
                        patient_name_txt.setText(sinPat.getName());
                        patientid_txt.setText(sinPat.getEmrNumber());
                        mobile_txt.setText(sinPat.getMobile());
                        email_txt.setText(sinPat.getEmail());
                        // Builds a three-line address. With address A, city C, state S and pincode
                        // P the text reads "A,", then "C, S,", then "P".
                        address_txt.setText(sinPat.getAddress() + ",\n" + sinPat.getCity() + ", " + sinPat.getState() + ",\n" + sinPat.getPincode());

                        blood_grp_txt.setText(sinPat.getBloodGroup());
                        blood_pressure_txt.setText(sinPat.getBloodPressure());
                        diabete_txt.setText(sinPat.getDiabetes());
                        heart_prblm_txt.setText(sinPat.getHeartProblem());
                        allergies_txt.setText(sinPat.getAllergies());
                        ashtma_txt.setText(sinPat.getAsthma());
                        medi_txt.setText(sinPat.getCurrentMedication());
                    }


                }
            }

            @Override
            public void onFailure(Call<AppointmentPatientResponse> call, Throwable t) {
                if (cus_dialog) {
                    custom_dialog_hide();
                }
            }
        });

    }

    /**
     * Fetches the prescription list for one entry type and rebuilds the matching horizontal list.
     * For type "Image" it fills prescription_list and the upload adapter. For any other value
     * (callers pass "Fill_type") it fills fillprescription_list and the typed-entry adapter.
     */
    private void getPrescrption_service(String type) {

        prescription_list.clear();
        fillprescription_list.clear();

        apiInterface = APIClient.getClient().create(ApiInterface.class);
        apiInterface.getPrescription(doctor_id, app_id, patient_id, type).enqueue(new Callback<PrescriptionResponse>() {
            @Override
            public void onResponse(Call<PrescriptionResponse> call, Response<PrescriptionResponse> response) {
                if (response.isSuccessful()) {
                    // Only status 1 with a data list can set check_pres to a mode. Any other
                    // status, or a null list, resets it to "", so both mode tabs become usable
                    // again.
                    int Status = response.body().getStatus();
                    String message = response.body().getMessage();


                    if (Status == 1) {
                        if (response.body().getData() != null) {
                            List<Prescription> data = response.body().getData();
                            for (int i = 0; i < data.size(); i++) {
                                Prescription prescription = data.get(i);
                                // check_pres and the card colours are set inside the loop, so they
                                // change only when the server returned at least one item. A
                                // status-1 reply with an empty list clears check_pres, as the
                                // test version does.
                                if (type.equals("Image")) {
                                    prescription_list.add(prescription);
                                    check_pres = "Image";
                                    prescrip_upload_lay.setVisibility(View.VISIBLE);
                                    prescrip_fill_lay.setVisibility(View.GONE);
                                    type_card.setBackgroundColor(Color.parseColor(Validation.getString(activity, R.color.gra)));
                                    upload_card.setBackgroundColor(Color.parseColor(Validation.getString(activity, R.color.black_full_transparent)));
                                } else {
                                    fillprescription_list.add(prescription);
                                    check_pres = "Fill_pres";
                                    prescrip_upload_lay.setVisibility(View.GONE);
                                    prescrip_fill_lay.setVisibility(View.VISIBLE);
                                    upload_card.setBackgroundColor(Color.parseColor(Validation.getString(activity, R.color.gra)));
                                    type_card.setBackgroundColor(Color.parseColor(Validation.getString(activity, R.color.black_full_transparent)));
                                }
                            }
                            if (data.size() == 0) {
                                check_pres = "";
                            }
                        } else {
                            check_pres = "";
                        }
                    } else {
                        check_pres = "";
                    }

                    // The adapter is rebuilt from the freshly filled list on every HTTP-successful
                    // reply, including non-1 statuses. After such a reply the list shows only what
                    // that reply held, or nothing.
                    if (type.equals("Image")) {
                        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false);
                        upload_pres_recyclerview.setLayoutManager(layoutManager);
                        // The image adapter receives onAdapterDeleteClick as its delete callback.
                        // That callback is the route back into Delete_prescrip_Service.
                        PrescriptionImageAdapter adapter = new PrescriptionImageAdapter(activity, prescription_list, OnlineAppoint_DialogFragment.this::onAdapterDeleteClick, "Online");
                        upload_pres_recyclerview.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    } else {
                        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false);
                        fill_recyclerview.setLayoutManager(layoutManager);
                        FillPrescriptionAdapter adapter = new FillPrescriptionAdapter(activity, fillprescription_list);
                        fill_recyclerview.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            // A network failure leaves both lists cleared and the adapters as they were. This
            // method showed no progress dialog, so there is none to hide.
            @Override
            public void onFailure(Call<PrescriptionResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Sends one typed medicine line built from the medi_* and sch_* fields copied by the
     * add_medi_btn click, together with consumption_str and sub_id. The server's message is
     * toasted whatever the status.
     */
    private void AddFillPrescription() {
        if (cus_dialog) {
            custom_dialog_hide();
        }
        customdialog(activity);

        apiInterface = APIClient.getClient().create(ApiInterface.class);
        apiInterface.FillPrescription(doctor_id, app_id, patient_id, medi_name_str, power_str, no_ofdays_str, medi_schedule_str, consumption_str, sch_day_str, sch_noon_str,
                sch_ngt_str, sub_id).enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                if (cus_dialog) {
                    custom_dialog_hide();
                }
                if (response.isSuccessful()) {
                    int Status = response.body().getStatus();
                    String message = response.body().getMessage();
                    if (Status == 1) {
                        // On success the server's check_pres is adopted, which can lock the
                        // prescription section into typed mode for the type_card and upload_card
                        // tabs.
                        check_pres = response.body().getCheck_pres();
                        medi_name_str = "";
                        power_str = "";
                        no_ofdays_str = "";
                        medi_schedule_str = "";
                        // Dose fields reset to "0", not "". The schedule check treats "0" as no
                        // dose, and the step buttons ignore empty text.
                        sch_day_str = "0";
                        sch_noon_str = "0";
                        sch_ngt_str = "0";
                        medicine_edt.setText("");
                        power_edt.setText("");
                        no_ofdays_edt.setText("");
                        day_edt.setText("0");
                        noon_edt.setText("0");
                        nt_edt.setText("0");

                        // Connectivity is rechecked before reloading the typed list, so the new
                        // line appears only when the reload can actually run.
                        isInternetPresent = internetHelper.isConnectingToInternet();
                        if (isInternetPresent) {
                            getPrescrption_service("Fill_type");
                        } else {
                            toast(activity, Validation.getString(activity, R.string.no_internet_connection));
                        }
                    }
                    toast(activity, message);

                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                if (cus_dialog) {
                    custom_dialog_hide();
                }
            }
        });
    }


    /**
     * Uploads the file at filePath as the multipart part "file", with the ids, today's date, the
     * user's name and sub_id. On status 1, filePath is cleared and the list for the given type
     * reloads, using the last stored connectivity flag.
     */
    private void Add_Prescription_service(String type) {
        if (cus_dialog) {
            custom_dialog_hide();
        }
        customdialog(activity);

        apiInterface = APIClient.getClient().create(ApiInterface.class);
        MultipartBody.Part body;
        // An empty filePath still sends a "file" part, with an empty file name and empty body, so
        // the request shape stays the same either way.
        if (!filePath.isEmpty()) {
            File file = new File(filePath);
            // RequestBody.create(MediaType, File) reads the file only when the request is written
            // out, so the file must still exist after enqueue.
            RequestBody requestBodyFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            body = MultipartBody.Part.createFormData("file", file.getName(), requestBodyFile);
        } else {
            body = MultipartBody.Part.createFormData("file", "", RequestBody.create(MediaType.parse("multipart/form-data"), ""));
        }
        // Each plain string becomes its own form part with MultipartBody.FORM as its media type,
        // matching the parameters of addPrescriptionImage.
        RequestBody doctoId1 = RequestBody.create(MultipartBody.FORM, doctor_id);
        RequestBody apointId1 = RequestBody.create(MultipartBody.FORM, app_id);
        RequestBody patienId1 = RequestBody.create(MultipartBody.FORM, patient_id);
        RequestBody date1 = RequestBody.create(MultipartBody.FORM, Validation.today_date());
        RequestBody doctor_re_name = RequestBody.create(MultipartBody.FORM, doctor_name);
        RequestBody subId1 = RequestBody.create(MultipartBody.FORM, sub_id);

        apiInterface.addPrescriptionImage(doctoId1, apointId1, patienId1, date1, doctor_re_name, subId1, body).enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                if (cus_dialog) {
                    custom_dialog_hide();
                }
                if (response.isSuccessful()) {
                    int Status = response.body().getStatus();
                    String message = response.body().getMessage();

                    if (Status == 1) {
                        filePath = "";
                        // Taking check_pres from the server here lets it mark the section as
                        // holding uploads before the image list reloads.
                        check_pres = response.body().getCheck_pres();
                        if (isInternetPresent) {
                            getPrescrption_service(type);

                        } else {
                            toast(activity, Validation.getString(activity, R.string.no_internet_connection));
                        }
                    }
                    toast(activity, message);

                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                if (cus_dialog) {
                    custom_dialog_hide();
                }
            }
        });
    }

    /**
     * Deletes one upload by id; prescription and test uploads both go to DeletePrescription. On
     * status 1, a check of "Prescription" reloads prescription images and any other value reloads
     * test images. Only image lists reload because only the two image adapters receive this
     * callback.
     */
    public void Delete_prescrip_Service(String id, String check) {
        if (cus_dialog) {
            custom_dialog_hide();
        }
        customdialog(activity);

        apiInterface = APIClient.getClient().create(ApiInterface.class);
        apiInterface.DeletePrescription(id, sub_id).enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                if (cus_dialog) {
                    custom_dialog_hide();
                }
                if (response.isSuccessful()) {
                    int Status = response.body().getStatus();
                    String message = response.body().getMessage();

                    if (Status == 1) {
                        isInternetPresent = internetHelper.isConnectingToInternet();
                        if (isInternetPresent) {
                            if (check.equals("Prescription")) {
                                getPrescrption_service("Image");

                            } else {
                                Get_Test_service("Image");
                            }
                        } else {
                            toast(activity, Validation.getString(activity, R.string.no_internet_connection));
                        }
                    }
                    toast(activity, message);

                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                if (cus_dialog) {
                    custom_dialog_hide();
                }
            }
        });
    }

    /**
     * Test counterpart of getPrescrption_service. It fetches tests for one type, fills the upload
     * or typed list, and rebuilds that list's adapter on every HTTP-successful reply.
     */
    private void Get_Test_service(String type) {

        test_imagelist_array.clear();
        test_list_array.clear();


        apiInterface = APIClient.getClient().create(ApiInterface.class);
        apiInterface.getListTest(doctor_id, app_id, patient_id, type).enqueue(new Callback<TestListResponse>() {
            @Override
            public void onResponse(Call<TestListResponse> call, Response<TestListResponse> response) {

                if (response.isSuccessful()) {
                    int Status = response.body().getStatus();
                    String message = response.body().getMessage();

                    // Unlike the prescription loader, an empty data list is caught here before the
                    // loop and resets check_test to "".
                    if (Status == 1) {
                        if (response.body().getData() != null) {
                            List<TestList> data = response.body().getData();
                            if (data.size() != 0) {
                                for (int i = 0; i < data.size(); i++) {
                                    TestList currentData = data.get(i);
                                    if (type.equals("Image")) {
                                        test_imagelist_array.add(currentData);
                                        // Uploads set check_test to "Image" and typed tests set it
                                        // to "Text", while typed requests still send "Fill_type"
                                        // as their type.
                                        check_test = "Image";
                                        test_upload_lay.setVisibility(View.VISIBLE);
                                        test_fill_lay.setVisibility(View.GONE);
                                        typetest_card.setBackgroundColor(Color.parseColor(Validation.getString(activity, R.color.lightpurple)));
                                        uploadtest_card.setBackgroundColor(Color.parseColor(Validation.getString(activity, R.color.purple)));
                                    } else {
                                        test_list_array.add(currentData);
                                        check_test = "Text";
                                        test_upload_lay.setVisibility(View.GONE);
                                        test_fill_lay.setVisibility(View.VISIBLE);
                                        uploadtest_card.setBackgroundColor(Color.parseColor(Validation.getString(activity, R.color.lightpurple)));
                                        typetest_card.setBackgroundColor(Color.parseColor(Validation.getString(activity, R.color.purple)));
                                    }
                                }
                            } else {
                                check_test = "";
                            }
                        } else {
                            check_test = "";
                        }
                    } else {
                        check_test = "";
                    }

                    // As with prescriptions, the adapter for the requested type is recreated from
                    // the refilled list, and TestImageAdapter receives the delete callback.
                    if (type.equals("Image")) {
                        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false);
                        upload_test_recyclerview.setLayoutManager(layoutManager);
                        TestImageAdapter adapter = new TestImageAdapter(activity, test_imagelist_array, OnlineAppoint_DialogFragment.this::onAdapterDeleteClick, "Online");
                        upload_test_recyclerview.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    } else {
                        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false);
                        filltest_recyclerview.setLayoutManager(layoutManager);
                        FillTestAdapter adapter = new FillTestAdapter(activity, test_list_array);
                        filltest_recyclerview.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(Call<TestListResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Same multipart upload as Add_Prescription_service, sent to addTestImage. On status 1 it
     * clears filePath, takes the server's check_test and, if the last stored connectivity flag is
     * true, reloads the test image list.
     */
    private void Add_TestImage_service() {
        if (cus_dialog) {
            custom_dialog_hide();
        }
        customdialog(activity);

        apiInterface = APIClient.getClient().create(ApiInterface.class);
        MultipartBody.Part body;
        if (!filePath.isEmpty()) {
            File file = new File(filePath);
            RequestBody requestBodyFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            body = MultipartBody.Part.createFormData("file", file.getName(), requestBodyFile);
        } else {
            body = MultipartBody.Part.createFormData("file", "", RequestBody.create(MediaType.parse("multipart/form-data"), ""));
        }
        RequestBody doctoId1 = RequestBody.create(MultipartBody.FORM, doctor_id);
        RequestBody apointId1 = RequestBody.create(MultipartBody.FORM, app_id);
        RequestBody patienId1 = RequestBody.create(MultipartBody.FORM, patient_id);
        RequestBody date1 = RequestBody.create(MultipartBody.FORM, Validation.today_date());
        RequestBody doctor_re_name = RequestBody.create(MultipartBody.FORM, doctor_name);
        RequestBody subId1 = RequestBody.create(MultipartBody.FORM, sub_id);


        apiInterface.addTestImage(doctoId1, apointId1, patienId1, date1, doctor_re_name, subId1, body).enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                if (cus_dialog) {
                    custom_dialog_hide();
                }
                if (response.isSuccessful()) {
                    int Status = response.body().getStatus();
                    String message = response.body().getMessage();
                    if (Status == 1) {
                        filePath = "";
                        check_test = response.body().getCheck_test();
                        if (isInternetPresent) {
                            Get_Test_service("Image");
                        } else {
                            toast(activity, Validation.getString(activity, R.string.no_internet_connection));
                        }
                    }
                    toast(activity, message);

                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                if (cus_dialog) {
                    custom_dialog_hide();
                }
            }
        });
    }

    /**
     * Posts one typed test with today's date. On status 1 it takes the server's check_test. Only
     * if still online does it clear the title and description fields and reload typed tests;
     * offline, the typed text stays in the form.
     */
    private void AddTest_service(String title, String description) {
        if (cus_dialog) {
            custom_dialog_hide();
        }
        customdialog(activity);

        apiInterface = APIClient.getClient().create(ApiInterface.class);
        apiInterface.AddappTest(doctor_id, app_id, patient_id, title, Validation.today_date(), description, "1", sub_id).enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                if (cus_dialog) {
                    custom_dialog_hide();
                }
                if (response.isSuccessful()) {
                    int Status = response.body().getStatus();
                    String message = response.body().getMessage();
                    if (Status == 1) {
                        check_test = response.body().getCheck_test();
                        isInternetPresent = internetHelper.isConnectingToInternet();
                        if (isInternetPresent) {
                            test_title_edt.setText("");
                            testdescrip_edt.setText("");
                            Get_Test_service("Fill_type");
                        } else {
                            toast(activity, Validation.getString(activity, R.string.no_internet_connection));
                        }
                    }
                    toast(activity, message);

                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                if (cus_dialog) {
                    custom_dialog_hide();
                }
            }
        });
    }

    /**
     * Loads every slot for a date and refreshes the slot grid. Both slot lists are cleared and
     * both the grid and the empty text hidden before the request, so during loading neither is
     * visible.
     */
    private void doctor_slot_service(String date) {


        slot_time_list.clear();
        slot_type_time_list.clear();

        if (cus_dialog) {
            custom_dialog_hide();
        }
        empty_slot_txt.setVisibility(View.GONE);
        slot_time_recyclerview.setVisibility(View.GONE);
        customdialog(activity);

        apiInterface = APIClient.getClient().create(ApiInterface.class);
        apiInterface.getDoctorSlot(doctor_id, date).enqueue(new Callback<DoctorSlotAddListResponse>() {
            @Override
            public void onResponse(Call<DoctorSlotAddListResponse> call, Response<DoctorSlotAddListResponse> response) {
                if (cus_dialog) {
                    custom_dialog_hide();
                }

                if (response.isSuccessful()) {
                    int Status = response.body().getStatus();
                    String message = response.body().getMessage();
                    if (Status == 1) {
                        if (response.body().getData() != null) {
                            List<DoctorSlotAddList> data = response.body().getData();
                            if (data.size() != 0) {

                                // These two lines only flash the grid on; set_slot runs right
                                // after and applies its own empty check.
                                empty_slot_txt.setVisibility(View.GONE);
                                slot_time_recyclerview.setVisibility(View.VISIBLE);
                                for (int i = 0; i < data.size(); i++) {
                                    DoctorSlotAddList currentData = data.get(i);
                                    // If the remembered slot is in the reply as an Online slot,
                                    // its index in the full list is stored. set_slot's spinner
                                    // listener later recomputes the index against the filtered
                                    // list.
                                    if (reviewslot_id.equals(currentData.getId())) {
                                        if (currentData.getSlotType().equals("Online")) {
                                            Validation.timeSlot_position = i;
                                        }
                                    }
                                    slot_time_list.add(currentData);

                                }
                            }

                            // Status 1 with an empty list still reaches set_slot, which shows the
                            // empty text because slot_type_time_list was cleared above. With a
                            // null list, both views stay hidden.
                            set_slot();
                        }
                    } else {
                        // A non-1 status or a network failure shows the empty text and hides the
                        // grid.
                        empty_slot_txt.setVisibility(View.VISIBLE);
                        slot_time_recyclerview.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(Call<DoctorSlotAddListResponse> call, Throwable t) {
                if (cus_dialog) {
                    custom_dialog_hide();
                }
                empty_slot_txt.setVisibility(View.VISIBLE);
                slot_time_recyclerview.setVisibility(View.GONE);
            }
        });
    }

    @SuppressLint("NotifyDataSetChanged")
    private void set_slot() {
        // Reflects the current filtered list. Right after a reload that list is empty, so the
        // empty text shows until a spinner selection rebuilds it.
        if (slot_type_time_list.size() != 0) {
            empty_slot_txt.setVisibility(View.GONE);
            slot_time_recyclerview.setVisibility(View.VISIBLE);
        } else {
            empty_slot_txt.setVisibility(View.VISIBLE);
            slot_time_recyclerview.setVisibility(View.GONE);
        }

        // Reinstalls the spinner adapter and listener on every call, taking the entries from the
        // status_type array.
        apoint_type = getStringArray(activity, R.array.status_type);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, R.layout.spin_text_view, R.id.textView, apoint_type);
        spin_appointment_type.setAdapter(adapter);

        spin_appointment_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, final int position, long id) {
                // The selected text is sent as the appointment type in AddAppointment_Service and
                // also passed to slot_setRecyclerview to build the filtered list.
                appoint_type_str = parent.getItemAtPosition(position).toString();
                // Selecting the "Select type" entry, or any selection while the full slot list is
                // empty, leaves the grid as it is.
                if (!appoint_type_str.equals("Select type")) {
                    if (slot_time_list.size() != 0) {
                        // clear() empties the old list object; the field is then replaced by the
                        // list returned from slot_setRecyclerview.
                        slot_type_time_list.clear();
                        slot_type_time_list = slot_setRecyclerview(slot_time_list, appoint_type_str);
                        if (slot_type_time_list.size() != 0) {
                            // Relocates the remembered slot in the filtered list. For ids [a, b,
                            // c] with reviewslot_id "b": at i=0 the position becomes -1, and at
                            // i=1 it matches, becomes 1 and the loop stops. With no match it ends
                            // at -1. An empty list leaves the previous position unchanged.
                            for (int i = 0; i < slot_type_time_list.size(); i++) {
                                if (reviewslot_id.equals(slot_type_time_list.get(i).getId())) {
                                    timeSlot_position = i;
                                    break;
                                } else {
                                    timeSlot_position = -1;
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
                        // A new two-column adapter is attached on each selection; the slot tap
                        // listener redraws whichever adapter is current.
                        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 2);
                        slot_time_recyclerview.setLayoutManager(gridLayoutManager);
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

    /**
     * Books the follow-up with the chosen slot, reason, date and spinner type; the literals "Pay"
     * and "Online" are sent as the next two parameters. An HTTP error or a network failure shows
     * the same retry toast. A non-1 status shows only the server's message.
     */
    private void AddAppointment_Service() {
        if (cus_dialog) {
            custom_dialog_hide();
        }
        customdialog(activity);

        apiInterface = APIClient.getClient().create(ApiInterface.class);
        apiInterface.AddAppointment(doctor_id, patient_id, reviewslot_id, reviewappoint_reason_str, review_app_date,
                appoint_type_str, "Pay", "Online", sub_id).enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                if (cus_dialog) {
                    custom_dialog_hide();
                }
                if (response.isSuccessful()) {
                    int Status = response.body().getStatus();
                    String message = response.body().getMessage();
                    if (Status == 1) {
                        // After a successful booking, the reason and chosen slot are cleared and
                        // the review section is collapsed. The slot grid itself is not reloaded
                        // here.
                        reviewreason_edt.setText("");
                        reviewappoint_reason_str = "";
                        reviewslot_id = "";
                        review_click_lay.setVisibility(View.GONE);
                        review_icon.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.add_white));

                    }
                    toast(activity, message);

                } else {
                    toast(activity, "Appointment not booked. Please try again");
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                if (cus_dialog) {
                    custom_dialog_hide();
                }
                toast(activity, "Appointment not booked. Please try again");
            }
        });
    }

    /**
     * Created by endappointment_lay. EndAppointment_service dismisses it on success, so that call
     * is expected to come from the dialog's own button, after the dialog exists.
     */
    AlertDialog share_dialog;

    /**
     * Ends the appointment with the notes title and summary and the two share choices. On status
     * 1, the prescription and test ids in the reply choose the next activity and are stored in
     * static Validation fields. A non-1 status or a failure keeps the dialog open.
     */
    public void EndAppointment_service(String title, String description, String share_prescrip, String diagnostic) {
        if (cus_dialog) {
            custom_dialog_hide();
        }
        customdialog(activity);

        apiInterface = APIClient.getClient().create(ApiInterface.class);
        apiInterface.EndAppointment(app_id, doctor_id, patient_id, title, description, share_prescrip, diagnostic, sub_id).enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                if (cus_dialog) {
                    custom_dialog_hide();
                }
                if (response.isSuccessful()) {
                    int Status = response.body().getStatus();
                    String message = response.body().getMessage();
                    if (Status == 1) {
                        share_dialog.dismiss();
                        Intent i;
                        String test_id = response.body().getTest_id();
                        String prescription_id = response.body().getPrescription_id();
                        String file_path = response.body().getFile_path();
                        String test_filepath = response.body().getTest_filepath();
                        // Prescription id "12" with test id "7" opens the pharmacy screen and
                        // stores both ids. Prescription id "" with test id "7" opens the
                        // diagnostic screen and clears the prescription statics. Both ids "" go to
                        // MainActivity.
                        if (!prescription_id.equals("")) {
                            doc_id = prescription_id;
                            doc_image = file_path;
                            test_doc_id = test_id;
                            test_doc_image = test_filepath;
                            Log.e("offline=> Doc_id=>", doc_id);

                            i = new Intent(activity, ChoosePharmacyActivity.class);
                            i.putExtra("prescription_id", prescription_id);
                        } else if (prescription_id.equals("") && !test_id.equals("")) {
                            test_doc_id = test_id;
                            test_doc_image = test_filepath;
                            doc_id = "";
                            doc_image = "";

                            i = new Intent(activity, ChooseDiagnosticActivity.class);
                            i.putExtra("test_id", test_id);
                        } else {
                            i = new Intent(activity, MainActivity.class);
                        }
                        // These flags clear the whole task, so the new screen becomes its only
                        // activity. Finishing the host activity and dismissing the sheet then
                        // remove this screen.
                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(i);
                        activity.finish();
                        dismiss();

                    }
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                if (cus_dialog) {
                    custom_dialog_hide();
                }
            }
        });
    }

    /**
     * The add-slot dialog. Its back icon and Add_slot_service's success path both dismiss it.
     */
    AlertDialog add_dialog;

    @SuppressLint("SetTextI18n")
    private void add_slot_lay() {
        View alertLayout = getLayoutInflater().inflate(R.layout.layout_add_slot, null);
        ImageView back_icon = alertLayout.findViewById(R.id.back_icon);
        EditText slot_name_edt = alertLayout.findViewById(R.id.slot_name_edt);
        slot_date_edt = alertLayout.findViewById(R.id.slot_date_edt);
        time_edt = alertLayout.findViewById(R.id.time_edt);
        timeend_edt = alertLayout.findViewById(R.id.timeend_edt);
        ImageView online_select_image = alertLayout.findViewById(R.id.online_select_image);
        ImageView offline_select_image = alertLayout.findViewById(R.id.offline_select_image);
        Button submit_btn = alertLayout.findViewById(R.id.submit_btn);

        AlertDialog.Builder add_builder = new AlertDialog.Builder(activity);
        add_builder.setView(alertLayout);
        online_select_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only one type can be active. Each tap sets status_str and swaps both images
                // between their selected and unselected drawables.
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
        submit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Boolean cancel = false;
                // Only the slot name is read at submit time. The other values come from the picker
                // callbacks and stay set if the dialog is closed with back_icon; only a successful
                // Add_slot_service resets them.
                slot_name_str = slot_name_edt.getText().toString();
                // Checks run in a fixed order and stop at the first gap: name, date, start time,
                // end time, then type. Each gap shows its own toast.
                if (slot_name_str.equals("")) {
                    toast(activity, Validation.getString(activity, R.string.enter) + " " + Validation.getString(activity, R.string.slot_name));
                    cancel = true;
                } else if (slot_date_str.equals("")) {
                    toast(activity, "Select " + Validation.getString(activity, R.string.date));
                    cancel = true;
                } else if (time_str.equals("")) {
                    toast(activity, "Select " + Validation.getString(activity, R.string.starttime));
                    cancel = true;
                } else if (timeend_str.equals("")) {
                    toast(activity, "Select " + Validation.getString(activity, R.string.endtime));
                    cancel = true;
                } else if (status_str.equals("")) {
                    toast(activity, "Select " + Validation.getString(activity, R.string.seletct_type));
                    cancel = true;
                }
                // Once every value is present, the request is sent only when online; offline, the
                // click does nothing and shows no toast.
                if (!cancel) {
                    isInternetPresent = internetHelper.isConnectingToInternet();
                    if (isInternetPresent) {
                        Add_slot_service();
                    }
                }
            }
        });
        add_dialog = add_builder.create();
        add_dialog.setCancelable(false);
        add_dialog.show();
    }

    /**
     * Creates the slot. On status 1 it closes the dialog, resets the slot fields and reloads slots
     * for the follow-up date currently shown, so the new slot appears in the grid only if it falls
     * on that date.
     */
    private void Add_slot_service() {
        if (cus_dialog) {
            custom_dialog_hide();
        }
        customdialog(activity);

        apiInterface = APIClient.getClient().create(ApiInterface.class);
        apiInterface.AddDoctorSlot(doctor_id, slot_date_str, time_str, slot_name_str, status_str, timeend_str, sub_id).enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                if (cus_dialog) {
                    custom_dialog_hide();
                }
                if (response.isSuccessful()) {
                    int Status = response.body().getStatus();
                    String message = response.body().getMessage();
                    if (Status == 1) {
                        if (isInternetPresent) {
                            add_dialog.dismiss();
                            slot_name_str = "";
                            slot_date_str = "";
                            time_str = "";
                            timeend_str = "";
                            status_str = "";
                            if (isInternetPresent) {
                                doctor_slot_service(review_app_date);
                            } else {
                                toast(activity, Validation.getString(activity, R.string.no_internet_connection));
                            }
                        } else {
                            toast(activity, Validation.getString(activity, R.string.no_internet_connection));
                        }
                    }
                    toast(activity, message);

                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                if (cus_dialog) {
                    custom_dialog_hide();
                }
            }
        });
    }

    @SuppressLint("SetTextI18n")
    public void endappointment_lay() {
        View alertLayout = activity.getLayoutInflater().inflate(R.layout.layout_shareprescription, null);
        ImageView back_icon = alertLayout.findViewById(R.id.back_icon);
        CheckBox prescription_share_checkbox = alertLayout.findViewById(R.id.prescription_share_checkbox);
        CheckBox diagnostic_sare_checkbox = alertLayout.findViewById(R.id.diagnostic_sare_checkbox);


        Button submit_btn = alertLayout.findViewById(R.id.end_btn);

        AlertDialog.Builder time_builder = new AlertDialog.Builder(activity);
        time_builder.setView(alertLayout);
        back_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share_dialog.dismiss();
            }
        });
        // Checking a box stores the fixed share value and unchecking stores "". The last values
        // stay in the fields even after the dialog is closed with back_icon.
        prescription_share_checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    prescription_share_str = "pharmacy";
                } else {
                    prescription_share_str = "";
                }

            }
        });
        diagnostic_sare_checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    diagnostic_share_str = "diagnostics";
                } else {
                    diagnostic_share_str = "";
                }
            }
        });
        submit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title and summary are read at click time from the notes section of the main
                // sheet, not from this dialog.
                String title = title_edt.getText().toString();
                String description = summary_edt.getText().toString();
                if (isInternetPresent) {
                    EndAppointment_service(title, description, prescription_share_str, diagnostic_share_str);
                } else {
                    toast(activity, Validation.getString(activity, R.string.no_internet_connection));
                }
            }
        });
        share_dialog = time_builder.create();
        share_dialog.setCancelable(false);
        share_dialog.show();
        // Window settings are applied after show(), once the dialog's window has been created.
        share_dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        share_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    }


    /**
     * Refreshes the picker defaults from the current time; timePicker calls it before opening.
     */
    private void calendar_time() {
        c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
        mHour = c.get(Calendar.HOUR_OF_DAY);
        mMinute = c.get(Calendar.MINUTE);

    }

    @SuppressLint("SetTextI18n")
    private void timePicker(String type) {
        calendar_time();
        TimePickerDialog timePickerDialog = new TimePickerDialog(activity,
                new TimePickerDialog.OnTimeSetListener() {

                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay,
                                          int minute) {
                        String hourStr = Validation.value_add(String.valueOf(hourOfDay));
                        String minStr = Validation.value_add(String.valueOf(minute));
                        // The type string chooses the target: "start" fills time_str and its view,
                        // and "end" fills timeend_str and its view.
                        switch (type) {
                            case "start":
                                time_str = hourStr + ":" + minStr + ":00";
                                time_edt.setText(time_str);
                                break;
                            case "end":
                                timeend_str = hourStr + ":" + minStr + ":00";
                                timeend_edt.setText(timeend_str);

                                break;
                        }
                    }
                }, mHour, mMinute, false);
        timePickerDialog.show();
    }

    /**
     * Opens a date picker preset to the stored defaults. monthOfYear is zero-based: day 7 of the
     * third month (monthOfYear 2) shows as "7-3-year" and is stored as "year-3-7", with no zero
     * padding.
     */
    public void datePicker(String type) {
        DatePickerDialog datePickerDialog = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year,
                                  int monthOfYear, int dayOfMonth) {
                switch (type) {
                    case "appoint_date":
                        reviewappoint_date_txt.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
                        review_app_date = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                        // Changing the follow-up date forgets the chosen slot, because slot ids
                        // come from the previous date's list, and then reloads the slots.
                        reviewslot_id = "";
                        if (isInternetPresent) {
                            doctor_slot_service(review_app_date);
                        } else {
                            toast(activity, Validation.getString(activity, R.string.no_internet_connection));
                        }
                        break;
                    case "add_slot":
                        // The add-slot date only updates the dialog field and slot_date_str;
                        // nothing is sent until submit.
                        slot_date_edt.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
                        slot_date_str = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                        break;
                }
            }
        }, mYear, mMonth, mDay);
        datePickerDialog.setTitle(getResources().getString(R.string.date));
        datePickerDialog.show();

    }

    /**
     * Shows a bottom sheet offering camera, gallery or a pdf document. Each button first asks for
     * camera and storage-write permissions, and the sheet closes only inside onGranted, so a
     * denial leaves it open. The result comes back through onActivityResult.
     */
    private void filePicker() {
        final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(activity);
        View sheetView = getLayoutInflater().inflate(R.layout.fragment_image_doc_picker, null);
        mBottomSheetDialog.setContentView(sheetView);
        mBottomSheetDialog.show();

        View camera_btn = sheetView.findViewById(R.id.camera_btn);
        View gallery_btn = sheetView.findViewById(R.id.gallery_btn);
        View document_btn = sheetView.findViewById(R.id.document_btn);

        Button cancel_btn = sheetView.findViewById(R.id.cancel_btn);

        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBottomSheetDialog.dismiss();
            }
        });
        camera_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                Permissions.check(activity, PERMISSIONS, null, null, new PermissionHandler() {
                    @Override
                    public void onGranted() {
                        // Starts the camera without EXTRA_OUTPUT, so the result carries only a
                        // small bitmap in the "data" extra.
                        Intent camera_intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        startActivityForResult(camera_intent, CAMERA_REQUEST);
                        mBottomSheetDialog.dismiss();
                    }
                });
            }
        });

        gallery_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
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
            public void onClick(View view) {
                String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                Permissions.check(activity, PERMISSIONS, null, null, new PermissionHandler() {
                    @Override
                    public void onGranted() {
                        // Library file picker limited to one pdf. Its result arrives under request
                        // code 1024 in the "ResultPickFILE" list.
                        Intent intent = new Intent(activity, NormalFilePickActivity.class);
                        intent.putExtra("MaxNumber", 1);
                        intent.putExtra("Suffix", new String[]{"pdf"});
                        startActivityForResult(intent, 1024);
                        mBottomSheetDialog.dismiss();
                    }
                });
            }
        });

    }

    private void galleryIntent() {
        // ACTION_PICK over external image media, narrowed to image types. The result comes back
        // under SELECT_FILE.
        Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        galleryIntent.setType("image/*");
        startActivityForResult(galleryIntent, SELECT_FILE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_CANCELED) {
            if (requestCode == CAMERA_REQUEST && resultCode == RESULT_OK) {
                // The camera bitmap is converted to a Uri by getImageUri and resolved to a path by
                // ImageFilePath, so it is uploaded the same way as a picked file.
                Bitmap photo = (Bitmap) data.getExtras().get("data");
                Uri tempUri = getImageUri(activity, photo);
                filePath = ImageFilePath.getPath(activity, tempUri);
                check_valueFile(filePath);
            }
            if (requestCode == SELECT_FILE && data != null) {
                Uri selectedImage = data.getData();
                filePath = ImageFilePath.getPath(activity, selectedImage);
                check_valueFile(filePath);
            }
            if (requestCode == 1024 && resultCode == RESULT_OK) {
                // Each picked file is checked and uploaded in turn. With MaxNumber 1 the list
                // holds one entry, and filePath ends up as the last one.
                ArrayList<NormalFile> list = data.getParcelableArrayListExtra("ResultPickFILE");
                for (NormalFile f : list) {
                    filePath = f.getPath();
                    check_valueFile(filePath);
                }
            }
        }
    }

    private void check_valueFile(String path) {
        // Checks the path with MaxSizeImage against the limit 20000000. If the check fails,
        // filePath is cleared and the size toast shown. If it passes and the user is online, the
        // file is uploaded.
        boolean check = MaxSizeImage(path, 20000000);
        if (check) {
            isInternetPresent = internetHelper.isConnectingToInternet();
            if (isInternetPresent) {
                // file_pick_type, set by the click that opened the picker, routes the upload:
                // "Upload_prescription" goes to prescription images, and any other value to test
                // images.
                if (file_pick_type.equals("Upload_prescription")) {
                    Add_Prescription_service("Image");
                } else {
                    Add_TestImage_service();
                }
            } else {
                toast(activity, Validation.getString(activity, R.string.no_internet_connection));
            }

        } else {
            filePath = "";
            toast(activity, Validation.getString(activity, R.string.upload_size));
        }
    }

    @OnClick({R.id.document_lay, R.id.medical_lay, R.id.test_lay, R.id.pres_lay, R.id.patient_lay, R.id.review_lay,
            R.id.notes_lay, R.id.submit_btn, R.id.back_tool, R.id.noon_min_coin, R.id.noon_plus_icon, R.id.nt_min_icon, R.id.nt_plus_icon,
            R.id.day_min_icon, R.id.day_plus_icon, R.id.before_food_txt, R.id.after_food_txt,
            R.id.add_medi_btn, R.id.add_test_btn, R.id.upload_card, R.id.typetest_card, R.id.type_card,
            R.id.test_image_lay, R.id.uploadtest_card, R.id.reviewappoint_date_txt, R.id.up_image_lay, R.id.add_slot_btn,
            R.id.review_book_lay})
    public void Onclick(View view) {
        switch (view.getId()) {
            // Expand-and-collapse sections follow one pattern: if the body is GONE, show it and
            // switch the icon to minus; otherwise hide it and switch back to add.
            case R.id.document_lay:
                if (document_click_lay.getVisibility() == View.GONE) {
                    document_click_lay.setVisibility(View.VISIBLE);
                    doc_icon.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.minus_white));
                } else {
                    document_click_lay.setVisibility(View.GONE);
                    doc_icon.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.add_white));
                }
                break;
            case R.id.medical_lay:
                if (medi_viewlay.getVisibility() == View.GONE) {
                    med_icon.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.minus_white));
                    medi_viewlay.setVisibility(View.VISIBLE);
                } else {
                    med_icon.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.add_white));
                    medi_viewlay.setVisibility(View.GONE);
                }
                break;
            case R.id.notes_lay:
                if (notes_click_lay.getVisibility() == View.GONE) {
                    notes_click_lay.setVisibility(View.VISIBLE);
                    notes_icon.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.minus_white));
                } else {
                    notes_click_lay.setVisibility(View.GONE);
                    notes_icon.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.add_white));
                }
                break;
            // Opening the prescription section chooses its mode from check_pres. "" or "Fill_pres"
            // opens typed entry and loads typed lines; any other value, normally "Image", opens
            // the upload body and loads images. Closing only hides the body.
            case R.id.pres_lay:
                if (pres_click_lay.getVisibility() == View.GONE) {
                    pres_click_lay.setVisibility(View.VISIBLE);
                    pres_icon.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.minus_white));

                    if (check_pres.equals("") || check_pres.equals("Fill_pres")) {
                        prescrip_upload_lay.setVisibility(View.GONE);
                        prescrip_fill_lay.setVisibility(View.VISIBLE);
                        upload_card.setBackgroundColor(Color.parseColor(Validation.getString(activity, R.color.gra)));
                        type_card.setBackgroundColor(Color.parseColor(Validation.getString(activity, R.color.black_full_transparent)));

                        isInternetPresent = internetHelper.isConnectingToInternet();
                        if (isInternetPresent) {
                            getPrescrption_service("Fill_type");
                        } else {
                            toast(activity, Validation.getString(activity, R.string.no_internet_connection));
                        }
                    } else {
                        prescrip_upload_lay.setVisibility(View.VISIBLE);
                        prescrip_fill_lay.setVisibility(View.GONE);
                        type_card.setBackgroundColor(Color.parseColor(Validation.getString(activity, R.color.gra)));
                        upload_card.setBackgroundColor(Color.parseColor(Validation.getString(activity, R.color.black_full_transparent)));
                        isInternetPresent = internetHelper.isConnectingToInternet();
                        if (isInternetPresent) {
                            getPrescrption_service("Image");
                        } else {
                            toast(activity, Validation.getString(activity, R.string.no_internet_connection));
                        }
                    }
                } else {
                    pres_click_lay.setVisibility(View.GONE);
                    pres_icon.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.add_white));
                }
                break;
            // Same pattern for tests. "" or "Text" opens typed entry and loads "Fill_type" tests;
            // anything else opens uploads and loads "Image" tests.
            case R.id.test_lay:
                if (test_click_lay.getVisibility() == View.GONE) {
                    test_click_lay.setVisibility(View.VISIBLE);
                    test_icon.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.minus_white));

                    if (check_test.equals("") || check_test.equals("Text")) {
                        test_upload_lay.setVisibility(View.GONE);
                        test_fill_lay.setVisibility(View.VISIBLE);
                        uploadtest_card.setBackgroundColor(Color.parseColor(Validation.getString(activity, R.color.lightpurple)));
                        typetest_card.setBackgroundColor(Color.parseColor(Validation.getString(activity, R.color.purple)));

                        isInternetPresent = internetHelper.isConnectingToInternet();
                        if (isInternetPresent) {
                            Get_Test_service("Fill_type");
                        } else {
                            toast(activity, Validation.getString(activity, R.string.no_internet_connection));
                        }
                    } else {
                        test_upload_lay.setVisibility(View.VISIBLE);
                        test_fill_lay.setVisibility(View.GONE);
                        typetest_card.setBackgroundColor(Color.parseColor(Validation.getString(activity, R.color.lightpurple)));
                        uploadtest_card.setBackgroundColor(Color.parseColor(Validation.getString(activity, R.color.purple)));
                        isInternetPresent = internetHelper.isConnectingToInternet();
                        if (isInternetPresent) {
                            Get_Test_service("Image");
                        } else {
                            toast(activity, Validation.getString(activity, R.string.no_internet_connection));
                        }
                    }
                } else {
                    test_click_lay.setVisibility(View.GONE);
                    test_icon.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.add_white));
                }
                break;
            case R.id.patient_lay:
                if (patient_click_lay.getVisibility() == View.GONE) {
                    pat_icon.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.minus_white));

                    patient_click_lay.setVisibility(View.VISIBLE);

                } else {
                    pat_icon.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.add_white));
                    patient_click_lay.setVisibility(View.GONE);
                }
                break;
            case R.id.review_lay:
                if (review_click_lay.getVisibility() == View.GONE) {
                    review_click_lay.setVisibility(View.VISIBLE);
                    review_icon.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.minus_white));

                } else {
                    review_click_lay.setVisibility(View.GONE);
                    review_icon.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.add_white));
                }
                break;
            // The footer submit button does not end the appointment directly; it opens the share
            // dialog, whose own button does.
            case R.id.submit_btn:
                endappointment_lay();
                break;
            case R.id.add_slot_btn:
                add_slot_lay();
                break;
            case R.id.review_book_lay:
                // Checks run in order: appointment id, patient id, chosen slot, reason, date. With
                // a slot chosen but a blank reason, the toast asks for the appointment reason and
                // no request is sent.
                reviewappoint_reason_str = reviewreason_edt.getText().toString();
                boolean cancel = false;
                if (app_id.equals("")) {
                    toast(activity, "Appointment " + Validation.getString(activity, R.string.id_missing));
                    cancel = true;
                } else if (patient_id.equals("")) {
                    toast(activity, "Patient " + Validation.getString(activity, R.string.id_missing));
                    cancel = true;
                } else if (reviewslot_id.equals("")) {
                    toast(activity, Validation.getString(activity, R.string.select_slot));
                    cancel = true;
                } else if (reviewappoint_reason_str.equals("")) {
                    toast(activity, Validation.getString(activity, R.string.enter) + " appointment reason");
                    cancel = true;
                } else if (review_app_date.equals("")) {
                    toast(activity, "Select " + Validation.getString(activity, R.string.appoint_date));
                    cancel = true;
                }
                if (!cancel) {
                    isInternetPresent = internetHelper.isConnectingToInternet();
                    if (isInternetPresent) {
                        AddAppointment_Service();
                    } else {
                        toast(activity, Validation.getString(activity, R.string.no_internet_connection));
                    }
                }
                break;


            // A tab switch is allowed only when nothing is stored yet or the stored mode already
            // matches. With check_pres "Image", a tap on type_card only shows a toast.
            case R.id.type_card:
                if (check_pres.equals("") || check_pres.equals("Fill_pres")) {
                    prescrip_upload_lay.setVisibility(View.GONE);
                    prescrip_fill_lay.setVisibility(View.VISIBLE);
                    upload_card.setBackgroundColor(Color.parseColor(Validation.getString(activity, R.color.gra)));
                    type_card.setBackgroundColor(Color.parseColor(Validation.getString(activity, R.color.black_full_transparent)));

                    isInternetPresent = internetHelper.isConnectingToInternet();
                    if (isInternetPresent) {
                        getPrescrption_service("Fill_type");
                    } else {
                        toast(activity, Validation.getString(activity, R.string.no_internet_connection));
                    }
                } else {
                    toast(activity, "Prescription details already uploaded.");
                }
                break;
            // Mirror of type_card. Uploads are allowed when nothing is stored or images are
            // already stored; a typed prescription blocks the switch.
            case R.id.upload_card:
                if (check_pres.equals("") || check_pres.equals("Image")) {
                    prescrip_upload_lay.setVisibility(View.VISIBLE);
                    prescrip_fill_lay.setVisibility(View.GONE);
                    type_card.setBackgroundColor(Color.parseColor(Validation.getString(activity, R.color.gra)));
                    upload_card.setBackgroundColor(Color.parseColor(Validation.getString(activity, R.color.black_full_transparent)));

                    isInternetPresent = internetHelper.isConnectingToInternet();
                    if (isInternetPresent) {
                        getPrescrption_service("Image");
                    } else {
                        toast(activity, Validation.getString(activity, R.string.no_internet_connection));
                    }

                } else {
                    toast(activity, "Prescription details already been filled.");
                }
                break;
            // Test tabs follow the prescription rule, with "Text" as the typed mode stored in
            // check_test.
            case R.id.typetest_card:
                if (check_test.equals("") || check_test.equals("Text")) {
                    test_upload_lay.setVisibility(View.GONE);
                    test_fill_lay.setVisibility(View.VISIBLE);
                    uploadtest_card.setBackgroundColor(Color.parseColor(Validation.getString(activity, R.color.lightpurple)));
                    typetest_card.setBackgroundColor(Color.parseColor(Validation.getString(activity, R.color.purple)));

                    isInternetPresent = internetHelper.isConnectingToInternet();
                    if (isInternetPresent) {
                        Get_Test_service("Fill_type");
                    } else {
                        toast(activity, Validation.getString(activity, R.string.no_internet_connection));
                    }
                } else {
                    toast(activity, "Test details already uploaded.");
                }
                break;
            case R.id.uploadtest_card:
                if (check_test.equals("") || check_test.equals("Image")) {
                    test_upload_lay.setVisibility(View.VISIBLE);
                    test_fill_lay.setVisibility(View.GONE);
                    typetest_card.setBackgroundColor(Color.parseColor(Validation.getString(activity, R.color.lightpurple)));
                    uploadtest_card.setBackgroundColor(Color.parseColor(Validation.getString(activity, R.color.purple)));

                    isInternetPresent = internetHelper.isConnectingToInternet();
                    if (isInternetPresent) {
                        Get_Test_service("Image");
                    } else {
                        toast(activity, Validation.getString(activity, R.string.no_internet_connection));
                    }
                } else {
                    toast(activity, "Test details already been filled.");
                }
                break;
            case R.id.add_test_btn:
                // Both title and description are required. The title is checked first, so an empty
                // title hides any description error.
                String title = test_title_edt.getText().toString();
                String description = testdescrip_edt.getText().toString();
                cancel = false;
                if (title.equals("")) {
                    toast(activity, "Enter title");
                    cancel = true;
                } else if (description.equals("")) {
                    toast(activity, "Enter description");
                    cancel = true;
                }

                if (!cancel) {
                    isInternetPresent = internetHelper.isConnectingToInternet();
                    if (isInternetPresent) {
                        AddTest_service(title, description);
                    } else {
                        toast(activity, Validation.getString(activity, R.string.no_internet_connection));
                    }
                }
                break;
            case R.id.add_medi_btn:
                // Schedule counts are compared as text: "0", "0", "0" fails with "Select time",
                // while day "1" passes. Power is sent but not required.
                sch_day_str = day_edt.getText().toString();
                sch_noon_str = noon_edt.getText().toString();
                sch_ngt_str = nt_edt.getText().toString();
                medi_name_str = medicine_edt.getText().toString();
                power_str = power_edt.getText().toString();
                no_ofdays_str = no_ofdays_edt.getText().toString();
                cancel = false;
                if (medi_name_str.equals("")) {
                    toast(activity, "Enter " + Validation.getString(activity, R.string.medi_name));
                    cancel = true;
                } else if (no_ofdays_str.equals("")) {
                    toast(activity, "Enter " + Validation.getString(activity, R.string.no_of_days));
                    cancel = true;
                } else if (sch_day_str.equals("0") && sch_noon_str.equals("0") && sch_ngt_str.equals("0")) {
                    medi_schedule_str = "";
                    toast(activity, "Select time");
                    cancel = true;
                } else if (consumption_str.equals("")) {
                    medi_schedule_str = "";
                    toast(activity, "Select consumption");
                    cancel = true;
                }
                if (!cancel) {
                    isInternetPresent = internetHelper.isConnectingToInternet();
                    if (isInternetPresent) {
                        AddFillPrescription();
                    } else {
                        toast(activity, Validation.getString(activity, R.string.no_internet_connection));
                    }
                }
                break;

            case R.id.nt_min_icon:
                if (!nt_edt.getText().toString().equals("")) {
                    // Steps the night count; the other two counter pairs work the same way. "2"
                    // minus gives "1", "0" minus stays "0", and "3" plus gives "4". Empty text is
                    // left untouched.
                    ch_nt = Integer.parseInt(nt_edt.getText().toString());
                    if (ch_nt > 0) {
                        nt_edt.setText(String.valueOf(ch_nt - 1));
                    } else {
                        nt_edt.setText("0");
                    }
                }
                break;
            case R.id.nt_plus_icon:
                if (!nt_edt.getText().toString().equals("")) {
                    ch_nt = Integer.parseInt(nt_edt.getText().toString());
                    if (ch_nt >= 0) {
                        nt_edt.setText(String.valueOf(ch_nt + 1));
                    } else {
                        nt_edt.setText("0");
                    }
                }
                break;
            case R.id.noon_min_coin:
                if (!noon_edt.getText().toString().equals("")) {
                    ch_noon = Integer.parseInt(noon_edt.getText().toString());
                    if (ch_noon > 0) {
                        noon_edt.setText(String.valueOf(ch_noon - 1));
                    } else {
                        noon_edt.setText("0");
                    }
                }
                break;
            case R.id.noon_plus_icon:
                if (!noon_edt.getText().toString().equals("")) {
                    ch_noon = Integer.parseInt(noon_edt.getText().toString());
                    if (ch_noon >= 0) {
                        noon_edt.setText(String.valueOf(ch_noon + 1));
                    } else {
                        noon_edt.setText("0");
                    }
                }
                break;
            case R.id.day_min_icon:
                if (!day_edt.getText().toString().equals("")) {
                    ch_day = Integer.parseInt(day_edt.getText().toString());
                    if (ch_day > 0) {
                        day_edt.setText(String.valueOf(ch_day - 1));
                    } else {
                        day_edt.setText("0");
                    }
                }
                break;
            case R.id.day_plus_icon:
                if (!day_edt.getText().toString().equals("")) {
                    ch_day = Integer.parseInt(day_edt.getText().toString());
                    if (ch_day >= 0) {
                        day_edt.setText(String.valueOf(ch_day + 1));
                    } else {
                        day_edt.setText("0");
                    }
                }
                break;
            case R.id.before_food_txt:
                // Keeps consumption_str and the highlighted button in step. Exactly one of the two
                // food buttons carries the blue style after either click.
                consumption_str = "Before food";
                before_food_txt.setBackground(ContextCompat.getDrawable(activity, R.drawable.btn_blue_new));
                before_food_txt.setTextColor(Color.parseColor(Validation.getString(activity, R.color.white)));

                after_food_txt.setBackground(ContextCompat.getDrawable(activity, R.drawable.btn_gray_light));
                after_food_txt.setTextColor(Color.parseColor(Validation.getString(activity, R.color.black)));
                break;
            case R.id.after_food_txt:
                consumption_str = "After food";
                after_food_txt.setBackground(ContextCompat.getDrawable(activity, R.drawable.btn_blue_new));
                after_food_txt.setTextColor(Color.parseColor(Validation.getString(activity, R.color.white)));

                before_food_txt.setBackground(ContextCompat.getDrawable(activity, R.drawable.btn_gray_light));
                before_food_txt.setTextColor(Color.parseColor(Validation.getString(activity, R.color.black)));
                break;
            case R.id.back_tool:
                // Because the dialog is not cancelable, this button is the way to close the sheet
                // without ending the appointment.
                dismiss();
                break;
            case R.id.up_image_lay:
                // file_pick_type tells check_valueFile which upload to run when the picker
                // returns. filePath is cleared first so a cancelled pick leaves nothing behind.
                file_pick_type = "Upload_prescription";
                filePath = "";
                filePicker();
                break;
            case R.id.test_image_lay:
                file_pick_type = "Upload_test";
                filePath = "";
                filePicker();
                break;

            case R.id.reviewappoint_date_txt:
                // Opens the date picker for the follow-up date, which reloads slots for the chosen
                // day.
                datePicker("appoint_date");
                break;

        }
    }

    /**
     * Inner Handler passed to the record viewer. Being a non-static inner class, it reaches this
     * fragment's fields. It is created in onAdapterClick with the no-argument constructor, so it
     * is tied to the looper of the thread that created it.
     */
    private class YourDialogFragmentDismissHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {

            super.handleMessage(msg);

            // Whatever message arrives, connectivity is rechecked, then patient details and the
            // typed prescription list are reloaded together.
            isInternetPresent = internetHelper.isConnectingToInternet();
            if (isInternetPresent) {
                getPatientDetail();
                getPrescrption_service("Fill_type");
            }

        }
    }

}
