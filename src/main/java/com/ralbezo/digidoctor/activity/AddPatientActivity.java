/*
 * Collects a patient's details in a form, validates them and submits them as a multipart request
 * that can include a profile photo; on success it moves on to the next screen. The form can be
 * prefilled from an existing patient, found by typing a search term or scanning a barcode whose
 * raw value becomes that term. Search results appear in a dialog, and tapping a row copies that
 * patient into the form fields. The photo comes from the camera or the gallery through
 * onActivityResult, which sets filePath for the upload. State is shared through fields: dob_str is
 * filled by the date picker or a search pick, and search_str is filled by the search box or the
 * scanner.
 */
package com.ralbezo.digidoctor.activity;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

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
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;
import com.ralbezo.digidoctor.R;
import com.ralbezo.digidoctor.adapter.SearchPatientAdapter;
import com.ralbezo.digidoctor.helperclass.ClickListener;
import com.ralbezo.digidoctor.helperclass.CustomDialog;
import com.ralbezo.digidoctor.helperclass.ImageFilePath;
import com.ralbezo.digidoctor.helperclass.InternetHelper;
import com.ralbezo.digidoctor.helperclass.RecycleAddrTouchListener;
import com.ralbezo.digidoctor.helperclass.SharedHelper;
import com.ralbezo.digidoctor.helperclass.Validation;
import com.ralbezo.digidoctor.retrofit.APIClient;
import com.ralbezo.digidoctor.retrofit.ApiInterface;
import com.ralbezo.digidoctor.retrofit.Resonse.PatientGeneralInfoRes.PatientGeneralInfoResponse;
import com.ralbezo.digidoctor.retrofit.Resonse.PatientListRes.PatientList;
import com.ralbezo.digidoctor.retrofit.Resonse.PatientListRes.PatientListResponse;

import java.io.File;
import java.io.IOException;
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
 * Single screen that owns the form, the search dialog, the image picker and both network calls;
 * ButterKnife binds the annotated views in onCreate, so no view field is usable before that.
 */
public class AddPatientActivity extends AppCompatActivity {

    /**
     * Request code that onActivityResult uses to tell a camera capture from a gallery pick
     * (SELECT_FILE).
     */
    private static final int CAMERA_REQUEST = 1888;

    @BindView(R.id.user_profile_image)
    ImageView user_profile_image;
    @BindView(R.id.edit_icon)
    ImageView edit_icon;
    @BindView(R.id.scan_icon)
    ImageView scan_icon;
    @BindView(R.id.next_step_btn)
    Button next_step_btn;
    @BindView(R.id.search_btn)
    Button search_btn;
    @BindView(R.id.back_tool)
    ImageView back_tool;
    @BindView(R.id.patient_name_edt)
    EditText patient_name_edt;
    @BindView(R.id.phone_num_edt)
    EditText phone_num_edt;
    @BindView(R.id.email_edt)
    EditText email_edt;
    @BindView(R.id.dob_txt)
    TextView dob_txt;
    @BindView(R.id.address_edt)
    EditText address_edt;
    @BindView(R.id.city_edt)
    EditText city_edt;
    @BindView(R.id.state_edt)
    EditText state_edt;
    @BindView(R.id.pincode_edt)
    EditText pincode_edt;
    @BindView(R.id.radio_grp)
    RadioGroup radio_grp;
    @BindView(R.id.radioMale)
    RadioButton radioMale;
    @BindView(R.id.radioFemale)
    RadioButton radioFemale;
    @BindView(R.id.radioOthers)
    RadioButton radioOthers;

    /**
     * Assigned each time the search result dialog is built, so it always points at the list in the
     * most recent dialog.
     */
    RecyclerView search_pateint_recyclerview;

    /**
     * Captured once in onCreate; its day, month and year become the date picker's starting
     * selection.
     */
    Calendar c;
    private int mYear, mMonth, mDay, mHour, mMinute;

    /**
     * Request code for the gallery pick, checked in onActivityResult alongside CAMERA_REQUEST.
     */
    private static final int SELECT_FILE = 1;

    /**
     * The search results dialog; row taps and the back icon dismiss it through this field, so it
     * must be assigned before either can fire.
     */
    AlertDialog add_dialog;

    @BindView(R.id.search_edt)
    EditText search_edt;


    Context context;
    Activity activity;
    ApiInterface apiInterface;
    /**
     * Scratch reference to whichever gender radio button is checked when the form is submitted.
     */
    RadioButton radioButton;
    Validation validation;
    InternetHelper internetHelper;
    /**
     * Only a snapshot; each action that hits the network checks connectivity again before sending.
     */
    boolean isInternetPresent;

    SearchPatientAdapter searchPatientAdapter;
    /**
     * Backing list of search results; it is given to the adapter and also read by the row-tap
     * handler, so clearing it before a new search empties the data behind both.
     */
    ArrayList<PatientList> patientList = new ArrayList<>();

    /**
     * Form values sent by AddPatient_Service; dob_str is not read from a text field but set by the
     * date picker or by choosing a search result.
     */
    String patient_name_str = "", dob_str = "", gender_str = "", phone_str = "";
    String email_id_str = "", address_str = "", city_str = "", state_str = "", pincode_str = "";
    public static final String BARCODE_KEY = "BARCODE";

    /**
     * Last scanned barcode, kept so it can be written into the saved instance state.
     */
    private Barcode barcodeResult;

    /**
     * doctor_id and sub_id come from the stored user details, filePath is the chosen photo's local
     * path (empty means no photo), and search_str is the term sent to the search endpoint.
     */
    String doctor_id = "", patient_id = "", filePath = "", search_str = "", sub_id = "";



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_patient);
        // activity serves as the context for dialogs, toasts and helpers; context holds the
        // application context.
        activity = AddPatientActivity.this;
        context = getApplicationContext();
        ButterKnife.bind(this);

        internetHelper = new InternetHelper(activity);
        validation = new Validation(activity);
        isInternetPresent = internetHelper.isConnectingToInternet();

        // Reads the logged-in user's stored details; the "userid" and "sub_id" keys supply the ids
        // sent with every add request.
        HashMap<String, String> user = validation.getUserDetails();
        doctor_id = user.get("userid");
        sub_id = user.get("sub_id");

        c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
        mHour = c.get(Calendar.HOUR_OF_DAY);
        mMinute = c.get(Calendar.MINUTE);


    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Puts the last scan result into the bundle under BARCODE_KEY before the superclass saves
        // its own state.
        outState.putParcelable(BARCODE_KEY, barcodeResult);
        super.onSaveInstanceState(outState);
    }

    /**
     * One handler for every bound clickable view, dispatched by view id; both the profile image
     * and the edit icon open the same picker.
     */
    @OnClick({R.id.back_tool, R.id.edit_icon, R.id.user_profile_image, R.id.dob_txt, R.id.next_step_btn, R.id.scan_icon, R.id.search_btn})
    public void Onclick(View view) {
        switch (view.getId()) {
            case R.id.back_tool:
                finish();
                break;
            case R.id.user_profile_image:
                filePicker();
                break;
            case R.id.edit_icon:
                filePicker();
                break;
            case R.id.dob_txt:
                datePicker();
                break;
            case R.id.next_step_btn:
                // Validation runs in field order and stops at the first problem: each branch
                // toasts one message and clears isValid, so only one error shows per tap.
                boolean isValid = true;

                patient_name_str = patient_name_edt.getText().toString();
                phone_str = phone_num_edt.getText().toString();
                email_id_str = email_edt.getText().toString();
                address_str = address_edt.getText().toString();
                city_str = city_edt.getText().toString();
                state_str = state_edt.getText().toString();
                pincode_str = pincode_edt.getText().toString();

                // Reset on every submit so a stale gender value cannot pass validation;
                // getCheckedRadioButtonId returns -1 when nothing is checked, which the > 0 test
                // skips.
                gender_str = "";
                int selectedId = radio_grp.getCheckedRadioButtonId();
                if(selectedId > 0) {
                    radioButton = (RadioButton) findViewById(selectedId);
                    gender_str = radioButton.getText().toString();
                }

                // Emptiness is tested with equals(""), so text made only of spaces passes these
                // checks.
                if(patient_name_str.equals("")){
                    isValid = false;
                    Validation.toast(activity,
                            Validation.getString(activity,R.string.enter)
                                    +" "+ Validation.getString(activity,R.string.patient_name));
                }
                else if(phone_str.equals("")){
                    isValid = false;
                    Validation.toast(activity,
                            Validation.getString(activity,R.string.enter)
                                    +" "+ Validation.getString(activity,R.string.phone_number));
                }
                else if(!Validation.isValidPhone(phone_str)){
                    isValid = false;
                    Validation.toast(activity,
                            Validation.getString(activity,R.string.enter)
                                    +" valid "+ Validation.getString(activity,R.string.phone_number));
                }
                else if(email_id_str.equals("")){
                    isValid = false;
                    Validation.toast(activity,
                            Validation.getString(activity,R.string.enter)
                                    +" "+ Validation.getString(activity,R.string.emailid));
                }
                else if(!Validation.isValidEmail(email_id_str)){
                    isValid = false;
                    Validation.toast(activity,
                            Validation.getString(activity,R.string.enter)
                                    +" valid "+ Validation.getString(activity,R.string.emailid));
                }
                else if(dob_str.equals("")){
                    isValid = false;
                    Validation.toast(activity, Validation.getString(activity,R.string.dob_str));
                }
                else if(gender_str.equals("")){
                    isValid = false;
                    Validation.toast(activity, Validation.getString(activity,R.string.select_gender));
                }
                else if(address_str.equals("")){
                    isValid = false;
                    Validation.toast(activity,
                            Validation.getString(activity,R.string.enter)
                                    +" "+ Validation.getString(activity,R.string.address));
                }
                else if(city_str.equals("")){
                    isValid = false;
                    Validation.toast(activity,
                            Validation.getString(activity,R.string.enter)
                                    +" "+ Validation.getString(activity,R.string.city));
                }
                else if(state_str.equals("")){
                    isValid = false;
                    Validation.toast(activity,
                            Validation.getString(activity,R.string.enter)
                                    +" "+ Validation.getString(activity,R.string.state));
                }
                else if(pincode_str.equals("")){
                    isValid = false;
                    Validation.toast(activity,
                            Validation.getString(activity,R.string.enter)
                                    +" "+ Validation.getString(activity,R.string.pincode));
                }

                // Connectivity is re-checked at submit time because the onCreate value may be
                // stale.
                if (isValid) {
                    isInternetPresent = internetHelper.isConnectingToInternet();
                    if (isInternetPresent) {
                        AddPatient_Service();
                    } else {
                        Validation.toast(activity, Validation.getString(activity, R.string.no_internet_connection));
                    }
                }
                break;
            case R.id.search_btn:
                isInternetPresent = internetHelper.isConnectingToInternet();
                // The typed term goes into the shared search_str field, which
                // SearchPatientList_service sends to the server.
                search_str = search_edt.getText().toString();

                if (!search_str.equals("")) {
                    if (isInternetPresent) {
                        SearchPatientList_service();
                    } else {
                        Validation.toast(activity, Validation.getString(activity, R.string.no_internet_connection));
                    }

                } else {
                    Validation.toast(activity, Validation.getString(activity, R.string.search_hint));
                }
                break;

            case R.id.scan_icon:

                // The scanner is only started from onGranted, so it does not run unless every
                // listed permission is granted.
                String permissions[] = {Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.RECORD_AUDIO};

                Permissions.check(activity, permissions, null/*rationale*/, null/*options*/, new PermissionHandler() {
                    @Override
                    public void onGranted() {
                        startScan();
                    }
                });
                break;
        }
    }


    /**
     * Opens a back-camera barcode scanner; its result takes the same path as a typed search, with
     * the raw barcode value as the search term.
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
                    public void onResult(final Barcode barcode) {
                        // The result is kept for onSaveInstanceState, and its raw value replaces
                        // any typed search term.
                        barcodeResult = barcode;
                        search_str = barcodeResult.rawValue;
                        if (!search_str.equals("")) {
                            isInternetPresent = internetHelper.isConnectingToInternet();
                            if (isInternetPresent) {
                                SearchPatientList_service();
                            } else {
                                Validation.toast(activity, Validation.getString(activity, R.string.no_internet_connection));
                            }

                        } else {
                            // An empty raw value triggers no request, only a retry prompt.
                            Validation.toast(activity, "Please try again");
                        }
                    }
                })
                .build()
                .startScan();

    }

    //Calling Search Patient Service
    private void SearchPatientList_service() {
        // Clears the previous results before the new request so old rows are never mixed with new
        // ones; the list stays empty if the call fails or finds nothing.
        patientList.clear();
        // Hides any loading dialog already showing before opening a new one, so only one is on
        // screen at a time.
        if (CustomDialog.cus_dialog) {
            CustomDialog.custom_dialog_hide();
        }
        CustomDialog.customdialog(activity);

        apiInterface = APIClient.getClient().create(ApiInterface.class);
        Call<PatientListResponse> snipResuts = apiInterface.SearchPatientList(search_str);
        snipResuts.enqueue(new Callback<PatientListResponse>() {
            @Override
            public void onResponse(Call<PatientListResponse> call, Response<PatientListResponse> response) {
                if (CustomDialog.cus_dialog) {
                    CustomDialog.custom_dialog_hide();
                }
                // Only 2xx responses are handled; other HTTP responses just close the loader with
                // no message.
                if (response.isSuccessful()) {
                    int status_code = response.body().getStatus();
                    String message = response.body().getMessage();

                    // A status of 1 means the search succeeded; any other status shows the
                    // server's message.
                    if (status_code == 1) {

                        if (response.body().getData() != null) {
                            List<PatientList> data = response.body().getData();
                            // An empty result list shows nothing; a non-empty one clears the
                            // search box and search_str, copies each row into patientList and
                            // opens the result dialog.
                            if (data.size() != 0) {
                                search_edt.setText("");
                                search_str = "";

                                for(int i = 0; i < data.size(); i++){
                                    PatientList item = data.get(i);
                                    patientList.add(item);
                                }

                                Search_apteintList(patientList);
                            }
                        }
                    } else {
                        Validation.toast(activity, message);
                    }
                }
            }

            @Override
            public void onFailure(Call<PatientListResponse> call, Throwable t) {
                if (CustomDialog.cus_dialog) {
                    CustomDialog.custom_dialog_hide();
                }
                // Network or parsing failures are only logged after the loader is hidden; the user
                // gets no toast.
                Log.e("error=>", t.toString());
            }
        });
    }

    //Dialog for showing Search patient List
    private void Search_apteintList(ArrayList<PatientList> patientListArrayList) {

        LayoutInflater layoutInflater = getLayoutInflater();
        View v = layoutInflater.inflate(R.layout.layout_search_patient, null);
        ImageView back_icon = (ImageView) v.findViewById(R.id.back_icon);

        search_pateint_recyclerview = (RecyclerView) v.findViewById(R.id.search_pateint_recyclerview);

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
        search_pateint_recyclerview.setLayoutManager(layoutManager);

        searchPatientAdapter = new SearchPatientAdapter(activity, patientListArrayList);
        search_pateint_recyclerview.setAdapter(searchPatientAdapter);

        final AlertDialog.Builder add_builder = new AlertDialog.Builder(activity);

        add_builder.setView(v);

        // setCancelable(false) is applied below, so this icon is the only way to close the dialog
        // without choosing a patient.
        back_icon.setOnClickListener(view -> {
            add_dialog.dismiss();
        });

        // Row taps are caught by a touch listener instead of the adapter, and position indexes
        // patientList directly, which holds because the adapter was built from that same list.
        search_pateint_recyclerview.addOnItemTouchListener(new RecycleAddrTouchListener(activity,
                search_pateint_recyclerview, new ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                if (patientList.size() != 0) {
                    add_dialog.dismiss();

                    PatientList list = patientList.get(position);

                    // dob_str keeps the server's raw date for resubmission, while the visible text
                    // is reformatted for display by Validation.parseDateToddMMyyyy.
                    dob_str = list.getDob();

                    patient_name_edt.setText(list.getName());
                    phone_num_edt.setText(list.getMobile());
                    email_edt.setText(list.getEmail());
                    dob_txt.setText(Validation.parseDateToddMMyyyy(list.getDob()));

                    // Gender matching is exact and case-sensitive: "Male" and "Female" select
                    // their buttons, and any other value, including "male", selects Others.
                    if(list.getGender().equals("Male")){
                        radioMale.setChecked(true);
                    }
                    else if(list.getGender().equals("Female")){
                        radioFemale.setChecked(true);
                    }
                    else{
                        radioOthers.setChecked(true);
                    }

                    address_edt.setText(list.getAddress());
                    city_edt.setText(list.getCity());
                    state_edt.setText(list.getState());
                    pincode_edt.setText(list.getPincode());

                    // A remote image is only shown in the view; filePath is not changed, so the
                    // upload still sends only a locally picked photo, if any.
                    if(!list.getUser_image().equals("")){
                        Glide.with(activity).load(list.getUser_image()).into(user_profile_image);
                    }

                }
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        // The dialog is created and stored only after the listeners are attached; they refer to
        // add_dialog only when clicked, by which time it is set.
        add_dialog = add_builder.create();
        add_dialog.setCancelable(false);
        add_dialog.show();

    }

    //Add patient service
    private void AddPatient_Service() {

        MultipartBody.Part image_file;
        // With no picked photo, an empty part named "file" is still sent, so the request always
        // has the same set of parts.
        if(!filePath.isEmpty()) {
            File newfile = new File(filePath);

            RequestBody file = RequestBody.create(MediaType.parse("multipart/form-data"), newfile);
            image_file = MultipartBody.Part.createFormData("file", newfile.getName(), file);
        }
        else{
            RequestBody file = RequestBody.create(MediaType.parse("multipart/form-data"), "");
            image_file = MultipartBody.Part.createFormData("file", "", file);
        }
        // Every text value goes as a plain form part, in the same order as the AddPatient
        // parameters.
        RequestBody re_doctor_id = RequestBody.create(MultipartBody.FORM, doctor_id);
        RequestBody re_patient_name = RequestBody.create(MultipartBody.FORM, patient_name_str);
        RequestBody re_dob_str = RequestBody.create(MultipartBody.FORM, dob_str);
        RequestBody re_gender_str = RequestBody.create(MultipartBody.FORM, gender_str);
        RequestBody re_phone_str = RequestBody.create(MultipartBody.FORM, phone_str);
        RequestBody re_email_id_str = RequestBody.create(MultipartBody.FORM, email_id_str);
        RequestBody re_address_str = RequestBody.create(MultipartBody.FORM, address_str);
        RequestBody re_city_str = RequestBody.create(MultipartBody.FORM, city_str);
        RequestBody re_state_str = RequestBody.create(MultipartBody.FORM, state_str);
        RequestBody re_pincode_str = RequestBody.create(MultipartBody.FORM, pincode_str);
        RequestBody re_sub_id = RequestBody.create(MultipartBody.FORM, sub_id);

        if (CustomDialog.cus_dialog) {
            CustomDialog.custom_dialog_hide();
        }
        CustomDialog.customdialog(activity);

        apiInterface = APIClient.getClient().create(ApiInterface.class);
        Call<PatientGeneralInfoResponse> snipResuts = apiInterface.AddPatient(re_doctor_id, re_patient_name, re_dob_str,
                re_gender_str, re_phone_str, re_email_id_str, re_address_str, re_city_str, re_state_str, re_pincode_str, re_sub_id, image_file);
        snipResuts.enqueue(new Callback<PatientGeneralInfoResponse>() {
            @Override
            public void onResponse(Call<PatientGeneralInfoResponse> call, Response<PatientGeneralInfoResponse> response) {
                if (CustomDialog.cus_dialog) {
                    CustomDialog.custom_dialog_hide();
                }
                if (response.isSuccessful()) {
                    int status_code = response.body().getStatus();
                    String message = response.body().getMessage();
                    // A status of 1 with a non-null patient id decides the next screen; a null id
                    // or another status leaves the user on this form.
                    if (status_code == 1) {

                        if (response.body().getPatientId() != null) {
                            patient_id = response.body().getPatientId();
                            // An empty id stores "2" under display_pos and returns to
                            // MainActivity; a non-empty id is saved in SharedHelper and
                            // Validation.PATIENT_ID and passed as an extra to
                            // AddMedicalDetailActivity.
                            if(patient_id.equals("")){
                                SharedHelper.putkey(activity, "display_pos", "2");
                                startActivity(new Intent(activity, MainActivity.class));
                                finish();
                            }
                            else {
                                SharedHelper.putkey(activity, "patient_id", patient_id);
                                Validation.PATIENT_ID = patient_id;
                                Intent i = new Intent(activity, AddMedicalDetailActivity.class);
                                i.putExtra("patient_id", patient_id);
                                startActivity(i);
                                finish();
                            }
                        }

                    }

                    // Runs for every successful HTTP response, so the server message is toasted
                    // even after this screen has finished and moved on.
                    Validation.toast(activity, message);
                }
            }

            @Override
            public void onFailure(Call<PatientGeneralInfoResponse> call, Throwable t) {
                // Failures only close the loader; nothing is logged or shown.
                if (CustomDialog.cus_dialog) {
                    CustomDialog.custom_dialog_hide();
                }
            }
        });
    }

    /**
     * Opens a date picker that starts on today's date and cannot go past now, so a future birth
     * date cannot be picked.
     */
    public void datePicker() {

        DatePickerDialog datePickerDialog = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // DatePicker months start at 0, so one is added: picking 5 March 1990 (monthOfYear
                // 2) shows "5-3-1990" and stores "1990-3-5", with no zero padding in either.
                dob_txt.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
                dob_str = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
            }
        }, mYear, mMonth, mDay);
        datePickerDialog.setTitle(getResources().getString(R.string.date));
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera or gallery result returns early and leaves the current photo and
        // filePath as they were.
        if (resultCode == RESULT_CANCELED) {
            return;
        } else {
            if (requestCode == CAMERA_REQUEST && resultCode == Activity.RESULT_OK) {
                // The camera returns only a small bitmap in the "data" extra; it is saved through
                // Validation.getImageUri to get a URI, then resolved to a file path so
                // AddPatient_Service can upload it.
                Bitmap image = (Bitmap) data.getExtras().get("data");
                //Here we are getting the image path from the URI
                Uri tempUri = Validation.getImageUri(activity, image);
                filePath = ImageFilePath.getPath(activity, tempUri);
                // Clearing the image first makes sure the view redraws with the new bitmap.
                user_profile_image.setImageBitmap(null);
                user_profile_image.setImageBitmap(image);
            }
            if (requestCode == SELECT_FILE)
                onSelectFromGalleryResult(data);
        }
    }

    /**
     * Loads the picked gallery image, resolves its file path for upload and rotates the bitmap
     * with Validation.modifyOrientation using that path before showing it.
     */
    private void onSelectFromGalleryResult(Intent data) {
        Bitmap bm = null;
        if (data != null) {
            Uri uri = data.getData();

            try {
                bm = MediaStore.Images.Media.getBitmap(activity.getContentResolver(), uri);
                filePath = ImageFilePath.getPath(activity, data.getData());
                bm = Validation.modifyOrientation(bm, filePath);
                user_profile_image.setImageBitmap(null);
                user_profile_image.setImageBitmap(bm);
            } catch (IOException e) {
                e.printStackTrace();
                // A load failure is printed and shown as a short "Failed!" toast.
                Toast.makeText(activity, "Failed!", Toast.LENGTH_SHORT).show();
            }

        }

    }

    /**
     * Opens the system picker on external image media; the result comes back to onActivityResult
     * under SELECT_FILE.
     */
    private void galleryIntent() {
        Intent intent = new Intent(Intent.ACTION_PICK,
                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, SELECT_FILE);
    }

    //Bottom sheet to pick the profile image from camera or gallery
    private void filePicker() {
        final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(activity);
        View sheetView = getLayoutInflater().inflate(R.layout.fragment_image_picker, null);

        mBottomSheetDialog.setContentView(sheetView);
        mBottomSheetDialog.show();

        View camera_btn = sheetView.findViewById(R.id.camera_btn);
        View gallery_btn = sheetView.findViewById(R.id.gallery_btn);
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
                String permissions[] = {Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE};

                Permissions.check(activity, permissions, null/*rationale*/, null/*options*/, new PermissionHandler() {
                    @Override
                    public void onGranted() {
                        // Starts the camera with CAMERA_REQUEST so onActivityResult takes the
                        // bitmap path for the result.
                        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        startActivityForResult(cameraIntent, CAMERA_REQUEST);
                        mBottomSheetDialog.dismiss();
                    }
                });
            }
        });

        gallery_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String permissions[] = {Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE};
                Permissions.check(activity, permissions, null/*rationale*/, null/*options*/, new PermissionHandler() {
                    @Override
                    public void onGranted() {
                        galleryIntent();
                        mBottomSheetDialog.dismiss();
                    }
                });
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back just closes this screen; any form input is dropped.
        finish();
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Runs before child views get the event, so the keyboard check sees every touch on the
        // screen.
        View v = getCurrentFocus();

        // Hide the keyboard when touching outside the focused EditText
        if (v != null
                && (event.getAction() == MotionEvent.ACTION_UP
                || event.getAction() == MotionEvent.ACTION_MOVE)
                && v instanceof EditText
                && !(v.getClass().getName().startsWith("android.webkit."))) {
            // Turns the touch's screen position into the focused view's parent coordinates: for a
            // field at screen x 100 with left 20, a touch at raw x 50 gives 50 + 20 - 100 = -30,
            // which is left of 20 and so outside the field.
            int scrcoords[] = new int[2];
            v.getLocationOnScreen(scrcoords);
            float x = event.getRawX() + v.getLeft() - scrcoords[0];
            float y = event.getRawY() + v.getTop() - scrcoords[1];

            if (x < v.getLeft() || x > v.getRight() || y < v.getTop() || y > v.getBottom())
                hideKeyboard(this);
        }
        // The event is always passed on, so hiding the keyboard never stops normal touch handling.
        return super.dispatchTouchEvent(event);
    }
    /**
     * Hides the soft keyboard using the decor view's window token; the null checks make it do
     * nothing when there is no activity or window.
     */
    public void hideKeyboard(Activity activity){
        if(activity != null && activity.getWindow() != null && activity.getWindow().getDecorView() != null){
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }
}
