/*
 * Shows the full details of one appointment, picked by the "app_id" intent extra. onCreate binds
 * the views, reads the logged-in user's details and checks connectivity once; only when online
 * does it call Appointment_single_service. That method shows a progress dialog and sends an
 * asynchronous Retrofit request, and the callback fills the patient text views, the notes and two
 * horizontal lists of tests and prescriptions. Four header views expand or collapse their sections
 * through Onclick, and back_tool closes the screen. The two ArrayLists are shared between the
 * request method and the adapters built from them.
 */
package com.ralbezo.digidoctor.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralbezo.digidoctor.R;
import com.ralbezo.digidoctor.adapter.PrescriptionImageAdapter;
import com.ralbezo.digidoctor.adapter.TestImageAdapter;
import com.ralbezo.digidoctor.helperclass.AdapterDeleteInterface;
import com.ralbezo.digidoctor.helperclass.CustomDialog;
import com.ralbezo.digidoctor.helperclass.InternetHelper;
import com.ralbezo.digidoctor.helperclass.Validation;
import com.ralbezo.digidoctor.retrofit.APIClient;
import com.ralbezo.digidoctor.retrofit.ApiInterface;
import com.ralbezo.digidoctor.retrofit.Resonse.FullAppointmentRes.FullAppointment;
import com.ralbezo.digidoctor.retrofit.Resonse.FullAppointmentRes.FullAppointmentResponse;
import com.ralbezo.digidoctor.retrofit.Resonse.NotesRes.Notes;
import com.ralbezo.digidoctor.retrofit.Resonse.PrescriptionRes.Prescription;
import com.ralbezo.digidoctor.retrofit.Resonse.TestListRes.TestList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SingleAppointmentActivity extends AppCompatActivity implements AdapterDeleteInterface {

    Activity activity;
    Context context;

    @BindView(R.id.patient_name_txt)
    TextView patient_name_txt;

    @BindView(R.id.reason_txt)
    TextView reason_txt;

    @BindView(R.id.patientid_txt)
    TextView patientid_txt;

    @BindView(R.id.appoint_date_txt)
    TextView appoint_date_txt;

    @BindView(R.id.appoint_time_txt)
    TextView appoint_time_txt;

    @BindView(R.id.app_type_txt)
    TextView app_type_txt;

    @BindView(R.id.mobile_txt)
    TextView mobile_txt;

    @BindView(R.id.email_txt)
    TextView email_txt;

    @BindView(R.id.address_txt)
    TextView address_txt;

    @BindView(R.id.note_summary_txt)
    TextView note_summary_txt;

    @BindView(R.id.note_title_txt)
    TextView note_title_txt;

    @BindView(R.id.patient_image)
    ImageView patient_image;

    @BindView(R.id.app_type_icon)
    ImageView app_type_icon;

    @BindView(R.id.pres_recyclerview)
    RecyclerView pres_recyclerview;

    @BindView(R.id.test_recyclerview)
    RecyclerView test_recyclerview;

    @BindView(R.id.empty_test_txt)
    TextView empty_test_txt;

    @BindView(R.id.empty_prescrip_txt)
    TextView empty_prescrip_txt;


    @BindView(R.id.patient_lay)
    View patient_lay;

    @BindView(R.id.patient_click_lay)
    View patient_click_lay;

    @BindView(R.id.pres_lay)
    View pres_lay;

    @BindView(R.id.pres_click_lay)
    View pres_click_lay;

    @BindView(R.id.notes_lay)
    View notes_lay;

    @BindView(R.id.notes_click_lay)
    View notes_click_lay;

    @BindView(R.id.test_lay)
    View test_lay;

    @BindView(R.id.test_click_lay)
    View test_click_lay;

    @BindView(R.id.detail_lay)
    View detail_lay;

    @BindView(R.id.back_tool)
    ImageView back_tool;

    /**
     * Backing lists handed to the test and prescription adapters. Each request clears them before
     * refilling them in the callback, so reloading does not append duplicates.
     */
    ArrayList<TestList> testArrayList = new ArrayList<>();
    ArrayList<Prescription> prescriptionArrayList = new ArrayList<>();

    ApiInterface apiInterface;
    /**
     * Start as empty strings. HashMap.get in onCreate replaces them and yields null if the key is
     * missing from the user details.
     */
    String doctor_id = "", doctor_name = "", app_id = "";
    Validation validation;
    /**
     * Captured once in onCreate and never re-checked, so regaining connectivity later does not
     * trigger a load.
     */
    boolean isInternetPresent;
    InternetHelper internetHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_appointment);
        activity = this;
        context = getApplicationContext();
        // Must come after setContentView, because binding looks the views up in the window's decor
        // view, and every lookup is required.
        ButterKnife.bind(this);

        internetHelper = new InternetHelper(activity);
        validation = new Validation(activity);
        isInternetPresent = internetHelper.isConnectingToInternet();

        HashMap<String, String> user = validation.getUserDetails();
        doctor_id = user.get("userid");
        doctor_name = user.get("username");

        Intent intent = getIntent();
        // getStringExtra returns null when the extra is absent, so app_id can reach the request as
        // null.
        if (intent != null) {
            app_id = intent.getStringExtra("app_id");
        }

        // When offline, the request method is never called, so detail_lay keeps its layout-defined
        // visibility and only a toast appears.
        if (isInternetPresent) {
            Appointment_single_service(app_id);
        } else {
            validation.toast(activity, Validation.getString(activity, R.string.no_internet_connection));
        }

    }

    /**
     * The test and prescription adapters receive this activity as their delete callback, and this
     * body is empty, so delete clicks change nothing here.
     */
    @Override
    public void onAdapterDeleteClick(String type, String resource) {

    }


    /**
     * One handler serves the four section headers and the back icon. Each header flips its section
     * only between GONE and VISIBLE. Any state other than GONE, including INVISIBLE, counts as
     * open, so a click makes it GONE.
     */
    @OnClick({R.id.patient_lay, R.id.pres_lay, R.id.notes_lay, R.id.test_lay, R.id.back_tool})
    public void Onclick(View v) {
        switch (v.getId()) {
            case R.id.patient_lay:
                if (patient_click_lay.getVisibility() == View.GONE) {
                    patient_click_lay.setVisibility(View.VISIBLE);
                } else {
                    patient_click_lay.setVisibility(View.GONE);
                }
                break;
            case R.id.pres_lay:
                if (pres_click_lay.getVisibility() == View.GONE) {
                    pres_click_lay.setVisibility(View.VISIBLE);
                } else {
                    pres_click_lay.setVisibility(View.GONE);
                }
                break;
            case R.id.notes_lay:
                if (notes_click_lay.getVisibility() == View.GONE) {
                    notes_click_lay.setVisibility(View.VISIBLE);
                } else {
                    notes_click_lay.setVisibility(View.GONE);
                }
                break;
            case R.id.test_lay:
                if (test_click_lay.getVisibility() == View.GONE) {
                    test_click_lay.setVisibility(View.VISIBLE);
                } else {
                    test_click_lay.setVisibility(View.GONE);
                }
                break;
            case R.id.back_tool:
                finish();
                break;
        }
    }

    /**
     * Hides the whole detail area until a successful response arrives. The failure path and
     * non-success paths leave it hidden.
     */
    private void Appointment_single_service(String app_id) {
        detail_lay.setVisibility(View.GONE);
        testArrayList.clear();
        prescriptionArrayList.clear();

        // CustomDialog keeps a static showing flag. Hiding any open dialog first keeps a second
        // dialog from stacking over the first.
        if (CustomDialog.cus_dialog) {
            CustomDialog.custom_dialog_hide();
        }
        CustomDialog.customdialog(activity);
        apiInterface = APIClient.getClient().create(ApiInterface.class);
        Call<FullAppointmentResponse> responseCall = apiInterface.getFull_appointments(app_id);
        // enqueue returns immediately, and Retrofit on Android delivers the callback on the main
        // thread, so the view updates below run on the UI thread.
        responseCall.enqueue(new Callback<FullAppointmentResponse>() {
            @Override
            public void onResponse(Call<FullAppointmentResponse> call, Response<FullAppointmentResponse> response) {

                // The dialog is dismissed before any other branch, so it never stays on screen
                // after a response.
                if (CustomDialog.cus_dialog) {
                    CustomDialog.custom_dialog_hide();
                }

                // A non-2xx HTTP response only dismisses the dialog: no message is shown and
                // detail_lay stays GONE.
                if (response.isSuccessful()) {

                    // The body is read without a null check. A status of 1 means the payload is
                    // valid, and any other status shows the server's message instead.
                    int status = response.body().getStatus();
                    String message = response.body().getMessage();

                    if (status == 1) {
                        detail_lay.setVisibility(View.VISIBLE);

                        if (response.body().getData() != null) {
                            FullAppointment appointment = response.body().getData();
                            patient_name_txt.setText(appointment.getPatientName());
                            patientid_txt.setText(appointment.getPatientEmrNumber());
                            app_type_txt.setText(appointment.getAppType());
                            appoint_date_txt.setText(Validation.parseDateToddMMyyyy(appointment.getAppointmentDate()));
                            appoint_time_txt.setText(Validation.parseTimeToHHMMAMPM(appointment.getSlotTime()));
                            reason_txt.setText(appointment.getAppointmentReason());
                            mobile_txt.setText(appointment.getPatientMobile());
                            email_txt.setText(appointment.getPatientEmail());
                            // Joins three fields into two lines. For example, address "A", city
                            // "B" and state "C" become "A,\nB, C.".
                            address_txt.setText(appointment.getPatientAddress()+",\n"+appointment.getPatientCity()+", "+appointment.getPatientState()+".");

                            // The comparison is exact and case-sensitive. "Online" gets the online
                            // icon, and any other value, such as "online" or "Clinic", gets the
                            // offline icon.
                            if (appointment.getAppType().equals("Online")) {
                                app_type_icon.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.online_patient_icon));
                            } else {
                                app_type_icon.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.offline_patient_icon));
                            }
                        }


                        // Every note writes to the same two text views, so only the last note in
                        // the list stays visible. With notes [n1, n2], the screen shows n2. An
                        // empty title or summary shows "Nil", and a null or empty list puts "Nil"
                        // in both views.
                        if (response.body().getNotes() != null) {
                            List<Notes> notes = response.body().getNotes();
                            if (notes.size() != 0) {
                                for (int i = 0; i < notes.size(); i++) {
                                    Notes notes1 = notes.get(i);
                                    if (!notes1.getTitle().equals("")){
                                        note_title_txt.setText(notes1.getTitle());
                                    }else {
                                        note_title_txt.setText("Nil");
                                    }
                                    if (!notes1.getSummary().equals("")){
                                        note_summary_txt.setText(notes1.getSummary());
                                    }else {
                                        note_summary_txt.setText("Nil");
                                    }
                                }
                            } else {
                                note_title_txt.setText("Nil");
                                note_summary_txt.setText("Nil");
                            }
                        } else {
                            note_title_txt.setText("Nil");
                            note_summary_txt.setText("Nil");
                        }


                        // Copies the tests into the shared list. An empty or null list shows the
                        // empty-state text and hides the recycler.
                        if (response.body().getTest() != null) {
                            List<TestList> test = response.body().getTest();
                            if (test.size() != 0) {
                                for (int i = 0; i < test.size(); i++) {
                                    TestList testList = test.get(i);
                                    testArrayList.add(testList);
                                }
                                empty_test_txt.setVisibility(View.GONE);
                                test_recyclerview.setVisibility(View.VISIBLE);
                            } else {
                                empty_test_txt.setVisibility(View.VISIBLE);
                                test_recyclerview.setVisibility(View.GONE);
                            }
                        } else {
                            test_recyclerview.setVisibility(View.GONE);
                            empty_test_txt.setVisibility(View.VISIBLE);
                        }
                        // The layout manager and adapter are attached even when there are no
                        // tests, so the hidden recycler always holds a valid, possibly empty,
                        // adapter.
                        LinearLayoutManager testlayoutManager = new LinearLayoutManager(activity,
                                LinearLayoutManager.HORIZONTAL, false);
                        test_recyclerview.setLayoutManager(testlayoutManager);
                        TestImageAdapter testImageAdapter = new TestImageAdapter(activity, testArrayList,
                                SingleAppointmentActivity.this, "single");
                        test_recyclerview.setAdapter(testImageAdapter);
                        testImageAdapter.notifyDataSetChanged();

                        // Same pattern as the tests: the items go into the shared prescription
                        // list, and an empty or null list switches to the empty-state text.
                        if (response.body().getPrescription() != null) {
                            List<Prescription> prescriptions = response.body().getPrescription();
                            if (prescriptions.size() != 0) {
                                for (int i = 0; i < prescriptions.size(); i++) {
                                    Prescription prescription = prescriptions.get(i);
                                    prescriptionArrayList.add(prescription);
                                }

                                empty_prescrip_txt.setVisibility(View.GONE);
                                pres_recyclerview.setVisibility(View.VISIBLE);
                            } else {
                                empty_prescrip_txt.setVisibility(View.VISIBLE);
                                pres_recyclerview.setVisibility(View.GONE);
                            }
                        } else {
                            empty_prescrip_txt.setVisibility(View.VISIBLE);
                            pres_recyclerview.setVisibility(View.GONE);
                        }
                        LinearLayoutManager presclayoutManager = new LinearLayoutManager(activity,
                                LinearLayoutManager.HORIZONTAL, false);
                        pres_recyclerview.setLayoutManager(presclayoutManager);
                        PrescriptionImageAdapter prescriptionImageAdapter = new PrescriptionImageAdapter(activity, prescriptionArrayList,
                                SingleAppointmentActivity.this, "single");
                        pres_recyclerview.setAdapter(prescriptionImageAdapter);

                    } else {
                        // A status other than 1 leaves detail_lay GONE and shows only the server's
                        // message.
                        validation.toast(activity, message);
                    }

                }

            }

            // A network or parsing failure only dismisses the dialog. Nothing is shown, and the
            // detail area stays hidden.
            @Override
            public void onFailure(Call<FullAppointmentResponse> call, Throwable t) {
                if (CustomDialog.cus_dialog) {
                    CustomDialog.custom_dialog_hide();
                }
            }
        });
    }

}
