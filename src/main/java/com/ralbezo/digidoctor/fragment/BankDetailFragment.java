/*
 * Loads the signed-in doctor's profile from the server, caches most of its fields through
 * SharedHelper and shows the bank, IFSC, account and GST values. onCreateView binds the views,
 * reads the user id from Validation's stored details, and starts UserProfile_service when a
 * connection is reported; otherwise it only shows a toast. The request runs asynchronously through
 * Retrofit while the shared CustomDialog progress dialog is open. Its callbacks hide that dialog
 * and decide whether full_lay becomes visible. Because setUserVisibleHint detaches and reattaches
 * the fragment, onCreateView and the request run again each time the page becomes visible.
 */
package com.ralbezo.digidoctor.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralbezo.digidoctor.R;
import com.ralbezo.digidoctor.helperclass.CustomDialog;
import com.ralbezo.digidoctor.helperclass.InternetHelper;
import com.ralbezo.digidoctor.helperclass.SharedHelper;
import com.ralbezo.digidoctor.helperclass.Validation;
import com.ralbezo.digidoctor.retrofit.APIClient;
import com.ralbezo.digidoctor.retrofit.ApiInterface;
import com.ralbezo.digidoctor.retrofit.Resonse.UserProfileRes.UserProfile;
import com.ralbezo.digidoctor.retrofit.Resonse.UserProfileRes.UserProfileResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BankDetailFragment extends Fragment {

    public BankDetailFragment(){

    }
    @Override
    public void setUserVisibleHint(boolean isFragmentVisible_) {
        super.setUserVisibleHint(isFragmentVisible_);

        // re-create the view so the data is reloaded when the fragment becomes visible
        if (isFragmentVisible_) {
            getFragmentManager().beginTransaction().detach(this).attach(this).commit();
        }
    }
    View view;
    Context context;
    Activity activity;
    @BindView(R.id.full_lay)
    View full_lay;
    @BindView(R.id.bank_name_txt)
    TextView bank_name_txt;
    @BindView(R.id.ifsc_txt)
    TextView ifsc_txt;
    @BindView(R.id.account_txt)
    TextView account_txt;
    @BindView(R.id.gst_txt)
    TextView gst_txt;
    /**
     * Empty until onCreateView copies the "userid" entry from the stored user details; it is the
     * id sent with the profile request.
     */
    String doctor_id = "";

    InternetHelper internetHelper;
    Boolean isInternetPresent;
    ApiInterface apiInterface;
    Validation validation;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.doctorbank_frag, container, false);
        activity = getActivity();
        context = getContext();
        ButterKnife.bind(this, view);


        internetHelper = new InternetHelper(activity);
        validation = new Validation(activity);
        isInternetPresent = internetHelper.isConnectingToInternet();

        doctor_id = validation.getUserDetails().get("userid");
        // Connectivity is sampled once per view creation; with no connection nothing is requested
        // and full_lay keeps whatever visibility the layout gives it.
        if(isInternetPresent){
            UserProfile_service();
        }else {
            Validation.toast(activity,Validation.getString(activity,R.string.no_internet_connection));
        }
        return view;
    }

    /**
     * Hides the content, closes any progress dialog still open from an earlier request, opens a
     * new one and queues the profile call; results arrive in the callback below.
     */
    private void UserProfile_service() {

        full_lay.setVisibility(View.GONE);
        // cus_dialog is checked so that a dialog left by a previous request, for example after a
        // quick re-attach, is closed before customdialog opens another one.
        if(CustomDialog.cus_dialog){
            CustomDialog.custom_dialog_hide();
        }
        CustomDialog.customdialog(activity);
        apiInterface = APIClient.getClient().create(ApiInterface.class);
        Call<UserProfileResponse> call = apiInterface.UserProfile(doctor_id,"1");
        call.enqueue(new Callback<UserProfileResponse>() {
            @Override
            public void onResponse(Call<UserProfileResponse> call, Response<UserProfileResponse> response) {
                // The dialog is hidden for every HTTP outcome, so a non-2xx reply leaves the
                // dialog gone and the content hidden.
                if(CustomDialog.cus_dialog){
                    CustomDialog.custom_dialog_hide();
                }
                if (response.isSuccessful()) {
                    // The content becomes visible for any successful HTTP reply, even when status
                    // is not 1 and the text views keep their earlier text.
                    full_lay.setVisibility(View.VISIBLE);
                    int status = response.body().getStatus();
                    String message = response.body().getMessage();
                    // Only status 1 is treated as a usable profile; other values leave the cache
                    // and the text views untouched.
                    if (status ==  1) {

                        UserProfile userProfile = null ;
                        userProfile =   response.body().getData();
                        String year_of_service =  userProfile.getYear_of_service();
                        String education =  userProfile.getEducation();
                        String memberships =  userProfile.getMemberships();
                        String services =  userProfile.getServices();
                        String experience =   userProfile.getExperience();
                        String dob =   userProfile.getDob();

                        String bankname =   userProfile.getBank_name();
                        String ifsc =   userProfile.getIfsc_code();
                        String acc_no =   userProfile.getAcc_number();
                        String gst_no =   userProfile.getGst_number();

                        // Profile fields are written under fixed string keys; any reader of these
                        // values must use the same strings, such as "bankname_str" for the bank
                        // name, and each later successful call overwrites them.
                        SharedHelper.putkey(activity,"name_str",userProfile.getName());
                        SharedHelper.putkey(activity,"role_str",userProfile.getRole());
                        SharedHelper.putkey(activity,"hospital_str",userProfile.getHospital());

                        SharedHelper.putkey(activity,"gender_str",userProfile.getGender());

                        SharedHelper.putkey(activity,"user_image",userProfile.getUser_image());
                        SharedHelper.putkey(activity,"address",userProfile.getAddress());
                        SharedHelper.putkey(activity,"city",userProfile.getCity());
                        SharedHelper.putkey(activity,"state",userProfile.getState());

                        SharedHelper.putkey(activity,"yearofservice",year_of_service);
                        SharedHelper.putkey(activity,"education",education);
                        SharedHelper.putkey(activity,"memberships",memberships);
                        SharedHelper.putkey(activity,"services",services);
                        SharedHelper.putkey(activity,"experience",experience);
                        SharedHelper.putkey(activity,"dob_str",dob);

                        SharedHelper.putkey(activity,"bankname_str",bankname);
                        SharedHelper.putkey(activity,"ifsc_str",ifsc);
                        SharedHelper.putkey(activity,"acc_no_str",acc_no);
                        SharedHelper.putkey(activity,"gst_str",gst_no);

                        // The text views are filled from the response object rather than from the
                        // stored values, so the screen and the cache reflect the same reply.
                        bank_name_txt.setText(userProfile.getBank_name());
                        account_txt.setText(userProfile.getAcc_number());
                        ifsc_txt.setText(userProfile.getIfsc_code());
                        gst_txt.setText(userProfile.getGst_number());




                    }
                }
            }
            @Override
            public void onFailure(Call<UserProfileResponse> call, Throwable t) {
                if(CustomDialog.cus_dialog){
                    CustomDialog.custom_dialog_hide();
                }
                // A failed call, such as a network error, keeps the content hidden; nothing from
                // this attempt is cached or displayed.
                full_lay.setVisibility(View.GONE);


            }
        });
    }

}
