/*
 * Books an appointment for a slot handed over by the launching intent. onCreate reads the doctor
 * and sub ids from stored user details and the slot values from extras, and it can also prefill a
 * patient. To pick a patient, the user either types a search term or scans a barcode; both set
 * search_str and call Search_patient_service. That method fills patientList and opens a dialog
 * list, and tapping a row sets patient_id and shows the detail card. The add button checks its
 * required fields, then AddAppointment_Service posts all the shared fields and, on status 1, moves
 * to CalendarAppointmentActivity.
 */
package com.ralbezo.digidoctor.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.edwardvanraak.materialbarcodescanner.MaterialBarcodeScanner;
import com.edwardvanraak.materialbarcodescanner.MaterialBarcodeScannerBuilder;
import com.google.android.gms.vision.barcode.Barcode;
import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;
import com.ralbezo.digidoctor.R;
import com.ralbezo.digidoctor.adapter.SearchPatientAdapter;
import com.ralbezo.digidoctor.helperclass.ClickListener;
import com.ralbezo.digidoctor.helperclass.CustomDialog;
import com.ralbezo.digidoctor.helperclass.InternetHelper;
import com.ralbezo.digidoctor.helperclass.RecycleAddrTouchListener;
import com.ralbezo.digidoctor.helperclass.Validation;
import com.ralbezo.digidoctor.retrofit.APIClient;
import com.ralbezo.digidoctor.retrofit.ApiInterface;
import com.ralbezo.digidoctor.retrofit.CommonResponse;
import com.ralbezo.digidoctor.retrofit.Resonse.PatientListRes.PatientList;
import com.ralbezo.digidoctor.retrofit.Resonse.PatientListRes.PatientListResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BookAppointmentActivity extends AppCompatActivity {

    public static final String BARCODE_KEY = "BARCODE";

    Activity activity;
    Context context;
    ApiInterface apiInterface;
    Validation validation;
    InternetHelper internetHelper;
    /**
     * Each network action calls isConnectingToInternet again before relying on this value, so the
     * reading taken in onCreate is only a starting point.
     */
    boolean isInternetPresent = false;

   // ***************BOUND VIEWS*********************

    @BindView(R.id.back_tool)
    ImageView back_tool;
    @BindView(R.id.scan_icon)
    ImageView scan_icon;
    @BindView(R.id.user_profile_image)
    ImageView user_profile_image;
    @BindView(R.id.search_edt)
    EditText search_edt;
    @BindView(R.id.reason_edt)
    EditText reason_edt;
    @BindView(R.id.search_btn)
    Button search_btn;
    @BindView(R.id.add_appointment_btn)
    Button add_appointment_btn;
    @BindView(R.id.appoints_date_txt)
    TextView appoints_date_txt;
    @BindView(R.id.appoints_time_txt)
    TextView appoints_time_txt;
    @BindView(R.id.appoint_type_txt)
    TextView appoint_type_txt;
    @BindView(R.id.amt_txt)
    TextView amt_txt;
    @BindView(R.id.patient_name_txt)
    TextView patient_name_txt;
    @BindView(R.id.mobile_txt)
    TextView mobile_txt;
    @BindView(R.id.email_txt)
    TextView email_txt;
    @BindView(R.id.address_txt)
    TextView address_txt;
    @BindView(R.id.detailed_lay)
    View detailed_lay;


    /**
     * Shared between Search_patient_service, which fills it, and the dialog adapter and row click
     * handler, which read it. It is cleared at the start of every search, so results from
     * different searches never pile up.
     */
    ArrayList<PatientList> patientList = new ArrayList<>();
    SearchPatientAdapter searchPatientAdapter;
    View view;


    String doctor_id="";
    /**
     * Stays empty until a patient comes from the intent extras or from a row tap. The add button
     * refuses to book while it is still empty.
     */
    String patient_id="";
    String search_str="";
    String appoint_reason="";

    // ***************SLOT DATA*********************

    String slot_id = "",appoint_type_str="",appointdate_str="",
            start_time ="",endtime ="",
            slotname ="",fees ="";
    /**
     * Neither value is reassigned in this class. Both are sent as they are as the pay type and
     * amount type in AddAppointment_Service.
     */
    String appoint_paytype_str = "Pay";
    String amount_type_str = "Online";
    String sub_id="";

    // ***************DIALOG*********************

    AlertDialog add_dialog;
    /**
     * Re-found in a freshly inflated layout each time the patient dialog is built, so it always
     * belongs to the dialog currently showing.
     */
    RecyclerView search_pateint_recyclerview;


    /**
     * Holds the most recent barcode handed to the scanner callback.
     */
    private Barcode barcodeResult;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_appointment);
        activity = this;
        context = getApplicationContext();

        // Binding has to happen before any bound view is used; detailed_lay and the text views are
        // touched a few lines below.
        ButterKnife.bind(this);
        internetHelper = new InternetHelper(activity);
        isInternetPresent = internetHelper.isConnectingToInternet();
        validation = new Validation(activity);
        // The keys "userid" and "sub_id" become doctor_id and sub_id, which are later sent with
        // the booking request.
        HashMap<String, String> user = validation.getUserDetails();
        doctor_id = user.get("userid");
        sub_id = user.get("sub_id");

        Intent getSlotIntent = getIntent();
        // Slot extras are copied straight into the fields, so an extra that is absent leaves null
        // in its field. The detail card starts hidden until a patient is known.
        if (getSlotIntent!=null){
            slot_id = getSlotIntent.getStringExtra("slot_id");
            appoint_type_str = getSlotIntent.getStringExtra("type");
            appointdate_str = getSlotIntent.getStringExtra("date");
            start_time = getSlotIntent.getStringExtra("start_time");
            endtime = getSlotIntent.getStringExtra("endtime");
            slotname = getSlotIntent.getStringExtra("name");
            fees = getSlotIntent.getStringExtra("fees");
            detailed_lay.setVisibility(View.GONE);

            String detail_check = getSlotIntent.getStringExtra("check");
            // Patient extras are shown only when "check" equals "patient" and patient_id is
            // non-empty. Otherwise patient_id stays "" and the user has to search for a patient.
            if (detail_check!=null && detail_check.equals("patient")){
                if (getSlotIntent.getStringExtra("patient_id")!=null && !getSlotIntent.getStringExtra("patient_id").equals("")){
                    patient_id=getSlotIntent.getStringExtra("patient_id");
                    String image =getSlotIntent.getStringExtra("patient_image");
                    String name =getSlotIntent.getStringExtra("patient_name");
                    String mob =getSlotIntent.getStringExtra("patient_mob");
                    String email =getSlotIntent.getStringExtra("patient_email");
                    String address =getSlotIntent.getStringExtra("patient_address");
                    String city =getSlotIntent.getStringExtra("patient_city");
                    String state =getSlotIntent.getStringExtra("patient_state");
                    String pincode=getSlotIntent.getStringExtra("patient_pincode");
                    detailed_lay.setVisibility(View.VISIBLE);
                    if(!image.equals("")){
                        Glide.with(activity).load(image).into(user_profile_image);
                    }
                    patient_name_txt.setText(name);
                    mobile_txt.setText(mob);
                    email_txt.setText(email);
                    // The address is joined over three lines. For example, address "A", city "B",
                    // state "C" and pincode "D" give "A,\nB, C, \nD.".
                    address_txt.setText(address +",\n"+ city +", "+ state +", \n"+ pincode +".");
                }
            }
            // Only the start time is displayed. The end time and slot name are stored in fields
            // but are not shown anywhere on this screen.
            appoints_date_txt.setText(Validation.parseDateToddMMyyyy(appointdate_str));
            appoints_time_txt.setText(Validation.parseTimeToHHMMAMPM(start_time));
            appoint_type_txt.setText(appoint_type_str+" appointment");
            amt_txt.setText("Fee: र "+fees);
        }



    }




    /**
     * Builds a scanner on the back camera with autofocus, a beep and a center tracker. Its result
     * callback feeds the scanned value into the same search path as the search button.
     */
    private void startScan() {
        new MaterialBarcodeScannerBuilder()
                .withActivity(activity)
                .withEnableAutoFocus(true)
                .withBleepEnabled(true)
                .withBackfacingCamera()
                .withCenterTracker()
                .withText("Scanning...")
                .withResultListener(new MaterialBarcodeScanner.OnResultListener() {
                    @Override
                    public void onResult(Barcode barcode) {
                        barcodeResult = barcode;
                        // The barcode's raw value becomes the search term. An empty value gives a
                        // retry toast instead of a request, and the network is checked again
                        // before searching.
                        search_str=barcode.rawValue;
                        if (!search_str.equals("")){
                            isInternetPresent = internetHelper.isConnectingToInternet();
                            if (isInternetPresent) {
                                Search_patient_service();
                            } else {
                                Validation.toast(activity, Validation.getString(activity, R.string.no_internet_connection));
                            }

                        }else {
                            Validation.toast(activity, "Please try again");
                        }

                    }
                })
                .build()
                .startScan();
    }



    /**
     * Clears patientList, shows the loading dialog and sends search_str to SearchPatientList. If
     * the status is 1 and the data is non-empty, the search box is cleared, the results are copied
     * into patientList and the chooser dialog opens. Null or empty data, or any other status,
     * hides the detail card and shows a toast. An HTTP error or a failure only hides the loading
     * dialog, with no message.
     */
    private void Search_patient_service() {
        patientList.clear();
        // Any loading dialog that is already open is hidden first, so only one is ever on screen.
        if (CustomDialog.cus_dialog) {
            CustomDialog.custom_dialog_hide();
        }
        CustomDialog.customdialog(activity);
        apiInterface = APIClient.getClient().create(ApiInterface.class);
        Call<PatientListResponse> call = apiInterface.SearchPatientList(search_str);
        call.enqueue(new Callback<PatientListResponse>() {
            @Override
            public void onResponse(Call<PatientListResponse> call, Response<PatientListResponse> response) {
                if (CustomDialog.cus_dialog) {
                    CustomDialog.custom_dialog_hide();
                }

                if (response.isSuccessful()) {
                    int status = response.body().getStatus();
                    String msg =response.body().getMessage();
                    if (status==1){
                        if (response.body().getData()==null){
                            detailed_lay.setVisibility(View.GONE);
                            Validation.toast(activity, Validation.getString(activity,R.string.no_patient_detail));
                        }else {
                            List<PatientList> temp_patientList = response.body().getData();
                            if (temp_patientList.size()!=0){
                                // The search term is cleared only on a hit, so after a miss the
                                // user can still edit what they typed.
                                search_str="";
                                search_edt.setText("");
                                // Rows are copied into the field list because that same list is
                                // what Search_apteintList hands to the adapter and reads on taps.
                                for (int i =0;i<temp_patientList.size();i++){
                                    PatientList list = temp_patientList.get(i);
                                    patientList.add(list);
                                }
                                Search_apteintList(patientList);
                            }else {
                                detailed_lay.setVisibility(View.GONE);
                                Validation.toast(activity, Validation.getString(activity,R.string.no_patient_detail));
                            }

                        }
                    }else {
                        detailed_lay.setVisibility(View.GONE);
                        Validation.toast(activity, msg);
                    }
                }
            }

            @Override
            public void onFailure(Call<PatientListResponse> call, Throwable t) {
                if (CustomDialog.cus_dialog) {
                    CustomDialog.custom_dialog_hide();
                }
            }
        });
    }



    /**
     * Shows the search results in a dialog that cannot be cancelled. The back icon closes it
     * without a choice. Tapping a row sets patient_id, closes the dialog and fills the detail
     * card, using the same address format as onCreate.
     */
    private void Search_apteintList(ArrayList<PatientList> patientList) {
        view = getLayoutInflater().inflate(R.layout.layout_search_patient, null);
        ImageView back_icon =view.findViewById(R.id.back_icon);
        search_pateint_recyclerview=view.findViewById(R.id.search_pateint_recyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        search_pateint_recyclerview.setLayoutManager(layoutManager);
        searchPatientAdapter = new SearchPatientAdapter(activity, patientList);
        search_pateint_recyclerview.setAdapter(searchPatientAdapter);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(view);

        back_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                add_dialog.dismiss();
            }
        });
        search_pateint_recyclerview.addOnItemTouchListener(new RecycleAddrTouchListener(activity,
                search_pateint_recyclerview, new ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                // Guards against an empty list. The tapped position is used as the list index as
                // is.
                if (patientList.size()!=0){
                    detailed_lay.setVisibility(View.VISIBLE);
                    add_dialog.dismiss();
                    PatientList patientList_res =patientList.get(position);
                    patient_id =patientList_res.getId();
                    // The image loads only when its URL is non-empty; otherwise the image view
                    // keeps whatever was loaded before.
                    if(!patientList_res.getUser_image().equals("")){
                        Glide.with(activity).load(patientList_res.getUser_image()).into(user_profile_image);
                    }
                    patient_name_txt.setText(patientList_res.getName());
                    mobile_txt.setText(patientList_res.getMobile());
                    email_txt.setText(patientList_res.getEmail());
                    address_txt.setText(patientList_res.getAddress() +",\n"+ patientList_res.getCity() +", "+ patientList_res.getState() +", \n"+ patientList_res.getPincode() +".");

                }else{
                    detailed_lay.setVisibility(View.GONE);
                }

            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        // Assigned only after both listeners are wired. They read add_dialog when a click happens,
        // so it is set by the time they run.
        add_dialog = builder.create();
        // Because the dialog cannot be cancelled, the system back key and outside touches do not
        // close it; only the back icon or a row tap does.
        add_dialog.setCancelable(false);
        add_dialog.show();
    }



    /**
     * Sends doctor, patient, slot, reason, date, type, pay type, amount type and sub id, in that
     * order, to AddAppointment. On an HTTP success the server message is always toasted; on status
     * 1 the calendar screen opens and this one finishes first. An HTTP error or a failure shows a
     * fixed "not booked" toast.
     */
    private void AddAppointment_Service() {
        if (CustomDialog.cus_dialog) {
            CustomDialog.custom_dialog_hide();
        }
        CustomDialog.customdialog(activity);
        apiInterface = APIClient.getClient().create(ApiInterface.class);
        Call<CommonResponse> call = apiInterface.AddAppointment(doctor_id,patient_id,slot_id,appoint_reason,appointdate_str
                ,appoint_type_str,appoint_paytype_str,amount_type_str,sub_id);
        call.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                if (CustomDialog.cus_dialog) {
                    CustomDialog.custom_dialog_hide();
                }

                if (response.isSuccessful()) {
                    int status = response.body().getStatus();
                    String msg =response.body().getMessage();
                    if (status==1){
                        startActivity(new Intent(activity, CalendarAppointmentActivity.class));
                        finish();
                    }
                    Validation.toast(activity, msg);
                } else {
                    Validation.toast(activity, "Appointment not booked. Please try again");
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                if (CustomDialog.cus_dialog) {
                    CustomDialog.custom_dialog_hide();
                }
                Validation.toast(activity, "Appointment not booked. Please try again");
            }
        });
    }


    /**
     * Instead of just leaving, this opens the calendar screen with every patient extra blank and
     * "check" set to "no", then finishes this screen.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(activity, CalendarAppointmentActivity.class);
        intent.putExtra("patient_id", "");
        intent.putExtra("patient_image", "");
        intent.putExtra("patient_name", "");
        intent.putExtra("patient_emrnumber", "");
        intent.putExtra("patient_mob", "");
        intent.putExtra("patient_email", "");
        intent.putExtra("patient_address", "");
        intent.putExtra("patient_city", "");
        intent.putExtra("patient_state", "");
        intent.putExtra("patient_pincode", "");
        intent.putExtra("check", "no");
        startActivity(intent);
        finish();
    }

    /**
     * One handler serves four views wired through the binding class. Each case is chosen by view
     * id.
     */
    @OnClick({R.id.back_tool, R.id.scan_icon, R.id.search_btn, R.id.add_appointment_btn})
    public void OnClick(View v) {
        switch (v.getId()) {

            case R.id.back_tool:
                onBackPressed();
                break;

            case R.id.scan_icon:
                // Four permissions are requested together. The scan starts only in onGranted; if
                // any is refused, nothing happens here.
                String[] per = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO};

                Permissions.check(activity,
                        per,
                        null, null, new PermissionHandler() {
                            @Override
                            public void onGranted() {
                                startScan();
                            }
                        });

                break;

            case R.id.search_btn:
                // An empty term shows the search hint. A non-empty one needs a live connection
                // before the request is sent.
                search_str = search_edt.getText().toString();
                if (!search_str.equals("")) {
                    isInternetPresent = internetHelper.isConnectingToInternet();
                    if (isInternetPresent) {
                        Search_patient_service();
                    } else {
                        Validation.toast(activity, Validation.getString(activity, R.string.no_internet_connection));
                    }
                } else {
                    Validation.toast(activity, Validation.getString(activity, R.string.search_hint));
                }
                break;

            case R.id.add_appointment_btn:
                // Checks run in order, and only the first failure shows its toast and blocks
                // booking. The reason text is read but never checked, so it may be empty.
                boolean add_appoint_flag = false;
                appoint_reason = reason_edt.getText().toString();
                if (patient_id.equals("")){
                    Validation.toast(activity, "Patient detail missing");
                    add_appoint_flag=true;
                }else if (slot_id.equals("")){
                    Validation.toast(activity, Validation.getString(activity,R.string.select_slot));
                    add_appoint_flag=true;
                }else if (appoint_type_str.equals("")){
                    Validation.toast(activity, "Appointment type missing");
                    add_appoint_flag=true;
                }else if (appoint_paytype_str.equals("Type")){
                    Validation.toast(activity, Validation.getString(activity,R.string.select_paytype));
                    add_appoint_flag=true;
                }else if (amount_type_str.equals("Type")){
                    Validation.toast(activity, Validation.getString(activity,R.string.select_amttype));
                    add_appoint_flag=true;
                }
                if (!add_appoint_flag){
                    isInternetPresent = internetHelper.isConnectingToInternet();
                    if (isInternetPresent) {
                        AddAppointment_Service();
                    } else {
                        Validation.toast(activity, Validation.getString(activity, R.string.no_internet_connection));
                    }
                }


                break;
        }
    }

    /**
     * On UP or MOVE while an EditText has focus, converts the raw screen point into the focused
     * view's parent coordinates: x = rawX + left - screenX. For example, left 40, screen x 100 and
     * raw 90 give x = 30, which is below 40 and so outside, and the keyboard closes. The event is
     * always passed on.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View v = getCurrentFocus();

        if (v != null && (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_MOVE)) {
            // When a web view has focus, the event is passed on without any keyboard handling.
            if (v.getClass().getName().startsWith("android.webkit.")) {
                return super.dispatchTouchEvent(ev);
            }
            if (v instanceof EditText) {
                int scrolcord[] = new int[2];
                v.getLocationOnScreen(scrolcord);
                float x = ev.getRawX() + v.getLeft() - scrolcord[0];
                float y = ev.getRawY() + v.getTop() - scrolcord[1];
                // touch outside the focused EditText closes the keyboard
                if (x < v.getLeft() || x > v.getRight() || y < v.getTop() || y > v.getBottom()) {
                    hideKeyboard(this);
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Hides the soft keyboard using the decor view's window token, so it works no matter which
     * view holds focus. It does nothing if the activity, window or decor view is null.
     */
    public void hideKeyboard(Activity act) {
        if (act != null) {
            if (act.getWindow() != null) {
                if (act.getWindow().getDecorView() != null) {
                    InputMethodManager imm = (InputMethodManager) act.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(act.getWindow().getDecorView().getWindowToken(), 0);
                }
            }
        }
    }
}
