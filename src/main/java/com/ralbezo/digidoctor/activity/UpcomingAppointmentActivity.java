/*
 * Shows one upcoming appointment and offers cancel, reschedule and start actions. onCreate reads
 * the patient and appointment ids from the launching intent. When online, it calls
 * UpcomingAppoint_Service, whose callback fills the detail views and the fields app_type, slot_id,
 * app_date, app_time and appointment_reason. Onclick reads those fields, so reschedule and start
 * only go ahead once the load has filled them. Cancel opens a dialog that posts a reason, and
 * start asks the server for call details, then opens either the video screen or the in-person
 * screen. A touch hook hides the keyboard when a tap lands outside a focused text box.
 */
package com.ralbezo.digidoctor.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ralbezo.digidoctor.R;
import com.ralbezo.digidoctor.VideoChat.VideoMainActivity;
import com.ralbezo.digidoctor.fragment.EditAppointmentDialogFragment;
import com.ralbezo.digidoctor.helperclass.CustomDialog;
import com.ralbezo.digidoctor.helperclass.InternetHelper;
import com.ralbezo.digidoctor.helperclass.SharedHelper;
import com.ralbezo.digidoctor.helperclass.Validation;
import com.ralbezo.digidoctor.retrofit.APIClient;
import com.ralbezo.digidoctor.retrofit.ApiInterface;
import com.ralbezo.digidoctor.retrofit.CommonResponse;
import com.ralbezo.digidoctor.retrofit.Resonse.ServerTimeResponse;
import com.ralbezo.digidoctor.retrofit.Resonse.UpcomingEventsRes.UpcomingEvent;
import com.ralbezo.digidoctor.retrofit.Resonse.UpcomingEventsRes.UpcomingEventsResponse;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpcomingAppointmentActivity extends AppCompatActivity {

    Activity activity;
    Context context;
    /*-----Internet Check----*/
    InternetHelper internetHelper;
    /**
     * Connectivity snapshot taken in onCreate, taken again just before the cancel and start
     * requests, and read inside the start request's callback.
     */
    boolean isInternetPresent;
    @BindView(R.id.back_tool)
    ImageView back_tool;
    @BindView(R.id.patient_image)
    ImageView patient_image;
    @BindView(R.id.app_type_icon)
    ImageView app_type_icon;
    @BindView(R.id.patient_name_txt)
    TextView patient_name_txt;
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
    @BindView(R.id.appoints_date_txt)
    TextView appoints_date_txt;
    @BindView(R.id.appoints_time_txt)
    TextView appoints_time_txt;
    @BindView(R.id.reason_txt)
    TextView reason_txt;
    @BindView(R.id.cancel_btn)
    Button cancel_btn;
    @BindView(R.id.reschedule_btn)
    Button reschedule_btn;
    @BindView(R.id.start_btn)
    Button start_btn;

    /**
     * Held as a field because the dialog's own click listeners and the cancel request's callback
     * both dismiss it. Each call to cancel_appointment_lay replaces it with a new dialog.
     */
    AlertDialog cancel_dialog;
    @BindView(R.id.detail_lay)
    View detail_lay;

    /**
     * These string fields start as "" so the equals("") checks in Onclick and the cancel dialog
     * can run before the load has filled them. An empty value blocks the action with a toast.
     */
    String user_id = "";
    String app_id = "";
    String patient_id = "";
    /**
     * Set from the loaded event. "Offline" picks the offline icon and label; any other value shows
     * the online ones. On start, only "Online" leads to the video screen.
     */
    String app_type = "";
    /**
     * Needed by reschedule, which refuses with a toast while this is still empty.
     */
    String slot_id = "";
    String app_date = "";
    String app_time = "";
    String appointment_reason = "";
    ApiInterface apiInterface;
    Validation validation;
    /**
     * Read from the stored user details and sent with the cancel request.
     */
    String sub_id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upappointment_detail);
        activity = this;
        context = getApplicationContext();
        // Binding must follow setContentView, since the bound views are looked up in the inflated
        // layout. The binder throws if any required id is absent.
        ButterKnife.bind(this);

        internetHelper = new InternetHelper(activity);
        validation = new Validation(activity);
        isInternetPresent=internetHelper.isConnectingToInternet();
        // User details come back as a map. The "userid" and "sub_id" keys fill user_id and sub_id,
        // and sub_id is sent when cancelling.
        HashMap<String, String> user = validation.getUserDetails();
        user_id = user.get("userid");
        sub_id = user.get("sub_id");

        Intent intent = getIntent();
        if (intent != null) {
            // getStringExtra returns null when an extra is missing, which replaces the "" default.
            patient_id = intent.getStringExtra("patient_id");
            app_id = intent.getStringExtra("app_id");
            // Without a connection only a toast is shown and the detail layout stays as inflated.
            // Nothing retries the load later.
            if (isInternetPresent) {
                UpcomingAppoint_Service();
            } else {
                Validation.toast(activity, Validation.getString(activity, R.string.no_internet_connection));
            }
        }
    }

    private void UpcomingAppoint_Service() {
        // The detail layout is hidden while loading and made visible only when the response holds
        // at least one event.
        detail_lay.setVisibility(View.GONE);
        // A dialog flagged by CustomDialog.cus_dialog is hidden before a new one is shown, so
        // loading dialogs do not stack. Each callback repeats the same hide.
        if (CustomDialog.cus_dialog) {
            CustomDialog.custom_dialog_hide();
        }
        CustomDialog.customdialog(activity);
        apiInterface = APIClient.getClient().create(ApiInterface.class);
        // The request is asynchronous, and the views and fields are filled only in the callback.
        // Retrofit on Android delivers that callback on the main thread.
        Call<UpcomingEventsResponse> call = apiInterface.getUpcomingEventSingle_service(patient_id, app_id);
        call.enqueue(new Callback<UpcomingEventsResponse>() {
            @Override
            public void onResponse(Call<UpcomingEventsResponse> call, Response<UpcomingEventsResponse> response) {
                if (CustomDialog.cus_dialog) {
                    CustomDialog.custom_dialog_hide();
                }
                if (response.isSuccessful()) {
                    int status = response.body().getStatus();
                    String message = response.body().getMessage();
                    // Status 1 means success. Any other status toasts the server message and
                    // closes the screen.
                    if (status == 1) {
                        if (response.body().getData() != null) {
                            List<UpcomingEvent> data = response.body().getData();
                            if (data.size() != 0) {
                                detail_lay.setVisibility(View.VISIBLE);
                                // Each event in the list is applied in turn to the same views and
                                // fields. With two events, the screen and fields end up holding
                                // the second one.
                                for (int i = 0; i < data.size(); i++) {
                                    UpcomingEvent upcomingEvent = data.get(i);
                                    app_type = upcomingEvent.getAppType();
                                    slot_id = upcomingEvent.getSlot_id();
                                    if (app_type.equals("Offline")) {
                                        app_type_icon.setBackground(ContextCompat.getDrawable(activity, R.drawable.offline_patient_icon));
                                        app_type_txt.setText("Offline appointment");
                                    } else {
                                        app_type_icon.setBackground(ContextCompat.getDrawable(activity, R.drawable.online_patient_icon));
                                        app_type_txt.setText("Online appointment");
                                    }
                                    // The image load is skipped once the activity is destroyed,
                                    // because Glide.with rejects a destroyed activity.
                                    if (!upcomingEvent.getDocUserImage().equals("") && !activity.isDestroyed()) {
                                        Glide.with(activity).load(upcomingEvent.getPat_image()).into(patient_image);
                                    }
                                    mobile_txt.setText(upcomingEvent.getPatMobile());
                                    email_txt.setText(upcomingEvent.getPatEmail());
                                    // Address is shown on three lines: street, then city and
                                    // state, then pin code.
                                    address_txt.setText(upcomingEvent.getAddress() + ",\n" +
                                            upcomingEvent.getPat_city() + ", " + upcomingEvent.getPat_state() + ",\n" + upcomingEvent.getPincode());
                                    patient_name_txt.setText(upcomingEvent.getPatName());
                                    patientid_txt.setText(upcomingEvent.getPat_emr());
                                    // Raw date and time are kept unformatted for reschedule; only
                                    // the displayed copies go through the parse helpers.
                                    app_date=upcomingEvent.getAppointmentDate();
                                    app_time=upcomingEvent.getSlotTime();
                                    appointment_reason=upcomingEvent.getAppointmentReason();
                                    reason_txt.setText(appointment_reason);
                                    // Date and time each appear in two views, and both copies are
                                    // formatted the same way.
                                    appoint_date_txt.setText(validation.parseDateToddMMyyyy(upcomingEvent.getAppointmentDate()));
                                    appoints_date_txt.setText(validation.parseDateToddMMyyyy(upcomingEvent.getAppointmentDate()));
                                    appoint_time_txt.setText(validation.parseTimeToHHMMAMPM(upcomingEvent.getSlotTime()));
                                    appoints_time_txt.setText(validation.parseTimeToHHMMAMPM(upcomingEvent.getSlotTime()));
                                }

                            } else {
                                detail_lay.setVisibility(View.GONE);
                            }
                        } else {
                            detail_lay.setVisibility(View.GONE);
                        }
                    } else {
                        validation.toast(activity, message);
                        finish();
                        detail_lay.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(Call<UpcomingEventsResponse> call, Throwable t) {
                if (CustomDialog.cus_dialog) {
                    CustomDialog.custom_dialog_hide();
                }
                Log.e("upcoming_=>", t.toString());
                Validation.toast(activity, Validation.getString(activity, R.string.no_internet_connection));
            }
        });
    }

    /**
     * Builds the cancel dialog from a custom layout. It is not cancelable, so it closes only
     * through the back icon or a successful cancel.
     */
    public void cancel_appointment_lay() {
        //Creating the LayoutInflater instance
        LayoutInflater li = getLayoutInflater();
        View layout = li.inflate(R.layout.layout_cancel_appointment_new, null);
        ImageView back_icon = layout.findViewById(R.id.back_icon);
        View cancel_lay = layout.findViewById(R.id.cancel_lay);
        EditText reason_edt = layout.findViewById(R.id.reason_edt);

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(layout);
        back_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancel_dialog.dismiss();
            }
        });

        cancel_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The reason is checked before the id, so an empty reason gets its toast even when
                // the id is also empty.
                String resone_str = reason_edt.getText().toString();
                boolean data_chk = false;
                if (resone_str.equals("")) {
                    data_chk = true;
                    Validation.toast(activity, Validation.getString(activity, R.string.appoint_reason_cancel));
                } else if (app_id.equals("")) {
                    data_chk = true;
                    Validation.toast(activity, "Id missing");
                }
                if (!data_chk) {
                    // Connectivity is checked again at tap time rather than relying on the
                    // onCreate snapshot.
                    isInternetPresent = internetHelper.isConnectingToInternet();
                    if (isInternetPresent) {
                        cancel_appointment_service(app_id, resone_str);
                    } else {
                        Validation.toast(activity, Validation.getString(activity, R.string.no_internet_connection));
                    }
                }
            }
        });
        //Creating the AlertDialog object
        cancel_dialog = builder.create();
        cancel_dialog.setCancelable(false);
        cancel_dialog.show();
    }

    /**
     * Posts the appointment id, the typed reason and sub_id. The app_id parameter shadows the
     * field of the same name.
     */
    private void cancel_appointment_service(String app_id, String resone_str) {
        if (CustomDialog.cus_dialog) {
            CustomDialog.custom_dialog_hide();
        }
        CustomDialog.customdialog(activity);
        apiInterface = APIClient.getClient().create(ApiInterface.class);
        Call<CommonResponse> call = apiInterface.Cancel_appointment(app_id, resone_str, sub_id);
        call.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                if (CustomDialog.cus_dialog) {
                    CustomDialog.custom_dialog_hide();
                }
                if (response.isSuccessful()) {
                    int status = response.body().getStatus();
                    String message = response.body().getMessage();
                    // On status 1 the dialog is dismissed, the main screen starts and this one
                    // finishes. The server message is toasted for success and failure alike.
                    if (status == 1) {
                        cancel_dialog.dismiss();
                        Intent intent = new Intent(activity, MainActivity.class);
                        startActivity(intent);
                        finish();
                    }
                    Validation.toast(activity, message);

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
     * Asks the server for call details, sending only app_id. slot_type chooses the next screen,
     * and patient_id and app_id are passed on to it as extras.
     */
    private void Appoint_time_cal_service(String slot_type, String patient_id, String app_id) {
        if (CustomDialog.cus_dialog) {
            CustomDialog.custom_dialog_hide();
        }
        CustomDialog.customdialog(activity);
        apiInterface = APIClient.getClient().create(ApiInterface.class);
        Call<ServerTimeResponse> call = apiInterface.Appoint_time_cal(app_id);
        call.enqueue(new Callback<ServerTimeResponse>() {
            @Override
            public void onResponse(Call<ServerTimeResponse> call, Response<ServerTimeResponse> response) {
                if (CustomDialog.cus_dialog) {
                    CustomDialog.custom_dialog_hide();
                }
                if (response.isSuccessful()) {
                    int status = response.body().getStatus();
                    String message = response.body().getMessage();
                    if (status == 1) {
                        // isInternetPresent here is the value taken just before the request in
                        // Onclick.
                        if (isInternetPresent) {
                            // Channel name, token, app id and certificate from the response are
                            // stored in Validation's fields before any screen is launched, for
                            // every slot type.
                            validation.KEY_CHANNELNAME_AGORA = response.body().getChannel_name();
                            validation.KEY_TOKEN_AGORA = response.body().getToken();
                            validation.KEY_P_APPID_AGORA = response.body().getApp_id();
                            validation.KEY_P_CERTIFICATE_AGORA = response.body().getApp_certificate();
                            // Only the exact string "Online" leads to video. "Offline" or any
                            // other type goes to StartAppointmentActivity without checking the
                            // channel or token.
                            if (slot_type.equals("Online")) {
                                boolean check = false;
                                // An empty channel name or token stops the video launch with the
                                // same toast. The channel name is checked first.
                                if (validation.KEY_CHANNELNAME_AGORA.equals("")) {
                                    validation.toast(activity, "Room not created");
                                    check = true;
                                } else if (validation.KEY_TOKEN_AGORA.equals("")) {
                                    validation.toast(activity, "Room not created");
                                    check = true;
                                }
                                if (!check) {
                                    Intent intent = new Intent(activity, VideoMainActivity.class);
                                    intent.putExtra("patient_id", patient_id);
                                    intent.putExtra("app_id", app_id);
                                    startActivity(intent);
                                }
                            } else {
                                Intent intent = new Intent(activity, StartAppointmentActivity.class);
                                intent.putExtra("patient_id", patient_id);
                                intent.putExtra("app_id", app_id);
                                startActivity(intent);
                            }
                        } else {
                            Validation.toast(activity, Validation.getString(activity, R.string.no_internet_connection));
                        }
                    } else {
                        Validation.toast(activity, message);
                    }
                }
            }

            @Override
            public void onFailure(Call<ServerTimeResponse> call, Throwable t) {
                if (CustomDialog.cus_dialog) {
                    CustomDialog.custom_dialog_hide();
                }
                Log.e("time_=>", t.toString());
            }
        });

    }

    @Override
    public void onBackPressed() {
        // Calling finish after super is harmless when the default back handling has already
        // finished the activity.
        super.onBackPressed();
        finish();
    }

    /**
     * One handler serves the four bound buttons. The binder routes each click here through a
     * debouncing listener.
     */
    @OnClick({R.id.back_tool, R.id.cancel_btn, R.id.reschedule_btn, R.id.start_btn})
    public void Onclick(View view) {
        switch (view.getId()) {
            case R.id.back_tool:
                finish();
                break;
            case R.id.cancel_btn:
                cancel_appointment_lay();
                break;
            case R.id.reschedule_btn:
                // Reschedule needs both ids loaded. app_id is checked before slot_id, so only the
                // first missing one is reported.
                boolean check = false;
                if (app_id.equals("")) {
                    check = true;
                    Validation.toast(activity, "Appointmenet detial missing");
                } else if (slot_id.equals("")) {
                    check = true;
                    Validation.toast(activity, "Slot detial missing");
                }
                if (!check) {
                    // EditAppointmentDialogFragment.display receives only the fragment manager, so
                    // the appointment values are written under these keys before it is shown.
                    SharedHelper.putkey(activity, "app_id", app_id);
                    SharedHelper.putkey(activity, "slot_id", slot_id);
                    SharedHelper.putkey(activity, "app_date", app_date);
                    SharedHelper.putkey(activity, "app_time", app_time);
                    SharedHelper.putkey(activity, "app_type", app_type);
                    SharedHelper.putkey(activity, "appointment_reason", appointment_reason);
                    SharedHelper.putkey(activity, "patient_id", patient_id);
                    EditAppointmentDialogFragment.display(getSupportFragmentManager());
                }
                break;
            case R.id.start_btn:
                boolean data_chk = false;
                // Checks run in the order app_type, patient_id, app_id. app_type stays "" until
                // the load succeeds, so start is refused with "App type missing" before then.
                if (app_type.equals("")) {
                    data_chk = true;
                    Validation.toast(activity, "App type missing");
                } else if (patient_id.equals("")) {
                    data_chk = true;
                    Validation.toast(activity, "Patient detial missing");
                } else if (app_id.equals("")) {
                    data_chk = true;
                    Validation.toast(activity, "Appointmenet detial missing");
                }
                if (!data_chk) {
                    isInternetPresent = internetHelper.isConnectingToInternet();
                    if (isInternetPresent) {
                        Appoint_time_cal_service(app_type, patient_id, app_id);

                    } else {
                        Validation.toast(activity, Validation.getString(activity, R.string.no_internet_connection));
                    }
                }
                break;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        View v = getCurrentFocus();
        if (v != null && (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_MOVE)
                && v instanceof EditText && !v.getClass().getName().startsWith("android.webkit.")) {
            int scrcoords[] = new int[2];
            v.getLocationOnScreen(scrcoords);
            // The raw screen point is moved into the parent's coordinates. With the field at
            // screen x 100 and left 20, a tap at raw x 50 gives 50 + 20 - 100 = -30. That is left
            // of 20, so the keyboard is hidden.
            float x = event.getRawX() + v.getLeft() - scrcoords[0];
            float y = event.getRawY() + v.getTop() - scrcoords[1];
            if (x < v.getLeft() || x > v.getRight() || y < v.getTop() || y > v.getBottom()) {
                hideKeyboard(this);
            }
        }
        return super.dispatchTouchEvent(event);
    }

    public void hideKeyboard(Activity activity) {
        // The decor view's window token is used, so the keyboard is hidden whichever view in this
        // window holds focus.
        if (activity != null && activity.getWindow() != null && activity.getWindow().getDecorView() != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }
}
