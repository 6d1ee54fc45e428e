/*
 * Fetches the clinic profile for the stored user id and fills the name, staff count, address,
 * phone and email views. It also loads the clinic image with Glide and caches the profile fields
 * through SharedHelper. It follows the same flow as the bank detail screen: onCreateView binds the
 * views and checks connectivity once. ClinicProfile_service then shows the shared CustomDialog and
 * queues an asynchronous Retrofit call, and the callbacks hide the dialog and toggle full_lay.
 * setUserVisibleHint detaches and reattaches the fragment when it becomes visible, so the view and
 * the request are rebuilt each time.
 */
package com.ralbezo.digidoctor.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ralbezo.digidoctor.R;
import com.ralbezo.digidoctor.helperclass.CustomDialog;
import com.ralbezo.digidoctor.helperclass.InternetHelper;
import com.ralbezo.digidoctor.helperclass.SharedHelper;
import com.ralbezo.digidoctor.helperclass.Validation;
import com.ralbezo.digidoctor.retrofit.APIClient;
import com.ralbezo.digidoctor.retrofit.ApiInterface;
import com.ralbezo.digidoctor.retrofit.Resonse.ClinicProfileRes.ClinicProfile;
import com.ralbezo.digidoctor.retrofit.Resonse.ClinicProfileRes.ClinicProfileResponse;
import com.ralbezo.digidoctor.retrofit.Resonse.SubuserResp.Subuser;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClinicProfileFragment extends Fragment {
    public ClinicProfileFragment(){

    }
    @Override
    public void setUserVisibleHint(boolean isFragmentVisible_) {
        super.setUserVisibleHint(isFragmentVisible_);

        // re-create the view so the data is reloaded when the fragment becomes visible
        if (isFragmentVisible_) {
            getFragmentManager().beginTransaction().detach(this).attach(this).commit();
        }
    }
    AlertDialog change_dialog;
    View view;
    Context context;
    Activity activity;
    @BindView(R.id.full_lay)
    View full_lay;
    @BindView(R.id.name_txt)
    TextView name_txt;
    @BindView(R.id.no_staff_txt)
    TextView no_staff_txt;
    @BindView(R.id.address_txt)
    TextView address_txt;
    @BindView(R.id.phone_txt)
    TextView phone_txt;
    @BindView(R.id.email_txt)
    TextView email_txt;
    @BindView(R.id.user_profile_image)
    ImageView user_profile_image;

    Validation validation;
    InternetHelper internetHelper;
    /**
     * Starts false and is overwritten in onCreateView before any read.
     */
    boolean isInternetPresent = false;
    ApiInterface apiInterface;
    String user_id = "";

    ArrayList<Subuser> subuserArrayList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.clinic_profile_frag, container, false);
        activity = getActivity();
        context = getContext();
        ButterKnife.bind(this, view);

        validation = new Validation(activity);

        internetHelper = new InternetHelper(activity);
        isInternetPresent = internetHelper.isConnectingToInternet();

        // The "userid" entry of the stored user details is the id passed to the ClinicProfile
        // request.
        user_id = validation.getUserDetails().get("userid");

        // With no connection only a toast appears: no dialog opens and full_lay is neither hidden
        // nor shown by this path.
        if (isInternetPresent){
            ClinicProfile_service();
        }else {
            Validation.toast(activity,Validation.getString(activity,R.string.no_internet_connection));
        }
        return view;
    }
    /**
     * Hides the content, closes a progress dialog still showing from an earlier call, opens a new
     * one and enqueues the request; results are applied in the callback.
     */
    private void ClinicProfile_service() {

        full_lay.setVisibility(View.GONE);
        if(CustomDialog.cus_dialog){
            CustomDialog.custom_dialog_hide();
        }
        CustomDialog.customdialog(activity);
        apiInterface = APIClient.getClient().create(ApiInterface.class);
        Call<ClinicProfileResponse> call = apiInterface.ClinicProfile(user_id);
        call.enqueue(new Callback<ClinicProfileResponse>() {
            @Override
            public void onResponse(Call<ClinicProfileResponse> call, Response<ClinicProfileResponse> response) {
                // The dialog closes on every reply before the outcome is examined, so an
                // unsuccessful HTTP code leaves no dialog and hidden content.
                if(CustomDialog.cus_dialog){
                    CustomDialog.custom_dialog_hide();
                }
                if (response.isSuccessful()) {
                    // Content is shown for any 2xx reply; when status is not 1 the views keep
                    // whatever text they had.
                    full_lay.setVisibility(View.VISIBLE);
                    int status = response.body().getStatus();
                    String message = response.body().getMessage();
                    if (status == 1) {

                        // The views are set from the same response object whose values are copied
                        // into locals below, so the displayed text and the cached values come from
                        // one reply.
                        ClinicProfile profile = response.body().getData();
                        name_txt.setText(profile.getName());
                        no_staff_txt.setText(profile.getNoStaff());
                        address_txt.setText(profile.getAddress());
                        phone_txt.setText(profile.getContactNumber());
                        email_txt.setText(profile.getContactEmail());

                        String name = profile.getName();
                        String noStaff = profile.getNoStaff();
                        String address = profile.getAddress();
                        String image = profile.getImage();
                        String mci_number = profile.getMci_number();
                        String title = profile.getTitle();
                        String department = profile.getDepartment();
                        String specialization = profile.getSpecialization();
                        String email = profile.getContactEmail();
                        String phone = profile.getContactNumber();


                        // The image is loaded only when the URL is non-empty and the host activity
                        // is not destroyed, since Glide.with rejects a destroyed activity.
                        if(!image.equals("") && !activity.isDestroyed()){
                            Glide.with(activity)
                                    .load(image)
                                    .into(user_profile_image);
                        }

                        // Fields are cached under fixed keys such as "name_c" and "imagec"; code
                        // reading them back must use the same strings, and a later successful call
                        // overwrites each key.
                        SharedHelper.putkey(activity,"name_c",name);
                        SharedHelper.putkey(activity,"no_of_staff",noStaff);
                        SharedHelper.putkey(activity,"addressc",address);
                        SharedHelper.putkey(activity,"imagec",image);
                        SharedHelper.putkey(activity,"mci_num",mci_number);
                        SharedHelper.putkey(activity,"title",title);
                        SharedHelper.putkey(activity,"department",department);
                        SharedHelper.putkey(activity,"specialization",specialization);
                        SharedHelper.putkey(activity,"email",email);
                        SharedHelper.putkey(activity,"phone",phone);

                        // The covid flag and the coordinates are stored without any check or
                        // conversion in this method.
                        SharedHelper.putkey(activity,"covid_clinic",profile.getCovid());
                        SharedHelper.putkey(activity,"clinic_lat",profile.getLatitude());
                        SharedHelper.putkey(activity,"clinic_long",profile.getLongitude());


                    }
                }
            }
            @Override
            public void onFailure(Call<ClinicProfileResponse> call, Throwable t) {
                if(CustomDialog.cus_dialog){
                    CustomDialog.custom_dialog_hide();
                }
                // A failed call keeps the content hidden and caches nothing.
                full_lay.setVisibility(View.GONE);


            }
        });
    }

}
