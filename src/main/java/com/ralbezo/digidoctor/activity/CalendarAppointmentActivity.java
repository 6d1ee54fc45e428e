/*
 * Runs the doctor's calendar screen. onCreate reads the doctor and sub ids from the stored user
 * and any patient extras. reload then asks for the per-date counts; that answer fills dates_txt
 * and count_txt and starts the request for select_date's slots and appointments. That second
 * answer refills the two static lists and rebuilds the pager so both pages read them. Picking a
 * day reuses the cached counts and fetches only that day's slots. Deleting, editing or adding
 * slots goes through a dialog and a Retrofit call whose success runs reload again; booking hands
 * the slot and patient on and closes this screen.
 */
package com.ralbezo.digidoctor.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CalendarView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.ralbezo.digidoctor.R;
import com.ralbezo.digidoctor.fragment.AppointmentFragment;
import com.ralbezo.digidoctor.fragment.SlotsFragment;
import com.ralbezo.digidoctor.helperclass.CustomDialog;
import com.ralbezo.digidoctor.helperclass.InternetHelper;
import com.ralbezo.digidoctor.helperclass.Validation;
import com.ralbezo.digidoctor.retrofit.APIClient;
import com.ralbezo.digidoctor.retrofit.ApiInterface;
import com.ralbezo.digidoctor.retrofit.CommonResponse;
import com.ralbezo.digidoctor.retrofit.Resonse.AppointmentSlotRes.Appointment;
import com.ralbezo.digidoctor.retrofit.Resonse.AppointmentSlotRes.AppointmentSlotResponse;
import com.ralbezo.digidoctor.retrofit.Resonse.AppointmentSlotRes.DoctorSlot;
import com.ralbezo.digidoctor.retrofit.Resonse.DoctorSlotAppointmentRes.DoctorSlotAppointmentResponse;
import com.ralbezo.digidoctor.retrofit.Resonse.Slot_appointment_count;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The doctor's calendar. The dates that hold slots are listed with their counts; for the chosen
 * date (today at start) the slots and appointments are loaded into the two static lists and shown
 * in SlotsFragment and AppointmentFragment. SlotAdapter calls back here to delete, edit or book a
 * slot; "Add slots" makes slots over a range of dates.
 */
public class CalendarAppointmentActivity extends AppCompatActivity {

    /**
     * Read by SlotsFragment and AppointmentFragment when their views are made. Never null.
     */
    public static ArrayList<DoctorSlot> doctorSlotArrayList = new ArrayList<>();
    /**
     * Cleared and refilled in the same step as doctorSlotArrayList, so the two pages show one
     * date's data together.
     */
    public static ArrayList<Appointment> appointmentArrayList = new ArrayList<>();

    Activity activity;
    Context context;
    ApiInterface apiInterface;
    Validation validation;
    InternetHelper internetHelper;
    /**
     * Refreshed before every request. When it is false, only the no-connection toast is shown and
     * the current lists and texts stay as they are.
     */
    boolean isInternetPresent = false;

    @BindView(R.id.back_tool)
    ImageView back_tool;
    @BindView(R.id.calendar_view)
    CalendarView calendar_view;
    @BindView(R.id.count_txt)
    TextView count_txt;
    @BindView(R.id.dates_txt)
    TextView dates_txt;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Per-date counts from the last DoctorSlotAppointment_service answer. showCounts searches this
     * list, so showing a newly picked day's line needs no request.
     */
    ArrayList<Slot_appointment_count> countArrayList = new ArrayList<>();

    /**
     * select_date is in yyyy-MM-dd form and is the date sent for slots and appointments. It starts
     * as today and is replaced by each calendar pick.
     */
    String doctor_id = "", sub_id = "", select_date = "";

    /**
     * Handed on to BookAppointmentActivity. Without extras there is no patient and check is "no".
     */
    String check = "no", patient_id = "", patient_image = "", patient_name = "", patient_emrnumber = "",
            patient_mob = "", patient_email = "", patient_address = "", patient_city = "",
            patient_state = "", patient_pincode = "";

    // Values of the edit and add dialogs, written by the pickers.
    AlertDialog add_dialog;
    /**
     * The pickers write their text into these views by type, so they must already have been set by
     * the dialog that opened the picker.
     */
    TextView slot_date_edt, time_edt, timeend_edt;
    TextView start_date_txt, end_date_txt, start_time_txt, end_time_txt;
    /**
     * time_str and timeend_str are shared by the edit and add dialogs: edit_slot_lay loads the
     * slot's times into them and add_multiple_slot_lay resets them to "", so each dialog starts
     * from its own values.
     */
    String slot_name_str = "", slot_date_str = "", time_str = "", timeend_str = "", status_str = "";
    String start_date_str = "", end_date_str = "";

    /**
     * Formats today's date and, in same_format, parses and reformats server dates, so every date
     * compared or sent here has the same shape.
     */
    SimpleDateFormat server_format = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar_appointment);
        ButterKnife.bind(this);
        activity = this;
        context = getApplicationContext();
        validation = new Validation(activity);
        internetHelper = new InternetHelper(activity);
        // The logged-in doctor: userid goes with every slot request except delete, and sub_id goes
        // with delete, edit and add.
        HashMap<String, String> user = validation.getUserDetails();
        doctor_id = user.get("userid");
        sub_id = user.get("sub_id");

        Intent intent = getIntent();
        if (intent != null) {
            check = extra(intent, "check");
            // extra turns null into "", so this equals call cannot throw; an empty value becomes
            // "no" before it is passed to BookAppointmentActivity.
            if (check.equals("")) {
                check = "no";
            }
            patient_id = extra(intent, "patient_id");
            patient_image = extra(intent, "patient_image");
            patient_name = extra(intent, "patient_name");
            patient_emrnumber = extra(intent, "patient_emrnumber");
            patient_mob = extra(intent, "patient_mob");
            patient_email = extra(intent, "patient_email");
            patient_address = extra(intent, "patient_address");
            patient_city = extra(intent, "patient_city");
            patient_state = extra(intent, "patient_state");
            patient_pincode = extra(intent, "patient_pincode");
        }

        // Nothing from an earlier visit is shown while the first answer is on its way.
        doctorSlotArrayList.clear();
        appointmentArrayList.clear();
        // Today in yyyy-MM-dd form, the date used by the first slot request and the first count
        // line.
        select_date = server_format.format(Calendar.getInstance().getTime());
        // Pages are set up at once so the tabs get their titles; they show the just-cleared lists
        // until the first answer rebuilds them.
        setupViewPager();
        tabs.setupWithViewPager(viewpager);

        calendar_view.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(CalendarView view, int year, int month, int dayOfMonth) {
                // CalendarView counts months from 0, so May arrives as 4 and is written as 5. The
                // parts are joined year, month, day with "-" to match server_format.
                select_date = year + "-" + Validation.value_add(String.valueOf(month + 1)) + "-" + Validation.value_add(String.valueOf(dayOfMonth));
                // The count line is redrawn from the cached counts right away, even offline; only
                // the slot list needs the network.
                showCounts();
                isInternetPresent = internetHelper.isConnectingToInternet();
                if (isInternetPresent) {
                    AppointmentSlot_service();
                } else {
                    Validation.toast(activity, Validation.getString(activity, R.string.no_internet_connection));
                }
            }
        });

        // Starts the two-step load; the slot request is made from the count answer, not from here.
        reload();
    }

    /**
     * A missing extra becomes "", so every patient field is a non-null string when it is put on
     * the booking intent.
     */
    private String extra(Intent intent, String key) {
        String value = intent.getStringExtra(key);
        return value == null ? "" : value;
    }

    /**
     * Loads the dates with their counts, then the chosen date's slots and appointments.
     */
    private void reload() {
        isInternetPresent = internetHelper.isConnectingToInternet();
        if (isInternetPresent) {
            DoctorSlotAppointment_service();
        } else {
            Validation.toast(activity, Validation.getString(activity, R.string.no_internet_connection));
        }
    }

    /**
     * A new adapter makes the pager make the pages' views again, so they read the lists anew.
     */
    private void setupViewPager() {
        // The page shown before the rebuild is restored afterwards, so a refresh while on
        // Appointments stays there. On the first call, with no adapter yet, this is 0.
        int current = viewpager.getCurrentItem();
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new SlotsFragment(), "Slots");
        adapter.addFragment(new AppointmentFragment(), "Appointments");
        viewpager.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        viewpager.setCurrentItem(current);
    }

    private void DoctorSlotAppointment_service() {
        // If CustomDialog still flags a dialog as shown, it is hidden first; then a new one is
        // opened for this request. The other service methods repeat this pattern.
        if (CustomDialog.cus_dialog)
            CustomDialog.custom_dialog_hide();
        CustomDialog.customdialog(activity);
        // A new ApiInterface is made from APIClient for each request; the field only holds the
        // latest one.
        apiInterface = APIClient.getClient().create(ApiInterface.class);
        // The counts are asked for with today's date whatever select_date holds, and every date in
        // the answer is kept for later picks.
        Call<DoctorSlotAppointmentResponse> call = apiInterface.getDoctorSlotAppointment(doctor_id, server_format.format(Calendar.getInstance().getTime()));
        call.enqueue(new Callback<DoctorSlotAppointmentResponse>() {
            @Override
            public void onResponse(Call<DoctorSlotAppointmentResponse> call, Response<DoctorSlotAppointmentResponse> response) {
                if (CustomDialog.cus_dialog)
                    CustomDialog.custom_dialog_hide();
                // Cleared before the status check, so an HTTP error or a status other than 1
                // leaves no counts, and every day then shows 0 slots, 0 appointments.
                countArrayList.clear();
                if (response.isSuccessful()) {
                    int status = response.body().getStatus();
                    List<Slot_appointment_count> sdata = response.body().getSdata();
                    if (status == 1 && sdata != null) {
                        countArrayList.addAll(sdata);
                    }
                }
                // Each listed date becomes one line. For example, a count dated "2024-5-7" with 3
                // slots and null appointments gives "07-05-2024: 3 slots, 0 appointments"; trim
                // drops the last newline.
                String dates = "";
                for (Slot_appointment_count count : countArrayList) {
                    dates = dates + Validation.parseDateToddMMyyyy(same_format(count.getSlotDate())) + ": "
                            + number(count.getSlotCount()) + " slots, " + number(count.getAppointCount()) + " appointments\n";
                }
                dates_txt.setText(dates.trim());
                showCounts();
                // The slot request runs only from here, after the counts arrive; if the count
                // request fails, onFailure runs instead and the slots for the date are not
                // requested.
                AppointmentSlot_service();
            }

            @Override
            public void onFailure(Call<DoctorSlotAppointmentResponse> call, Throwable t) {
                // Only the progress dialog is closed; the lists and texts keep what they held and
                // no message is shown.
                if (CustomDialog.cus_dialog)
                    CustomDialog.custom_dialog_hide();
            }
        });
    }

    /**
     * The chosen date's line, from the counts of DoctorSlotAppointment_service.
     */
    private void showCounts() {
        // Both stay 0 unless a cached count matches select_date; if the answer lists one date
        // twice, the later entry wins.
        int slots = 0, appointments = 0;
        for (Slot_appointment_count count : countArrayList) {
            if (same_format(count.getSlotDate()).equals(select_date)) {
                slots = number(count.getSlotCount());
                appointments = number(count.getAppointCount());
            }
        }
        count_txt.setText(Validation.parseDateToddMMyyyy(select_date) + ": " + slots + " slots, " + appointments + " appointments");
    }

    /**
     * Keeps a count the server left out from failing on unboxing; null is shown as 0.
     */
    private int number(Integer value) {
        return value == null ? 0 : value;
    }

    /**
     * "2024-5-7" and "2024-05-07" are the same day; dates are compared in the second form.
     */
    private String same_format(String date) {
        if (date == null) {
            return "";
        }
        // parse reads from the start and ignores trailing text, so "2024-05-07 10:30:00" also
        // becomes "2024-05-07". Text it cannot read at all is returned unchanged, and then it
        // matches no picked date.
        try {
            return server_format.format(server_format.parse(date));
        } catch (ParseException e) {
            return date;
        }
    }

    private void AppointmentSlot_service() {
        if (CustomDialog.cus_dialog)
            CustomDialog.custom_dialog_hide();
        CustomDialog.customdialog(activity);
        apiInterface = APIClient.getClient().create(ApiInterface.class);
        // Sent with select_date, so the answer belongs to the day picked when the request was
        // made.
        Call<AppointmentSlotResponse> call = apiInterface.getAppointmentSlot_service(doctor_id, select_date);
        call.enqueue(new Callback<AppointmentSlotResponse>() {
            @Override
            public void onResponse(Call<AppointmentSlotResponse> call, Response<AppointmentSlotResponse> response) {
                if (CustomDialog.cus_dialog)
                    CustomDialog.custom_dialog_hide();
                // Both lists are emptied before the status check, so a failed or empty answer
                // shows empty pages instead of the previous day's slots.
                doctorSlotArrayList.clear();
                appointmentArrayList.clear();
                if (response.isSuccessful()) {
                    int status = response.body().getStatus();
                    if (status == 1) {
                        if (response.body().getDoctorSlot() != null) {
                            doctorSlotArrayList.addAll(response.body().getDoctorSlot());
                        }
                        if (response.body().getAppointment() != null) {
                            appointmentArrayList.addAll(response.body().getAppointment());
                        }
                    }
                }
                // An answer that comes after the screen has closed has no pages to refresh.
                if (!isFinishing()) {
                    setupViewPager();
                }
            }

            @Override
            public void onFailure(Call<AppointmentSlotResponse> call, Throwable t) {
                // As with the counts, a failure only closes the progress dialog; the pages keep
                // the lists they last read.
                if (CustomDialog.cus_dialog)
                    CustomDialog.custom_dialog_hide();
            }
        });
    }

    /**
     * Called by SlotAdapter's delete icon: asks first, then deletes and reloads.
     */
    public void Dlete_slot_lay(final String id) {
        // Because the dialog cannot be cancelled, only Yes or No closes the question; Yes checks
        // the connection before the delete call.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage("Do you want to delete this slot?")
                .setTitle(R.string.app_name)
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        isInternetPresent = internetHelper.isConnectingToInternet();
                        if (isInternetPresent) {
                            DeleteSlot_service(id);
                        } else {
                            Validation.toast(activity, Validation.getString(activity, R.string.no_internet_connection));
                        }
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    private void DeleteSlot_service(String id) {
        if (CustomDialog.cus_dialog)
            CustomDialog.custom_dialog_hide();
        CustomDialog.customdialog(activity);
        apiInterface = APIClient.getClient().create(ApiInterface.class);
        // The slot is named by its id together with sub_id; doctor_id is not sent with a delete.
        Call<CommonResponse> call = apiInterface.DeleteSlot(id, sub_id);
        call.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                if (CustomDialog.cus_dialog)
                    CustomDialog.custom_dialog_hide();
                if (response.isSuccessful()) {
                    int status = response.body().getStatus();
                    String message = response.body().getMessage();
                    // Only status 1 reloads the counts and slots, but the server's message is
                    // toasted either way; a non-2xx answer shows nothing.
                    if (status == 1) {
                        reload();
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

    /**
     * Called by SlotAdapter's edit icon: the add-slot dialog, filled with the slot, saves with
     * EditDoctorSlot.
     */
    public void edit_slot_lay(final String id, String slotName, String slotDate, String slotStartTime, String slotEndTime, String slotType) {
        View view = getLayoutInflater().inflate(R.layout.layout_add_slot, null);
        final EditText slot_name_edt = view.findViewById(R.id.slot_name_edt);
        // These go into fields, not locals, because the date and time pickers write their text
        // after this method has returned.
        slot_date_edt = view.findViewById(R.id.slot_date_edt);
        time_edt = view.findViewById(R.id.time_edt);
        timeend_edt = view.findViewById(R.id.timeend_edt);
        ImageView back_icon = view.findViewById(R.id.back_icon);
        final ImageView online_select_image = view.findViewById(R.id.online_select_image);
        final ImageView offline_select_image = view.findViewById(R.id.offline_select_image);
        Button submit_btn = view.findViewById(R.id.submit_btn);

        // The row's values pass through Validation.nullvalue into the shared fields that the
        // submit check and EditSlot_service read. The date view shows the dd-MM-yyyy form, while
        // slot_date_str keeps the form that is sent.
        slot_name_str = Validation.nullvalue(slotName);
        slot_date_str = Validation.nullvalue(slotDate);
        time_str = Validation.nullvalue(slotStartTime);
        timeend_str = Validation.nullvalue(slotEndTime);
        status_str = Validation.nullvalue(slotType);
        slot_name_edt.setText(slot_name_str);
        slot_date_edt.setText(Validation.parseDateToddMMyyyy(slot_date_str));
        time_edt.setText(time_str);
        timeend_edt.setText(timeend_str);
        // Only "Online" and "Offline" change the icons; any other type leaves both as the layout
        // draws them, while status_str keeps that value.
        if (status_str.equals("Online")) {
            online_select_image.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.online_selected));
            offline_select_image.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.offline_unselected));
        } else if (status_str.equals("Offline")) {
            online_select_image.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.online_unselected));
            offline_select_image.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.offline_selected));
        }

        AlertDialog.Builder alert = new AlertDialog.Builder(activity);
        alert.setView(view);
        online_select_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping either icon sets the type and swaps both backgrounds, so one icon looks
                // selected.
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
                datePicker("edit_slot");
            }
        });
        time_edt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timePicker("edit_start");
            }
        });
        timeend_edt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timePicker("edit_end");
            }
        });
        back_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // add_dialog is assigned at the end of this method, before the dialog is shown, so
                // here it refers to this dialog. Back closes it without saving.
                add_dialog.dismiss();
            }
        });
        submit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the name is read from its view at submit time; the date, times and type
                // come from the fields the pickers and icons set.
                slot_name_str = slot_name_edt.getText().toString();
                boolean error = false;
                // The else-if chain stops at the first missing value, so each tap shows one toast,
                // checked in the order name, date, start, end, type.
                if (slot_name_str.equals("")) {
                    error = true;
                    Validation.toast(activity, Validation.getString(activity, R.string.enter) + " " + Validation.getString(activity, R.string.slot_name));
                } else if (slot_date_str.equals("")) {
                    error = true;
                    Validation.toast(activity, "Select " + Validation.getString(activity, R.string.date));
                } else if (time_str.equals("")) {
                    error = true;
                    Validation.toast(activity, "Select " + Validation.getString(activity, R.string.starttime));
                } else if (timeend_str.equals("")) {
                    error = true;
                    Validation.toast(activity, "Select " + Validation.getString(activity, R.string.endtime));
                } else if (status_str.equals("")) {
                    error = true;
                    Validation.toast(activity, "Select " + Validation.getString(activity, R.string.seletct_type));
                }
                if (!error) {
                    isInternetPresent = internetHelper.isConnectingToInternet();
                    if (isInternetPresent) {
                        // The dialog stays open during the call; EditSlot_service closes it only
                        // when the server answers with status 1.
                        EditSlot_service(id);
                    } else {
                        Validation.toast(activity, Validation.getString(activity, R.string.no_internet_connection));
                    }
                }
            }
        });
        add_dialog = alert.create();
        add_dialog.setCancelable(false);
        add_dialog.show();
    }

    private void EditSlot_service(String id) {
        if (CustomDialog.cus_dialog)
            CustomDialog.custom_dialog_hide();
        CustomDialog.customdialog(activity);
        apiInterface = APIClient.getClient().create(ApiInterface.class);
        // EditDoctorSlot takes the name and date before the times, and the type before the end.
        Call<CommonResponse> call = apiInterface.EditDoctorSlot(id, doctor_id, slot_name_str, slot_date_str, time_str, status_str, timeend_str, sub_id);
        call.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                if (CustomDialog.cus_dialog)
                    CustomDialog.custom_dialog_hide();
                if (response.isSuccessful()) {
                    int status = response.body().getStatus();
                    String message = response.body().getMessage();
                    if (status == 1) {
                        // The dialog closes only on success, so after a refused edit the doctor
                        // can change the values while the server's message is shown.
                        add_dialog.dismiss();
                        reload();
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

    /**
     * "Add slots": slots of the given length from the start to the end time, on every date from
     * the first to the last.
     */
    private void add_multiple_slot_lay() {
        // A new view is inflated each time, so nothing typed in an earlier add dialog carries
        // over.
        View view = getLayoutInflater().inflate(R.layout.layout_add_multiple_slot, null);
        final EditText slot_name_edt = view.findViewById(R.id.slot_name_edt);
        start_date_txt = view.findViewById(R.id.start_date_txt);
        end_date_txt = view.findViewById(R.id.end_date_txt);
        start_time_txt = view.findViewById(R.id.start_time_txt);
        end_time_txt = view.findViewById(R.id.end_time_txt);
        final EditText interval_edt = view.findViewById(R.id.interval_edt);
        final RadioGroup type_radio_grp = view.findViewById(R.id.type_radio_grp);
        ImageView back_icon = view.findViewById(R.id.back_icon);
        Button submit_btn = view.findViewById(R.id.submit_btn);

        // The shared date and time fields are reset so that values left by an earlier edit or add
        // dialog cannot pass the submit check without being picked again.
        start_date_str = "";
        end_date_str = "";
        time_str = "";
        timeend_str = "";

        AlertDialog.Builder alert = new AlertDialog.Builder(activity);
        alert.setView(view);
        start_date_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datePicker("start_date");
            }
        });
        end_date_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datePicker("end_date");
            }
        });
        start_time_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timePicker("start");
            }
        });
        end_time_txt.setOnClickListener(new View.OnClickListener() {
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
                String name_str = slot_name_edt.getText().toString();
                String interval_str = interval_edt.getText().toString();
                String type_str = "";
                // getCheckedRadioButtonId gives -1 when nothing is checked, which leaves type_str
                // empty and stops the submit with the type toast.
                if (type_radio_grp.getCheckedRadioButtonId() == R.id.online_radio_btn) {
                    type_str = "Online";
                } else if (type_radio_grp.getCheckedRadioButtonId() == R.id.offline_radio_btn) {
                    type_str = "Offline";
                }
                boolean error = false;
                if (name_str.equals("")) {
                    error = true;
                    Validation.toast(activity, Validation.getString(activity, R.string.enter) + " " + Validation.getString(activity, R.string.slot_name));
                } else if (start_date_str.equals("")) {
                    error = true;
                    Validation.toast(activity, "Select from date");
                } else if (end_date_str.equals("")) {
                    error = true;
                    Validation.toast(activity, "Select to date");
                } else if (time_str.equals("")) {
                    error = true;
                    Validation.toast(activity, "Select " + Validation.getString(activity, R.string.starttime));
                } else if (timeend_str.equals("")) {
                    error = true;
                    Validation.toast(activity, "Select " + Validation.getString(activity, R.string.endtime));
                } else if (interval_str.equals("") || interval_str.equals("0")) {
                    error = true;
                    Validation.toast(activity, "Enter minutes per slot");
                } else if (type_str.equals("")) {
                    error = true;
                    Validation.toast(activity, "Select " + Validation.getString(activity, R.string.seletct_type));
                }
                if (!error) {
                    isInternetPresent = internetHelper.isConnectingToInternet();
                    if (isInternetPresent) {
                        // The name, interval and type are passed as arguments because only the
                        // dates and times live in fields.
                        AddMultipleSlot_service(name_str, interval_str, type_str);
                    } else {
                        Validation.toast(activity, Validation.getString(activity, R.string.no_internet_connection));
                    }
                }
            }
        });
        add_dialog = alert.create();
        add_dialog.setCancelable(false);
        add_dialog.show();
    }

    private void AddMultipleSlot_service(String name_str, String interval_str, String type_str) {
        if (CustomDialog.cus_dialog)
            CustomDialog.custom_dialog_hide();
        CustomDialog.customdialog(activity);
        apiInterface = APIClient.getClient().create(ApiInterface.class);
        // By position: doctor_id, start_date, end_date, start_time, end_time, interval, slot_type,
        // slot_name, sub_id (see the comment in ApiInterface).
        Call<CommonResponse> call = apiInterface.addMulipleSlot_service(doctor_id, start_date_str, end_date_str,
                time_str, timeend_str, interval_str, type_str, name_str, sub_id);
        call.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                if (CustomDialog.cus_dialog)
                    CustomDialog.custom_dialog_hide();
                if (response.isSuccessful()) {
                    int status = response.body().getStatus();
                    String message = response.body().getMessage();
                    if (status == 1) {
                        // As with editing, the dialog stays open when the server refuses, and its
                        // message is toasted.
                        add_dialog.dismiss();
                        reload();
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

    /**
     * Dates are kept as yyyy-MM-dd and shown as dd-MM-yyyy.
     */
    private void datePicker(final String type) {
        // The picker opens on today, not on a date already chosen in the dialog.
        Calendar c = Calendar.getInstance();
        DatePickerDialog dpd = new DatePickerDialog(activity,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // DatePicker counts months from 0, so a May pick (4) is written as 5, with
                        // the year first to match server_format.
                        String date = year + "-" + Validation.value_add(String.valueOf(monthOfYear + 1)) + "-" + Validation.value_add(String.valueOf(dayOfMonth));
                        // type says which dialog opened the picker and which field and view it
                        // fills; an unknown type sets nothing.
                        switch (type) {
                            case "edit_slot":
                                slot_date_str = date;
                                slot_date_edt.setText(Validation.parseDateToddMMyyyy(date));
                                break;
                            case "start_date":
                                start_date_str = date;
                                start_date_txt.setText(Validation.parseDateToddMMyyyy(date));
                                break;
                            case "end_date":
                                end_date_str = date;
                                end_date_txt.setText(Validation.parseDateToddMMyyyy(date));
                                break;
                            default:
                                break;
                        }
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        dpd.setTitle(getResources().getString(R.string.date));
        dpd.show();
    }

    /**
     * Times are kept as HH:mm:00, as the other slot dialogs send them.
     */
    private void timePicker(final String type) {
        Calendar c = Calendar.getInstance();
        TimePickerDialog timePickerDialog = new TimePickerDialog(activity,
                new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        // hourOfDay runs 0 to 23 even though the dialog opens in 12-hour mode (the
                        // false argument), so 2 PM arrives as 14; the seconds are fixed at 00.
                        String time = Validation.value_add(String.valueOf(hourOfDay)) + ":" + Validation.value_add(String.valueOf(minute)) + ":00";
                        // edit_start and edit_end write the edit dialog's views, start and end
                        // write the add dialog's views, and both pairs share time_str and
                        // timeend_str.
                        switch (type) {
                            case "edit_start":
                                time_str = time;
                                time_edt.setText(time);
                                break;
                            case "edit_end":
                                timeend_str = time;
                                timeend_edt.setText(time);
                                break;
                            case "start":
                                time_str = time;
                                start_time_txt.setText(time);
                                break;
                            case "end":
                                timeend_str = time;
                                end_time_txt.setText(time);
                                break;
                            default:
                                break;
                        }
                    }
                }, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), false);
        timePickerDialog.show();
    }

    /**
     * Called by SlotAdapter's book button. BookAppointmentActivity comes back here with a new
     * calendar, so this one closes.
     */
    public void BookAppointmentIntent(String id, String slotName, String slotDate, String slotStartTime, String slotEndTime, String slotType, String fees) {
        // The slot's details and every patient value go on unchanged; the patient values are ""
        // and check is "no" when this screen got no extras.
        Intent intent = new Intent(activity, BookAppointmentActivity.class);
        intent.putExtra("slot_id", id);
        intent.putExtra("type", slotType);
        intent.putExtra("date", slotDate);
        intent.putExtra("start_time", slotStartTime);
        intent.putExtra("endtime", slotEndTime);
        intent.putExtra("name", slotName);
        intent.putExtra("fees", fees);
        intent.putExtra("check", check);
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
        startActivity(intent);
        finish();
    }

    /**
     * Bound through ButterKnife in onCreate; add_slot_btn has no field, only this click.
     */
    @OnClick({R.id.back_tool, R.id.add_slot_btn})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.back_tool:
                finish();
                break;
            case R.id.add_slot_btn:
                add_multiple_slot_lay();
                break;
        }
    }

    /**
     * Keeps pages and titles in two parallel lists, so entry i of each belongs to the same page;
     * pages must be added before the adapter is set on the pager.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        /**
         * FragmentPagerAdapter asks for this only when its fragment manager holds no page for the
         * position; otherwise it reattaches the stored page, which makes its view again.
         */
        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }
}
