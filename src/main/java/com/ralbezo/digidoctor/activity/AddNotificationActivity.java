/*
 * Lets a doctor write a notification title and message, pick patients from a list loaded from the
 * server, and send the notification to them. onCreate reads the doctor id and sub_id from the
 * saved user details, builds the list adapter and fetches the doctor's patients. The search button
 * replaces that list with server search results. Selection lives in NotificationSendAdapter: the
 * select-all box drives it through selectAll and clearSelected, while setSelected_patient_count
 * updates the count label and the box without driving the adapter. On send, the selected ids are
 * joined into a comma list and posted. On success the app returns to MainActivity with display_pos
 * set to "4".
 */
package com.ralbezo.digidoctor.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralbezo.digidoctor.R;
import com.ralbezo.digidoctor.adapter.NotificationSendAdapter;
import com.ralbezo.digidoctor.helperclass.CustomDialog;
import com.ralbezo.digidoctor.helperclass.InternetHelper;
import com.ralbezo.digidoctor.helperclass.SharedHelper;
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

public class AddNotificationActivity extends AppCompatActivity {
    /**
     * Holds the rows of the current result. It is cleared before each fetch, refilled from the
     * response and then handed to the adapter. The select-all box does nothing while this list is
     * empty.
     */
    ArrayList<PatientList> patient_list = new ArrayList<>();
    Activity activity;
    Context context;
    InternetHelper internetHelper;
    Validation validation;
    /**
     * Read again before each search and each send, since connectivity can change after onCreate.
     */
    boolean isInternetPresent = false;
    ApiInterface apiInterface;
    /**
     * patient_id is rebuilt on each send as the comma-joined ids of the selected patients.
     * search_str is cleared after a search that returns rows.
     */
    String title = "", msg = "", doctor_id = "", search_str = "",patient_id="",sub_id="";

    @BindView(R.id.back_tool)
    ImageView back_tool;
    @BindView(R.id.send_btn)
    Button send_btn;
    @BindView(R.id.title_edt)
    EditText title_edt;
    @BindView(R.id.msg_edt)
    EditText msg_edt;
    @BindView(R.id.patient_recyclerview)
    RecyclerView patient_recyclerview;
    @BindView(R.id.checked_option)
    CheckBox checked_option;
    @BindView(R.id.search_edt)
    EditText search_edt;
    @BindView(R.id.search_btn)
    Button search_btn;
    @BindView(R.id.select_txt)
    TextView select_txt;
    @BindView(R.id.text_patient_select)
    TextView text_patient_select;
    NotificationSendAdapter adapter;
    // True while setSelected_patient_count sets the box, so only the user's tap selects or clears all.
    boolean syncing_box = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_notification);
        // Keeps the soft keyboard hidden when the screen opens, even though it starts with edit
        // fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        activity = this;
        context = getApplicationContext();
        // Binding must come after setContentView and before any use of the view fields, including
        // setAdapter below.
        ButterKnife.bind(this);
        internetHelper = new InternetHelper(activity);
        validation = new Validation(activity);            // intialized validation class
        isInternetPresent = internetHelper.isConnectingToInternet();// get Internet status

        // doctor_id and sub_id come from the saved login details and are sent with later requests.
        // HashMap.get gives null for a missing key.
        HashMap<String, String> user = validation.getUserDetails();
        doctor_id = user.get("userid");
        sub_id = user.get("sub_id");
        // The adapter is created before the fetch starts, so the asynchronous response always has
        // an adapter to add rows to.
        setAdapter();

        if (isInternetPresent)
            getMyPatientList_service();
        else
            validation.toast(activity, Validation.getString(activity, R.string.no_internet_connection));

        checked_option.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // With no patients loaded, a toggle is ignored entirely, including the label text.
                if (patient_list.size() != 0)
                    if (isChecked) {
                        select_txt.setText("Unselect all");
                        // syncing_box is true only inside setSelected_patient_count, so the
                        // adapter's selection changes only when the user toggles the box.
                        if (!syncing_box) adapter.selectAll();
                    } else {
                        select_txt.setText("Select all");
                        if (!syncing_box) adapter.clearSelected();
                    }
            }
        });
    }

    /**
     * Builds a new adapter on each call, which drops any earlier selection. The search path relies
     * on this to start from an empty list.
     */
    private void setAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
        adapter = new NotificationSendAdapter(activity);
        patient_recyclerview.setAdapter(adapter);
        patient_recyclerview.setHasFixedSize(true);
        patient_recyclerview.setLayoutManager(linearLayoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(patient_recyclerview.getContext(), linearLayoutManager.getOrientation());
        patient_recyclerview.addItemDecoration(dividerItemDecoration);
    }
    /**
     * setChecked notifies the listener above only when the state actually changes; syncing_box
     * keeps it to the label then, so the adapter's selection stays as it is.
     */
    public void setSelected_patient_count(String size,boolean select_all){
        // size is shown exactly as passed; for example, "3" shows "No. of patient: 3".
        text_patient_select.setText("No. of patient: "+size);
        syncing_box = true;
        // Only the box changes here, plus the label through the listener. With no patients loaded,
        // the listener skips even the label.
        if (select_all){
            checked_option.setChecked(true);
        }else {
            checked_option.setChecked(false);
        }
        // Cleared right after setChecked, which calls the listener synchronously, so the flag
        // covers only these calls.
        syncing_box = false;
    }

    /*get patient list when all patient*/
    private void getMyPatientList_service() {
        // Clearing first stops a repeat call from appending duplicates to patient_list.
        patient_list.clear();
        // A dialog already flagged as showing is hidden before a new one opens. Every request
        // method here starts the same way.
        if (CustomDialog.cus_dialog)
            CustomDialog.custom_dialog_hide();
        CustomDialog.customdialog(activity);
        apiInterface = APIClient.getClient().create(ApiInterface.class);
        // Asks for every patient of the logged-in doctor. The reply comes later on a callback,
        // which Retrofit delivers on the main thread on Android, so this method returns before the
        // list is filled.
        Call<PatientListResponse> call = apiInterface.getPatientList(doctor_id);
        call.enqueue(new Callback<PatientListResponse>() {
            @Override
            public void onResponse(Call<PatientListResponse> call, Response<PatientListResponse> response) {
                if (CustomDialog.cus_dialog)
                    CustomDialog.custom_dialog_hide();
                // Only a successful HTTP response is read. Any other status code just closes the
                // dialog and shows nothing.
                if (response.isSuccessful()) {
                    int status = response.body().getStatus();
                    String msg = response.body().getMessage();
                    // With status 1 the rows are copied into patient_list and handed to the
                    // adapter, and a null data list leaves the screen empty. Any other status
                    // shows the server's message.
                    if (status == 1) {
                        if (response.body().getData() != null) {
                            List<PatientList> patient_data = response.body().getData();
                            for (int i = 0; i < patient_data.size(); i++) {
                                PatientList patientList = patient_data.get(i);
                                patient_list.add(patientList);
                            }
                            adapter.addAll(patient_list);
                        }
                    } else {
                        validation.toast(activity, msg);
                    }
                }
            }

            @Override
            public void onFailure(Call<PatientListResponse> call, Throwable t) {
                // A network failure only closes the dialog, so the list stays as it was cleared,
                // empty.
                if (CustomDialog.cus_dialog)
                    CustomDialog.custom_dialog_hide();
            }
        });

    }
    /*get searched patient from all patient*/
    private void SearchPatientList_service() {
        // Both the list and the adapter are replaced before searching, which drops any selection
        // made on the full list.
        patient_list.clear();
        setAdapter();
        if (CustomDialog.cus_dialog)
            CustomDialog.custom_dialog_hide();
        CustomDialog.customdialog(activity);
        apiInterface = APIClient.getClient().create(ApiInterface.class);
        // The search sends only the typed text, not doctor_id.
        Call<PatientListResponse> call = apiInterface.SearchPatientList(search_str);
        call.enqueue(new Callback<PatientListResponse>() {
            @Override
            public void onResponse(Call<PatientListResponse> call, Response<PatientListResponse> response) {
                if (CustomDialog.cus_dialog)
                    CustomDialog.custom_dialog_hide();
                if (response.isSuccessful()) {
                    int status = response.body().getStatus();
                    String msg = response.body().getMessage();
                    if (status == 1) {

                        if (response.body().getData() != null) {
                            List<PatientList> patient_data = response.body().getData();
                            // The search box is emptied only when matches arrive. With zero
                            // matches the typed text stays, the list stays empty and no message is
                            // shown.
                            if (patient_data.size() != 0) {
                                search_edt.setText("");
                                search_str = "";

                                for (int i = 0; i < patient_data.size(); i++) {
                                    PatientList patientList = patient_data.get(i);
                                    patient_list.add(patientList);
                                }
                                adapter.addAll(patient_list);
                            }
                        }

                    } else {
                        validation.toast(activity, msg);
                    }
                }
            }

            @Override
            public void onFailure(Call<PatientListResponse> call, Throwable t) {
                if (CustomDialog.cus_dialog)
                    CustomDialog.custom_dialog_hide();
                Log.e("error=>", t.toString());
            }
        });
    }
    /*send notification to selected patient*/
    private void addNotification_service(String patientIds,String group,String title,String msg) {
        if (CustomDialog.cus_dialog)
            CustomDialog.custom_dialog_hide();
        CustomDialog.customdialog(activity);
        apiInterface = APIClient.getClient().create(ApiInterface.class);
        // The only call in this class passes "" for group.
        Call<CommonResponse> call = apiInterface.AddNotification(doctor_id,patientIds,group,title,msg,sub_id);
        call.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                if (CustomDialog.cus_dialog)
                    CustomDialog.custom_dialog_hide();
                if (response.isSuccessful()) {
                    int status = response.body().getStatus();
                    String msg = response.body().getMessage();
                    // On status 1, display_pos is saved as "4" and MainActivity starts in a fresh
                    // task that clears this screen and everything below it. The server's message
                    // is shown for every successful HTTP response, whatever the status.
                    if (status == 1) {
                        SharedHelper.putkey(activity, "display_pos", "4");
                        Intent in = new Intent(activity, MainActivity.class);
                        in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(in);
                        finish();
                    }
                    validation.toast(activity, msg);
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
        super.onBackPressed();
        finish();
    }
    @OnClick({R.id.back_tool,R.id.search_btn,R.id.send_btn})
    public void OnClick(View v) {
        // All three bound views share this handler and are told apart by id.
        switch (v.getId()) {
            case R.id.back_tool:
                finish();
                break;

            case R.id.search_btn:
                isInternetPresent = internetHelper.isConnectingToInternet();
                search_str = search_edt.getText().toString();
                // An empty search string shows the search hint instead of calling the server. Text
                // made only of spaces is sent as typed.
                if (!search_str.equals("")){
                    if (isInternetPresent)
                        SearchPatientList_service();
                    else
                        validation.toast(activity, Validation.getString(activity, R.string.no_internet_connection));
                }else {
                    validation.toast(activity, Validation.getString(activity, R.string.search_hint));
                }
                break;

            case R.id.send_btn:
                title = title_edt.getText().toString();
                msg = msg_edt.getText().toString();
                int error = 0;
                // The selection comes from the adapter, not from patient_list, so it reflects what
                // the user ticked in the list currently shown.
                ArrayList<PatientList> sel_patient_arr=adapter.getSelected();
                int size = sel_patient_arr.size();
                patient_id = "";
                if (size != 0){
                    for (int i=0;i<sel_patient_arr.size();i++){
                       PatientList patientList = sel_patient_arr.get(i);
                       // Each id is followed by a comma; for example, ids 5 and 9 build "5,9,",
                       // and the trim below leaves "5,9".
                       patient_id = patient_id + patientList.getId() + ",";
                    }
                    if (!patient_id.isEmpty() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        patient_id = Validation.removeLastCharRegexOptional(patient_id);
                    }
                }
                // Checks run in order and only the first missing item is reported: the title, then
                // the message, then a selected patient.
                if (title.equals("")){
                    error = 1;
                    validation.toast(activity, Validation.getString(activity, R.string.enter)+" "+Validation.getString(activity, R.string.notification_title));
                }else if (msg.equals("")){
                    error = 1;
                    validation.toast(activity, Validation.getString(activity, R.string.enter)+" "+Validation.getString(activity, R.string.msg));
                }else if (patient_id.equals("")){
                    error = 1;
                    validation.toast(activity, "Select patient");

                }

                if (error == 0) {
                    // Connectivity is read again at send time rather than relying on the value
                    // from onCreate.
                    isInternetPresent = internetHelper.isConnectingToInternet();
                    if (isInternetPresent)
                        addNotification_service(patient_id,"",title,msg);
                    else
                        validation.toast(activity, Validation.getString(activity, R.string.no_internet_connection));
                }
                break;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Hides the keyboard when a touch that ends or moves lands outside the focused EditText,
        // and leaves edit fields inside WebView alone. The event is always passed on afterwards,
        // so taps still reach their targets.
        View v = getCurrentFocus();
        if (v != null && (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_MOVE) && v instanceof EditText && !v.getClass().getName().startsWith("android.webkit.")) {
            int scrcoords[] = new int[2];
            v.getLocationOnScreen(scrcoords);
            // Converts the raw screen point into the focused view's parent coordinates by adding
            // its left or top edge and subtracting its on-screen origin. For example, raw x 300,
            // left 20 and screen x 120 give 200, which is then compared with left 20 and the right
            // edge.
            float x = ev.getRawX() + v.getLeft() - scrcoords[0];
            float y = ev.getRawY() + v.getTop() - scrcoords[1];
            if (x < v.getLeft() || x > v.getRight() || y < v.getTop() || y > v.getBottom())
                hideKeyboard(this);
        }
        return super.dispatchTouchEvent(ev);
    }
    public void hideKeyboard(Activity activity) {
        // Uses the decor view's window token, so the keyboard is hidden whichever view holds
        // focus.
        if (activity != null && activity.getWindow() != null && activity.getWindow().getDecorView() != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }
}
