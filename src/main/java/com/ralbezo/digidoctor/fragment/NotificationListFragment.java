/*
 * Lists the doctor's notifications in a RecyclerView, lets entries be deleted and opens the screen
 * for adding new ones. On view creation it resets the shared Validation.noti_count to 0, pushes
 * that value to MainActivity's badge, and loads the list through notification_list_service if a
 * connection is present. notification_list_service hides the card, the empty view and the list,
 * fetches by doctor_id, and then shows either the filled list or the empty view.
 * deleteNotification is public, and the adapter is given this fragment; after a successful delete
 * it reloads the whole list.
 */
package com.ralbezo.digidoctor.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralbezo.digidoctor.R;
import com.ralbezo.digidoctor.activity.AddNotificationActivity;
import com.ralbezo.digidoctor.activity.MainActivity;
import com.ralbezo.digidoctor.adapter.NotificationListAdapter;
import com.ralbezo.digidoctor.helperclass.CustomDialog;
import com.ralbezo.digidoctor.helperclass.InternetHelper;
import com.ralbezo.digidoctor.helperclass.Validation;
import com.ralbezo.digidoctor.retrofit.APIClient;
import com.ralbezo.digidoctor.retrofit.ApiInterface;
import com.ralbezo.digidoctor.retrofit.CommonResponse;
import com.ralbezo.digidoctor.retrofit.Resonse.NotificationRes.NotificationResponse;
import com.ralbezo.digidoctor.retrofit.Resonse.NotificationRes.Notifications;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationListFragment extends Fragment {

    @BindView(R.id.add_notification_lay)
    View add_notification_lay;
    @BindView(R.id.empty_lay)
    View empty_lay;
    @BindView(R.id.full_lay)
    CardView full_lay;
    @BindView(R.id.notification_list_recyclerview)
    RecyclerView notification_list_recyclerview;
    @BindView(R.id.add_noti_txt)
    TextView add_noti_txt;

    Activity activity;
    Context context;
    Validation validation;
    InternetHelper internetHelper;
    View view;
    ApiInterface apiInterface;
    /**
     * Shared with the adapter created on each load; it is cleared at the start of every load, so
     * reloading after a delete does not duplicate entries.
     */
    ArrayList<Notifications> notification_list = new ArrayList<>();

    Boolean isInternetpresent = false;
    String doctor_id ="";


    public NotificationListFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.notification_list_fragment, container, false);
        activity=getActivity();
        context = getContext();

        ButterKnife.bind(this, view);
        validation = new Validation(activity);
        internetHelper = new InternetHelper(activity);
        isInternetpresent = internetHelper.isConnectingToInternet();

        // The doctor id is the "userid" entry of the stored user details.
        doctor_id = validation.getUserDetails().get("userid");

        // Opening this screen clears the unread count. The cast requires the host activity to be
        // MainActivity; any other host throws ClassCastException.
        Validation.noti_count = 0;
        ((MainActivity) activity).setCountText(String.valueOf(Validation.noti_count));

        if (isInternetpresent) {
            notification_list_service();
        } else {
            Validation.toast(activity, Validation.getString(activity, R.string.no_internet_connection));
        }
        return view;
    }

    private void notification_list_service() {
        // All three views stay hidden until the response decides which ones to show.
        notification_list.clear();
        full_lay.setVisibility(View.GONE);
        empty_lay.setVisibility(View.GONE);
        notification_list_recyclerview.setVisibility(View.GONE);
        if (CustomDialog.cus_dialog)
            CustomDialog.custom_dialog_hide();
        CustomDialog.customdialog(activity);
        apiInterface = APIClient.getClient().create(ApiInterface.class);
        Call<NotificationResponse> call = apiInterface.getNotificationList(doctor_id);
        call.enqueue(new Callback<NotificationResponse>() {
            @Override
            public void onResponse(Call<NotificationResponse> call, Response<NotificationResponse> response) {
                if (CustomDialog.cus_dialog)
                    CustomDialog.custom_dialog_hide();
                if (response.isSuccessful()) {
                    int status = response.body().getStatus();
                    response.body().getMessage();
                    if (status == 1) {
                        // If status is 1 but data is null, no branch runs and all three views
                        // remain hidden.
                        if (response.body().getData() != null) {
                            List<Notifications> result1 = response.body().getData();
                            if (result1.size() != 0) {
                                empty_lay.setVisibility(View.GONE);
                                notification_list_recyclerview.setVisibility(View.VISIBLE);
                                full_lay.setVisibility(View.VISIBLE);
                                // Copies each returned item into notification_list, the list the
                                // adapter holds.
                                for (int j=0; j<result1.size(); j++){
                                    Notifications list = result1.get(j);
                                    notification_list.add(list);
                                }
                                // A new layout manager and a new adapter are made on every load,
                                // replacing the previous ones.
                                LinearLayoutManager linearLayout_notification = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
                                notification_list_recyclerview.setLayoutManager(linearLayout_notification);
                                NotificationListAdapter adapter_notification = new NotificationListAdapter(NotificationListFragment.this,activity,notification_list);
                                notification_list_recyclerview.setAdapter(adapter_notification);
                            } else {
                                full_lay.setVisibility(View.VISIBLE);
                                empty_lay.setVisibility(View.VISIBLE);
                                notification_list_recyclerview.setVisibility(View.GONE);
                            }
                        }
                    }else{
                        full_lay.setVisibility(View.VISIBLE);
                        empty_lay.setVisibility(View.VISIBLE);
                        notification_list_recyclerview.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(Call<NotificationResponse> call, Throwable t) {
                // On failure only the dialog is hidden, so the views hidden at the start of the
                // load stay hidden.
                if (CustomDialog.cus_dialog)
                    CustomDialog.custom_dialog_hide();
            }
        });

    }

    /**
     * Sends the id unchanged to DeleteNotification. On status 1 it re-checks connectivity and
     * reloads the list; the server message is toasted whatever the status.
     */
    public void deleteNotification(String id) {
        if (CustomDialog.cus_dialog)
            CustomDialog.custom_dialog_hide();
        CustomDialog.customdialog(activity);
        apiInterface = APIClient.getClient().create(ApiInterface.class);
        Call<CommonResponse> call = apiInterface.DeleteNotification(id);
        call.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                if (CustomDialog.cus_dialog)
                    CustomDialog.custom_dialog_hide();
                if (response.isSuccessful()) {
                    int status = response.body().getStatus();
                    String message = response.body().getMessage();
                    if (status == 1) {
                        isInternetpresent = internetHelper.isConnectingToInternet();

                        if (isInternetpresent) {
                            notification_list_service();
                        } else {
                            Validation.toast(activity, Validation.getString(activity, R.string.no_internet_connection));
                        }
                    }
                    Validation.toast(activity, message);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {

                if (CustomDialog.cus_dialog)
                    CustomDialog.custom_dialog_hide();
            }
        });
    }

    @OnClick({R.id.add_notification_lay,R.id.add_noti_txt})
    public void Onclick(View v){
        switch (v.getId()) {
            case R.id.add_notification_lay:
                startActivity(new Intent(activity, AddNotificationActivity.class));
                break;
            case R.id.add_noti_txt:
                startActivity(new Intent(activity, AddNotificationActivity.class));
                break;
            default:
                break;
        }
    }
}
