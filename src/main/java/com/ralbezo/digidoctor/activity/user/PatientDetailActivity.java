/*
 * Shows one patient's details received as intent extras, loads that patient's appointments and
 * medical records from the server into two RecyclerViews, and lets the user expand or collapse
 * sections, book an appointment, or edit or delete the patient. onCreate copies the extras into
 * String fields, which act as the shared patient state: the edit dialog writes name, address,
 * gender and date of birth back into them, and the edit request sends every one of them as a
 * multipart form part. Each request shows the static CustomDialog loader first and hides it in
 * both callbacks. A successful edit or delete, the toolbar back icon and the system back press
 * each store "display_pos" as "2", start MainActivity and finish this screen.
 */
package com.ralbezo.digidoctor.activity.user;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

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
import com.ralbezo.digidoctor.R;
import com.ralbezo.digidoctor.activity.CalendarAppointmentActivity;
import com.ralbezo.digidoctor.activity.MainActivity;
import com.ralbezo.digidoctor.adapter.PatientAppointment_adapter;
import com.ralbezo.digidoctor.adapter.ViewAllMediRecordsAdapter;
import com.ralbezo.digidoctor.fragment.ViewMedirecordsDialogFragment;
import com.ralbezo.digidoctor.helperclass.AdapterClickInterface;
import com.ralbezo.digidoctor.helperclass.CustomDialog;
import com.ralbezo.digidoctor.helperclass.InternetHelper;
import com.ralbezo.digidoctor.helperclass.SharedHelper;
import com.ralbezo.digidoctor.helperclass.Validation;
import com.ralbezo.digidoctor.retrofit.APIClient;
import com.ralbezo.digidoctor.retrofit.ApiInterface;
import com.ralbezo.digidoctor.retrofit.CommonResponse;
import com.ralbezo.digidoctor.retrofit.Resonse.MedicalRecordsRes.MedicalRecords;
import com.ralbezo.digidoctor.retrofit.Resonse.MedicalRecordsRes.MedicalRecordsResponse;
import com.ralbezo.digidoctor.retrofit.Resonse.PatientAppointmentRes.PatientAppointment;
import com.ralbezo.digidoctor.retrofit.Resonse.PatientAppointmentRes.PatientAppointmentResponse;

import java.lang.reflect.Field;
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
 * Implements AdapterClickInterface so the medical-records adapter can call back into
 * onAdapterClick, which opens the records dialog.
 */
public class PatientDetailActivity extends AppCompatActivity implements AdapterClickInterface{
    @BindView(R.id.menu_icon)
    ImageView menu_icon;

    @BindView(R.id.back_tool)
    ImageView back_tool;

    @BindView(R.id.medical_lay)
    View medical_lay;

    @BindView(R.id.medi_viewlay)
    View medi_viewlay;

    @BindView(R.id.pat_images)
    ImageView pat_images;

    @BindView(R.id.pat_name_txt)
    TextView pat_name_txt;

    @BindView(R.id.digidocid_txt)
    TextView digidocid_txt;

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

    @BindView(R.id.heart_prblm_txt)
    TextView heart_prblm_txt;

    @BindView(R.id.diabete_txt)
    TextView diabete_txt;

    @BindView(R.id.allergies_txt)
    TextView allergies_txt;

    @BindView(R.id.ashtma_txt)
    TextView ashtma_txt;

    @BindView(R.id.med_icon)
    ImageView med_icon;

    @BindView(R.id.medi_txt)
    TextView medi_txt;

    @BindView(R.id.app_click_lay)
    View app_click_lay;

    @BindView(R.id.app_lay)
    View app_lay;

    @BindView(R.id.app_icon)
    ImageView app_icon;

    @BindView(R.id.appointment_recyclerview)
    RecyclerView appointment_recyclerview;

    @BindView(R.id.medidoc_recyclerview)
    RecyclerView medidoc_recyclerview;

    @BindView(R.id.medi_doc_click_lay)
    View medi_doc_click_lay;

    @BindView(R.id.mdoc_icon)
    ImageView mdoc_icon;

    @BindView(R.id.no_appoint_txt)
    TextView no_appoint_txt;

    @BindView(R.id.book_appointment_btn)
    Button book_appointment_btn;

    Validation validation;
    Activity activity;
    /**
     * Filled only by appointment_service; the appointments toggle reads its size to decide between
     * the empty-state text and the list.
     */
    ArrayList<PatientAppointment> appointment_patient_list = new ArrayList<>();
    /**
     * This same list instance is handed to the records adapter, and it is cleared at the start of
     * every reload.
     */
    ArrayList<MedicalRecords> mediList = new ArrayList<>();
    /**
     * Re-read from InternetHelper before each later action (save, delete, records reload) instead
     * of relying on the value taken in onCreate.
     */
    boolean isInternetPresent = false;
    InternetHelper internetHelper;
    ApiInterface apiInterface;
    /**
     * Holds whichever dialog was opened last, either the edit form or the delete confirmation; the
     * success callbacks and the dialog buttons dismiss it, so it must refer to the dialog that
     * started the request.
     */
    AlertDialog change_dialog;
    /**
     * The single in-memory copy of the patient; onCreate overwrites these defaults from the
     * intent, and Edit_patientt_service sends all of them, edited or not.
     */
    String doctor_id = "", patient_id = "", patient_image = "", patient_name = "",
    patient_emrnumber = "", patient_mob = "", patient_email = "", patient_address = "", patient_city = "",
    patient_state = "", patient_pincode = "", patient_bgrp = "", patient_bpressure = "",
    patient_diabets = "", patient_hrtprblm = "", patient_allergies = "", patient_cmedic = "",
    patient_asthma = "", patient_dob = "", patient_gender="", sub_id = "";
    /**
     * Assigned only when EditPatient_lay builds its dialog; the date picker callback writes into
     * it, so datePicker is reached only from that dialog.
     */
    TextView dob_txt;
    Context context;

    /**
     * mYear, mMonth and mDay are captured once in onCreate and seed the date picker; the month
     * follows Calendar's zero-based numbering.
     */
    private int mDay, mMonth, mYear, mHour, mMinute;
    Calendar c;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_detail);
        activity = PatientDetailActivity.this;
        context = getApplicationContext();
        // Must run after setContentView and before any @BindView field is used below.
        ButterKnife.bind(this);
        validation = new Validation(activity);
        internetHelper = new InternetHelper(activity);
        // Checked once here to decide whether the two initial loads are sent.
        isInternetPresent = internetHelper.isConnectingToInternet();
        HashMap<String, String> userdetail = validation.getUserDetails();
        // The logged-in user's id goes with the appointments query, and sub_id goes with the edit
        // and delete requests.
        doctor_id = userdetail.get("userid");
        sub_id = userdetail.get("sub_id");

        Intent intent = getIntent();
        if (intent!=null){
            patient_id = intent.getStringExtra("patient_id");
            patient_image = intent.getStringExtra("patient_image");
            patient_name = intent.getStringExtra("patient_name");
            patient_emrnumber = intent.getStringExtra("patient_emrnumber");
            patient_mob = intent.getStringExtra("patient_mob");
            patient_email = intent.getStringExtra("patient_email");
            patient_address = intent.getStringExtra("patient_address");
            patient_city = intent.getStringExtra("patient_city");
            patient_state = intent.getStringExtra("patient_state");
            patient_pincode = intent.getStringExtra("patient_pincode");
            patient_bgrp = intent.getStringExtra("patient_bgrp");
            patient_bpressure = intent.getStringExtra("patient_bpressure");
            patient_diabets = intent.getStringExtra("patient_diabets");
            patient_hrtprblm = intent.getStringExtra("patient_hrtprblm");
            patient_allergies = intent.getStringExtra("patient_allergies");
            patient_cmedic = intent.getStringExtra("patient_cmedic");
            patient_asthma = intent.getStringExtra("patient_asthma");
            patient_dob = intent.getStringExtra("patient_dob");
            patient_gender = intent.getStringExtra("patient_gender");

            // The image is loaded only for a non-empty URL; otherwise the layout's default image
            // stays.
            if (!patient_image.equals("")){
                Glide.with(activity).load(patient_image).into(pat_images);
            }

            pat_name_txt.setText(patient_name);
            digidocid_txt.setText(patient_emrnumber);
            mobile_txt.setText(patient_mob);
            email_txt.setText(patient_email);
            // Address, city, state and pincode are joined onto three lines, e.g. "A", "B", "C",
            // "D" becomes "A,\nB,C,\nD.".
            address_txt.setText(patient_address+",\n"+patient_city+","+patient_state+",\n"+patient_pincode+".");
            blood_grp_txt.setText(patient_bgrp);
            blood_pressure_txt.setText(patient_bpressure);
            heart_prblm_txt.setText(patient_hrtprblm);
            diabete_txt.setText(patient_diabets);
            allergies_txt.setText(patient_allergies);
            ashtma_txt.setText(patient_asthma);
            medi_txt.setText(patient_cmedic);
        }

        // The medical details section starts collapsed; medical_lay toggles it.
        medi_viewlay.setVisibility(View.GONE);

        // Both requests go out together and share the one static loader: the second call hides the
        // loader the first one showed and shows its own, and whichever callback runs first hides
        // it.
        if (isInternetPresent){
            appointment_service();
            getMedicalRecord_service();
        }else {
            Validation.toast(activity,Validation.getString(activity, R.string.no_internet_connection));
        }

        // Today's date becomes the date picker's starting point.
        c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
        mHour = c.get(Calendar.HOUR_OF_DAY);
        mMinute = c.get(Calendar.MINUTE);
    }

    /**
     * Opens the records dialog with a handler; when that handler receives any message it reloads
     * the medical records, so the list reflects changes made in the dialog.
     */
    @Override
    public void onAdapterClick() {
        FragmentManager fragmentManager = getSupportFragmentManager();

        YourDialogFragmentDismissHandler handler = new YourDialogFragmentDismissHandler();
        ViewMedirecordsDialogFragment viewMedirecordsDialogFragment = new ViewMedirecordsDialogFragment(handler);
        viewMedirecordsDialogFragment.show(fragmentManager, "View");
    }

    /**
     * Reloads the patient's medical records, clearing mediList before the request so nothing stale
     * is kept. Only status 1 with a non-empty data list builds a new adapter; any other outcome
     * leaves the list empty.
     */
    private void getMedicalRecord_service() {
        mediList.clear();
        if (CustomDialog.cus_dialog){
            CustomDialog.custom_dialog_hide();
        }
        CustomDialog.customdialog(activity);

        apiInterface = APIClient.getClient().create(ApiInterface.class);
        Call<MedicalRecordsResponse> call = apiInterface.getMedicalRecords(patient_id);
        call.enqueue(new Callback<MedicalRecordsResponse>() {
            @Override
            public void onResponse(Call<MedicalRecordsResponse> call, Response<MedicalRecordsResponse> response) {
                if (CustomDialog.cus_dialog){
                    CustomDialog.custom_dialog_hide();
                }

                if (response.isSuccessful()) {
                    int status = response.body().getStatus();
                    response.body().getMessage();
                    if (status == 1) {
                        if (response.body().getData() != null) {
                            List<MedicalRecords> array_list_records = response.body().getData();
                            // Records are copied into mediList one by one because the adapter is
                            // built on that field, not on the response list.
                            if (array_list_records.size() != 0){
                                for (int i = 0; i < array_list_records.size(); i++) {
                                    MedicalRecords record_list = array_list_records.get(i);
                                    mediList.add(record_list);
                                }

                                int numberOfColumns = 2;
                                // Records are laid out in a grid of two columns.
                                GridLayoutManager layoutManager = new GridLayoutManager(activity,numberOfColumns);
                                medidoc_recyclerview.setLayoutManager(layoutManager);

                                // The method reference passes onAdapterClick as the adapter's
                                // click callback.
                                ViewAllMediRecordsAdapter allergicListAdapter = new ViewAllMediRecordsAdapter(activity, mediList, PatientDetailActivity.this::onAdapterClick);
                                medidoc_recyclerview.setAdapter(allergicListAdapter);
                            }
                        }
                    }

                }

            }

            // Failure only hides the loader; no message is shown and mediList stays empty.
            @Override
            public void onFailure(Call<MedicalRecordsResponse> call, Throwable t) {
                if (CustomDialog.cus_dialog){
                    CustomDialog.custom_dialog_hide();
                }
            }
        });
    }

    /**
     * Loads the appointments this patient has with the logged-in doctor (patient_id plus
     * doctor_id). The list is cleared first, so a failed or empty response leaves it empty, and
     * the appointments toggle then shows no_appoint_txt.
     */
    private void appointment_service() {
        appointment_patient_list.clear();
        if (CustomDialog.cus_dialog){
            CustomDialog.custom_dialog_hide();
        }
        CustomDialog.customdialog(activity);

        apiInterface = APIClient.getClient().create(ApiInterface.class);
        Call<PatientAppointmentResponse> call = apiInterface.getPatient_appointments(patient_id, doctor_id);
        call.enqueue(new Callback<PatientAppointmentResponse>() {
            @Override
            public void onResponse(Call<PatientAppointmentResponse> call, Response<PatientAppointmentResponse> response) {
                if (CustomDialog.cus_dialog){
                    CustomDialog.custom_dialog_hide();
                }

                if (response.isSuccessful()) {
                    int status = response.body().getStatus();
                    response.body().getMessage();
                    if (status == 1) {
                        if (response.body().getData() != null) {
                            List<PatientAppointment> array_list_records = response.body().getData();
                            if (array_list_records.size() != 0){
                                for (int i = 0; i < array_list_records.size(); i++) {
                                    PatientAppointment allergies_list = array_list_records.get(i);
                                    appointment_patient_list.add(allergies_list);
                                }

                                // Appointments scroll horizontally in natural order (not
                                // reversed).
                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity,RecyclerView.HORIZONTAL,false);
                                appointment_recyclerview.setLayoutManager(linearLayoutManager);

                                PatientAppointment_adapter patientAppointment_adapter = new PatientAppointment_adapter(activity,appointment_patient_list);
                                appointment_recyclerview.setAdapter(patientAppointment_adapter);
                            }
                        }
                    }

                }

            }

            @Override
            public void onFailure(Call<PatientAppointmentResponse> call, Throwable t) {
                if (CustomDialog.cus_dialog){
                    CustomDialog.custom_dialog_hide();
                }
            }
        });
    }

    /**
     * ButterKnife routes clicks from all six bound views here, and the switch dispatches on the
     * view id.
     */
    @OnClick({R.id.menu_icon, R.id.back_tool, R.id.medical_lay,  R.id.app_click_lay, R.id.book_appointment_btn, R.id.medi_doc_click_lay})
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.medi_doc_click_lay:
                // The records section toggles on the RecyclerView's own visibility, and the icon
                // switches between minus (open) and plus (closed).
                if (medidoc_recyclerview.getVisibility() == View.GONE){
                    medidoc_recyclerview.setVisibility(View.VISIBLE);
                    mdoc_icon.setBackgroundDrawable(ContextCompat.getDrawable(activity,R.drawable.minus_new_black));
                }else {
                    medidoc_recyclerview.setVisibility(View.GONE);
                    mdoc_icon.setBackgroundDrawable(ContextCompat.getDrawable(activity,R.drawable.plus_black));
                }
                break;
            case R.id.book_appointment_btn:
                // Only identity and address extras are forwarded, plus "check" set to "patient";
                // the medical fields are not passed to the booking screen.
                Intent intent = new Intent(activity, CalendarAppointmentActivity.class);
                intent.putExtra("patient_id", patient_id);
                intent.putExtra("patient_image", patient_image);
                intent.putExtra("patient_name", patient_name);
                intent.putExtra("patient_emrnumber", patient_emrnumber);
                intent.putExtra("patient_mob", patient_mob);
                intent.putExtra("patient_email", patient_email);
                intent.putExtra("patient_address", patient_address);
                intent.putExtra("patient_city", patient_city);
                intent.putExtra("patient_state", patient_state);
                intent.putExtra("patient_pincode", patient_pincode);
                intent.putExtra("check", "patient");
                startActivity(intent);
                break;
            case R.id.app_click_lay:
                // Both branches choose between the empty text and the list using the appointments
                // loaded so far; only app_lay's visibility and the icon differ, so a click after
                // the response arrives shows the current data.
                if (app_lay.getVisibility() == View.GONE){
                    if (appointment_patient_list.size()==0){
                        no_appoint_txt.setVisibility(View.VISIBLE);
                        appointment_recyclerview.setVisibility(View.GONE);
                    }else {
                        no_appoint_txt.setVisibility(View.GONE);
                        appointment_recyclerview.setVisibility(View.VISIBLE);
                    }
                    app_lay.setVisibility(View.VISIBLE);
                    app_icon.setBackgroundDrawable(ContextCompat.getDrawable(activity,R.drawable.minus_new_black));
                }else {
                    app_lay.setVisibility(View.GONE);
                    app_icon.setBackgroundDrawable(ContextCompat.getDrawable(activity,R.drawable.plus_black));
                    if (appointment_patient_list.size()==0){
                        no_appoint_txt.setVisibility(View.VISIBLE);
                        appointment_recyclerview.setVisibility(View.GONE);
                    }else {
                        no_appoint_txt.setVisibility(View.GONE);
                        appointment_recyclerview.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case R.id.medical_lay:
                if (medi_viewlay.getVisibility() == View.GONE){
                    medi_viewlay.setVisibility(View.VISIBLE);
                    med_icon.setBackgroundDrawable(ContextCompat.getDrawable(activity,R.drawable.minus_new_black));
                }else {
                    medi_viewlay.setVisibility(View.GONE);
                    med_icon.setBackgroundDrawable(ContextCompat.getDrawable(activity,R.drawable.plus_black));
                }
                break;
            case R.id.back_tool:
                // The display position is stored before MainActivity starts, and finish removes
                // this screen from the back stack.
                SharedHelper.putkey(activity, "display_pos", "2");
                startActivity(new Intent(activity, MainActivity.class));
                finish();
                break;
            case R.id.menu_icon:
                popupMenu(view);
                break;
        }
    }

    /**
     * Shows the menu with icons forced on by reaching PopupMenu's private mPopup field through
     * reflection. If that field or its setForceShowIcon method cannot be reached, the menu is
     * shown without icons.
     */
    private void popupMenu(View view) {
        PopupMenu popup = new PopupMenu(activity, view);
        // Items come from menu_patient, which supplies the edit and delete ids handled below.
        popup.inflate(R.menu.menu_patient);
        try {
            // Force the popup to show menu icons via the hidden helper
            Field field = PopupMenu.class.getDeclaredField("mPopup");
            field.setAccessible(true);
            Object menuPopupHelper = field.get(popup);
            menuPopupHelper.getClass().getDeclaredMethod("setForceShowIcon", boolean.class).invoke(menuPopupHelper, true);
        } catch (Exception e) {
        }
        // The listeners are attached after show(); taps are delivered later on the same main
        // thread, so none are missed.
        popup.show();

        //registering popup with OnMenuItemClickListener
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.edit:
                        EditPatient_lay();
                        return true;
                    case R.id.delete:
                        // Deletion is offered only when a patient id arrived with the intent.
                        if (!patient_id.equals("")){
                            DletePatient_lay(patient_id);
                        }else {
                            Validation.toast(activity,"Patient detial missing");
                        }
                        return true;
                }
                // Returning false for any other item leaves it unhandled.
                return false;
            }
        });

        popup.setOnDismissListener(new PopupMenu.OnDismissListener() {
            @Override
            public void onDismiss(PopupMenu menu) {
            }
        });
    }

    /**
     * Builds a non-cancelable edit dialog prefilled from the fields. Only name, address, date of
     * birth and gender can be changed; every other field is sent back unchanged when saving.
     */
    public void EditPatient_lay() {

        LayoutInflater li = this.getLayoutInflater();
        View alertLayout = li.inflate(R.layout.layout_edt_patient, null);

        final EditText name_edt = alertLayout.findViewById(R.id.name_edt);
        final EditText address_edt = alertLayout.findViewById(R.id.address_edt);
        dob_txt = alertLayout.findViewById(R.id.dob_txt);
        final ImageView backIcon = alertLayout.findViewById(R.id.back_icon);
        final Button submit_btn = alertLayout.findViewById(R.id.submit_btn);
        final Button cancel_btn = alertLayout.findViewById(R.id.cancel_btn);

        final RadioGroup radio_grp = alertLayout.findViewById(R.id.radio_grp);
        final RadioButton radioButtonMale = alertLayout.findViewById(R.id.radioMale);
        final RadioButton radioButtonFemale = alertLayout.findViewById(R.id.radioFemale);
        final RadioButton radioButtonOthers = alertLayout.findViewById(R.id.radioothers);

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(alertLayout);

        name_edt.setText(patient_name);
        address_edt.setText(patient_address);
        // Only the displayed text is reformatted; patient_dob keeps its original value until the
        // date picker replaces it.
        dob_txt.setText(Validation.parseDateToddMMyyyy(patient_dob));

        // Any value other than exactly "Male" or "Female", including an empty one, checks the
        // Others button.
        if (patient_gender.equals("Male")){
            radioButtonMale.setChecked(true);
        }
        else if (patient_gender.equals("Female")) {
            radioButtonFemale.setChecked(true);
        }else {
            radioButtonOthers.setChecked(true);
        }

        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                change_dialog.dismiss();
            }
        });

        submit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean cancel = false;

                // The typed values go into the shared fields before validation, so they stay there
                // even when a check fails and the dialog remains open.
                patient_name = name_edt.getText().toString();
                patient_address = address_edt.getText().toString();

                int selectedId = radio_grp.getCheckedRadioButtonId();

                // getCheckedRadioButtonId returns -1 when nothing is checked; because a button is
                // always prechecked above, a positive id is normally found. The button's label
                // text becomes the gender that is sent.
                if (selectedId > 0) {
                    RadioButton radioButton = (RadioButton) alertLayout.findViewById(selectedId);
                    patient_gender = radioButton.getText().toString();
                }

                // The checks run in order, and only the first failure is reported by toast.
                if (patient_name.equals("")) {
                    cancel = true;
                    Validation.toast(activity, "Enter name");
                } else if (patient_dob.equals("")) {
                    cancel = true;
                    Validation.toast(activity, "Select dob");
                } else if (patient_gender.equals("")) {
                    cancel = true;
                    Validation.toast(activity, "Select gender");
                } else if (patient_address.equals("")) {
                    cancel = true;
                    Validation.toast(activity, "Enter address");
                }

                // The request is sent only when connectivity is present at the moment of the tap.
                if (!cancel) {
                    isInternetPresent = internetHelper.isConnectingToInternet();
                    if (isInternetPresent) {
                        Edit_patientt_service();
                    }
                }
            }
        });

        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                change_dialog.dismiss();
            }
        });

        // Tapping the date opens the picker, which updates both dob_txt and patient_dob.
        dob_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                datePicker();
            }
        });

        change_dialog = builder.create();
        // Because the dialog is not cancelable, only the back icon, the cancel button or a
        // successful save closes it.
        change_dialog.setCancelable(false);
        change_dialog.show();
    }

    /**
     * Sends the whole patient record as multipart form parts, one RequestBody per field. A
     * successful status 1 closes the dialog and returns to MainActivity. The server message is
     * toasted for any HTTP-successful response.
     */
    private void Edit_patientt_service(){
        if (CustomDialog.cus_dialog){
            CustomDialog.custom_dialog_hide();
        }
        CustomDialog.customdialog(activity);

        // A "file" part with an empty filename and empty content is always attached; this screen
        // has no way to pick an image.
        MultipartBody.Part file = MultipartBody.Part.createFormData("file", "", RequestBody.create(MediaType.parse("multipart/form-data"), ""));
        RequestBody reqpat_id = RequestBody.create(MultipartBody.FORM, patient_id);
        RequestBody reqpat_name = RequestBody.create(MultipartBody.FORM, patient_name);
        RequestBody reqpat_dob = RequestBody.create(MultipartBody.FORM, patient_dob);
        RequestBody reqpat_gender = RequestBody.create(MultipartBody.FORM, patient_gender);
        RequestBody reqpat_contact_no = RequestBody.create(MultipartBody.FORM, patient_mob);
        RequestBody reqpat_mail = RequestBody.create(MultipartBody.FORM, patient_email);

        RequestBody reqpat_address = RequestBody.create(MultipartBody.FORM, patient_address);
        RequestBody reqpat_city = RequestBody.create(MultipartBody.FORM, patient_city);
        RequestBody reqpat_state = RequestBody.create(MultipartBody.FORM, patient_state);
        RequestBody reqpat_pincode = RequestBody.create(MultipartBody.FORM, patient_pincode);
        RequestBody reqpat_bpressure = RequestBody.create(MultipartBody.FORM, patient_bpressure);

        RequestBody reqpat_diabets = RequestBody.create(MultipartBody.FORM, patient_diabets);
        RequestBody reqpat_hrtprblm = RequestBody.create(MultipartBody.FORM, patient_hrtprblm);
        RequestBody reqpat_asthma = RequestBody.create(MultipartBody.FORM, patient_asthma);
        RequestBody reqpat_bgrp = RequestBody.create(MultipartBody.FORM, patient_bgrp);
        RequestBody reqpat_allergies = RequestBody.create(MultipartBody.FORM, patient_allergies);
        RequestBody reqpat_cmedic = RequestBody.create(MultipartBody.FORM, patient_cmedic);
        // The literal "1" is sent for this part, not patient_emrnumber.
        RequestBody reqpat_eemrnumber = RequestBody.create(MultipartBody.FORM, "1");
        RequestBody reqpat_subid = RequestBody.create(MultipartBody.FORM, sub_id);

        apiInterface = APIClient.getClient().create(ApiInterface.class);

        // The arguments are positional, so their order must match the EditPatient declaration in
        // ApiInterface exactly.
        Call<CommonResponse> call = apiInterface.EditPatient(reqpat_id, reqpat_name, reqpat_dob, reqpat_gender, reqpat_contact_no, reqpat_mail, reqpat_address, reqpat_city,
                reqpat_state, reqpat_pincode, reqpat_bpressure, reqpat_diabets, reqpat_hrtprblm, reqpat_asthma, reqpat_bgrp, reqpat_allergies,
                reqpat_cmedic, reqpat_eemrnumber, reqpat_subid, file);
        call.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                if (CustomDialog.cus_dialog){
                    CustomDialog.custom_dialog_hide();
                }

                if (response.isSuccessful()){
                    int status = response.body().getStatus();
                    String message = response.body().getMessage();
                    // Only status 1 closes the dialog and navigates away; for any other status the
                    // dialog stays open with the typed values.
                    if (status == 1) {
                        change_dialog.dismiss();
                        SharedHelper.putkey(activity, "display_pos", "2");
                        startActivity(new Intent(activity, MainActivity.class));
                        finish();
                    }

                    Validation.toast(activity, message);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                // On a network failure only the loader is hidden; the form stays open so the user
                // can submit again.
                if (CustomDialog.cus_dialog){
                    CustomDialog.custom_dialog_hide();
                }
            }
        });

    }

    /**
     * Shows a non-cancelable confirmation dialog; the delete button passes the given id to
     * Delete_patient_Service.
     */
    public void DletePatient_lay(String patien_id) {
        LayoutInflater li = activity.getLayoutInflater();
        View alertLayout = li.inflate(R.layout.layout_delete, null);

        final TextView delete_title = alertLayout.findViewById(R.id.delete_title);
        final TextView delete_descrip = alertLayout.findViewById(R.id.delete_descrip);
        final Button delete_btn = alertLayout.findViewById(R.id.delete_btn);
        final Button cancel_btn = alertLayout.findViewById(R.id.cancel_btn);
        final ImageView backIcon = alertLayout.findViewById(R.id.back_icon);

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(alertLayout);

        delete_title.setText(Validation.getString(activity, R.string.delete_patient));
        delete_descrip.setText(Validation.getString(activity, R.string.delete_patient_descrip));

        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                change_dialog.dismiss();
            }
        });

        delete_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Connectivity is checked at the time of the tap; when it is missing, the dialog
                // stays open and a toast explains why.
                isInternetPresent = internetHelper.isConnectingToInternet();
                if (isInternetPresent) {
                    Delete_patient_Service(patien_id);
                } else {
                    Validation.toast(activity, Validation.getString(activity, R.string.no_internet_connection));
                }
            }
        });

        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                change_dialog.dismiss();
            }
        });

        // change_dialog now points to this confirmation dialog, which the delete callback
        // dismisses on success.
        change_dialog = builder.create();
        change_dialog.setCancelable(false);
        change_dialog.show();
        change_dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        //noinspection ConstantConditions
        change_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    }

    /**
     * The parameter shadows the patient_id field; the request carries that id plus the stored
     * sub_id. Status 1 closes the dialog and returns to MainActivity, and the server message is
     * toasted for any HTTP-successful response.
     */
    public void Delete_patient_Service(String patient_id) {
        if (CustomDialog.cus_dialog) {
            CustomDialog.custom_dialog_hide();
        }
        CustomDialog.customdialog(activity);

        apiInterface = APIClient.getClient().create(ApiInterface.class);

        Call<CommonResponse> call = apiInterface.DeletePatient(patient_id, sub_id);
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
                        change_dialog.dismiss();
                        SharedHelper.putkey(activity, "display_pos", "2");
                        startActivity(new Intent(activity, MainActivity.class));
                        finish();
                    }

                    Validation.toast(activity, message);

                }

            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                // Failure only hides the loader; the confirmation dialog stays open.
                if (CustomDialog.cus_dialog) {
                    CustomDialog.custom_dialog_hide();
                }
            }
        });

    }

    /**
     * Opens a date picker starting at the date taken in onCreate, with the maximum set to now so
     * no future birth date can be chosen. DatePicker months are zero-based, so one is added:
     * picking 5 March 1990 gives monthOfYear 2, shows "5-3-1990" and stores "1990-3-5" (no zero
     * padding).
     */
    public void datePicker() {

        DatePickerDialog datePickerDialog = new DatePickerDialog(activity,
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {

                        dob_txt.setText(dayOfMonth + "-"
                                + (monthOfYear + 1) + "-" + year);

                        patient_dob = year + "-"
                                + (monthOfYear + 1) + "-" + dayOfMonth;
                    }
                }, mYear, mMonth, mDay);
        datePickerDialog.setTitle(getResources().getString(R.string.date));
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();

    }

    /**
     * The handler is created in onAdapterClick on the main thread, so handleMessage runs there.
     * Any message, whatever its contents, triggers a records reload when the device is connected.
     */
    private class YourDialogFragmentDismissHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Reload the medical records once the dialog is dismissed
            isInternetPresent = internetHelper.isConnectingToInternet();
            if (isInternetPresent) {
                getMedicalRecord_service();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, MainActivity is started with display position "2" and
        // this screen finishes.
        super.onBackPressed();
        SharedHelper.putkey(activity, "display_pos", "2");
        startActivity(new Intent(activity, MainActivity.class));
        finish();
    }

    /**
     * When an EditText has focus and an up or move touch lands outside its bounds, the keyboard is
     * hidden; the event is still passed on afterwards. The raw screen coordinate is shifted into
     * the view's parent coordinates: view on screen at x 100 with left 20 and a touch at raw x 90
     * gives 90 + 20 - 100 = 10, which is below 20, so the keyboard hides.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        View v = getCurrentFocus();
        if (v != null &&
                (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_MOVE) &&
                v instanceof EditText &&
                !v.getClass().getName().startsWith("android.webkit.")) {
            int scrcoords[] = new int[2];
            v.getLocationOnScreen(scrcoords);
            float x = event.getRawX() + v.getLeft() - scrcoords[0];
            float y = event.getRawY() + v.getTop() - scrcoords[1];
            if (x < v.getLeft() || x > v.getRight() || y < v.getTop() || y > v.getBottom())
                hideKeyboard(this);
        }
        return super.dispatchTouchEvent(event);
    }


    /**
     * Uses the decor view's window token, so the keyboard is hidden whichever view holds focus;
     * flag 0 means no special hide conditions.
     */
    public void hideKeyboard(Activity activity) {
        if (activity != null && activity.getWindow() != null && activity.getWindow().getDecorView() != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            View view = activity.getWindow().getDecorView();
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
