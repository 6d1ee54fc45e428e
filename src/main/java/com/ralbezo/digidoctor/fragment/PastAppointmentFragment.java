/*
 * Shows the signed-in doctor's past appointments in a RecyclerView and lets the doctor search
 * within them. Each time the view is created it reads the "userid" entry from
 * validation.getUserDetails and, if online, calls getPastAppointment_service; the search button
 * calls getSearchAppoint_service with the typed text, "past" and the same id. Both paths clear the
 * shared appointmentsArrayList when the request starts, refill it in the callback and build a
 * fresh adapter over it. They show empty_lay instead of the list when the status isn't 1 or no
 * data came back. setUserVisibleHint detaches and reattaches the fragment whenever it becomes
 * visible, which re-creates the view and so reloads the list.
 */
package com.ralbezo.digidoctor.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralbezo.digidoctor.R;
import com.ralbezo.digidoctor.adapter.PastAppointmentAdapter;
import com.ralbezo.digidoctor.helperclass.CustomDialog;
import com.ralbezo.digidoctor.helperclass.InternetHelper;
import com.ralbezo.digidoctor.helperclass.Validation;
import com.ralbezo.digidoctor.retrofit.APIClient;
import com.ralbezo.digidoctor.retrofit.ApiInterface;
import com.ralbezo.digidoctor.retrofit.Resonse.UpcominAppointmentRes.UpcominAppointment;
import com.ralbezo.digidoctor.retrofit.Resonse.UpcominAppointmentRes.UpcominAppointmentResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PastAppointmentFragment extends Fragment {
    View view;
    Activity activity;
    Context context;
    @BindView(R.id.empty_lay)
    View empty_lay;
    @BindView( R.id.app_recyclerview)
    RecyclerView app_recyclerview;
    @BindView(R.id.search_edt)
    EditText search_edt;
    @BindView(R.id.search_btn)
    Button search_btn;
    Validation validation;
    InternetHelper internetHelper;
    ApiInterface apiInterface;
    boolean isInternetPresent;
    /**
     * Both requests share this list, and each new PastAppointmentAdapter receives it by reference;
     * it is cleared when a request starts and filled when the answer arrives.
     */
    ArrayList<UpcominAppointment>appointmentsArrayList= new ArrayList<>();
    /**
     * search_str holds the last searched text and is reset to empty after each successful search
     * response.
     */
    String doctor_id="",search_str="";
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            getFragmentManager().beginTransaction().detach(this).attach(this).commit();
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        activity=getActivity();
        context =getContext();
        view = inflater.inflate(R.layout.pastappoint_frag, container, false);
        ButterKnife.bind(this, view);
        validation = new Validation(activity);
        internetHelper = new InternetHelper(activity);
        isInternetPresent = internetHelper.isConnectingToInternet();
        HashMap<String, String> doctorDet = validation.getUserDetails();
        // doctor_id is the "userid" entry of the stored user details, and both the list and search
        // requests send it.
        doctor_id = doctorDet.get("userid");
        // When offline, only a toast is shown; the empty layout and the list keep whatever
        // visibility the layout file gives them.
        if (isInternetPresent) {
            pastAppointmentService();
        } else {
            Validation.toast(activity, Validation.getString(activity, R.string.no_internet_connection));
        }
        return view;
    }
    private void pastAppointmentService() {
        // Emptying the list before the request keeps a stale list from being merged with the new
        // answer.
        appointmentsArrayList.clear();
        if (CustomDialog.cus_dialog) {
            CustomDialog.custom_dialog_hide();
        }
        CustomDialog.customdialog(activity);
        apiInterface = APIClient.getClient().create(ApiInterface.class);
        apiInterface.getPastAppointment_service(doctor_id).enqueue(new Callback<UpcominAppointmentResponse>() {
            @Override
            public void onResponse(Call<UpcominAppointmentResponse> call, Response<UpcominAppointmentResponse> response) {
                if (CustomDialog.cus_dialog) {
                    CustomDialog.custom_dialog_hide();
                }
                if (response.isSuccessful()) {
                    // Only an HTTP success reaches here; the body's status then decides which view
                    // is shown.
                    int status = response.body().getStatus();
                    response.body().getMessage();
                    // Status 1 with data shows the list, and any other status, or null data, shows
                    // empty_lay. Status 1 with an empty list shows the list view with no rows
                    // rather than the empty layout.
                    if (status==1) {
                        if (response.body().getData()!=null){
                          List<UpcominAppointment>UpcominAppointments= response.body().getData();
                            // Cleared again here: the page's view is made twice when it shows, so two answers arrive.
                            appointmentsArrayList.clear();
                            for (int i = 0; i < UpcominAppointments.size(); i++) {
                                UpcominAppointment UpcominAppointments_res = UpcominAppointments.get(i);
                                appointmentsArrayList.add(UpcominAppointments_res);
                            }
                            empty_lay.setVisibility(View.GONE);
                            app_recyclerview.setVisibility(View.VISIBLE);
                        }else {
                            empty_lay.setVisibility(View.VISIBLE);
                            app_recyclerview.setVisibility(View.GONE);
                        }
                    } else {
                        empty_lay.setVisibility(View.VISIBLE);
                        app_recyclerview.setVisibility(View.GONE);
                      }
                    // A new layout manager and adapter are set on every successful answer, empty
                    // ones included, so the rows drawn match appointmentsArrayList; for example, a
                    // status other than 1 leaves the list empty and the adapter gets zero rows.
                    LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
                    app_recyclerview.setLayoutManager(linearLayoutManager1);
                    PastAppointmentAdapter adapter = new PastAppointmentAdapter(activity, appointmentsArrayList);
                    app_recyclerview.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                }
            }
            @Override
            public void onFailure(Call<UpcominAppointmentResponse> call, Throwable t) {
                if (CustomDialog.cus_dialog) {
                    CustomDialog.custom_dialog_hide();
                }
            }
        });
    }
    /**
     * Works like the load above but passes the search text, "past" and doctor_id, and shows the
     * results the same way.
     */
    private void getSearchAppoint_service(String search) {
        appointmentsArrayList.clear();
        if (CustomDialog.cus_dialog) {
            CustomDialog.custom_dialog_hide();
        }
        CustomDialog.customdialog(activity);
        apiInterface = APIClient.getClient().create(ApiInterface.class);
        apiInterface.getSearchAppoint_service(search, "past",doctor_id).enqueue(new Callback<UpcominAppointmentResponse>() {
            @Override
            public void onResponse(Call<UpcominAppointmentResponse> call, Response<UpcominAppointmentResponse> response) {
                if (CustomDialog.cus_dialog) {
                    CustomDialog.custom_dialog_hide();
                }
                if (response.isSuccessful()) {
                    // The search box and search_str are cleared on any HTTP success, before the
                    // status is read, so the next search starts from an empty field.
                    search_edt.setText(""); search_str="";
                    int status = response.body().getStatus();
                    response.body().getMessage();
                    if (status==1) {
                        if (response.body().getData()!=null){
                            List<UpcominAppointment>UpcominAppointments= response.body().getData();
                            // Appends each result to the list that was cleared when the search
                            // began; three results give three rows.
                            for (int i = 0; i < UpcominAppointments.size(); i++) {
                                UpcominAppointment UpcominAppointments_res = UpcominAppointments.get(i);
                                appointmentsArrayList.add(UpcominAppointments_res);
                            }
                            empty_lay.setVisibility(View.GONE);
                            app_recyclerview.setVisibility(View.VISIBLE);
                        }else {
                            empty_lay.setVisibility(View.VISIBLE);
                            app_recyclerview.setVisibility(View.GONE);
                        }
                    } else {
                        empty_lay.setVisibility(View.VISIBLE);
                        app_recyclerview.setVisibility(View.GONE);
                    }
                    LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
                    app_recyclerview.setLayoutManager(linearLayoutManager1);
                    PastAppointmentAdapter adapter = new PastAppointmentAdapter(activity, appointmentsArrayList);
                    app_recyclerview.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                }
            }
            @Override
            public void onFailure(Call<UpcominAppointmentResponse> call, Throwable t) {
                if (CustomDialog.cus_dialog) {
                    CustomDialog.custom_dialog_hide();
                }
            }
        });
    }
    @OnClick({R.id.search_btn})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.search_btn:
                isInternetPresent = internetHelper.isConnectingToInternet();
                search_str=search_edt.getText().toString();
                if (!search_str.equals("")) {
                    if (isInternetPresent) {
                        getSearchAppoint_service(search_str);
                    } else {
                        Validation.toast(activity, Validation.getString(activity, R.string.no_internet_connection));
                    }
                }else {
                    Validation.toast(activity,Validation.getString(activity,R.string.search_appointment));

                }
                break;
        }
    }

}
