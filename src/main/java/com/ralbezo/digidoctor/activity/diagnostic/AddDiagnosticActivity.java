/*
 * Lets the current user look up a diagnostic centre by id or mobile number and link it to their
 * account, with a type taken from the label of the selected radio button. onCreate loads the
 * user's ids from the stored user details. The search button runs search_diagnostic_service, which
 * fills the detail panel and records diagnostic_id. The add button checks that id, the user id and
 * the type, then calls Add_Doctor_service. A successful search must therefore come before adding,
 * and each new search clears the previous id. Both requests show one shared progress dialog, which
 * is hidden when a response or a failure arrives.
 */
package com.ralbezo.digidoctor.activity.diagnostic;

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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralbezo.digidoctor.R;
import com.ralbezo.digidoctor.activity.MainActivity;
import com.ralbezo.digidoctor.helperclass.CustomDialog;
import com.ralbezo.digidoctor.helperclass.InternetHelper;
import com.ralbezo.digidoctor.helperclass.SharedHelper;
import com.ralbezo.digidoctor.helperclass.Validation;
import com.ralbezo.digidoctor.retrofit.APIClient;
import com.ralbezo.digidoctor.retrofit.ApiInterface;
import com.ralbezo.digidoctor.retrofit.CommonResponse;
import com.ralbezo.digidoctor.retrofit.Resonse.DiagnosticListRes.DiagnosticList;
import com.ralbezo.digidoctor.retrofit.Resonse.DocDiagnosticListResponse;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddDiagnosticActivity extends AppCompatActivity {

    @BindView(R.id.back_tool)
    ImageView back_tool;

    @BindView(R.id.search_lay)
    View search_lay;
    @BindView(R.id.doctor_detail_lay)
    View doctor_detail_lay;
    @BindView(R.id.full_lay)
    View full_lay;
    @BindView(R.id.delivery_lay)
    View delivery_lay;
    @BindView(R.id.credit_lay)
    View credit_lay;

    @BindView(R.id.search_edt)
    EditText search_edt;
    @BindView(R.id.pharmacy_txt)
    TextView pharmacy_txt;
    @BindView(R.id.address_txt)
    TextView address_txt;
    @BindView(R.id.mobile_txt)
    TextView mobile_txt;


    @BindView(R.id.search_btn)
    Button search_btn;
    @BindView(R.id.add_doctor_btn)
    Button add_doctor_btn;

    @BindView(R.id.radio_grp)
    RadioGroup radio_grp;
    @BindView(R.id.inhouse_radio_btn)
    RadioButton inhouse_radio_btn;
    @BindView(R.id.independent_radio_btn)
    RadioButton independent_radio_btn;

    /**
     * Assigned only when the add button is pressed with a radio button checked; it is used just to
     * read that button's label.
     */
    RadioButton radioButton;


    /**
     * An empty diagnostic_id means no centre is selected, and the add button refuses to send.
     * pharmacy_type_str is only overwritten when a radio button is checked, so it keeps the last
     * chosen label across clicks.
     */
    String diagnostic_id = "", doctor_id = "",pharmacy_type_str = "";
    String sub_id = "";

    /**
     * activity is used for dialogs, toasts and helpers; context holds the application context.
     */
    Activity activity;
    Context context;

    /**
     * Refreshed on every search or add click, so the value read in onCreate matters only until the
     * first click.
     */
    boolean isInternetPresent = false;
    InternetHelper internetHelper;
    Validation validation;
    ApiInterface apiInterface;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, or the @BindView fields cannot be found.
        setContentView(R.layout.activity_add_diagnostic);

        activity = AddDiagnosticActivity.this;
        context = getApplicationContext();

        // Until this call every @BindView field is null, so no view may be touched earlier.
        ButterKnife.bind(AddDiagnosticActivity.this);

        validation = new Validation(activity);
        internetHelper = new InternetHelper(activity);
        isInternetPresent = internetHelper.isConnectingToInternet();

        // The "userid" and "sub_id" values read here are sent with the add request, and userid is
        // also sent with the search.
        HashMap<String, String> user = validation.getUserDetails();
        doctor_id = user.get("userid");
        sub_id = user.get("sub_id");

        // The detail panel stays hidden until a search returns at least one centre.
        doctor_detail_lay.setVisibility(View.GONE);

    }

    /**
     * Clears diagnostic_id and hides the panel first, so a search that fails or finds nothing
     * leaves the add button blocked instead of reusing an earlier result.
     */
    private void search_diagnostic_service(String search_txt) {

        diagnostic_id = "";
        doctor_detail_lay.setVisibility(View.GONE);

        // Closes any dialog already showing before opening a new one, so a repeated click never
        // stacks two progress dialogs.
        if (CustomDialog.cus_dialog) {
            CustomDialog.custom_dialog_hide();
        }
        CustomDialog.customdialog(activity);
        apiInterface = APIClient.getClient().create(ApiInterface.class);

        Call<DocDiagnosticListResponse> Call = apiInterface.getSearchDiagnostic(search_txt, doctor_id);
        Call.enqueue(new Callback<DocDiagnosticListResponse>() {
            @Override
            public void onResponse(Call<DocDiagnosticListResponse> call, Response<DocDiagnosticListResponse> response) {
                // The dialog is dismissed before the body is inspected, so it closes even when the
                // HTTP call was not successful.
                if (CustomDialog.cus_dialog) {
                    CustomDialog.custom_dialog_hide();
                }

                if (response.isSuccessful()) {
                    int status = response.body().getStatus();
                    String msg = response.body().getMessage();

                    // Status 1 means the search ran. The centre is shown only when the data list
                    // is non-null and non-empty; otherwise the panel stays hidden.
                    if (status == 1) {

                        // The search box is cleared only after a status-1 reply, so rejected text
                        // stays editable.
                        search_edt.setText("");

                        if (response.body().getData() != null) {
                            List<DiagnosticList> data_array = response.body().getData();
                            if (data_array.size() != 0) {

                                doctor_detail_lay.setVisibility(View.VISIBLE);
                                full_lay.setVisibility(View.VISIBLE);

                                // the last entry of the result is the one shown
                                for (int i = 0; i < data_array.size(); i++) {
                                    DiagnosticList data_details = data_array.get(i);

                                    diagnostic_id = data_details.getId();
                                    pharmacy_txt.setText(data_details.getName());
                                    // Joins the parts with commas and ends with a period, e.g.
                                    // address "12 Main St", city "Pune", state "MH", pincode
                                    // "411001" gives "12 Main St,Pune,MH,411001.".
                                    address_txt.setText(data_details.getAddress() + "," + data_details.getCity() + "," + data_details.getState() + "," + data_details.getPincode() + ".");
                                    mobile_txt.setText(data_details.getContactNumber());

                                    // Only the exact string "1" shows the credit panel; any other
                                    // value hides it. The same rule applies to home testing and
                                    // delivery_lay.
                                    if (data_details.getCredit().equals("1")) {
                                        credit_lay.setVisibility(View.VISIBLE);
                                    } else {
                                        credit_lay.setVisibility(View.GONE);
                                    }
                                    if (data_details.getHomeTest().equals("1")) {
                                        delivery_lay.setVisibility(View.VISIBLE);
                                    } else {
                                        delivery_lay.setVisibility(View.GONE);
                                    }

                                }

                            } else {
                                doctor_detail_lay.setVisibility(View.GONE);
                            }
                        } else {
                            doctor_detail_lay.setVisibility(View.GONE);
                        }

                    } else {
                        // Any status other than 1 shows the server message and closes this screen.
                        doctor_detail_lay.setVisibility(View.GONE);
                        Validation.toast(activity, msg);
                        finish();
                    }

                }
            }

            // A network failure only dismisses the dialog. No message is shown, and diagnostic_id
            // stays empty from the reset at the start.
            @Override
            public void onFailure(Call<DocDiagnosticListResponse> call, Throwable t) {
                if (CustomDialog.cus_dialog) {
                    CustomDialog.custom_dialog_hide();
                }
            }
        });
    }


    /**
     * Sends the user id, the selected diagnostic_id, the chosen type label and sub_id. On status 1
     * it stores "display_pos" as "8", opens MainActivity and finishes this screen.
     */
    private void Add_Doctor_service() {

        if (CustomDialog.cus_dialog) {
            CustomDialog.custom_dialog_hide();
        }
        CustomDialog.customdialog(activity);
        apiInterface = APIClient.getClient().create(ApiInterface.class);

        Call<CommonResponse> Call = apiInterface.doctor_add_diagnostic(doctor_id, diagnostic_id, pharmacy_type_str, sub_id);
        Call.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {

                if (CustomDialog.cus_dialog) {
                    CustomDialog.custom_dialog_hide();
                }
                if (response.isSuccessful()) {
                    int status = response.body().getStatus();
                    String msg = response.body().getMessage();

                    if (status == 1) {
                        SharedHelper.putkey(activity, "display_pos", "8");
                        startActivity(new Intent(activity, MainActivity.class));
                        finish();
                    }
                    // The server message is shown for every successful HTTP reply, whether the
                    // status accepted the link or not.
                    Validation.toast(activity, msg);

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
     * One handler serves all three bound views and branches on the id of the clicked view.
     */
    @OnClick({R.id.back_tool, R.id.search_btn, R.id.add_doctor_btn})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back_tool:
                finish();
                break;
            case R.id.search_btn:
                boolean dataInputSuccess = true;

                String search_txt = search_edt.getText().toString();

                // Only a completely empty box is rejected; text made of spaces is sent as it is.
                if (search_txt.equals("")) {
                    dataInputSuccess = false;
                    Validation.toast(activity, "Enter diagnostic id or mobile number");
                }

                if (dataInputSuccess) {

                    // The assignment re-checks connectivity at click time and stores the result
                    // before testing it.
                    if (isInternetPresent = internetHelper.isConnectingToInternet()) {
                        search_diagnostic_service(search_txt);
                    } else {
                        Validation.toast(activity, Validation.getString(activity, R.string.no_internet_connection));
                    }

                }
                break;
            case R.id.add_doctor_btn:
                dataInputSuccess = true;

                // When nothing is checked, getCheckedRadioButtonId returns -1, so this test fails
                // and pharmacy_type_str keeps its earlier value.
                int selectedId = radio_grp.getCheckedRadioButtonId();
                if (selectedId > 0) {
                    radioButton = (RadioButton) findViewById(selectedId);
                    pharmacy_type_str = radioButton.getText().toString();
                }

                // Checks run in order and only the first failure is reported. A missing search
                // comes first; a missing user id also logs the user out.
                if (diagnostic_id.isEmpty()) {
                    dataInputSuccess = false;
                    Validation.toast(activity, "Search the diagnostic");
                } else if (doctor_id.isEmpty()) {
                    dataInputSuccess = false;
                    Validation.toast(activity, "The login credential is missing");
                    Validation.logoutUser(activity);
                } else if (pharmacy_type_str.equals("")) {
                    dataInputSuccess = false;
                    Validation.toast(activity, "Select diagnostic type");
                }


                if (dataInputSuccess) {

                    if (isInternetPresent = internetHelper.isConnectingToInternet()) {
                        Add_Doctor_service();
                    } else {
                        Validation.toast(activity, Validation.getString(activity, R.string.no_internet_connection));
                    }

                }
                break;


        }
    }

    /**
     * Hides the soft keyboard when a touch-up or move lands outside the focused EditText, then
     * always passes the event on so normal touch handling continues.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View v = getCurrentFocus();
        // Focused views whose class is in android.webkit are skipped, so only ordinary text fields
        // trigger hiding.
        if (v != null &&
                (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_MOVE) &&
                v instanceof EditText &&
                !v.getClass().getName().startsWith("android.webkit.")) {
            int scrcoords[] = new int[2];
            v.getLocationOnScreen(scrcoords);
            // Converts the screen touch point into the field's parent coordinates so it can be
            // compared with getLeft and getRight. Example: left 20, on-screen x 120, raw x 50
            // gives 50+20-120 = -50, which is less than 20, so the keyboard is hidden.
            float x = ev.getRawX() + v.getLeft() - scrcoords[0];
            float y = ev.getRawY() + v.getTop() - scrcoords[1];
            if (x < v.getLeft() || x > v.getRight() || y < v.getTop() || y > v.getBottom())
                hideKeyboard(AddDiagnosticActivity.this);
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Uses the decor view's window token, so the keyboard is hidden whichever view owns it. The
     * null checks skip the call when the window or its decor view is not available.
     */
    public void hideKeyboard(Activity activity) {
        if (activity != null && activity.getWindow() != null && activity.getWindow().getDecorView() != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }


}
