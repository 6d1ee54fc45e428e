/*
 * Shows a full-screen dialog for rescheduling an existing appointment. It reads the appointment's
 * id, slot, date, time, type, patient and reason from SharedHelper keys and fetches the doctor's
 * slots for a date through getDoctorSlot. Those slots are filtered by the type picked in the
 * spinner and shown in a two-column grid. A tap on the grid records a new slot id that
 * EditAppointment sends when the reschedule view is clicked. A nested AlertDialog adds a new slot
 * through AddDoctorSlot and then reloads the slots for the current appointment date. All callbacks
 * share the string fields and the two slot lists, and the grid is filled only from the spinner's
 * selection listener.
 */
package com.ralbezo.digidoctor.fragment;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralbezo.digidoctor.R;
import com.ralbezo.digidoctor.activity.CalendarAppointmentActivity;
import com.ralbezo.digidoctor.adapter.TimeSlotAdapter;
import com.ralbezo.digidoctor.helperclass.ClickListener;
import com.ralbezo.digidoctor.helperclass.CustomDialog;
import com.ralbezo.digidoctor.helperclass.InternetHelper;
import com.ralbezo.digidoctor.helperclass.RecycleAddrTouchListener;
import com.ralbezo.digidoctor.helperclass.SharedHelper;
import com.ralbezo.digidoctor.helperclass.Validation;
import com.ralbezo.digidoctor.retrofit.APIClient;
import com.ralbezo.digidoctor.retrofit.ApiInterface;
import com.ralbezo.digidoctor.retrofit.CommonResponse;
import com.ralbezo.digidoctor.retrofit.Resonse.DoctorSlotAddListRes.DoctorSlotAddList;
import com.ralbezo.digidoctor.retrofit.Resonse.DoctorSlotAddListRes.DoctorSlotAddListResponse;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditAppointmentDialogFragment extends DialogFragment {

 /**
  * Root of the inflated layout, kept so ButterKnife can bind the annotated views below to it.
  */
 View view;
    @BindView(R.id.back_icon)
    ImageView back_icon;
    @BindView(R.id.add_slot_btn)
    Button add_slot_btn;
    @BindView(R.id.appoint_date_txt)
    TextView appoint_date_txt;
    @BindView(R.id.spin_appointment_type)
    Spinner spin_appointment_type;
    @BindView(R.id.reason_edt)
    EditText reason_edt;
    @BindView(R.id.reschedule_lay)
    View reschedule_lay;
    @BindView(R.id.empty_slot_txt)
    View empty_slot_txt;
    @BindView(R.id.slot_time_recyclerview)
    RecyclerView slot_time_recyclerview;

    /**
     * Recreated from APIClient before every request rather than built once.
     */
    ApiInterface apiInterface;

    /**
     * Every slot returned by the last fetch for app_date, unfiltered; it is cleared at the start
     * of each fetch.
     */
    ArrayList<DoctorSlotAddList> slot_time_list = new ArrayList<DoctorSlotAddList>();
    /**
     * Subset of slot_time_list for the type chosen in the spinner; it backs the adapter, and
     * positions reported by the grid touch listener index into this list.
     */
    ArrayList<DoctorSlotAddList> slot_type_time_list = new ArrayList<DoctorSlotAddList>();

    TimeSlotAdapter timeSlotAdapter;

    InternetHelper internetHelper;
    /**
     * Taken once in onCreateView and taken again only before the edit and add-slot requests; the
     * date picker and add-slot callbacks reuse the stored value.
     */
    boolean isInternetPresent;
    Activity activity;
    Validation validation;
    Context context;
    /**
     * All start as "" so that the equals("") checks in the submit handlers mean "not provided";
     * new_select_slot_id stays "" until a tap on the grid is accepted.
     */
    String user_id = "", app_date = "", app_id = "", patient_id = "", slot_id = "", new_select_slot_id = "", appoint_reason_str = "", app_time = "";
    /**
     * status_str, slot_name_str, slot_date_str, time_str and timeend_str hold the add-slot form;
     * they are reset to "" only after a slot is added successfully.
     */
    String app_type = "", status_str = "", slot_name_str = "", slot_date_str = "", time_str = "", timeend_str = "", sub_id = "";
    @BindView(R.id.date_txt)
    TextView date_txt;
    @BindView(R.id.time_txt)
    TextView time_txt;
    @BindView(R.id.apptype_txt)
    TextView apptype_txt;
    /**
     * apoint_type is refilled from R.array.status_type each time set_slot runs and feeds the type
     * spinner.
     */
    String[] apoint_type, status_list;

    /**
     * Creates the dialog, shows it under the tag "Edit Appointment" and returns it; no arguments
     * are passed, so callers must store the SharedHelper keys read in onCreateView before calling
     * this.
     */
    public static EditAppointmentDialogFragment display(FragmentManager fragmentManager) {
        EditAppointmentDialogFragment dialogFragment = new EditAppointmentDialogFragment();
        dialogFragment.show(fragmentManager, "Edit Appointment");
        return dialogFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set in onCreate, before the dialog window is built, for the
        // full-screen theme to apply.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme_FullScreenDialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog is null when the fragment is not being shown as a dialog, so the window is
        // only resized and animated when one exists.
        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
            dialog.getWindow().setWindowAnimations(R.style.AppTheme_Slide);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Refreshed by calendar_time before each picker opens, so the date and time pickers always
     * start at the current moment.
     */
    Calendar calendar;
    private int mYear, mMonth, mDay, mHour, mMinute;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.editappointment_fragment, container, false);
        activity = getActivity();
        context = getContext();
        // Binding must follow inflation and come before any of the bound views are used below.
        ButterKnife.bind(this, view);
        validation = new Validation(activity);

        internetHelper = new InternetHelper(activity);
        isInternetPresent = internetHelper.isConnectingToInternet();

        // Validation.getUserDetails supplies the logged-in user's id and sub_id, which are sent
        // with every request.
        HashMap<String, String> user = validation.getUserDetails();
        user_id = user.get("userid");
        sub_id = user.get("sub_id");
        // Appointment details come from SharedHelper rather than fragment arguments, so they
        // reflect whatever the opening screen stored last.
        app_id = SharedHelper.getkey(activity, "app_id");
        slot_id = SharedHelper.getkey(activity, "slot_id");
        app_date = SharedHelper.getkey(activity, "app_date");
        app_time = SharedHelper.getkey(activity, "app_time");
       app_type = SharedHelper.getkey(activity, "app_type");
        patient_id = SharedHelper.getkey(activity, "patient_id");
        appoint_reason_str = SharedHelper.getkey(activity, "appointment_reason");
        date_txt.setText(Validation.parseDateToddMMyyyy(app_date));
        time_txt.setText(Validation.parseTimeToHHMMAMPM(app_time));
        apptype_txt.setText(app_type);
        appoint_date_txt.setText(Validation.parseDateToddMMyyyy(app_date));
        // Lists are still empty here, so set_slot shows the empty-slot text and installs the type
        // spinner preselected to the stored app_type before any slots arrive.
        set_slot();
        calendar_time();
        // Grid taps index slot_type_time_list, the filtered list, not the full list.
        slot_time_recyclerview.addOnItemTouchListener(new RecycleAddrTouchListener(activity, slot_time_recyclerview, new ClickListener() {
            @Override
            public void onClick(final View view, int timeSlot_position) {
                // Guards against taps arriving while the filtered list has been cleared by a
                // refetch.
                if (slot_type_time_list.size() != 0) {
                    DoctorSlotAddList slot_timelist = slot_type_time_list.get(timeSlot_position);
                    String tapped_slot_id = slot_timelist.getId();

                    // A free slot is accepted only when the appointment's original slot id is
                    // known; a booked slot is accepted only when it is that same slot. For
                    // example, with slot_id "12", tapping booked slot "12" selects it, while
                    // tapping booked slot "15" shows appoint_already_book.
                    if (!slot_timelist.getAppointmentStatus().equals("true")) {
                        if (!slot_id.equals("")) {
                            new_select_slot_id = tapped_slot_id;
                            // Updates the shared static position and redraws every cell so the
                            // grid reflects the new choice.
                            Validation.timeSlot_position = timeSlot_position;
                            timeSlotAdapter.notifyDataSetChanged();
                        } else {
                            Validation.toast(activity, Validation.getString(activity, R.string.id_missing));
                        }
                    } else {
                        // A booked slot may only be picked if it is the appointment's own slot
                        if (slot_timelist.getAppointmentStatus().equals("true")) {
                            if (slot_id.equals(tapped_slot_id)) {
                                new_select_slot_id = tapped_slot_id;
                                Validation.timeSlot_position = timeSlot_position;
                                timeSlotAdapter.notifyDataSetChanged();
                            } else {
                                Validation.toast(activity, Validation.getString(activity, R.string.appoint_already_book));
                            }
                        }
                    }
                }
            }

            @Override
            public void onLongClick(View view, int type_position) {
            }
        }));
        // First fetch uses the appointment's stored date; later fetches follow the date picker.
        if (isInternetPresent) {
            doctor_slot_service(app_date);
        } else {
            Validation.toast(activity, Validation.getString(activity, R.string.no_internet_connection));

        }
        return view;
    }

    /**
     * Clears both lists first so slots from an earlier date never mix with the new ones, and hides
     * the grid and empty text while the request runs. Any loading dialog already showing is hidden
     * before a new one is shown, so only one is up at a time.
     */
    private void doctor_slot_service(String app_date) {
        slot_time_list.clear();
        slot_type_time_list.clear();
        if (CustomDialog.cus_dialog)
            CustomDialog.custom_dialog_hide();
        empty_slot_txt.setVisibility(View.GONE);
        slot_time_recyclerview.setVisibility(View.GONE);
        CustomDialog.customdialog(activity);
        apiInterface = APIClient.getClient().create(ApiInterface.class);
        Call<DoctorSlotAddListResponse> call = apiInterface.getDoctorSlot(user_id,app_date);
        call.enqueue(new Callback<DoctorSlotAddListResponse>() {
            @Override
            public void onResponse(Call<DoctorSlotAddListResponse> call, Response<DoctorSlotAddListResponse> response) {
                if (CustomDialog.cus_dialog)
                    CustomDialog.custom_dialog_hide();
                // When the HTTP response is unsuccessful, only the loading dialog is hidden and
                // both the grid and the empty text stay hidden.
                if (response.isSuccessful()) {
                    int status = response.body().getStatus();
                    String message = response.body().getMessage();
                    if (status == 1) {
                        if (response.body().getData() != null) {
                            List<DoctorSlotAddList> slotAddLists = response.body().getData();
                            // With data present but empty, set_slot below still runs and shows the
                            // empty text, because slot_type_time_list was cleared at the start.
                            if (slotAddLists.size() != 0) {
                                empty_slot_txt.setVisibility(View.GONE);
                                slot_time_recyclerview.setVisibility(View.VISIBLE);
                                for (int i = 0; i < slotAddLists.size(); i++) {
                                    DoctorSlotAddList item = slotAddLists.get(i);
                                    // Marks the position of the appointment's own slot when it is
                                    // an Online slot, within the unfiltered list; the spinner
                                    // listener recomputes the position within the filtered list.
                                    if (slot_id.equals(item.getId()) && item.getSlotType().equals("Online")) {
                                        Validation.timeSlot_position = i;
                                        selected_slot_position = i;
                                    }
                                    slot_time_list.add(item);
                                }
                            }

                            // Rebuilds the spinner with a new adapter and listener; the grid
                            // itself is refilled only when the spinner reports a selection.
                            set_slot();
                        }
                    } else {
                        // Any status other than 1 is treated as "no slots", without showing the
                        // server message.
                        empty_slot_txt.setVisibility(View.VISIBLE);
                        slot_time_recyclerview.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(Call<DoctorSlotAddListResponse> call, Throwable t) {
                if (CustomDialog.cus_dialog)
                    CustomDialog.custom_dialog_hide();
                // A network failure shows the empty text, so the screen reads as "no slots" rather
                // than as an error.
                empty_slot_txt.setVisibility(View.VISIBLE);
                slot_time_recyclerview.setVisibility(View.GONE);
            }
        });
    }
    /**
     * slot_id is overwritten with the last accepted slot id, if any, before the request is built,
     * so the request sends the newly chosen slot and not the one the appointment was opened with.
     * new_select_slot_id is set only on taps in the grid that were accepted.
     */
    private void EditAppoint_service() {
        if (!new_select_slot_id.equals(""))
            slot_id= new_select_slot_id;
        if (CustomDialog.cus_dialog)
            CustomDialog.custom_dialog_hide();
        CustomDialog.customdialog(activity);
        apiInterface = APIClient.getClient().create(ApiInterface.class);
        // Sends the current app_date and app_type, which the date picker and spinner may have
        // changed, together with the reason read from reason_edt at the moment of the click.
        Call<CommonResponse> call = apiInterface.EditAppointment(app_id,user_id,patient_id,slot_id,appoint_reason_str,app_date,app_type,"1",sub_id);
        call.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                if (CustomDialog.cus_dialog)
                    CustomDialog.custom_dialog_hide();
                if (response.isSuccessful()) {
                    int status = response.body().getStatus();
                    String message = response.body().getMessage();
                    // On status 1 the dialog closes, the calendar screen starts and the host
                    // activity finishes; the server message is toasted whatever the status.
                    if (status == 1) {
                        dismiss();
                        startActivity(new Intent(activity, CalendarAppointmentActivity.class));
                        getActivity().finish();

                    }
                    Validation.toast(activity, message);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                // A failed request only hides the loading dialog, leaving the edit screen open
                // with no message.
                if (CustomDialog.cus_dialog)
                    CustomDialog.custom_dialog_hide();
            }
        });
    }

    /**
     * Sets the grid and empty-text visibility from the current filtered list, then reinstalls the
     * type spinner, preselecting app_type through Validation.getIndex.
     */
    private void set_slot() {
        if (slot_type_time_list.size() == 0) {
            empty_slot_txt.setVisibility(View.VISIBLE);
            slot_time_recyclerview.setVisibility(View.GONE);
        } else {
            empty_slot_txt.setVisibility(View.GONE);
            slot_time_recyclerview.setVisibility(View.VISIBLE);
        }
        apoint_type = Validation.getStringArray(activity, R.array.status_type);
        ArrayAdapter<String> Typeadapter = new ArrayAdapter<String>(activity, R.layout.spin_text_view, R.id.textView, apoint_type);
        spin_appointment_type.setAdapter(Typeadapter);
        spin_appointment_type.setSelection(Validation.getIndex(spin_appointment_type, app_type));
        spin_appointment_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // app_type follows the spinner, so the edit request sends the type currently
                // chosen.
                app_type = adapterView.getItemAtPosition(i).toString();
                // The "Select type" placeholder leaves the lists and grid untouched, and so does
                // an empty full list.
                if (!app_type.equals("Select type")) {
                    if (slot_time_list.size() != 0) {
                        slot_type_time_list.clear();
                        // Validation.slot_setRecyclerview returns the list filtered by type;
                        // clear() empties only the previous list object before the field is
                        // replaced.
                        slot_type_time_list = Validation.slot_setRecyclerview(slot_time_list, app_type);
                        if (slot_type_time_list.size() != 0) {
                            // Every item before a match sets the position to -1, and the match
                            // sets its index and stops. For example, with slot_id "7" and filtered
                            // ids "3","7", the position goes to -1 and then to 1; with no match it
                            // ends at -1.
                            for (int i1 = 0; i1 < slot_type_time_list.size(); i1++) {
                                DoctorSlotAddList item = slot_type_time_list.get(i1);
                                if (slot_id.equals(item.getId())) {
                                    Validation.timeSlot_position = i1;
                                    selected_slot_position = i1;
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
                        // A fresh two-column layout manager and adapter are attached on every
                        // selection, so the grid always shows the newly filtered list.
                        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(activity, 2);
                        slot_time_recyclerview.setLayoutManager(mLayoutManager);
                        timeSlotAdapter = new TimeSlotAdapter(activity, slot_type_time_list);
                        slot_time_recyclerview.setAdapter(timeSlotAdapter);
                        timeSlotAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    @OnClick({R.id.back_icon, R.id.add_slot_btn, R.id.reschedule_lay, R.id.appoint_date_txt})
    public void Onclick(View view) {
        // Handles the back icon, the add-slot button, the date text and the reschedule view.
        int id = view.getId();
        switch (id) {
            case R.id.back_icon:
                dismiss();
                break;
            case R.id.add_slot_btn:
                add_slot_lay();
                break;
            case R.id.appoint_date_txt:
                datePicker("appoint_date");
                break;
              case R.id.reschedule_lay:
                // The reason is read only at submit time, replacing the one loaded from
                // SharedHelper.
                appoint_reason_str = reason_edt.getText().toString();
                boolean componesnet_error = false;
                // Checks run in order (appointment id, patient id, slot id, date), and only the
                // first missing value produces a toast. slot_id here is the appointment's original
                // slot; a newly tapped slot replaces it only inside EditAppoint_service.
                if (app_id.equals("")) {
                    Validation.toast(activity, "Appointment " + Validation.getString(activity, R.string.id_missing));
                    componesnet_error = true;
                } else if (patient_id.equals("")) {
                    Validation.toast(activity, "Patient " + Validation.getString(activity, R.string.id_missing));
                    componesnet_error = true;
                }  else if (slot_id.equals("")) {
                    Validation.toast(activity,  Validation.getString(activity, R.string.select_slot));
                    componesnet_error = true;
                } else if (app_date.equals("")) {
                    Validation.toast(activity, "Select " + Validation.getString(activity, R.string.appoint_date));
                    componesnet_error = true;
                }
                if (!componesnet_error) {
                    // Connectivity is checked again right before the request rather than trusting
                    // the value from onCreateView.
                    isInternetPresent = internetHelper.isConnectingToInternet();
                    if (isInternetPresent) {
                        EditAppoint_service();
                    } else {
                        Validation.toast(activity, Validation.getString(activity, R.string.no_internet_connection));
                    }
                }
                break;
        }
    }

    /**
     * Kept as fields because the date and time picker callbacks write their text into these views.
     */
    TextView slot_date_edt, time_edt, timeend_edt;
    /**
     * Held as a field so both the back icon and Add_slot_service can dismiss it.
     */
    AlertDialog add_dialog;

    /**
     * Builds a non-cancelable add-slot dialog that closes only through its back icon or a
     * successful add. Picked values go into the shared string fields rather than into the dialog.
     */
    private void add_slot_lay() {
        View alert_slot_lay = getLayoutInflater().inflate(R.layout.layout_add_slot, null);
        EditText slot_name_edt = alert_slot_lay.findViewById(R.id.slot_name_edt);
        slot_date_edt = alert_slot_lay.findViewById(R.id.slot_date_edt);
        time_edt = alert_slot_lay.findViewById(R.id.time_edt);
        timeend_edt = alert_slot_lay.findViewById(R.id.timeend_edt);
        ImageView back_icon = alert_slot_lay.findViewById(R.id.back_icon);
        ImageView online_select_image = alert_slot_lay.findViewById(R.id.online_select_image);
        ImageView offline_select_image = alert_slot_lay.findViewById(R.id.offline_select_image);
        Button submit_btn = alert_slot_lay.findViewById(R.id.submit_btn);

        AlertDialog.Builder addlay_dialog = new AlertDialog.Builder(activity);
        addlay_dialog.setView(alert_slot_lay);

        // The two images act as a radio pair: each sets status_str and swaps both backgrounds so
        // only one shows as selected.
        online_select_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
            public void onClick(View view) {
                datePicker("add_slot");
            }
        });
        time_edt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timePicker("start");
            }
        });
        timeend_edt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
                slot_name_str = slot_name_edt.getText().toString();
                boolean componesnet_error = false;
                // Checks run in order (name, date, start, end, type), and only the first missing
                // value is reported.
                if (slot_name_str.equals("")) {
                    Validation.toast(activity, Validation.getString(activity, R.string.enter) + " " + Validation.getString(activity, R.string.slot_name));
                    componesnet_error = true;
                } else if (slot_date_str.equals("")) {
                    Validation.toast(activity, "Select " + Validation.getString(activity, R.string.date));
                    componesnet_error = true;
                } else if (time_str.equals("")) {
                    Validation.toast(activity, "Select " + Validation.getString(activity, R.string.starttime));
                    componesnet_error = true;
                } else if (timeend_str.equals("")) {
                    Validation.toast(activity, "Select " + Validation.getString(activity, R.string.endtime));
                    componesnet_error = true;
                } else if (status_str.equals("")) {
                    Validation.toast(activity, "Select " + Validation.getString(activity, R.string.seletct_type));
                    componesnet_error = true;
                }

                if (!componesnet_error) {
                    isInternetPresent = internetHelper.isConnectingToInternet();
                    // When offline, submit does nothing and shows no message.
                    if (isInternetPresent) {
                        Add_slot_service();
                    }
                }
            }
        });
        add_dialog = addlay_dialog.create();
        add_dialog.setCancelable(false);
        add_dialog.show();
    }

    private void Add_slot_service() {
        if (CustomDialog.cus_dialog)
            CustomDialog.custom_dialog_hide();
        CustomDialog.customdialog(activity);
        apiInterface = APIClient.getClient().create(ApiInterface.class);
        // Sends the add-slot form fields together with the user's id and sub_id.
        Call<CommonResponse> call = apiInterface.AddDoctorSlot(user_id, slot_date_str, time_str, slot_name_str, status_str, timeend_str, sub_id);
        call.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                if (CustomDialog.cus_dialog)
                    CustomDialog.custom_dialog_hide();
                if (response.isSuccessful()) {
                    int status = response.body().getStatus();
                    String message = response.body().getMessage();
                    // On status 1 the form fields are reset and the slots are refetched for
                    // app_date, the appointment's date, not the new slot's date; both connectivity
                    // checks use the stored flag.
                    if (status == 1) {
                        if (isInternetPresent) {
                            add_dialog.dismiss();
                            slot_name_str = "";
                            slot_date_str = "";
                            time_str = "";
                            timeend_str = "";
                            status_str = "";
                            if (isInternetPresent) {
                                doctor_slot_service(app_date);
                            } else {
                                Validation.toast(activity, Validation.getString(activity, R.string.no_internet_connection));
                            }

                        } else {
                            Validation.toast(activity, Validation.getString(activity, R.string.no_internet_connection));
                        }
                    }
                    // Server message is toasted whether or not the slot was added.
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
     * The type string picks which field receives the date: "appoint_date" also refetches slots,
     * while "add_slot" only fills the form.
     */
    public void datePicker(final String type) {
        calendar_time();
        DatePickerDialog dialog = new DatePickerDialog(activity,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayofmonth) {
                        switch (type) {
                            case "appoint_date":
                                // DatePicker months are zero-based, hence +1; for example day 5
                                // with monthOfYear 2 displays "5-3-year" and stores "year-3-5",
                                // with no zero padding.
                                appoint_date_txt.setText(dayofmonth + "-" + (monthOfYear + 1) + "-" + year);
                                app_date = year + "-" + (monthOfYear + 1) + "-" + dayofmonth;
                                // Uses the connectivity flag stored earlier rather than checking
                                // again.
                                if (isInternetPresent) {
                                    doctor_slot_service(app_date);
                                } else {
                                    Validation.toast(activity, Validation.getString(activity, R.string.no_internet_connection));
                                }
                                break;
                            case "add_slot":
                                slot_date_edt.setText(dayofmonth + "-" + (monthOfYear + 1) + "-" + year);
                                slot_date_str = year + "-" + (monthOfYear + 1) + "-" + dayofmonth;
                                break;

                        }
                    }
                }, mYear, mMonth, mDay);
        dialog.setTitle(getResources().getString(R.string.date));
        dialog.show();
    }

    /**
     * Captures the current year, month, day, hour and minute as the pickers' starting values.
     */
    private void calendar_time() {
        calendar = Calendar.getInstance();
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH);
        mDay = calendar.get(Calendar.DAY_OF_MONTH);
        mHour = calendar.get(Calendar.HOUR_OF_DAY);
        mMinute = calendar.get(Calendar.MINUTE);
    }

    /**
     * The picker opens in 12-hour mode, but the callback still gives hourOfDay from 0 to 23, so
     * time_str and timeend_str are built from that value as hour:minute:00 after
     * Validation.value_add.
     */
    private void timePicker(final String type) {
        calendar_time();
        TimePickerDialog timePickerDialog = new TimePickerDialog(activity,
                new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        String hour_str = Validation.value_add(String.valueOf(hourOfDay));
                        String min_str = Validation.value_add(String.valueOf(minute));
                        switch (type) {
                            case "start":
                                time_str = hour_str + ":" + min_str + ":" + "00";
                                time_edt.setText(time_str);
                                break;
                            case "end":
                                timeend_str = hour_str + ":" + min_str + ":" + "00";
                                timeend_edt.setText(timeend_str);
                                break;
                        }

                    }
                }, mHour, mMinute, false);
        timePickerDialog.show();
    }
    /**
     * Records the position of the appointment's own slot within whichever list last set it, the
     * full list in the fetch callback or the filtered list in the spinner listener.
     */
    private int selected_slot_position;


}
