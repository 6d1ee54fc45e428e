/*
 * Lets the user attach photos or video files to a patient's record, upload each one with a date
 * and a doctor or hospital text as a multipart request, and list the patient's existing documents.
 * onCreate reads the user id and the patient id, then loads the list through Medical_list_doc. A
 * pick from the bottom sheet returns through onActivityResult, which fills filePath, file_name and
 * file_size and swaps the preview layouts. add_btn checks those fields, then add_Document_service
 * uploads them and reloads the list. Back, toolbar back and next all fetch the profile and open
 * PatientDetailActivity.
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
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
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
import com.ralbezo.digidoctor.activity.user.PatientDetailActivity;
import com.ralbezo.digidoctor.adapter.Patient_doc_adapter;
import com.ralbezo.digidoctor.helperclass.CustomDialog;
import com.ralbezo.digidoctor.helperclass.ImageFilePath;
import com.ralbezo.digidoctor.helperclass.InternetHelper;
import com.ralbezo.digidoctor.helperclass.Validation;
import com.ralbezo.digidoctor.retrofit.APIClient;
import com.ralbezo.digidoctor.retrofit.ApiInterface;
import com.ralbezo.digidoctor.retrofit.CommonResponse;
import com.ralbezo.digidoctor.retrofit.Resonse.PatientDocumentRes.PatientDocument;
import com.ralbezo.digidoctor.retrofit.Resonse.PatientDocumentRes.PatientDocumentResponse;
import com.ralbezo.digidoctor.retrofit.Resonse.PatientProfileRes.PatientProfile;
import com.ralbezo.digidoctor.retrofit.Resonse.PatientProfileRes.PatientProfileResponse;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddDocumentActivity extends AppCompatActivity {

    /**
     * select_lay and edu_lay are switched as a pair: each pick, clear or successful upload makes
     * one visible and the other gone, so either the preview or the tap-to-pick area shows.
     */
    @BindView(R.id.select_lay)
    View select_lay;
    @BindView(R.id.edu_lay)
    View edu_lay;
    @BindView(R.id.select_image)
    ImageView select_image;
    @BindView(R.id.file_name_txt)
    TextView file_name_txt;
    @BindView(R.id.file_size_txt)
    TextView file_size_txt;
    /**
     * Backing list handed to Patient_doc_adapter; it is cleared at the start of every
     * Medical_list_doc call and refilled in that call's callback.
     */
    ArrayList<PatientDocument> document_list=new ArrayList<>();
    @BindView(R.id.date_edt)
    TextView date_edt;
    @BindView(R.id.type_image)
    ImageView type_image;
    @BindView(R.id.doc_hosp_edt)
    EditText doc_hosp_edt;
    @BindView(R.id.doc_recyclerview)
    RecyclerView doc_recyclerview;
    @BindView(R.id.back_tool)
    ImageView back_tool;
    @BindView(R.id.clear_btn)
    Button clear_btn;

    /**
     * These request codes let onActivityResult tell a gallery result from a camera result.
     */
    private final static int SELECT_FILE = 1;
    private static final int CAMERA_REQUEST = 1888;
    /**
     * Path of the chosen file; the empty string means nothing is selected, and both add_btn and
     * add_Document_service test for it.
     */
    String filePath="";
    /**
     * doctor_id comes from stored user details and patient_id from the launching intent;
     * doc_hosp_str is copied from doc_hosp_edt only when add_btn is pressed.
     */
    String date_str="",doctor_id="",patient_id="",doc_hosp_str="";
    File file;
    /**
     * Set on every pick and sent as their own form parts; file_size is the rounded megabyte figure
     * followed by " Mb".
     */
    String file_name="";
    String file_size="";
    String sub_id="";
    InternetHelper internetHelper;
    /**
     * Cached connectivity result; most paths refresh it just before a network call, but the reload
     * after a successful upload reuses the value taken when add_btn was pressed.
     */
    boolean isInternetPresent = false;
    Validation validation;
    Context context;
    Activity activity;
    ApiInterface apiInterface;
    /**
     * Filled once in onCreate; mYear, mMonth and mDay seed the date picker, so it always opens on
     * the day the screen was created, not on the last date picked.
     */
    Calendar calendar;
    private int mYear;
    private int mMonth;
    private int mDay;
    private int mHour;
    private int mMinute;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_document);
        // Keeps the soft keyboard from opening on its own when doc_hosp_edt is laid out.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        activity = AddDocumentActivity.this;
        context = getApplicationContext();

        // Must run after setContentView and before any bound view is used, such as date_edt a few
        // lines below.
        ButterKnife.bind(this);

        internetHelper = new InternetHelper(activity);
        validation = new Validation(activity);
        isInternetPresent = internetHelper.isConnectingToInternet();

        doctor_id = validation.getUserDetails().get("userid");

        Intent intent = getIntent();
        // If the extra is absent, getStringExtra returns null, which replaces the empty default of
        // patient_id.
        if (intent != null)
        {
            patient_id = intent.getStringExtra("patient_id");
        }

        // The form starts at today's date so the date check in add_btn passes without opening the
        // picker; date_str keeps the raw form while date_edt shows it reformatted by
        // Validation.parseDateToddMMyyyy.
        String today=Validation.today_date();
        date_str=today;
        date_edt.setText(Validation.parseDateToddMMyyyy(today));

        // Without a connection at start the list stays empty until an upload or delete later
        // triggers a reload.
        if (isInternetPresent) {
            Medical_list_doc();
        } else {
            Validation.toast(activity,Validation.getString(activity,R.string.no_internet_connection));
        }
        //current date
        calendar = Calendar.getInstance();
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH);
        mDay = calendar.get(Calendar.DAY_OF_MONTH);
        mHour = calendar.get(Calendar.HOUR_OF_DAY);
        mMinute = calendar.get(Calendar.MINUTE);
    }

    /**
     * Fetches the documents for patient_id behind a progress dialog; on status 1 it copies every
     * returned entry into document_list and attaches a new layout manager and a new adapter. An
     * unsuccessful response, a null body or another status leaves document_list empty and the
     * adapter untouched.
     */
    private void Medical_list_doc() {
        document_list.clear();
        // Any dialog left by an earlier call is hidden before a new one is shown; CustomDialog
        // tracks it through the static flag cus_dialog, and every request in this class follows
        // the same pattern.
        if (CustomDialog.cus_dialog) {
            CustomDialog.custom_dialog_hide();
        }
        CustomDialog.customdialog(activity);
        apiInterface = APIClient.getClient().create(ApiInterface.class);
        Call<PatientDocumentResponse> call = apiInterface.patientDocument(patient_id);
        call.enqueue(new Callback<PatientDocumentResponse>() {
            @Override
            public void onResponse(Call<PatientDocumentResponse> call, Response<PatientDocumentResponse> response) {
                // The dialog is hidden before the response is examined, so it closes on every
                // outcome, including the early return below.
                if (CustomDialog.cus_dialog) {
                    CustomDialog.custom_dialog_hide();
                }
                if (!response.isSuccessful() || response.body() == null) {
                    return;
                }
                int status = response.body().getStatus();
                String message = response.body().getMessage();
                if (status == 1) {
                    if (response.body().getData() != null) {
                        List<PatientDocument> list = response.body().getData();

                        for (int i = 0; i < list.size(); i++) {
                            PatientDocument patientDocument = list.get(i);
                            document_list.add(patientDocument);
                        }
                    }
                    // A fresh layout manager and adapter are set on each successful load instead
                    // of notifying the old adapter.
                    LinearLayoutManager layoutManager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
                    doc_recyclerview.setLayoutManager(layoutManager);
                    Patient_doc_adapter medicadapter = new Patient_doc_adapter(activity, document_list);
                    doc_recyclerview.setAdapter(medicadapter);
                }
            }

            @Override
            public void onFailure(Call<PatientDocumentResponse> call, Throwable t) {
                if (CustomDialog.cus_dialog) {
                    CustomDialog.custom_dialog_hide();
                }
            }
        });
    }

    /**
     * Builds a multipart upload from the form state. The file goes under the part name "file"; if
     * filePath is empty an empty part with an empty file name is sent instead, so addDocument
     * always receives a part, although add_btn never calls this with an empty path.
     */
    private void add_Document_service() {
        if (CustomDialog.cus_dialog) {
            CustomDialog.custom_dialog_hide();
        }
        CustomDialog.customdialog(activity);
        apiInterface = APIClient.getClient().create(ApiInterface.class);
        MultipartBody.Part body;
        if (!filePath.isEmpty()) {
            File file = new File(filePath);
            RequestBody reqFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            body = MultipartBody.Part.createFormData("file", file.getName(), reqFile);
        }else {
            body = MultipartBody.Part.createFormData("file", "",
                    RequestBody.create(MediaType.parse("multipart/form-data"), ""));
        }
        // map with data
        RequestBody doc_id = RequestBody.create(MultipartBody.FORM, doctor_id);
        RequestBody pat_id = RequestBody.create(MultipartBody.FORM, patient_id);
        RequestBody date = RequestBody.create(MultipartBody.FORM, date_str);
        RequestBody hosp_name = RequestBody.create(MultipartBody.FORM, doc_hosp_str);
        RequestBody file_name_p = RequestBody.create(MultipartBody.FORM, file_name);
        RequestBody file_size_p = RequestBody.create(MultipartBody.FORM, file_size);

        Call<CommonResponse> call = apiInterface.addDocument(doc_id, pat_id, date, hosp_name, file_name_p, file_size_p, body);
        call.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {

                if (CustomDialog.cus_dialog) {
                    CustomDialog.custom_dialog_hide();
                }
                if (response.isSuccessful()) {
                    int status = response.body().getStatus();
                    String message = response.body().getMessage();
                    // On status 1 the form is reset; because date_str becomes empty, the next add
                    // is refused until a date is chosen again with the picker.
                    if (status == 1) {
                        filePath = "";
                        date_str = "";
                        doc_hosp_str = "";

                        date_edt.setText("");
                        doc_hosp_edt.setText("");

                        filePath = "";
                        select_lay.setVisibility(View.GONE);
                        edu_lay.setVisibility(View.VISIBLE);

                        // The list is reloaded so the new document appears.
                        if (isInternetPresent) {
                            Medical_list_doc();
                        } else {
                            Validation.toast(activity,Validation.getString(activity,R.string.no_internet_connection));
                        }
                    }
                    // The server message is shown for any successful HTTP response, whatever its
                    // status.
                    Validation.toast(activity,message);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                if (CustomDialog.cus_dialog) {
                    CustomDialog.custom_dialog_hide();
                }
            }
        });
    }

    /**
     * Deletes the document with the given id; on status 1 it refreshes connectivity and reloads
     * the list, and the server message is toasted either way.
     */
    public void Delete_doc(String doc_id) {
        if (CustomDialog.cus_dialog) {
            CustomDialog.custom_dialog_hide();
        }
        CustomDialog.customdialog(activity);
        apiInterface = APIClient.getClient().create(ApiInterface.class);
        Call<CommonResponse> call = apiInterface.DeleteDocument(doc_id);
        call.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {

                if (CustomDialog.cus_dialog) {
                    CustomDialog.custom_dialog_hide();
                }
                if (response.isSuccessful()) {
                    int status = response.body().getStatus();
                    String message = response.body().getMessage();
                    if (status == 1) {
                        isInternetPresent = internetHelper.isConnectingToInternet();
                        if (isInternetPresent) {
                            Medical_list_doc();
                        } else {
                            Validation.toast(activity,Validation.getString(activity,R.string.no_internet_connection));
                        }
                    }
                    Validation.toast(activity,message);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                if (CustomDialog.cus_dialog) {
                    CustomDialog.custom_dialog_hide();
                }
            }
        });
    }

    //get profile
    private void getProfile(final String patient_id) {
        if (CustomDialog.cus_dialog) {
            CustomDialog.custom_dialog_hide();
        }
        CustomDialog.customdialog(activity);
        apiInterface = APIClient.getClient().create(ApiInterface.class);
        Call<PatientProfileResponse> call = apiInterface.getProfile(patient_id,"2");
        call.enqueue(new Callback<PatientProfileResponse>() {
            @Override
            public void onResponse(Call<PatientProfileResponse> call, Response<PatientProfileResponse> response) {

                if (CustomDialog.cus_dialog) {
                    CustomDialog.custom_dialog_hide();
                }
                if (response.isSuccessful()) {
                    Validation.patientListArrayList.clear();
                    int status = response.body().getStatus();
                    String message = response.body().getMessage();
                    if (status == 1) {
                        PatientProfile patientProfile = response.body().getData();
                        String user_name = patientProfile.getName();
                        patientProfile.getAge();
                        String gender = patientProfile.getGender();
                        String mobile = patientProfile.getMobile();
                        String email = patientProfile.getEmail();
                        String user_Image = patientProfile.getUserImage();
                        String address = patientProfile.getAddress();
                        String city = patientProfile.getCity();
                        String state = patientProfile.getState();
                        String emr_no = patientProfile.getEmrNumber();
                        String pincode = patientProfile.getPincode();
                        String dob = patientProfile.getDob();
                        String blood_pressure = patientProfile.getBloodPressure();
                        String diabetes = patientProfile.getDiabetes();
                        String heart_problem = patientProfile.getHeartProblem();
                        String asthma = patientProfile.getAsthma();
                        String blood_group = patientProfile.getBloodGroup();
                        String allergies = patientProfile.getAllergies();
                        String current_medicines = patientProfile.getCurrentMedication();

                        // Each extra uses a fixed string key; the receiving screen has to read the
                        // same keys.
                        Intent intent = new Intent(context, PatientDetailActivity.class);
                        intent.putExtra("patient_id", patient_id);
                        intent.putExtra("patient_image", user_Image);
                        intent.putExtra("patient_name", user_name);
                        intent.putExtra("patient_dob", dob);
                        intent.putExtra("patient_gender", gender);
                        intent.putExtra("patient_emrnumber", emr_no);
                        intent.putExtra("patient_mob", mobile);
                        intent.putExtra("patient_email", email);
                        intent.putExtra("patient_address", address);
                        intent.putExtra("patient_city", city);
                        intent.putExtra("patient_state", state);
                        intent.putExtra("patient_pincode", pincode);
                        intent.putExtra("patient_bgrp", blood_group);
                        intent.putExtra("patient_bpressure", blood_pressure);
                        intent.putExtra("patient_diabets", diabetes);
                        intent.putExtra("patient_hrtprblm", heart_problem);
                        intent.putExtra("patient_allergies", allergies);
                        intent.putExtra("patient_cmedic", current_medicines);
                        intent.putExtra("patient_asthma", asthma);

                        startActivity(intent);
                    }
                }
            }

            @Override
            public void onFailure(Call<PatientProfileResponse> call, Throwable t) {
                if (CustomDialog.cus_dialog) {
                    CustomDialog.custom_dialog_hide();
                }
            }
        });
    }

    //date picker
    public void datePicker() {
        // The listener writes both forms of the picked date: date_edt gets day-month-year for
        // display and date_str gets year-month-day for the upload.
        final DatePickerDialog datePickerDialog = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year,int monthOfYear, int dayOfMonth) {
                // DatePicker months are zero-based, hence +1; dayOfMonth 5 with monthOfYear 2
                // gives "5-3-<year>" here and "<year>-3-5" in date_str, with no zero padding.
                date_edt.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
                date_str=year+ "-" + (monthOfYear + 1) + "-" +dayOfMonth ;
            }
        }, mYear, mMonth, mDay);
        datePickerDialog.setTitle(getResources().getString(R.string.date));
        datePickerDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_CANCELED) {
            return;
        }
        if (requestCode == CAMERA_REQUEST && resultCode == RESULT_OK) {
            // ACTION_IMAGE_CAPTURE without an output Uri returns only a small thumbnail Bitmap in
            // the "data" extra. It is saved through Validation.getImageUri and resolved to a path
            // so the upload has a real file.
            Bitmap photo = (Bitmap) data.getExtras().get("data");
            Uri tempUri = Validation.getImageUri(activity, photo);
            filePath=ImageFilePath.getPath(activity, tempUri);
            file = new File(filePath);
            file_name=file.getName();
            // The camera branch fills the same fields as a gallery pick but does not go through
            // the MaxSizeImage check.
            file_size=String.valueOf(Validation.roundTwoDecimals(Validation.filesize_in_megaBytes(file))+" Mb");

            file_name_txt.setText(file_name);
            file_size_txt.setText(file_size);
            select_lay.setVisibility(View.VISIBLE);
            edu_lay.setVisibility(View.GONE);
            select_image.setImageBitmap(null);
            select_image.setImageBitmap(photo);
        }
        // Gallery results go to a separate handler, which itself guards against null data.
        if (requestCode == SELECT_FILE) {
            onSelectFromGalleryResult(data);
        }
    }

    @SuppressWarnings("deprecation")
    private void onSelectFromGalleryResult(Intent data) {
        if (data != null) {
            Uri selectedImageUri = data.getData();
            filePath = ImageFilePath.getPath(activity, selectedImageUri);
            if (Validation.MaxSizeImage(filePath,20000000)) {
                file = new File(filePath);

                file_name=file.getName();
                file_size=String.valueOf(Validation.roundTwoDecimals(Validation.filesize_in_megaBytes(file))+" Mb");

                file_name_txt.setText(file_name);
                file_size_txt.setText(file_size);

                if (Validation.isImageFile(filePath)){
                    ImagePick(selectedImageUri,filePath);
                    type_image.setBackground(ContextCompat.getDrawable(activity,R.drawable.photo_icon));
                }else if (Validation.isVideoFile(filePath)){
                    type_image.setBackground(ContextCompat.getDrawable(activity,R.drawable.video_player_icon));
                    // Glide's asBitmap load of a local video file yields a still frame for the
                    // preview.
                    Glide.with(context)
                            .asBitmap()
                            .load(Uri.fromFile(new File(filePath)))
                            .into(select_image);

                    select_lay.setVisibility(View.VISIBLE);
                    edu_lay.setVisibility(View.GONE);
                }

            }
            else{
                filePath="";
                Validation.toast(activity,Validation.getString(activity,R.string.upload_size));
            }
        }
    }

    /**
     * Decodes the full bitmap through the content resolver, then corrects its rotation with
     * Validation.modifyOrientation using the file path before showing it. On IOException only a
     * toast appears: the layouts stay as they were but filePath remains set.
     */
    public void ImagePick(Uri selectedImageUri,String path){
        Bitmap photo = null;
        try {
            photo = MediaStore.Images.Media.getBitmap(activity.getContentResolver(), selectedImageUri);
            photo = Validation.modifyOrientation(photo, path);
            select_lay.setVisibility(View.VISIBLE);
            edu_lay.setVisibility(View.GONE);
            select_image.setImageBitmap(null);
            select_image.setImageBitmap(photo);
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(activity, "Failed!", Toast.LENGTH_SHORT).show();
        }
    }

    private void galleryIntent() {

        Intent intent = new Intent(Intent.ACTION_PICK,
                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startActivityForResult(intent, SELECT_FILE);

    }

    /**
     * Shared exit path for system back, toolbar back and next: it refreshes connectivity and, if
     * connected, calls getProfile, which opens the detail screen; offline, it only shows a toast
     * and the screen stays.
     */
    public void check_intent()
    {
        isInternetPresent = internetHelper.isConnectingToInternet();
        if (isInternetPresent) {
            getProfile(patient_id);
        } else {
            Validation.toast(activity,Validation.getString(activity,R.string.no_internet_connection));
        }
    }

    @Override
    public void onBackPressed() {
        check_intent();
    }
    @OnClick({R.id.back_tool, R.id.add_btn, R.id.edu_lay, R.id.date_edt,R.id.clear_btn,R.id.next_btn})
    public void OnCLick(View view) {
        switch (view.getId()){
            case R.id.back_tool:
                check_intent();
                break;
            case R.id.clear_btn:
                // Only filePath and the layouts are reset; file_name and file_size keep their old
                // values until the next pick overwrites them.
                filePath = "";
                select_lay.setVisibility(View.GONE);
                edu_lay.setVisibility(View.VISIBLE);
                break;
            case R.id.add_btn:
                // The checks run in order file, date, hospital text, and only the first failing
                // one shows a toast; connectivity is read again just before uploading.
                doc_hosp_str=doc_hosp_edt.getText().toString();

                boolean cancel = false;
                if (filePath.equals("")) {
                    cancel = true;
                    Validation.toast(activity,Validation.getString(activity,R.string.upload_doc));
                } else if (date_str.equals("")) {
                    cancel = true;
                    Validation.toast(activity,Validation.getString(activity,R.string.date));
                } else if (doc_hosp_str.equals("")) {
                    cancel = true;
                    Validation.toast(activity,Validation.getString(activity,R.string.doc_hospital));
                }

                if (!cancel) {
                    isInternetPresent = internetHelper.isConnectingToInternet();
                    if (isInternetPresent) {
                        add_Document_service();
                    } else {
                        Validation.toast(activity,Validation.getString(activity,R.string.no_internet_connection));
                    }
                }
                break;

            case R.id.date_edt:
               datePicker();
                break;

            case R.id.next_btn:
                check_intent();
                break;

            case R.id.edu_lay:
                    // A new bottom sheet is built on each tap; the camera and gallery buttons each
                    // dismiss it only after their permission check succeeds.
                    final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(activity);
                    View sheetView = getLayoutInflater().inflate(R.layout.fragment_image_picker, null);
                    mBottomSheetDialog.setContentView(sheetView);
                    mBottomSheetDialog.show();

                    View cameraBtn = sheetView.findViewById(R.id.camera_btn);
                    View galleryBtn = sheetView.findViewById(R.id.gallery_btn);
                    Button cancel_btn = sheetView.findViewById(R.id.cancel_btn);
                    cancel_btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mBottomSheetDialog.dismiss();
                        }
                    });

                    cameraBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Both buttons request camera and storage-write permissions; the
                            // camera intent starts only in onGranted.
                            String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                            Permissions.check(activity, permissions, null, null, new PermissionHandler() {
                                @Override
                                public void onGranted() {
                                    Intent cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
                                    startActivityForResult(cameraIntent, CAMERA_REQUEST);
                                    mBottomSheetDialog.dismiss();
                                }
                            });
                        }
                    });
                    galleryBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                            Permissions.check(activity, permissions, null, null, new PermissionHandler() {
                                @Override
                                public void onGranted() {
                                    galleryIntent();
                                    mBottomSheetDialog.dismiss();
                                }
                            });
                        }
                    });
                break;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View v = getCurrentFocus();
        if (v != null && (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_MOVE) && v instanceof EditText && !v.getClass().getName().startsWith("android.webkit.")) {
            int[] sourceCoordinates = new int[2];
            v.getLocationOnScreen(sourceCoordinates);
            float x = ev.getRawX() + v.getLeft() - sourceCoordinates[0];
            float y = ev.getRawY() + v.getTop() - sourceCoordinates[1];
            if (x < v.getLeft() || x > v.getRight() || y < v.getTop() || y > v.getBottom()) {
                hideKeyboard(this);
            }
        }
        // The event is always passed on, so normal touch handling continues after the check.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Uses the decor view's window token, so the keyboard is hidden whichever view holds focus.
     */
    public void hideKeyboard(Activity activity) {
        if (activity != null && activity.getWindow() != null && activity.getWindow().getDecorView() != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }
}
