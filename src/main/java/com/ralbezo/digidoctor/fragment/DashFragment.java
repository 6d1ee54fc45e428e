/*
 * Loads the signed-in doctor's dashboard counts and shows them in four text views. onCreateView
 * inflates and binds the layout, reads the user id from the details Validation keeps, checks
 * connectivity once, and then either calls Dash_board_service or shows a toast. Dash_board_service
 * shows the shared CustomDialog progress dialog and sends an asynchronous Retrofit request. Both
 * callbacks hide the dialog, and only a successful reply with status 1 writes the counts. The
 * views must be bound before the request is sent, because the callback writes to them.
 */
package com.ralbezo.digidoctor.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralbezo.digidoctor.R;
import com.ralbezo.digidoctor.helperclass.CustomDialog;
import com.ralbezo.digidoctor.helperclass.InternetHelper;
import com.ralbezo.digidoctor.helperclass.Validation;
import com.ralbezo.digidoctor.retrofit.APIClient;
import com.ralbezo.digidoctor.retrofit.ApiInterface;
import com.ralbezo.digidoctor.retrofit.Resonse.DashboardResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DashFragment extends Fragment {
    View view;
    Activity activity;
    Context context;
    Validation validation;
    InternetHelper internetHelper;
    boolean isInternetPresent;
    ApiInterface apiInterface;

    @BindView(R.id.share_btn)
    Button share_btn;
    @BindView(R.id.tdy_app_txt)
    TextView tdy_app_txt;
    @BindView(R.id.up_app_txt)
    TextView up_app_txt;
    @BindView(R.id.patient_txt)
    TextView patient_txt;
    @BindView(R.id.earning_txt)
    TextView earning_txt;

    /**
     * Taken from the "userid" entry of the stored user details and sent as the only argument of
     * the dashboard request.
     */
    String doctor_id = "";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        context = getContext();
        view = inflater.inflate(R.layout.dash_frag, container, false);

        ButterKnife.bind(this, view);


        validation = new Validation(activity);
        internetHelper = new InternetHelper(activity);
        // Connectivity is checked only here, so the dashboard loads once per view creation and is
        // not retried when the network comes back.
        isInternetPresent = internetHelper.isConnectingToInternet();

        HashMap<String, String> requestbody = validation.getUserDetails();

        doctor_id = requestbody.get("userid");

        if (isInternetPresent) {
            Dash_board_service();
        } else {

            Validation.toast(activity, Validation.getString(activity, R.string.no_internet_connection));

        }

        return view;
    }

    @OnClick({R.id.share_btn})
    public void Onclick(View view) {
        switch (view.getId()) {
            case R.id.share_btn:
                break;
        }
    }

    private void Dash_board_service() {
        // CustomDialog keeps a static flag for an open dialog, so any dialog already showing is
        // hidden first and only one stays on screen.
        if (CustomDialog.cus_dialog) {
            CustomDialog.custom_dialog_hide();
        }
        CustomDialog.customdialog(activity);

        apiInterface = APIClient.getClient().create(ApiInterface.class);

        Call<DashboardResponse> loginCall = apiInterface.Dashboard_service(doctor_id);
        loginCall.enqueue(new Callback<DashboardResponse>() {
            @Override
            public void onResponse(Call<DashboardResponse> call, Response<DashboardResponse> response) {
                // The progress dialog is hidden before the reply is inspected, so it closes
                // whatever the outcome.
                if (CustomDialog.cus_dialog) {
                    CustomDialog.custom_dialog_hide();
                }

                // A non-2xx HTTP reply leaves the text views unchanged and shows no message.
                if (response.isSuccessful()) {
                    int status = response.body().getStatus();
                    String message = response.body().getMessage();

                    // Only status 1 fills the views. Any other status is ignored and its message
                    // is never shown.
                    if (status == 1) {
                        String tdy_app_str = response.body().getApptCount();
                        String upcommingAppST=response.body().getUpapptCount();
                        String patient_str=response.body().getPatientCount();
                        String earning_str=response.body().getEarning();
                        tdy_app_txt.setText(tdy_app_str);
                        up_app_txt.setText(upcommingAppST);
                        patient_txt.setText(patient_str);
                        // The earning is shown with a currency prefix. For example, an earning of
                        // "2500" is displayed as "Rs. 2500".
                        earning_txt.setText("Rs. "+earning_str);



                    }
                }
            }

            @Override
            public void onFailure(Call<DashboardResponse> call, Throwable t) {
                // On a network or parse failure the dialog is hidden and the views keep whatever
                // text the layout gave them.
                if (CustomDialog.cus_dialog) {
                    CustomDialog.custom_dialog_hide();
                }


            }
        });
    }


}
