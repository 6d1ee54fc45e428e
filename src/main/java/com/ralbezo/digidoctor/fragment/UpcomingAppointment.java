/*
 * Shows a doctor's upcoming appointments in a list and lets the user search them by text.
 * onCreateView binds the views, reads the user id into doctor_id, gets a Firebase token into
 * token_id, and, if the device is online, calls UpcomingAppointment_Service. The list request and
 * the search request both clear the shared upcoming_array_list and show the shared CustomDialog
 * before enqueuing a Retrofit call. In onResponse each refills the list, shows either empty_lay or
 * app_recyclerview, and attaches a new UpcomingAdapter. The search button reaches
 * getSearchAppoint_service through OnClick, which first checks that there is text and a
 * connection.
 */
package com.ralbezo.digidoctor.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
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

import com.google.firebase.iid.FirebaseInstanceId;
import com.ralbezo.digidoctor.R;
import com.ralbezo.digidoctor.adapter.UpcomingAdapter;
import com.ralbezo.digidoctor.helperclass.CustomDialog;
import com.ralbezo.digidoctor.helperclass.InternetHelper;
import com.ralbezo.digidoctor.helperclass.SharedHelper;
import com.ralbezo.digidoctor.helperclass.Validation;
import com.ralbezo.digidoctor.retrofit.APIClient;
import com.ralbezo.digidoctor.retrofit.ApiInterface;
import com.ralbezo.digidoctor.retrofit.Resonse.UpcominAppointmentRes.UpcominAppointment;
import com.ralbezo.digidoctor.retrofit.Resonse.UpcominAppointmentRes.UpcominAppointmentResponse;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpcomingAppointment extends Fragment {

    /**
     * Placeholder shown when there is nothing to list; after a successful response exactly one of
     * it and app_recyclerview is visible.
     */
    @BindView(R.id.empty_lay)
    View empty_lay;

    @BindView(R.id.app_recyclerview)
    RecyclerView app_recyclerview;

    @BindView(R.id.search_edt)
    EditText search_edt;

    @BindView(R.id.search_btn)
    Button search_btn;

    View view;
    Activity activity;
    Context context;
    Validation validation;
    InternetHelper internetHelper;
    /**
     * Read once in onCreateView and read again on each search click, so it reflects the state at
     * the last of those moments.
     */
    boolean isInternetPresent;
    ApiInterface apiInterface;
    /**
     * Both request methods write into this one list and hand it to a new UpcomingAdapter, and each
     * clears it first so rows from an earlier load are not mixed in.
     */
    ArrayList<UpcominAppointment> upcoming_array_list = new ArrayList<>();
    /**
     * token_id starts empty, so the first onCreateView on an instance always fetches a token;
     * search_str holds the last typed query and is reset to "" after a successful search response.
     */
    String doctor_id = "", search_str = "", token_id = "";
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        context=getContext();
        view = inflater.inflate(R.layout.pastappoint_frag, container, false);

        // Binding must come before anything uses the annotated views, because the callbacks below
        // change empty_lay and app_recyclerview.
        ButterKnife.bind(this, view);
        validation=new Validation(activity);
        internetHelper=new InternetHelper(activity);
        isInternetPresent=internetHelper.isConnectingToInternet();


        // The same id is sent as the doctor id with both the list request and the search request.
        doctor_id = validation.getUserDetails().get("userid");

        if (token_id.isEmpty() || token_id.equals(null))
        {
            String token = FirebaseInstanceId.getInstance().getToken();
            // The token is saved under "token_id" before the null check, so a null result is
            // stored too, while token_id is replaced only by a non-null token.
            SharedHelper.putkey(activity,"token_id",token);
            if (token != null) {
                token_id = token;
            }
            Log.e("Firebase", "Got token: " + token);
        }
        // Uses the connectivity reading from onCreateView; when offline only a toast is shown and
        // no request is made, so the list stays empty.
        if (isInternetPresent){

            UpcomingAppointment_Service(doctor_id);
        }else {
            Validation.toast(activity,Validation.getString(activity,R.string.no_internet_connection));
        }
        return view;
    }


    /**
     * Loads the upcoming appointments for id and shows them; the result arrives asynchronously in
     * onResponse, after onCreateView has already returned the view.
     */
    private void UpcomingAppointment_Service(String id) {
        upcoming_array_list.clear();
        // Any progress dialog still open from an earlier request is closed before a new one opens,
        // so only one stays on screen.
        if (CustomDialog.cus_dialog){
            CustomDialog.custom_dialog_hide();
        }
        CustomDialog.customdialog(activity);

        apiInterface = APIClient.getClient().create(ApiInterface.class);
        // Sends the doctor id, the Firebase token and the fixed platform string "ANDROID".
        Call<UpcominAppointmentResponse> call = apiInterface.getUpcomingAppointment_service(id,token_id,"ANDROID");
        call.enqueue(new Callback<UpcominAppointmentResponse>() {
            @Override
            public void onResponse(Call<UpcominAppointmentResponse> call, Response<UpcominAppointmentResponse> response) {

                // The dialog is closed first on every response, whether or not it is successful.
                if (CustomDialog.cus_dialog){
                    CustomDialog.custom_dialog_hide();
                }
                // A non-2xx response changes no views and attaches no adapter.
                if (response.isSuccessful()){
                    int status = response.body().getStatus();
                    response.body().getMessage();

                    // Only status 1 can fill the list; any other status, or null or empty data,
                    // shows empty_lay instead.
                    if (status == 1){

                        if (response.body().getData() != null){
                            List<UpcominAppointment>data=response.body().getData();

                            if (data.size() != 0){

                                // Example: three appointments in data give a list of size three,
                                // empty_lay hidden and the list visible.
                                for (int i = 0 ; i < data.size() ; i++){
                                    UpcominAppointment upcomingData = data.get(i);
                                    upcoming_array_list.add(upcomingData);
                                }

                                empty_lay.setVisibility(View.GONE);
                                app_recyclerview.setVisibility(View.VISIBLE);
                            }else {

                                empty_lay.setVisibility(View.VISIBLE);
                                app_recyclerview.setVisibility(View.GONE);
                            }

                        }else {

                            empty_lay.setVisibility(View.VISIBLE);
                            app_recyclerview.setVisibility(View.GONE);
                        }

                    }else {

                        empty_lay.setVisibility(View.VISIBLE);
                        app_recyclerview.setVisibility(View.GONE);
                    }

                    // The layout manager and adapter are replaced on every successful HTTP
                    // response, including empty ones, so the list always reflects the list just
                    // rebuilt.
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
                    app_recyclerview.setLayoutManager(linearLayoutManager);

                    UpcomingAdapter adapter = new UpcomingAdapter(activity,upcoming_array_list);
                    app_recyclerview.setAdapter(adapter);
                    adapter.notifyDataSetChanged();


                }

            }

            @Override
            public void onFailure(Call<UpcominAppointmentResponse> call, Throwable t) {
                if (CustomDialog.cus_dialog){
                    CustomDialog.custom_dialog_hide();
                }
            }
        });

    }

    /**
     * Searches upcoming appointments by text; the request sends the search text, the fixed type
     * "upcoming" and doctor_id, but not the token.
     */
    private void getSearchAppoint_service(String search)
    {
        upcoming_array_list.clear();
        if (CustomDialog.cus_dialog){
            CustomDialog.custom_dialog_hide();
        }
        CustomDialog.customdialog(activity);

        apiInterface = APIClient.getClient().create(ApiInterface.class);
        Call<UpcominAppointmentResponse> call = apiInterface.getSearchAppoint_service(search,"upcoming",doctor_id);
        call.enqueue(new Callback<UpcominAppointmentResponse>() {
            @Override
            public void onResponse(Call<UpcominAppointmentResponse> call, Response<UpcominAppointmentResponse> response) {

                if (CustomDialog.cus_dialog){
                    CustomDialog.custom_dialog_hide();
                }
                if (response.isSuccessful()){

                    // The query and the text field are cleared on any successful HTTP response,
                    // before the status is checked.
                    search_str = "";
                    search_edt.setText("");
                    int status = response.body().getStatus();
                    response.body().getMessage();

                    if (status == 1){

                        // Unlike UpcomingAppointment_Service there is no size check here, so a
                        // non-null but empty data list hides empty_lay and shows an empty list.
                        if (response.body().getData() != null){
                            List<UpcominAppointment>data=response.body().getData();


                                for (int i = 0 ; i < data.size() ; i++){
                                    UpcominAppointment upcomingData = data.get(i);
                                    upcoming_array_list.add(upcomingData);
                                }

                                empty_lay.setVisibility(View.GONE);
                                app_recyclerview.setVisibility(View.VISIBLE);


                        }else {

                            empty_lay.setVisibility(View.VISIBLE);
                            app_recyclerview.setVisibility(View.GONE);
                        }

                    }else {

                        empty_lay.setVisibility(View.VISIBLE);
                        app_recyclerview.setVisibility(View.GONE);
                    }

                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
                    app_recyclerview.setLayoutManager(linearLayoutManager);

                    UpcomingAdapter adapter = new UpcomingAdapter(activity,upcoming_array_list);
                    app_recyclerview.setAdapter(adapter);
                    adapter.notifyDataSetChanged();


                }

            }

            @Override
            public void onFailure(Call<UpcominAppointmentResponse> call, Throwable t) {
                if (CustomDialog.cus_dialog){
                    CustomDialog.custom_dialog_hide();
                }
            }
        });
    }

    /**
     * Reached through the listener that UpcomingAppointment_ViewBinding puts on search_btn.
     */
    @OnClick({R.id.search_btn})
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.search_btn:

                // Connectivity is read again on each click, because the value from onCreateView
                // may be out of date.
                isInternetPresent = internetHelper.isConnectingToInternet();

                    search_str = search_edt.getText().toString();

                    // Example: empty text shows the search_appointment toast; "ab" while offline
                    // shows the no-connection toast; "ab" while online starts the search.
                    if (!search_str.equals("")){

                        if (isInternetPresent){

                            getSearchAppoint_service(search_str);
                        }else {
                            Validation.toast(activity,Validation.getString(activity,R.string.no_internet_connection));
                        }

                    }else {
                        Validation.toast(activity,Validation.getString(activity,R.string.search_appointment));

                    }

                break;
        }
    }
}
