/*
 * Loads one diagnostic centre's profile and orders for the logged-in doctor. onCreate reads
 * doctor_id and sub_id from the stored user details and diagnostic_id from the intent, then calls
 * OrderList_service if online. Its reply fills the header, shows or hides the credit and home-test
 * rows, and builds the order list. It also stores the name and coordinates that the location click
 * needs; these stay empty until a status-1 reply. The menu's delete runs Delete_relationService.
 * Both requests share the static CustomDialog progress dialog.
 */
package com.ralbezo.digidoctor.activity.diagnostic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ralbezo.digidoctor.R;
import com.ralbezo.digidoctor.activity.MainActivity;
import com.ralbezo.digidoctor.activity.pharmacy.ViewMapActivity;
import com.ralbezo.digidoctor.adapter.diagnostic.DiagnosticOrderAdapter;
import com.ralbezo.digidoctor.helperclass.CustomDialog;
import com.ralbezo.digidoctor.helperclass.InternetHelper;
import com.ralbezo.digidoctor.helperclass.SharedHelper;
import com.ralbezo.digidoctor.helperclass.Validation;
import com.ralbezo.digidoctor.retrofit.APIClient;
import com.ralbezo.digidoctor.retrofit.ApiInterface;
import com.ralbezo.digidoctor.retrofit.CommonResponse;
import com.ralbezo.digidoctor.retrofit.Resonse.DoctorViewRes.DiagnosticOrderDetail;
import com.ralbezo.digidoctor.retrofit.Resonse.DoctorViewRes.DoctorViewResponse;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows one diagnostic centre's profile and its order list for the logged-in doctor, fetched by
 * diagnostic_id and doctor_id; the diagnostic-centre twin of PharmacyDetailActivity (same layout, its
 * title and delivery flag renamed).
 * Order rows open SingleDiangosticOrderActivity through DiagnosticOrderAdapter, the location row
 * opens ViewMapActivity, and the menu can delete the doctor–diagnostic link.
 */
public class DiagnosticDetailActivity extends AppCompatActivity {
    Activity activity;
    Context context;
    InternetHelper internetHelper;
    boolean isInternetPresent;
    ApiInterface apiInterface;

    /**
     * Cleared at the start of each fetch and filled only from a status-1 reply; this list object
     * is the one passed to DiagnosticOrderAdapter.
     */
    ArrayList<DiagnosticOrderDetail> order_list = new ArrayList<>();
    Validation validation;

    /**
     * These start as "" and are set only from a status-1 reply, so the location row refuses to
     * open the map until one arrives.
     */
    String doctor_id = "", latitude_str = "", longtitude_str = "", diagnostic_id = "", diagnostic_name_str = "";
    /**
     * Read from the stored user details and sent only with the delete request.
     */
    String sub_id = "";

    @BindView(R.id.back_tool)
    ImageView back_tool;

    @BindView(R.id.menu_icon)
    ImageView menu_icon;

    @BindView(R.id.pat_images)
    ImageView pat_images;

    @BindView(R.id.prmcy_name_txt)
    TextView prmcy_name_txt;

    @BindView(R.id.digidocid_txt)
    TextView digidocid_txt;

    @BindView(R.id.mobile_txt)
    TextView mobile_txt;

    @BindView(R.id.email_txt)
    TextView email_txt;

    @BindView(R.id.location_txt)
    TextView location_txt;

    @BindView(R.id.order_count_txt)
    TextView order_count_txt;

    @BindView(R.id.order_value_txt)
    TextView order_value_txt;

    @BindView(R.id.location_map_lay)
    View location_map_lay;

    @BindView(R.id.delivery_lay)
    View delivery_lay;

    @BindView(R.id.credit_lay)
    View credit_lay;

    @BindView(R.id.detail_lay)
    View detail_lay;

    @BindView(R.id.order_recyclerview)
    RecyclerView order_recyclerview;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pharmacy_detail);
        ((TextView) findViewById(R.id.title_txt)).setText("Diagnostic centre details");
        ((TextView) findViewById(R.id.delivery_txt)).setText("Home test");
        activity = DiagnosticDetailActivity.this;
        context = getApplicationContext();
        // Bound after setContentView and the two findViewById relabels, so every bound id already
        // exists in the window.
        ButterKnife.bind(activity);
        validation = new Validation(activity);
        internetHelper = new InternetHelper(activity);
        // Connectivity is read once here; the delete path reads it again before its own request.
        isInternetPresent = internetHelper.isConnectingToInternet();

        HashMap<String, String> user = validation.getUserDetails();
        doctor_id = user.get("userid");
        sub_id = user.get("sub_id");

        Intent intent = getIntent();
        if (intent != null) {
            // Without an intent diagnostic_id stays ""; an intent lacking the extra gives null
            // instead.
            diagnostic_id = intent.getStringExtra("diagnostic_id");
        }

        if (isInternetPresent) {
            // The details stay hidden until a successful HTTP response arrives.
            detail_lay.setVisibility(View.GONE);
            OrderList_service();
        } else {
            // Offline, no request is made and detail_lay keeps the visibility set in the layout.
            Validation.toast(activity, Validation.getString(activity, R.string.no_internet_connection));

        }
    }

    private void OrderList_service() {
        // Cleared before the request, so a repeated fetch does not append the same orders a second
        // time.
        order_list.clear();
        // Hides whatever dialog the static flag marks as showing, then opens a fresh progress
        // dialog for this request.
        if (CustomDialog.cus_dialog) {
            CustomDialog.custom_dialog_hide();
        }
        CustomDialog.customdialog(activity);
        apiInterface = APIClient.getClient().create(ApiInterface.class);
        Call<DoctorViewResponse> doctorViewResponseCall = apiInterface.DoctorViewDiagnostic(diagnostic_id, doctor_id);
        doctorViewResponseCall.enqueue(new Callback<DoctorViewResponse>() {
            @Override
            public void onResponse(Call<DoctorViewResponse> call, Response<DoctorViewResponse> response) {
                // The dialog is closed on every reply, successful or not, and in onFailure as
                // well.
                if (CustomDialog.cus_dialog) {
                    CustomDialog.custom_dialog_hide();
                }
                if (response.isSuccessful()) {
                    int status = response.body().getStatus();
                    response.body().getMessage();
                    // Shown for any successful HTTP reply, even when status is not 1; in that case
                    // the texts keep their layout defaults.
                    detail_lay.setVisibility(View.VISIBLE);
                    if (status == 1) {
                        // Diagnostic centres flag credit and home test with "1", as in the
                        // diagnostic list rows.
                        String credit = Validation.nullvalue(response.body().getCredit());
                        String home_test = Validation.nullvalue(response.body().getHomeTest());
                        diagnostic_name_str = response.body().getName();
                        latitude_str = response.body().getLatitude();
                        longtitude_str = response.body().getLongitude();
                        if (!response.body().getUserImage().equals("") && !activity.isDestroyed()) {
                            Glide.with(activity).load(response.body().getUserImage()).into(pat_images);
                        }
                        prmcy_name_txt.setText(diagnostic_name_str);
                        digidocid_txt.setText(response.body().getEmrNumber());
                        mobile_txt.setText(response.body().getMobile());
                        email_txt.setText(response.body().getEmail());
                        // Parts are joined with fixed separators. For example, address "A", city
                        // "B", state "C" and pincode "D" give "A, B,C, D.".
                        location_txt.setText(response.body().getAddress() + ", " + response.body().getCity() + "," + response.body().getState() + ", " + response.body().getPincode() + ".");
                        // An empty count falls back to "0". For example, "" shows 0 and "5" shows
                        // 5.
                        if (!response.body().getOrderCount().equals("")) {
                            order_count_txt.setText(response.body().getOrderCount());
                        } else {
                            order_count_txt.setText("0");
                        }
                        // The total follows a fixed prefix, and an empty total shows that prefix
                        // with 0.
                        if (!response.body().getTotalAmount().equals("")) {
                            order_value_txt.setText("र " + response.body().getTotalAmount());
                        } else {
                            order_value_txt.setText("र 0");
                        }
                        // Only the exact string "1" shows the row; any other value hides it.
                        if (credit.equals("1")) {
                            credit_lay.setVisibility(View.VISIBLE);
                        } else {
                            credit_lay.setVisibility(View.GONE);
                        }
                        if (home_test.equals("1")) {
                            delivery_lay.setVisibility(View.VISIBLE);
                        } else {
                            delivery_lay.setVisibility(View.GONE);
                        }
                        if (response.body().getOrderDetails() != null) {
                            List<DiagnosticOrderDetail> orderDetails = response.body().getOrderDetails();
                            // An empty or missing order list leaves the RecyclerView without any
                            // adapter.
                            if (orderDetails.size() != 0) {
                                order_list.addAll(orderDetails);
                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
                                order_recyclerview.setLayoutManager(linearLayoutManager);
                                // The adapter opens SingleDiangosticOrderActivity for a tapped order.
                                DiagnosticOrderAdapter diagnosticOrderAdapter = new DiagnosticOrderAdapter(activity, order_list);
                                order_recyclerview.setAdapter(diagnosticOrderAdapter);
                                diagnosticOrderAdapter.notifyDataSetChanged();
                            }
                        }

                    }

                }
            }

            @Override
            public void onFailure(Call<DoctorViewResponse> call, Throwable t) {
                // On a network failure only the dialog is closed; detail_lay stays hidden and no
                // message is shown.
                if (CustomDialog.cus_dialog) {
                    CustomDialog.custom_dialog_hide();
                }
            }
        });
    }

    @OnClick({R.id.back_tool, R.id.menu_icon, R.id.location_map_lay})
    public void OnCLick(View view) {
        // One handler serves all three bound views and tells them apart by id.
        switch (view.getId()) {
            case R.id.back_tool:
                finish();
                break;
            case R.id.menu_icon:
                // doctor_id comes from the stored user details; an empty id blocks the delete menu
                // with a toast.
                if (!doctor_id.equals("")) {
                    popupMenu(view);
                } else {
                    Validation.toast(activity, Validation.getString(activity, R.string.doctor_missing));
                }
                break;
            case R.id.location_map_lay:
                boolean error = false;
                // Checks run in the order latitude, longitude, name and stop at the first empty
                // one. For example, before any status-1 reply latitude_str is "", so the
                // map-detail message shows.
                if (latitude_str.equals("")) {
                    error = true;
                    Validation.toast(activity, Validation.getString(activity, R.string.map_detail_missing));
                } else if (longtitude_str.equals("")) {
                    error = true;
                    Validation.toast(activity, Validation.getString(activity, R.string.map_detail_missing));
                } else if (diagnostic_name_str.equals("")) {
                    error = true;
                    Validation.toast(activity, Validation.getString(activity, R.string.diagnostic_missing));
                }
                if (!error) {
                    // ViewMapActivity reads the place from SharedHelper under these three keys.
                    SharedHelper.putkey(activity, "phar_name", diagnostic_name_str);
                    SharedHelper.putkey(activity, "phar_lat", latitude_str);
                    SharedHelper.putkey(activity, "phar_long", longtitude_str);
                    startActivity(new Intent(activity, ViewMapActivity.class));
                }
                break;

        }
    }

    private void popupMenu(View v) {
        // Anchored to the tapped menu icon and filled from the menu_del resource.
        PopupMenu popup = new PopupMenu(activity, v);
        popup.inflate(R.menu.menu_del);
        try {
            // PopupMenu hides item icons by default; this forces them on by reflection.
            Field mFieldPopup = PopupMenu.class.getDeclaredField("mPopup");
            mFieldPopup.setAccessible(true);
            Object mPopupMenu = mFieldPopup.get(popup);
            mPopupMenu.getClass()
                    .getDeclaredMethod("setForceShowIcon", boolean.class)
                    .invoke(mPopupMenu, true);
        } catch (Exception e) {
            // If the field or method is not found, the trace is printed and the menu still shows,
            // only without icons.
            e.printStackTrace();
        }
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.delete:
                        // Connectivity is read again at tap time rather than reusing the value
                        // from onCreate.
                        isInternetPresent = internetHelper.isConnectingToInternet();
                        if (isInternetPresent) {
                            Delete_relationService();
                        } else {
                            Validation.toast(activity, Validation.getString(activity, R.string.no_internet_connection));
                        }
                        // Delete counts as handled even when offline; any other item returns
                        // false.
                        return true;
                }
                return false;
            }
        });
        popup.show();
    }

    /**
     * Sends the delete for doctor_id, diagnostic_id and sub_id. On status 1 it returns to
     * MainActivity on the diagnostic section (display_pos "8") and closes this screen.
     */
    private void Delete_relationService() {
        if (CustomDialog.cus_dialog) {
            CustomDialog.custom_dialog_hide();
        }
        CustomDialog.customdialog(activity);
        apiInterface = APIClient.getClient().create(ApiInterface.class);
        Call<CommonResponse> commonResponseCall = apiInterface.delete_diagnostic_doctor(doctor_id, diagnostic_id, sub_id);
        commonResponseCall.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                if (CustomDialog.cus_dialog) {
                    CustomDialog.custom_dialog_hide();
                }
                // Only a successful HTTP reply reaches the toast; a network failure just closes
                // the dialog.
                if (response.isSuccessful()) {
                    int status = response.body().getStatus();
                    String message = response.body().getMessage();
                    if (status == 1) {
                        SharedHelper.putkey(activity, "display_pos", "8");
                        startActivity(new Intent(activity, MainActivity.class));
                        finish();
                    }
                    // The server message is toasted for every status, and after the redirect when
                    // status is 1.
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

}
