/*
 * Shows the logged-in doctor's pharmacies in two lists, in-house and preferred, and lets the user
 * search pharmacies, open a map screen or add a pharmacy as a favourite. onCreateView reads the
 * doctor id from stored user details and, when online, calls Pharmacy_service, which clears both
 * lists and fills the two RecyclerViews from the response. It then switches between the detail and
 * empty layouts. The search button leads to SearchPharmacy_service, which puts its results in the
 * preferred list only. Adapter clicks come back through onAdapterDeleteClick: flag "map" opens the
 * map screen, and any other flag posts a favourite request, after which Pharmacy_service reloads
 * everything on success.
 */
package com.ralbezo.digidoctor.fragment.pharmacy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralbezo.digidoctor.R;
import com.ralbezo.digidoctor.activity.pharmacy.AddPharmacyActivity;
import com.ralbezo.digidoctor.activity.pharmacy.ViewMapActivity;
import com.ralbezo.digidoctor.adapter.pharmacy.PharmacyAdapter;
import com.ralbezo.digidoctor.adapter.pharmacy.PharmacyInhouseAdapter;
import com.ralbezo.digidoctor.helperclass.AdapterDeleteInterface;
import com.ralbezo.digidoctor.helperclass.CustomDialog;
import com.ralbezo.digidoctor.helperclass.InternetHelper;
import com.ralbezo.digidoctor.helperclass.Validation;
import com.ralbezo.digidoctor.retrofit.APIClient;
import com.ralbezo.digidoctor.retrofit.ApiInterface;
import com.ralbezo.digidoctor.retrofit.CommonResponse;
import com.ralbezo.digidoctor.retrofit.Resonse.DoctorPharmacyRes.DoctorPharmacyListResponse;
import com.ralbezo.digidoctor.retrofit.Resonse.DoctorPharmacyRes.PharmacyList;
import com.ralbezo.digidoctor.retrofit.Resonse.PharmacyListRes.PharmacyListResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PharmacyFragment extends Fragment implements AdapterDeleteInterface {
    View view;
    Activity activity;
    Context context;
    ApiInterface apiInterface;
    InternetHelper internetHelper;
    Validation validation;
    boolean isInternetPresent;
    /**
     * Both service methods clear these lists before each request and refill them from the
     * response, so they hold only the latest result.
     */
    ArrayList<PharmacyList> inhouseList = new ArrayList<>();
    ArrayList<PharmacyList> pharmacyLists = new ArrayList<>();

    /**
     * Filled in onCreateView from the stored user details under the key "userid" and sent with
     * every request this fragment makes.
     */
    String doctor_id = "";

    /**
     * The four plain layouts work together: inhouse_lay and prefeered_lay wrap one list each,
     * detail_lay holds both sections, and empty_lay is shown instead of detail_lay when there is
     * nothing to list.
     */
    @BindView(R.id.inhouse_lay)
    View inhouse_lay;
    @BindView(R.id.prefeered_lay)
    View prefeered_lay;
    @BindView(R.id.detail_lay)
    View detail_lay;
    @BindView(R.id.empty_lay)
    View empty_lay;
    @BindView(R.id.add_pharmacy_lay)
    View add_pharmacy_lay;
    @BindView(R.id.add_pharmacy_txt)
    TextView add_pharmacy_txt;
    @BindView(R.id.search_edt)
    EditText search_edt;
    @BindView(R.id.search_btn)
    Button search_btn;
    @BindView(R.id.inhouse_recyclerview)
    RecyclerView inhouse_recyclerview;
    @BindView(R.id.preferred_recyclerview)
    RecyclerView preferred_recyclerview;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.pharmacy_list_frag, container, false);
        activity = getActivity();
        context = getContext();
        // Binding must come before any use of the annotated view fields, because Pharmacy_service
        // below touches the RecyclerViews and layouts straight away.
        ButterKnife.bind(this, view);

        internetHelper = new InternetHelper(activity);
        // The result is cached in isInternetPresent; the click handlers refresh it, and the
        // favourite callback reads whatever value was stored last.
        isInternetPresent = internetHelper.isConnectingToInternet();
        validation = new Validation(activity);
        HashMap<String, String> user = validation.getUserDetails();
        doctor_id = user.get("userid");

        // Both detail_lay and empty_lay stay hidden while loading, and the response decides which
        // one appears; when offline only a toast is shown and the layouts keep their inflated
        // state.
        if (isInternetPresent) {
            detail_lay.setVisibility(View.GONE);
            empty_lay.setVisibility(View.GONE);
            Pharmacy_service();
        } else {
            Validation.toast(activity, Validation.getString(activity, R.string.no_internet_connection));
        }
        return view;
    }

    @OnClick({R.id.add_pharmacy_lay, R.id.add_pharmacy_txt, R.id.search_btn})
    public void Onclick(View view) {
        // The two add targets do the same thing, so tapping either the layout or its text opens
        // AddPharmacyActivity.
        switch (view.getId()) {
            case R.id.add_pharmacy_lay:
                startActivity(new Intent(activity, AddPharmacyActivity.class));
                break;
            case R.id.add_pharmacy_txt:
                startActivity(new Intent(activity, AddPharmacyActivity.class));
                break;
            case R.id.search_btn:
                int cancel = 0;
                String search_str = search_edt.getText().toString();
                // An empty box is rejected with a toast and no request is sent; the text is not
                // trimmed, so a string of spaces is still searched.
                if (search_str.equals("")) {
                    cancel = 1;
                    Validation.toast(activity, "Enter pharmacy name, id or mobile number");
                }
                if (cancel == 0) {
                    // Connectivity is checked again at click time rather than relying on the value
                    // cached in onCreateView.
                    isInternetPresent = internetHelper.isConnectingToInternet();
                    if (isInternetPresent) {
                        SearchPharmacy_service(search_str);
                    } else {
                        Validation.toast(activity, Validation.getString(activity, R.string.no_internet_connection));
                    }
                }
                break;
        }
    }

    @Override
    public void onAdapterDeleteClick(String pharmacy_id, String flag) {
        // Adapters call this with a flag: "map" opens ViewMapActivity without passing the pharmacy
        // id, and every other flag value is treated as a request to add that pharmacy as a
        // favourite.
        if (flag.equals("map")) {
            Intent map_intent = new Intent(activity, ViewMapActivity.class);
            startActivity(map_intent);
        } else {
            isInternetPresent = internetHelper.isConnectingToInternet();
            if (isInternetPresent) {
                Add_favourite_Service(pharmacy_id);
            } else {
                Validation.toast(activity, Validation.getString(activity, R.string.no_internet_connection));
            }
        }

    }

    private void Pharmacy_service() {
        pharmacyLists.clear();
        inhouseList.clear();
        // Existing adapters are notified after the clear so they stop showing stale rows while the
        // request is in flight.
        if (inhouse_recyclerview.getAdapter() != null) {
            inhouse_recyclerview.getAdapter().notifyDataSetChanged();
        }
        if (preferred_recyclerview.getAdapter() != null) {
            preferred_recyclerview.getAdapter().notifyDataSetChanged();
        }

        // A dialog still showing from an earlier request is hidden before a new one opens, which
        // keeps the shared CustomDialog state in step with this request.
        if (CustomDialog.cus_dialog) {
            CustomDialog.custom_dialog_hide();
        }
        CustomDialog.customdialog(activity);
        apiInterface = APIClient.getClient().create(ApiInterface.class);
        Call<DoctorPharmacyListResponse> listResponseCall = apiInterface.getPharmacy(doctor_id);
        listResponseCall.enqueue(new Callback<DoctorPharmacyListResponse>() {
            @Override
            public void onResponse(Call<DoctorPharmacyListResponse> call, Response<DoctorPharmacyListResponse> response) {
                if (CustomDialog.cus_dialog) {
                    CustomDialog.custom_dialog_hide();
                }
                // On a non-successful HTTP response only the dialog is hidden, so detail_lay and
                // empty_lay stay hidden as set above.
                if (response.isSuccessful()) {
                    if (response.body().getInhouseList() != null) {
                        List<PharmacyList> inhouse_list = response.body().getInhouseList();
                        // Each successful load builds a new LayoutManager and adapter. The adapter
                        // gets this fragment as its AdapterDeleteInterface, so its clicks return
                        // to onAdapterDeleteClick.
                        if (inhouse_list.size() != 0) {
                            inhouseList.addAll(inhouse_list);
                            Log.e("status=>>", inhouse_list.get(0).getOrderStatus());
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);

                            inhouse_recyclerview.setLayoutManager(linearLayoutManager);
                            PharmacyInhouseAdapter pharmacyInhouseAdapter = new PharmacyInhouseAdapter( PharmacyFragment.this,activity, inhouseList);
                            inhouse_recyclerview.setAdapter(pharmacyInhouseAdapter);
                            pharmacyInhouseAdapter.notifyDataSetChanged();
                            inhouse_lay.setVisibility(View.VISIBLE);
                        } else {
                            inhouse_lay.setVisibility(View.GONE);
                        }
                    } else {
                        inhouse_lay.setVisibility(View.GONE);
                    }
                    if (response.body().getPharmacyList() != null) {
                        List<PharmacyList> pharmacy_list = response.body().getPharmacyList();
                        if (pharmacy_list.size() != 0) {
                            pharmacyLists.addAll(pharmacy_list);

                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
                            preferred_recyclerview.setLayoutManager(linearLayoutManager);
                            PharmacyAdapter pharmacyAdapter = new PharmacyAdapter( PharmacyFragment.this,activity, pharmacyLists);
                            preferred_recyclerview.setAdapter(pharmacyAdapter);

                            pharmacyAdapter.notifyDataSetChanged();
                            prefeered_lay.setVisibility(View.VISIBLE);
                        } else {
                            prefeered_lay.setVisibility(View.GONE);
                        }
                    } else {
                        prefeered_lay.setVisibility(View.GONE);
                    }
                    Log.e("inhouse=> ", inhouseList.size() + " pharmacy=>>" + pharmacyLists.size());
                    // The empty layout appears only when both sections are empty; for example, 0
                    // in-house and 3 preferred pharmacies show detail_lay with just the preferred
                    // section visible.
                    if (inhouseList.size() == 0 && pharmacyLists.size() == 0) {
                        detail_lay.setVisibility(View.GONE);
                        empty_lay.setVisibility(View.VISIBLE);
                    } else {
                        detail_lay.setVisibility(View.VISIBLE);
                        empty_lay.setVisibility(View.GONE);
                    }
                }

            }

            // A network failure only hides the dialog, so both layouts stay hidden and the screen
            // shows neither list nor empty message.
            @Override
            public void onFailure(Call<DoctorPharmacyListResponse> call, Throwable t) {
                if (CustomDialog.cus_dialog) {
                    CustomDialog.custom_dialog_hide();
                }
            }
        });

    }


    /**
     * Search results go only into the preferred list; the in-house section is hidden here and
     * comes back only when Pharmacy_service runs again.
     */
    private void SearchPharmacy_service(String search_str) {
        pharmacyLists.clear();
        inhouseList.clear();
        if (CustomDialog.cus_dialog) {
            CustomDialog.custom_dialog_hide();
        }
        // All four layouts are hidden up front, so nothing from the previous listing stays visible
        // while the search runs.
        inhouse_lay.setVisibility(View.GONE);
        detail_lay.setVisibility(View.GONE);
        empty_lay.setVisibility(View.GONE);
        prefeered_lay.setVisibility(View.GONE);

        CustomDialog.customdialog(activity);
        apiInterface = APIClient.getClient().create(ApiInterface.class);
        Call<PharmacyListResponse> Call = apiInterface.getSearchPharmacy(search_str, doctor_id);
        Call.enqueue(new Callback<PharmacyListResponse>() {
            @Override
            public void onResponse(Call<PharmacyListResponse> call, Response<PharmacyListResponse> response) {
                if (CustomDialog.cus_dialog) {
                    CustomDialog.custom_dialog_hide();
                }
                if (response.isSuccessful()) {

                    int status = response.body().getStatus();
                    Log.e("msg=>>>", response.body().getMessage());
                    // The search box is cleared only when the status is 1; any other status keeps
                    // the typed text and shows the empty layout.
                    if (status == 1) {
                        search_edt.setText("");
                        if (response.body().getData() != null) {
                            List<PharmacyList> pharmacy_list = response.body().getData();
                            // A status of 1 with zero results is handled like a failed search: the
                            // empty layout is shown and the list stays hidden.
                            if (pharmacy_list.size() != 0) {
                                pharmacyLists.addAll(pharmacy_list);

                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
                                preferred_recyclerview.setLayoutManager(linearLayoutManager);
                                PharmacyAdapter pharmacyAdapter = new PharmacyAdapter( PharmacyFragment.this,activity, pharmacyLists);
                                preferred_recyclerview.setAdapter(pharmacyAdapter);

                                pharmacyAdapter.notifyDataSetChanged();
                                prefeered_lay.setVisibility(View.VISIBLE);
                                detail_lay.setVisibility(View.VISIBLE);
                                empty_lay.setVisibility(View.GONE);
                            } else {
                                prefeered_lay.setVisibility(View.GONE);
                                detail_lay.setVisibility(View.GONE);
                                empty_lay.setVisibility(View.VISIBLE);
                            }
                        } else {
                            detail_lay.setVisibility(View.GONE);
                            empty_lay.setVisibility(View.VISIBLE);
                            prefeered_lay.setVisibility(View.GONE);
                        }
                    } else {
                        detail_lay.setVisibility(View.GONE);
                        prefeered_lay.setVisibility(View.GONE);
                        empty_lay.setVisibility(View.VISIBLE);
                    }
                }

            }

            @Override
            public void onFailure(Call<PharmacyListResponse> call, Throwable t) {
                if (CustomDialog.cus_dialog) {
                    CustomDialog.custom_dialog_hide();
                }
            }
        });


    }

    /**
     * Posts the doctor and pharmacy ids, and on status 1 reloads both lists through
     * Pharmacy_service so the change shows up.
     */
    private void Add_favourite_Service(String pharmacy_id) {
        if (CustomDialog.cus_dialog) {
            CustomDialog.custom_dialog_hide();
        }
        CustomDialog.customdialog(activity);
        apiInterface = APIClient.getClient().create(ApiInterface.class);
        Call<CommonResponse> Call = apiInterface.doctor_add_favourite_pharmacy(doctor_id, pharmacy_id);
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
                        // onAdapterDeleteClick set isInternetPresent just before starting this
                        // request, so on that path the reload goes ahead.
                        if (isInternetPresent) {
                            Pharmacy_service();
                        } else {
                            Validation.toast(activity, Validation.getString(activity, R.string.no_internet_connection));
                        }
                    }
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
