/*
 * Lets the signed-in user pick one diagnostic centre from two lists returned by a single server
 * call, in-house and preferred, and passes that pick on through shared static state. onCreate
 * binds the views, reads the user id and, if a connection is present, calls Diagnostic_service.
 * Diagnostic_service fills both RecyclerViews and hides any section whose list is null or empty.
 * Touch listeners on the two lists keep one selection across both: each clears the other list's
 * static position and records diagnostic_id and diagnostic_type. The choose button then copies the
 * matching record into Validation.diagnosticListArrayList and opens ConfirmShareDialogFragment.
 */
package com.ralbezo.digidoctor.activity.diagnostic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralbezo.digidoctor.R;
import com.ralbezo.digidoctor.adapter.diagnostic.InhouseDiagnosticAdapter;
import com.ralbezo.digidoctor.adapter.diagnostic.PreferredDiagnosticAdapter;
import com.ralbezo.digidoctor.fragment.pharmacy.ConfirmShareDialogFragment;
import com.ralbezo.digidoctor.helperclass.ClickListener;
import com.ralbezo.digidoctor.helperclass.CustomDialog;
import com.ralbezo.digidoctor.helperclass.InternetHelper;
import com.ralbezo.digidoctor.helperclass.RecycleAddrTouchListener;
import com.ralbezo.digidoctor.helperclass.Validation;
import com.ralbezo.digidoctor.retrofit.APIClient;
import com.ralbezo.digidoctor.retrofit.ApiInterface;
import com.ralbezo.digidoctor.retrofit.Resonse.DiagnosticListRes.DiagnosticList;
import com.ralbezo.digidoctor.retrofit.Resonse.DiagnosticListRes.DiagnosticListResponse;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChooseDiagnosticActivity extends AppCompatActivity {
    Context context;
    Activity activity;
    ApiInterface apiInterface;
    Validation validation;
    /**
     * Preferred centres from the last response. Both lists are filled only in onResponse, right
     * where their adapters are built, so a non-empty list also means its adapter exists, which the
     * touch listeners rely on.
     */
    ArrayList<DiagnosticList> diangnosticList = new ArrayList<>();
    ArrayList<DiagnosticList> inhouse_List = new ArrayList<>();
    PreferredDiagnosticAdapter preferredDiagnosticAdapter;
    InhouseDiagnosticAdapter inhouseDiagnosticAdapter;
    /**
     * diagnostic_id stays empty until a row is tapped, and the choose button checks for that.
     * diagnostic_type is "Inhouse", "Preferred" or still empty.
     */
    String doctor_id = "", diagnostic_id = "", diagnostic_type = "", test_id = "";
    /**
     * Read once in onCreate. Connectivity is not checked again, so the request is never retried.
     */
    boolean isInternetPresent;
    InternetHelper internetHelper;

    @BindView(R.id.inhouse_recyclerview)
    RecyclerView inhouse_recyclerview;
    @BindView(R.id.preferred_recyclerview)
    RecyclerView preferred_recyclerview;
    @BindView(R.id.back_tool)
    ImageView back_tool;
    @BindView(R.id.map_nearby_lay)
    View map_nearby_lay;
    @BindView(R.id.prefeered_lay)
    View prefeered_lay;
    @BindView(R.id.inhouse_lay)
    View inhouse_lay;
    @BindView(R.id.choose_btn)
    View choose_btn;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_diagnostic);

        activity = this;
        context = getApplicationContext();
        // Binding must happen before the listeners below touch preferred_recyclerview and
        // inhouse_recyclerview; until then those fields are null.
        ButterKnife.bind(activity);
        validation = new Validation(activity);
        internetHelper = new InternetHelper(activity);
        isInternetPresent = internetHelper.isConnectingToInternet();

        // The stored "userid" value is the only parameter sent with the list request.
        doctor_id = validation.getUserDetails().get("userid");

        Intent intent1 = getIntent();
        if (intent1 != null) {
            // getStringExtra returns null when the extra is absent, so test_id can be null here.
            test_id = intent1.getStringExtra("test_id");
        }

        // Without a connection only a toast is shown: both lists stay empty and pressing choose
        // reports that nothing is selected.
        if (isInternetPresent) {
            Diagnostic_service();
        } else {
            validation.toast(activity, validation.getString(activity, R.string.no_internet_connection));
        }


        // RecycleAddrTouchListener turns a tap into a ClickListener call with the row position;
        // long clicks do nothing.
        preferred_recyclerview.addOnItemTouchListener(new RecycleAddrTouchListener(activity, preferred_recyclerview, new
                ClickListener() {
                    @Override
                    public void onClick(View view, int position) {
                        // Selecting a preferred item clears the in-house selection
                        if (inhouse_List.size() != 0) {
                            Validation.selectinhouse_position = -1;
                            inhouseDiagnosticAdapter.notifyDataSetChanged();
                        }
                        // Example: tapping preferred row 2 sets select_position to 2, sets
                        // diagnostic_id to that row's id and type to "Preferred", then redraws the
                        // list.
                        if (diangnosticList.size() != 0) {
                            Validation.select_position = position;
                            diagnostic_id = diangnosticList.get(position).getId();
                            preferredDiagnosticAdapter.notifyDataSetChanged();
                            diagnostic_type = "Preferred";
                        }
                    }

                    @Override
                    public void onLongClick(View view, int position) {
                    }
                }));

        // Mirror of the preferred listener with the lists swapped, so at most one row across both
        // lists holds a position other than -1.
        inhouse_recyclerview.addOnItemTouchListener(new RecycleAddrTouchListener(activity, inhouse_recyclerview, new ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Selecting an in-house item clears the preferred selection
                if (diangnosticList.size() != 0) {
                    Validation.select_position = -1;
                    preferredDiagnosticAdapter.notifyDataSetChanged();
                }
                if (inhouse_List.size() != 0) {
                    // The static position and diagnostic_id are always set together, so the
                    // redrawn row and the id later sent stay in step.
                    Validation.selectinhouse_position = position;
                    diagnostic_id = inhouse_List.get(position).getId();
                    inhouseDiagnosticAdapter.notifyDataSetChanged();
                    diagnostic_type = "Inhouse";
                }
            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }));

    }

    /**
     * Clears both lists first, so calling this again does not duplicate rows. Any loading dialog
     * already showing is hidden before a new one opens, so only one is up at a time.
     */
    private void Diagnostic_service() {

        diangnosticList.clear();
        inhouse_List.clear();
        if (CustomDialog.cus_dialog) {
            CustomDialog.custom_dialog_hide();
        }
        CustomDialog.customdialog(activity);
        apiInterface = APIClient.getClient().create(ApiInterface.class);
        Call<DiagnosticListResponse> call = apiInterface.getDiagnostic(doctor_id);
        // Retrofit runs the request off the main thread and delivers these callbacks on the
        // Android main thread, so the views can be updated here directly.
        call.enqueue(new Callback<DiagnosticListResponse>() {
            @Override
            public void onResponse(Call<DiagnosticListResponse> call, Response<DiagnosticListResponse> response) {

                if (CustomDialog.cus_dialog) {
                    CustomDialog.custom_dialog_hide();
                }
                // A non-2xx response only closes the dialog: both lists stay empty and each
                // section keeps whatever visibility the layout gave it.
                if (response.isSuccessful()) {

                    if (response.body().getInhouseList() != null) {
                        List<DiagnosticList> diagnosticLists = response.body().getInhouseList();
                        if (diagnosticLists.size() != 0) {
                            inhouse_List.addAll(diagnosticLists);
                            // Reset to -1 so a freshly loaded list starts with no row selected. A
                            // new layout manager and adapter are built on every successful
                            // response.
                            Validation.selectinhouse_position = -1;
                            LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
                            inhouse_recyclerview.setLayoutManager(layoutManager);
                            inhouseDiagnosticAdapter = new InhouseDiagnosticAdapter(activity, inhouse_List);
                            inhouse_recyclerview.setAdapter(inhouseDiagnosticAdapter);
                            inhouseDiagnosticAdapter.notifyDataSetChanged();
                            inhouse_lay.setVisibility(View.VISIBLE);
                        } else {
                            // An empty list and a null list are treated alike: the whole section
                            // is hidden.
                            inhouse_lay.setVisibility(View.GONE);
                        }
                    } else {
                        inhouse_lay.setVisibility(View.GONE);
                    }

                    if (response.body().getDiagnosticList() != null) {
                        List<DiagnosticList> diagnosticLists = response.body().getDiagnosticList();
                        if (diagnosticLists.size() != 0) {
                            diangnosticList.addAll(diagnosticLists);
                            // The preferred list follows the same steps as the in-house list, with
                            // select_position as its static selection index.
                            Validation.select_position = -1;
                            LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
                            preferred_recyclerview.setLayoutManager(layoutManager);
                            preferredDiagnosticAdapter = new PreferredDiagnosticAdapter(activity, diangnosticList);
                            preferred_recyclerview.setAdapter(preferredDiagnosticAdapter);
                            preferredDiagnosticAdapter.notifyDataSetChanged();
                            prefeered_lay.setVisibility(View.VISIBLE);
                        } else {
                            prefeered_lay.setVisibility(View.GONE);
                        }
                    } else {
                        prefeered_lay.setVisibility(View.GONE);
                    }

                }

            }

            @Override
            public void onFailure(Call<DiagnosticListResponse> call, Throwable t) {
                if (CustomDialog.cus_dialog) {
                    CustomDialog.custom_dialog_hide();
                }
            }
        });

    }


    @OnClick({R.id.back_tool, R.id.map_nearby_lay, R.id.choose_btn})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.back_tool:
                finish();
                break;
            case R.id.map_nearby_lay:
                Intent intent = new Intent(activity, MapDiagnosticActivity.class);
                startActivity(intent);
                break;
            case R.id.choose_btn:
                // Choose does anything only after a row was tapped; otherwise a missing-diagnostic
                // toast is shown.
                if (!diagnostic_id.equals("")) {
                    // Both shared static lists are emptied first, so no earlier pharmacy or
                    // diagnostic pick is passed on with this one.
                    Validation.pharmacyList.clear();
                    Validation.diagnosticListArrayList.clear();
                    // "Inhouse" searches inhouse_List; any other type, in practice "Preferred",
                    // searches diangnosticList.
                    if (diagnostic_type.equals("Inhouse")) {
                        for (int i = 0; i < inhouse_List.size(); i++) {
                            String selected_id = inhouse_List.get(i).getId();
                            if (selected_id.equals(diagnostic_id)) {
                                String name = inhouse_List.get(i).getName();
                                String type = inhouse_List.get(i).getType();
                                String contact_number = inhouse_List.get(i).getContactNumber();
                                String contact_email = inhouse_List.get(i).getContactEmail();
                                String logo = inhouse_List.get(i).getLogo();
                                String digidoc_id = inhouse_List.get(i).getDigidocId();
                                String address = inhouse_List.get(i).getAddress();
                                String city = inhouse_List.get(i).getCity();
                                String state = inhouse_List.get(i).getState();
                                String pincode = inhouse_List.get(i).getPincode();
                                String latitude = inhouse_List.get(i).getLatitude();
                                String longitude = inhouse_List.get(i).getLongitude();
                                String homeTest = inhouse_List.get(i).getHomeTest();
                                String credit = inhouse_List.get(i).getCredit();
                                String favourite = inhouse_List.get(i).getFavourite();
                                // A new DiagnosticList is built from the matched row's sixteen
                                // fields instead of adding the row itself. Every row whose id
                                // equals diagnostic_id is added, so duplicate ids would add more
                                // than one entry.
                                DiagnosticList list = new DiagnosticList(selected_id, name, type, contact_number, contact_email, logo, digidoc_id, address, city, state, pincode, latitude, longitude, homeTest, credit, favourite);
                                Validation.diagnosticListArrayList.add(list);
                            }
                        }
                    } else {
                        for (int i = 0; i < diangnosticList.size(); i++) {
                            String selected_id = diangnosticList.get(i).getId();
                            if (selected_id.equals(diagnostic_id)) {
                                String name = diangnosticList.get(i).getName();
                                String type = diangnosticList.get(i).getType();
                                String contact_number = diangnosticList.get(i).getContactNumber();
                                String contact_email = diangnosticList.get(i).getContactEmail();
                                String logo = diangnosticList.get(i).getLogo();
                                String digidoc_id = diangnosticList.get(i).getDigidocId();
                                String address = diangnosticList.get(i).getAddress();
                                String city = diangnosticList.get(i).getCity();
                                String state = diangnosticList.get(i).getState();
                                String pincode = diangnosticList.get(i).getPincode();
                                String latitude = diangnosticList.get(i).getLatitude();
                                String longitude = diangnosticList.get(i).getLongitude();
                                String homeTest = diangnosticList.get(i).getHomeTest();
                                String credit = diangnosticList.get(i).getCredit();
                                String favourite = diangnosticList.get(i).getFavourite();
                                DiagnosticList list = new DiagnosticList(selected_id, name, type, contact_number, contact_email, logo, digidoc_id, address, city, state, pincode, latitude, longitude, homeTest, credit, favourite);
                                Validation.diagnosticListArrayList.add(list);
                            }
                        }
                    }
                    // The confirm dialog opens only if a matching row was found, which can fail if
                    // the list was reloaded after the tap.
                    if (Validation.diagnosticListArrayList.size() != 0) {
                        ConfirmShareDialogFragment.display(getSupportFragmentManager());
                    }
                } else {
                    validation.toast(activity, validation.getString(activity, R.string.diagnostic_missing));
                }
                break;
        }
    }
}
