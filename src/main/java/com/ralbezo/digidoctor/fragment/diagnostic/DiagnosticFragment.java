/*
 * Shows a doctor's diagnostic centres in two lists, an in-house list and a second list. The lists
 * are loaded from the server when the view is created, and a keyword search can replace them.
 * Every request follows the same steps: hide any open progress dialog, show a new one, enqueue a
 * Retrofit call, then hide the dialog in both onResponse and onFailure. The two ArrayList fields
 * back the DiagnosticAdapter instances, so each load clears them before refilling. Row actions
 * come back through onAdapterDeleteClick, which either opens the map screen or marks a centre as
 * favourite and then reloads both lists.
 */
package com.ralbezo.digidoctor.fragment.diagnostic;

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
import com.ralbezo.digidoctor.activity.diagnostic.AddDiagnosticActivity;
import com.ralbezo.digidoctor.activity.pharmacy.ViewMapActivity;
import com.ralbezo.digidoctor.adapter.diagnostic.DiagnosticAdapter;
import com.ralbezo.digidoctor.helperclass.AdapterDeleteInterface;
import com.ralbezo.digidoctor.helperclass.CustomDialog;
import com.ralbezo.digidoctor.helperclass.InternetHelper;
import com.ralbezo.digidoctor.helperclass.Validation;
import com.ralbezo.digidoctor.retrofit.APIClient;
import com.ralbezo.digidoctor.retrofit.ApiInterface;
import com.ralbezo.digidoctor.retrofit.CommonResponse;
import com.ralbezo.digidoctor.retrofit.Resonse.DiagnosticListRes.DiagnosticList;
import com.ralbezo.digidoctor.retrofit.Resonse.DiagnosticListRes.DiagnosticListResponse;
import com.ralbezo.digidoctor.retrofit.Resonse.DocDiagnosticListResponse;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DiagnosticFragment extends Fragment implements AdapterDeleteInterface {

    View view;
    @BindView(R.id.inhouse_lay)
    View inhouse_lay;
    @BindView(R.id.prefeered_lay)
    View prefeered_lay;
    @BindView(R.id.detail_lay)
    View detail_lay;
    @BindView(R.id.empty_lay)
    View empty_lay;
    @BindView(R.id.add_diagnostic_lay)
    View add_diagnostic_lay;
    @BindView(R.id.add_diagnostic_txt)
    TextView add_diagnostic_txt;
    @BindView(R.id.search_edt)
    EditText search_edt;
    @BindView(R.id.search_btn)
    Button search_btn;

    @BindView(R.id.inhouse_recyclerview)
    RecyclerView inhouse_recyclerview;
    @BindView(R.id.preferred_recyclerview)
    RecyclerView preferred_recyclerview;

    Context context;
    Activity activity;
    Validation validation;
    InternetHelper internetHelper;
    ApiInterface apiInterface;
    /**
     * Backing lists shared with the adapters built in the callbacks; each load or search clears
     * them in place rather than replacing them, so an adapter already attached keeps pointing at
     * the same list object.
     */
    ArrayList<DiagnosticList> inhouseList = new ArrayList<>();
    ArrayList<DiagnosticList> diangnosticList = new ArrayList<>();
    /**
     * Cached connectivity result; the search and row-action paths re-check it before calling the
     * server, while the favourite callback reads whatever value was stored last.
     */
    boolean isInternetPresent;
    /**
     * User id taken from the stored user details map under "userid"; it is sent with every request
     * this fragment makes.
     */
    String doctor_id = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.diagnostic_list_frag, container, false);

        activity = getActivity();
        context = getContext();
        // Binding must happen before any bound view is touched, including the visibility changes
        // just below.
        ButterKnife.bind(this, view);
        internetHelper = new InternetHelper(activity);
        isInternetPresent = internetHelper.isConnectingToInternet();
        validation = new Validation(activity);
        doctor_id = validation.getUserDetails().get("userid");
        // When offline, only a toast is shown and no request is made, so the layouts keep the
        // visibility set in the layout file until a later search or row action succeeds.
        if (isInternetPresent) {
            // Both the list area and the empty state are hidden while loading; the response
            // callback decides which one to show.
            detail_lay.setVisibility(View.GONE);
            empty_lay.setVisibility(View.GONE);
            Diagnostic_service();
        } else {
            validation.toast(activity, validation.getString(activity, R.string.no_internet_connection));
        }


        return view;
    }

    /**
     * Loads both lists for doctor_id and rebuilds the recyclers from the response; it is called on
     * view creation and again after a favourite is added.
     */
    private void Diagnostic_service() {

        // The lists are cleared and any attached adapters notified before the request, so the
        // recyclers do not keep drawing rows from the old contents while the call is in flight.
        diangnosticList.clear();
        inhouseList.clear();
        if (inhouse_recyclerview.getAdapter() != null) {
            inhouse_recyclerview.getAdapter().notifyDataSetChanged();
        }
        if (preferred_recyclerview.getAdapter() != null) {
            preferred_recyclerview.getAdapter().notifyDataSetChanged();
        }
        // CustomDialog tracks its dialog in static state, so any dialog still open is hidden first
        // and only one is ever shown.
        if (CustomDialog.cus_dialog) {
            CustomDialog.custom_dialog_hide();
        }
        CustomDialog.customdialog(activity);
        apiInterface = APIClient.getClient().create(ApiInterface.class);
        Call<DiagnosticListResponse> call = apiInterface.getDiagnostic(doctor_id);
        call.enqueue(new Callback<DiagnosticListResponse>() {
            @Override
            public void onResponse(Call<DiagnosticListResponse> call, Response<DiagnosticListResponse> response) {
                if (CustomDialog.cus_dialog) {
                    CustomDialog.custom_dialog_hide();
                }
                if (response.isSuccessful()) {

                    // A section is shown only when its list is non-null and non-empty; for
                    // example, two in-house items and a null second list leave inhouse_lay visible
                    // and prefeered_lay gone.
                    if (response.body().getInhouseList() != null) {
                        List<DiagnosticList> desiases = response.body().getInhouseList();
                        if (desiases.size() != 0) {
                            inhouseList.addAll(desiases);
                            Log.e("status=>>", desiases.get(0).getOrderStatus());
                            // A new layout manager and adapter are attached on every response
                            // instead of reusing the previous adapter.
                            LinearLayoutManager llm = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
                            inhouse_recyclerview.setLayoutManager(llm);
                            DiagnosticAdapter adapter = new DiagnosticAdapter(DiagnosticFragment.this, activity, inhouseList);
                            inhouse_recyclerview.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                            inhouse_lay.setVisibility(View.VISIBLE);
                        } else {
                            inhouse_lay.setVisibility(View.GONE);
                        }
                    } else {
                        inhouse_lay.setVisibility(View.GONE);
                    }
                    if (response.body().getDiagnosticList() != null) {
                        List<DiagnosticList> diagnosticLists = response.body().getDiagnosticList();
                        if (diagnosticLists.size() != 0) {
                            diangnosticList.addAll(diagnosticLists);
                            LinearLayoutManager llm = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
                            preferred_recyclerview.setLayoutManager(llm);
                            DiagnosticAdapter adapter = new DiagnosticAdapter(DiagnosticFragment.this, activity, diangnosticList);
                            preferred_recyclerview.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                            prefeered_lay.setVisibility(View.VISIBLE);
                        } else {
                            prefeered_lay.setVisibility(View.GONE);
                        }
                    } else {
                        prefeered_lay.setVisibility(View.GONE);
                    }
                    Log.e("inhouse=> ", inhouseList.size() + " pharmacy=>>" + diangnosticList.size());
                    // The empty state appears only when both lists are empty; counts of 0 and 3
                    // still show detail_lay.
                    if (inhouseList.size() == 0 && diangnosticList.size() == 0) {
                        detail_lay.setVisibility(View.GONE);
                        empty_lay.setVisibility(View.VISIBLE);
                    } else {
                        detail_lay.setVisibility(View.VISIBLE);
                        empty_lay.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(Call<DiagnosticListResponse> call, Throwable t) {
                // Failure only dismisses the dialog; detail_lay and empty_lay stay hidden as set
                // before the call, so neither the lists nor the empty state appear.
                if (CustomDialog.cus_dialog) {
                    CustomDialog.custom_dialog_hide();
                }
            }
        });


    }

    /**
     * Click handler for the add layout, the add text and the search button; both add targets open
     * AddDiagnosticActivity.
     */
    @OnClick({R.id.add_diagnostic_lay, R.id.add_diagnostic_txt, R.id.search_btn})
    public void Onclick(View view) {
        switch (view.getId()) {
            case R.id.add_diagnostic_txt:

                startActivity(new Intent(activity, AddDiagnosticActivity.class));
                break;
            case R.id.add_diagnostic_lay:
                startActivity(new Intent(activity, AddDiagnosticActivity.class));
                break;
            case R.id.search_btn:
                boolean cancel = false;

                String keyword = search_edt.getText().toString();
                // Only an exactly empty keyword is rejected; a keyword of spaces passes and is
                // sent to the server as is.
                if (keyword.equals("")) {
                    cancel = true;
                    validation.toast(activity, "Enter diagnostic name, id or mobile number");
                }
                if (!cancel) {
                    // Connectivity is re-checked at click time rather than trusting the value from
                    // onCreateView.
                    isInternetPresent = internetHelper.isConnectingToInternet();
                    if (isInternetPresent) {
                        SearchDiagnostic_service(keyword);
                    } else {
                        validation.toast(activity, validation.getString(activity, R.string.no_internet_connection));
                    }
                }
                break;
        }
    }

    /**
     * Marks a diagnostic centre as favourite for doctor_id; when the server reports status 1, both
     * lists are reloaded so the change appears.
     */
    private void Add_favourite_Service(String diagnostic_id) {
        if (CustomDialog.cus_dialog) {
            CustomDialog.custom_dialog_hide();
        }
        CustomDialog.customdialog(activity);
        apiInterface = APIClient.getClient().create(ApiInterface.class);
        Call<CommonResponse> call = apiInterface.add_favourite_diagnostic_Doctor(doctor_id, diagnostic_id);
        call.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                if (CustomDialog.cus_dialog) {
                    CustomDialog.custom_dialog_hide();
                }
                if (response.isSuccessful()) {
                    int status = response.body().getStatus();
                    String msg = response.body().getMessage();
                    if (status == 1) {
                        // This check uses the stored connectivity flag as it stood when the
                        // favourite request was sent; it does not query the network again.
                        if (isInternetPresent) {
                            Diagnostic_service();
                        } else {
                            validation.toast(activity, validation.getString(activity, R.string.no_internet_connection));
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

    /**
     * Replaces the screen with search results for the keyword; every result goes into the second
     * recycler and the in-house section stays hidden.
     */
    private void SearchDiagnostic_service(String keyword) {

        diangnosticList.clear();
        inhouseList.clear();
        if (CustomDialog.cus_dialog) {
            CustomDialog.custom_dialog_hide();
        }
        // All four layouts are hidden first, so what appears afterwards comes only from this
        // search's response.
        inhouse_lay.setVisibility(View.GONE);
        detail_lay.setVisibility(View.GONE);
        empty_lay.setVisibility(View.GONE);
        prefeered_lay.setVisibility(View.GONE);
        CustomDialog.customdialog(activity);
        apiInterface = APIClient.getClient().create(ApiInterface.class);
        Call<DocDiagnosticListResponse> call = apiInterface.getSearchDiagnostic(keyword, doctor_id);
        call.enqueue(new Callback<DocDiagnosticListResponse>() {
            @Override
            public void onResponse(Call<DocDiagnosticListResponse> call, Response<DocDiagnosticListResponse> response) {
                if (CustomDialog.cus_dialog) {
                    CustomDialog.custom_dialog_hide();
                }
                if (response.isSuccessful()) {

                    int status = response.body().getStatus();
                    String msg = response.body().getMessage();
                    Log.e("msg=>>>", msg);
                    // On status 1 the search box is cleared; any other status shows the empty
                    // state and keeps the typed keyword.
                    if (status == 1) {
                        search_edt.setText("");
                        if (response.body().getData() != null) {
                            List<DiagnosticList> diagnosticLists = response.body().getData();
                            if (diagnosticLists.size() != 0) {
                                diangnosticList.addAll(diagnosticLists);
                                LinearLayoutManager llm = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
                                preferred_recyclerview.setLayoutManager(llm);
                                DiagnosticAdapter adapter = new DiagnosticAdapter(DiagnosticFragment.this, activity, diangnosticList);
                                preferred_recyclerview.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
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
            public void onFailure(Call<DocDiagnosticListResponse> call, Throwable t) {
                if (CustomDialog.cus_dialog) {
                    CustomDialog.custom_dialog_hide();
                }
            }
        });


    }

    /**
     * Called by DiagnosticAdapter for a row action; "map" opens ViewMapActivity with no extras,
     * and any other value adds the row's id as a favourite.
     */
    @Override
    public void onAdapterDeleteClick(String id, String fromwhich) {
        if (fromwhich.equals("map")) {
            startActivity(new Intent(activity, ViewMapActivity.class));
        } else {
            isInternetPresent = internetHelper.isConnectingToInternet();
            if (isInternetPresent) {
                Add_favourite_Service(id);
            } else {
                validation.toast(activity, validation.getString(activity, R.string.no_internet_connection));
            }
        }
    }
}
