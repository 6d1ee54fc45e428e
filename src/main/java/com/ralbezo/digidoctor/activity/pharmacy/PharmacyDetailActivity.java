/*
 * Shows one pharmacy's profile and its orders to the signed-in doctor, and lets the doctor open an
 * order, see the pharmacy on a map, or delete the doctor–pharmacy link. onCreate reads the user
 * ids from Validation and pharmacy_id from the launching Intent, then calls OrderList_service. Its
 * Retrofit callback fills the views, keeps the pharmacy's name, logo, id and coordinates in
 * fields, and fills order_list. Later taps use those fields: an order tap passes them to
 * SingleOrderActivity, and a map tap copies the coordinates into SharedHelper before starting
 * ViewMapActivity. Both network calls open the shared CustomDialog progress dialog and hide it in
 * onResponse and in onFailure.
 */
package com.ralbezo.digidoctor.activity.pharmacy;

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
import com.ralbezo.digidoctor.adapter.pharmacy.PharmacyOrderAdapter;
import com.ralbezo.digidoctor.helperclass.ClickListener;
import com.ralbezo.digidoctor.helperclass.CustomDialog;
import com.ralbezo.digidoctor.helperclass.InternetHelper;
import com.ralbezo.digidoctor.helperclass.RecycleAddrTouchListener;
import com.ralbezo.digidoctor.helperclass.SharedHelper;
import com.ralbezo.digidoctor.helperclass.Validation;
import com.ralbezo.digidoctor.retrofit.APIClient;
import com.ralbezo.digidoctor.retrofit.ApiInterface;
import com.ralbezo.digidoctor.retrofit.CommonResponse;
import com.ralbezo.digidoctor.retrofit.Resonse.PatientViewPharmacyRes.OrderDetail;
import com.ralbezo.digidoctor.retrofit.Resonse.PatientViewPharmacyRes.PatientViewResponse;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PharmacyDetailActivity extends AppCompatActivity {
    Activity activity;
    Context context;
    InternetHelper internetHelper;
    /**
     * Set once in onCreate. The delete menu item reads the connection state again at tap time.
     */
    boolean isInternetPresent;
    ApiInterface apiInterface;

    /**
     * Holds the rows that back the adapter. The touch listener's positions index into this list,
     * so it must match what the adapter shows.
     */
    ArrayList<OrderDetail> order_list = new ArrayList<>();
    Validation validation;

    /**
     * These start as empty strings so the equals checks in OnCLick work before the fetch has
     * filled them. OrderList_service sets the pharmacy fields only when the status is 1.
     */
    String doctor_id = "", latitude_str = "", longtitude_str = "", pharmacy_id = "", pharmacy_name_str = "";
    String logo_str = "", pharmacy_digidocid = "", sub_id = "";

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
        activity = PharmacyDetailActivity.this;
        context = getApplicationContext();
        ButterKnife.bind(activity);
        validation = new Validation(activity);
        internetHelper = new InternetHelper(activity);
        // Without a connection nothing is fetched. Only a toast is shown.
        isInternetPresent = internetHelper.isConnectingToInternet();

        HashMap<String, String> user = validation.getUserDetails();
        // HashMap.get returns null for a missing key. sub_id is sent later by
        // Delete_relationService.
        doctor_id = user.get("userid");
        sub_id = user.get("sub_id");

        Intent intent = getIntent();
        if (intent != null) {
            // getStringExtra returns null when the extra is absent. The empty default remains only
            // when there is no Intent at all.
            pharmacy_id = intent.getStringExtra("pharmacy_id");
        }

        if (isInternetPresent) {
            // Kept hidden until onResponse makes it visible, so empty fields are not shown during
            // the fetch.
            detail_lay.setVisibility(View.GONE);
            OrderList_service();
        } else {
            Validation.toast(activity, Validation.getString(activity, R.string.no_internet_connection));

        }
        // Taps are detected here, not in the adapter. The size check ignores taps that come before
        // any orders are loaded.
        order_recyclerview.addOnItemTouchListener(new RecycleAddrTouchListener(activity, order_recyclerview, new ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                if (order_list.size() != 0) {
                    OrderDetail orderDetail = order_list.get(position);
                    boolean error = false;
                    String orderId = orderDetail.getId();
                    String status = orderDetail.getOrderStatus();

                    // An order with an empty id is not opened. A toast is shown instead.
                    if (orderId.equals("")) {
                        error = true;
                        Validation.toast(activity, Validation.getString(activity, R.string.order_detail_missing));
                    }

                    if (!error) {
                        // The pharmacy fields passed here are set in the same callback before
                        // order_list is filled, so they are present for any order the user can
                        // tap.
                        Intent i = new Intent(activity, SingleOrderActivity.class);
                        i.putExtra("order_id", orderId);
                        i.putExtra("pharmacy_id", pharmacy_id);
                        i.putExtra("status", status);
                        i.putExtra("pharmacy_name", pharmacy_name_str);
                        i.putExtra("logo", logo_str);
                        i.putExtra("pharmacy_digidocid", pharmacy_digidocid);
                        activity.startActivity(i);
                    }
                }

            }

            // Long presses do nothing.
            @Override
            public void onLongClick(View view, int position) {

            }
        }));
    }

    /**
     * Fetches the pharmacy profile and its orders for pharmacy_id and doctor_id. The list is
     * cleared first, so each call starts from empty.
     */
    private void OrderList_service() {
        order_list.clear();
        // A dialog still flagged as showing is hidden before a new one is opened.
        if (CustomDialog.cus_dialog) {
            CustomDialog.custom_dialog_hide();
        }
        CustomDialog.customdialog(activity);
        // A new service proxy is built from APIClient's client on every call.
        apiInterface = APIClient.getClient().create(ApiInterface.class);
        Call<PatientViewResponse> patientViewResponseCall = apiInterface.PatientDoctorViewpharmacy(pharmacy_id, doctor_id);
        patientViewResponseCall.enqueue(new Callback<PatientViewResponse>() {
            @Override
            public void onResponse(Call<PatientViewResponse> call, Response<PatientViewResponse> response) {
                if (CustomDialog.cus_dialog) {
                    CustomDialog.custom_dialog_hide();
                }
                // A non-2xx response only closes the dialog, and detail_lay stays hidden.
                if (response.isSuccessful()) {
                    int status = response.body().getStatus();
                    response.body().getMessage();
                    // The details layout becomes visible on any successful HTTP response. When the
                    // status is not 1, the views keep their layout values.
                    detail_lay.setVisibility(View.VISIBLE);
                    if (status == 1) {
                        // credit and delivery go through nullvalue before being compared. Only the
                        // exact string "Yes" shows each layout.
                        String credit = Validation.nullvalue(response.body().getCredit());
                        String delivery = Validation.nullvalue(response.body().getDelivery());
                        logo_str = response.body().getUserImage();
                        pharmacy_digidocid = response.body().getEmrNumber();
                        pharmacy_name_str = response.body().getName();
                        latitude_str = response.body().getLatitude();
                        longtitude_str = response.body().getLongitude();
                        // The isDestroyed check prevents a Glide load into a destroyed activity,
                        // which Glide refuses. An empty image string leaves the view unchanged.
                        if (!response.body().getUserImage().equals("") && !activity.isDestroyed()) {
                            Glide.with(activity).load(response.body().getUserImage()).into(pat_images);
                        }
                        prmcy_name_txt.setText(pharmacy_name_str);
                        digidocid_txt.setText(response.body().getEmrNumber());
                        mobile_txt.setText(response.body().getMobile());
                        email_txt.setText(response.body().getEmail());
                        // Fields A, B, C and D give "A, B,C, D.", with no space after the city's
                        // comma.
                        location_txt.setText(response.body().getAddress() + ", " + response.body().getCity() + "," + response.body().getState() + ", " + response.body().getPincode() + ".");
                        // An empty count is shown as "0".
                        if (!response.body().getOrderCount().equals("")) {
                            order_count_txt.setText(response.body().getOrderCount());
                        } else {
                            order_count_txt.setText("0");
                        }
                        // An empty total keeps the same prefix, followed by 0.
                        if (!response.body().getTotalAmount().equals("")) {
                            order_value_txt.setText("र " + response.body().getTotalAmount());
                        } else {
                            order_value_txt.setText("र 0");
                        }
                        if (credit.equals("Yes")) {
                            credit_lay.setVisibility(View.VISIBLE);
                        } else {
                            credit_lay.setVisibility(View.GONE);
                        }
                        if (delivery.equals("Yes")) {
                            delivery_lay.setVisibility(View.VISIBLE);
                        } else {
                            delivery_lay.setVisibility(View.GONE);
                        }
                        // Orders are appended in response order. If the list is null or empty, no
                        // adapter is attached and order_list stays empty after the clear.
                        if (response.body().getOrderDetails() != null) {
                            List<OrderDetail> orderDetails = response.body().getOrderDetails();
                            if (orderDetails.size() != 0) {
                                for (int i = 0; i < orderDetails.size(); i++) {
                                    OrderDetail orderDetail = orderDetails.get(i);
                                    order_list.add(orderDetail);

                                }
                                // A layout manager and an adapter are created on each load. The
                                // adapter is given order_list itself, so the touch listener and
                                // the adapter share one list.
                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
                                order_recyclerview.setLayoutManager(linearLayoutManager);
                                PharmacyOrderAdapter pharmacyOrderAdapter = new PharmacyOrderAdapter(activity, order_list);
                                order_recyclerview.setAdapter(pharmacyOrderAdapter);
                                pharmacyOrderAdapter.notifyDataSetChanged();
                            }
                        }

                    }

                }
            }

            @Override
            public void onFailure(Call<PatientViewResponse> call, Throwable t) {
                // A network failure only closes the dialog. No message is shown and detail_lay
                // stays hidden.
                if (CustomDialog.cus_dialog) {
                    CustomDialog.custom_dialog_hide();
                }
            }
        });
    }

    /**
     * One handler serves three views. PharmacyDetailActivity_ViewBinding routes their clicks here.
     */
    @OnClick({R.id.back_tool, R.id.menu_icon, R.id.location_map_lay})
    public void OnCLick(View view) {
        switch (view.getId()) {
            case R.id.back_tool:
                finish();
                break;
            case R.id.menu_icon:
                // The menu opens only when doctor_id is non-empty.
                if (!doctor_id.equals("")) {
                    popupMenu(view, doctor_id);
                } else {
                    Validation.toast(activity, Validation.getString(activity, R.string.doctor_missing));
                }
                break;
            case R.id.location_map_lay:
                // Latitude, longitude and name must all be non-empty. They stay "" until
                // OrderList_service succeeds with status 1, so an earlier tap only shows the
                // pharmacy_missing toast.
                boolean error = false;
                if (latitude_str.equals("")) {
                    error = true;
                    Validation.toast(activity, Validation.getString(activity, R.string.pharmacy_missing));

                } else if (longtitude_str.equals("")) {
                    error = true;
                    Validation.toast(activity, Validation.getString(activity, R.string.pharmacy_missing));

                } else if (pharmacy_name_str.equals("")) {
                    error = true;
                    Validation.toast(activity, Validation.getString(activity, R.string.pharmacy_missing));

                }
                if (!error) {
                    // The map data goes to ViewMapActivity through SharedHelper under phar_name,
                    // phar_lat and phar_long, not through Intent extras.
                    SharedHelper.putkey(activity, "phar_name", pharmacy_name_str);
                    SharedHelper.putkey(activity, "phar_lat", latitude_str);
                    SharedHelper.putkey(activity, "phar_long", longtitude_str);
                    startActivity(new Intent(activity, ViewMapActivity.class));
                }
                break;

        }
    }

    /**
     * Shows menu_del anchored at v. Only the R.id.delete item is handled.
     */
    private void popupMenu(View v, final String sub_id) {
        //creating a popup menu
        PopupMenu popup = new PopupMenu(activity, v);
        //inflating menu from xml resource
        popup.inflate(R.menu.menu_del);
        //forcing the popup to show item icons
        try {
            // Reflection reaches PopupMenu's private mPopup field and calls setForceShowIcon(true)
            // so item icons are drawn. Any exception is swallowed, and the menu then shows without
            // icons.
            Field mFieldPopup = PopupMenu.class.getDeclaredField("mPopup");
            mFieldPopup.setAccessible(true);
            Object mPopupMenu = mFieldPopup.get(popup);
            mPopupMenu.getClass()
                    .getDeclaredMethod("setForceShowIcon", boolean.class)
                    .invoke(mPopupMenu, true);
        } catch (Exception e) {
        }
        popup.show();
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {

                switch (item.getItemId()) {

                    case R.id.delete:
                        // Connectivity is checked again at tap time instead of reusing the result
                        // from onCreate.
                        isInternetPresent = internetHelper.isConnectingToInternet();
                        if (isInternetPresent) {
                            Delete_relationService();
                        } else {
                            Validation.toast(activity, Validation.getString(activity, R.string.no_internet_connection));
                        }
                        // true marks the delete item as handled. Other ids return false.
                        return true;
                }
                return false;
            }
        });
        //adding dismiss listener
        popup.setOnDismissListener(new PopupMenu.OnDismissListener() {
            @Override
            public void onDismiss(PopupMenu menu) {

            }
        });
    }

    /**
     * Removes the link between doctor and pharmacy using doctor_id, pharmacy_id and the sub_id
     * read in onCreate.
     */
    private void Delete_relationService() {

        if (CustomDialog.cus_dialog) {
            CustomDialog.custom_dialog_hide();
        }
        CustomDialog.customdialog(activity);
        apiInterface = APIClient.getClient().create(ApiInterface.class);
        Call<CommonResponse> commonResponseCall = apiInterface.delete_pharmacy_doctor(doctor_id, pharmacy_id, sub_id);
        commonResponseCall.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                if (CustomDialog.cus_dialog) {
                    CustomDialog.custom_dialog_hide();
                }


                // After the dialog closes, an unsuccessful or empty-body response ends with no
                // message.
                if (!response.isSuccessful() || response.body() == null) {
                    return;
                }
                int status = response.body().getStatus();
                String message = response.body().getMessage();
                // Status 1 opens MainActivity and finishes this screen. The server message is
                // toasted whatever the status.
                if (status == 1) {
                    startActivity(new Intent(activity, MainActivity.class));
                    finish();

                }
                Validation.toast(activity, message);
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                // A network failure only hides the dialog.
                if (CustomDialog.cus_dialog) {
                    CustomDialog.custom_dialog_hide();
                }


            }
        });
    }

}
