/*
 * Lets the logged-in doctor look up a pharmacy by id or mobile number and link it to their account
 * with a chosen pharmacy type. A search click runs search_pharmacy_service, whose callback fills
 * the detail panel and stores pharmacy_id. An add click reads the checked radio button into
 * pharmacy_type_str and calls Add_Doctor_service once pharmacy_id, doctor_id and the type are all
 * set. Both requests show the shared CustomDialog while pending and hide it in each callback. A
 * successful add stores display_pos "7", opens MainActivity and closes this screen, and touches
 * outside a focused EditText hide the keyboard.
 */
package com.ralbezo.digidoctor.activity.pharmacy;

import android.annotation.SuppressLint;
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
import com.ralbezo.digidoctor.retrofit.Resonse.DoctorPharmacyRes.PharmacyList;
import com.ralbezo.digidoctor.retrofit.Resonse.PharmacyListRes.PharmacyListResponse;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddPharmacyActivity extends AppCompatActivity  {
    Context context;
    Activity activity;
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
    RadioButton radioButton;

    ApiInterface apiInterface;
    InternetHelper internetHelper;
    /**
     * Only a cached value; both click paths re-query internetHelper right before sending a
     * request.
     */
    boolean isInternetPresent = false;

    Validation validation;
    /**
     * pharmacy_id is set only by a search callback with at least one result, and pharmacy_type_str
     * keeps the last checked radio text; both are sent by Add_Doctor_service.
     */
    String pharmacy_id = "", doctor_id = "", pharmacy_type_str = "",sub_id="";

    @SuppressLint("WrongViewCast")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_pharmacy);
        activity = AddPharmacyActivity.this;
        context = getApplicationContext();
        ButterKnife.bind(this);
        validation = new Validation(activity);
        internetHelper = new InternetHelper(activity);
        // The connection check here only seeds the field; it does not block the screen when
        // offline.
        isInternetPresent = internetHelper.isConnectingToInternet();
        HashMap<String, String> user = validation.getUserDetails();
        // The doctor id comes from the stored user details under "userid" and is sent with both
        // the search and the add request.
        doctor_id = user.get("userid");
        // The pharmacy panel stays hidden until a search returns at least one pharmacy.
        doctor_detail_lay.setVisibility(View.GONE);
    }

    /**
     * One handler serves all three clickable views, branching on the view id.
     */
    @OnClick({R.id.back_tool, R.id.add_doctor_btn, R.id.search_btn})
    public void OnClick(View v) {
        int selectedId;
        switch (v.getId()) {
            case R.id.back_tool:
                finish();
                break;
            case R.id.search_btn:
                String _pharmacy_id = search_edt.getText().toString();
                boolean cancel = false;
                // Only an empty field is refused; any other text, id or phone number, goes to the
                // server as typed.
                if (_pharmacy_id.equals("")) {
                    validation.toast(activity,"Enter pharmacy id or mobile number");
                    cancel = true;
                }
                if (!cancel) {
                    isInternetPresent = internetHelper.isConnectingToInternet();
                    if (isInternetPresent) {
                        search_pharmacy_service(_pharmacy_id);
                    } else {
                        validation.toast(activity,Validation.getString(activity, R.string.no_internet_connection));
                    }
                }
                break;
            case R.id.add_doctor_btn:
                // getCheckedRadioButtonId gives -1 when nothing is checked, so the > 0 test skips
                // the lookup and pharmacy_type_str keeps its earlier value, empty at first.
                selectedId = radio_grp.getCheckedRadioButtonId();
                if (selectedId > 0) {
                    radioButton = findViewById(selectedId);
                    pharmacy_type_str = radioButton.getText().toString();
                }
                boolean cancel1 = false;
                // Checks run in order (pharmacy, login, type) and only the first failure is
                // toasted; a missing doctor id also logs the user out.
                if (pharmacy_id.isEmpty()) {
                    validation.toast(activity,"Search the pharmacy");
                    cancel1 = true;
                } else if (doctor_id.isEmpty()) {
                    validation.toast(activity,"The login credential is missing");
                    cancel1 = true;
                    validation.logoutUser(activity);
                }else if (pharmacy_type_str.equals("")){
                    validation.toast(activity,"Select pharmacy type");
                    cancel1 = true;
                }
                if (!cancel1) {
                    isInternetPresent = internetHelper.isConnectingToInternet();
                    if (isInternetPresent) {
                        Add_Doctor_service();
                    } else {
                        validation.toast(activity, Validation.getString(activity, R.string.no_internet_connection));
                    }
                }
                break;
        }
    }

    private void search_pharmacy_service(String number) {
        // Clearing the id and hiding the panel before the request means a new search can't leave
        // an earlier pharmacy ready to be added.
        pharmacy_id = "";
        doctor_detail_lay.setVisibility(View.GONE);
        // Any dialog already showing is hidden first so a single loading dialog is on screen.
        if (CustomDialog.cus_dialog) CustomDialog.custom_dialog_hide();
        CustomDialog.customdialog(activity);
        apiInterface = APIClient.getClient().create(ApiInterface.class);
        Call<PharmacyListResponse> call = apiInterface.getSearchDoctorPharmacy(number, doctor_id);
        call.enqueue(new Callback<PharmacyListResponse>() {
            @Override
            public void onResponse(Call<PharmacyListResponse> call, Response<PharmacyListResponse> response) {
                if (CustomDialog.cus_dialog) CustomDialog.custom_dialog_hide();

                if (response.isSuccessful()) {
                    int tempStatus = response.body().getStatus();
                    String message = response.body().getMessage();
                    // Status 1 is success; any other status toasts the server message and closes
                    // the screen.
                    if (tempStatus == 1) {
                        search_edt.setText("");
                        if (response.body().getData()!=null) {
                            List<PharmacyList> list_items = response.body().getData();
                            if (list_items.size() != 0) {
                                doctor_detail_lay.setVisibility(View.VISIBLE);
                                full_lay.setVisibility(View.VISIBLE);
                                // Each item overwrites the same fields, so with two results the
                                // second one's id, name and address are what is shown and stored.
                                for (int i = 0; i < list_items.size(); i++) {
                                    PharmacyList userShowList = list_items.get(i);
                                    pharmacy_id = userShowList.getId();
                                    pharmacy_txt.setText(userShowList.getName());
                                    // Joins the parts with commas and a closing period, e.g.
                                    // address "Shop 4", city "X", state "Y", pincode "100001"
                                    // gives "Shop 4,X,Y,100001.".
                                    address_txt.setText(userShowList.getAddress()+","
                                            +userShowList.getCity()+","
                                            +userShowList.getState()+","
                                            +userShowList.getPincode()+".");
                                    mobile_txt.setText(userShowList.getContactNumber());
                                    // The credit and delivery badges appear only for the exact,
                                    // case-sensitive text "Yes".
                                    if (userShowList.getCredit().equals("Yes")) {
                                        credit_lay.setVisibility(View.VISIBLE);
                                    } else {
                                        credit_lay.setVisibility(View.GONE);
                                    }
                                    if (userShowList.getDelivery().equals("Yes")) {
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
                        doctor_detail_lay.setVisibility(View.GONE);
                        validation.toast(activity,message);
                        finish();
                    }
                }
            }
            @Override
            public void onFailure(Call<PharmacyListResponse> call, Throwable t) {
                // A failed request only hides the dialog; no message is shown and the panel stays
                // hidden because it was hidden before sending.
                if (CustomDialog.cus_dialog) CustomDialog.custom_dialog_hide();
            }
        });
    }

    private void Add_Doctor_service() {
        if (CustomDialog.cus_dialog) CustomDialog.custom_dialog_hide();
        CustomDialog.customdialog(activity);
        apiInterface = APIClient.getClient().create(ApiInterface.class);
        // Sends the doctor id, the searched pharmacy id, the radio button's visible text as the
        // type, and sub_id.
        Call<CommonResponse> call = apiInterface.doctor_add_pharmacy(doctor_id, pharmacy_id, pharmacy_type_str,sub_id);
        call.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                if (CustomDialog.cus_dialog) CustomDialog.custom_dialog_hide();
                if (response.isSuccessful()) {
                    int tempStatus = response.body().getStatus();
                    String message = response.body().getMessage();
                    if (tempStatus == 1) {
                        // The "display_pos" value is saved before MainActivity starts, so it is
                        // already stored when that screen opens.
                        SharedHelper.putkey(activity, "display_pos", "7");
                        Intent intent = new Intent(activity, MainActivity.class);
                        startActivity(intent);
                        finish();
                    }
                    // The server message is toasted for every status, including right after
                    // finish() on success.
                    validation.toast(activity, message);
                }
            }
            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                if (CustomDialog.cus_dialog) CustomDialog.custom_dialog_hide();
            }
        });
    }

    // Hide the keyboard when touching outside the focused EditText
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View view = getCurrentFocus();
        // Acts only on ACTION_UP or ACTION_MOVE while an EditText other than a webkit class has
        // focus.
        if (view != null && (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_MOVE) && view instanceof EditText && !view.getClass().getName().startsWith("android.webkit.")) {
            int scrcoords[] = new int[2];
            view.getLocationOnScreen(scrcoords);
            // rawX minus the view's screen x is the touch offset inside the view; adding getLeft
            // turns it into parent coordinates. Example: left 100, screen x 150, rawX 160 gives x
            // 110.
            float x = ev.getRawX() + view.getLeft() - scrcoords[0];
            float y = ev.getRawY() + view.getTop() - scrcoords[1];
            // Coordinates outside the view's left/right/top/bottom bounds count as touching
            // elsewhere.
            if (x < view.getLeft() || x > view.getRight() || y < view.getTop() || y > view.getBottom())
                hideKeyboard(this);
        }
        // The event is always passed on, so hiding the keyboard never swallows the touch.
        return super.dispatchTouchEvent(ev);
    }

    // Hide the soft keyboard
    public void hideKeyboard(Activity activity) {
        // Window and decor view are checked first because the window token comes from the decor
        // view.
        if (activity != null && activity.getWindow() != null && activity.getWindow().getDecorView() != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }
}
