/*
 * Shows the signed-in doctor's profile and lets the doctor edit consultation fees or change the
 * password. onCreateView reads the user id, user type and sub id from Validation, then
 * UserProfile_service loads the profile, fills the text views and copies many fields into
 * SharedHelper keys. The click handler opens either the fee dialog or the change-password dialog.
 * Each dialog checks its input and then calls its own service: a successful fee edit reloads the
 * profile, and a successful password change logs the user out. The two dialog fields and the two
 * fee strings are shared between the dialog builders, their listeners and the network callbacks.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralbezo.digidoctor.R;
import com.ralbezo.digidoctor.helperclass.CustomDialog;
import com.ralbezo.digidoctor.helperclass.InternetHelper;
import com.ralbezo.digidoctor.helperclass.SharedHelper;
import com.ralbezo.digidoctor.helperclass.Validation;
import com.ralbezo.digidoctor.retrofit.APIClient;
import com.ralbezo.digidoctor.retrofit.ApiInterface;
import com.ralbezo.digidoctor.retrofit.CommonResponse;
import com.ralbezo.digidoctor.retrofit.Resonse.UserProfileRes.UserProfile;
import com.ralbezo.digidoctor.retrofit.Resonse.UserProfileRes.UserProfileResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DoctorProfileFragment extends Fragment {
    View view;
    Activity activity;
    Context context;

    ApiInterface apiInterface;

    Validation validation;
    InternetHelper internetHelper;
    /**
     * Refreshed before each network action started from a dialog, so those actions use the current
     * connectivity rather than the value from view creation.
     */
    Boolean isInternetPresent;
    String user_id = "";
    /**
     * Set only when the password form is submitted: it gets sub_id for user type "5" and user_id
     * otherwise.
     */
    String doctor_id;
    /**
     * Empty until a profile loads. AppointFess_lay turns an empty value into "0" before using it
     * as the dialog's starting text.
     */
    String onlinefees_str = "";
    String offlinefees_str = "";
    /**
     * The dialogs are kept as fields because their click listeners are created before
     * builder.create() and read the field at click time to dismiss the right dialog.
     */
    AlertDialog change_dialog;
    AlertDialog appointFes_dialog;
    /**
     * Cached from the latest profile reply and also written to SharedHelper under matching keys.
     */
    String name_str = "", role_str = "", hospital_str = "", gender_str = "", user_image = "", user_type = "", sub_id = "";
    /**
     * Hidden while the profile request runs and shown again on any 2xx reply.
     */
    @BindView(R.id.full_lay)
    View full_lay;
    @BindView(R.id.edit_offline_icon)
    ImageView edit_offline_icon;
    @BindView(R.id.online_txt)
    TextView online_txt;
    @BindView(R.id.offline_txt)
    TextView offline_txt;
    @BindView(R.id.doc_name_txt)
    TextView doc_name_txt;
    @BindView(R.id.specialization_txt)
    TextView specialization_txt;
    @BindView(R.id.hospital_txt)
    TextView hospital_txt;
    @BindView(R.id.gender_txt)
    TextView gender_txt;
    @BindView(R.id.address_txt)
    TextView address_txt;
    @BindView(R.id.memberships_txt)
    TextView memberships_txt;
    @BindView(R.id.services_txt)
    TextView services_txt;
    @BindView(R.id.experience_txt)
    TextView experience_txt;
    @BindView(R.id.phone_txt)
    TextView phone_txt;
    @BindView(R.id.email_txt)
    TextView email_txt;

    @BindView(R.id.yearofservice_txt)
    TextView yearofservice_txt;
    @BindView(R.id.edu_txt)
    TextView edu_txt;

    @BindView(R.id.change_pass_btn)
    Button change_pass_btn;


    /**
     * When the hosting container reports the fragment as visible, detaching and re-attaching
     * destroys and rebuilds its view. onCreateView then runs again and sends a fresh profile
     * request.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Re-attach so the view is rebuilt and the profile reloaded
            FragmentManager fragManager = getFragmentManager();
            FragmentTransaction fragTransaction = fragManager.beginTransaction();
            fragTransaction.detach(this).attach(this).commit();


        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.doctorprofile_frag, container, false);
        activity = getActivity();
        context = getContext();

        ButterKnife.bind(this, view);
        internetHelper = new InternetHelper(activity);
        validation = new Validation(activity);
        isInternetPresent = internetHelper.isConnectingToInternet();

        HashMap<String, String> requestbody = validation.getUserDetails();

        user_id = requestbody.get("userid");
        // usertype and sub_id are only read later, when the change-password form chooses which id
        // to send.
        user_type = requestbody.get("usertype");
        sub_id = requestbody.get("sub_id");

        if (isInternetPresent) {
            UserProfile_service();
        } else {

            Validation.toast(activity, Validation.getString(activity, R.string.no_internet_connection));

        }

        return view;
    }

    private void UserProfile_service() {
        // The content stays hidden until a reply arrives, so empty or old fields are not shown
        // while the request is in progress.
        full_lay.setVisibility(View.GONE);
        if (CustomDialog.cus_dialog) {
            CustomDialog.custom_dialog_hide();
        }
        CustomDialog.customdialog(activity);

        apiInterface = APIClient.getClient().create(ApiInterface.class);

        Call<UserProfileResponse> loginCall = apiInterface.UserProfile(user_id, "1");
        loginCall.enqueue(new Callback<UserProfileResponse>() {
            @Override
            public void onResponse(Call<UserProfileResponse> call, Response<UserProfileResponse> response) {
                if (CustomDialog.cus_dialog) {
                    CustomDialog.custom_dialog_hide();
                }

                if (response.isSuccessful()) {
                    // The layout becomes visible on any successful HTTP reply, even when the
                    // status is not 1 and no fields get filled.
                    full_lay.setVisibility(View.VISIBLE);
                    int status = response.body().getStatus();
                    String message = response.body().getMessage();

                    // Only status 1 fills the views and updates the stored keys. Any other status
                    // leaves the screen and the stored keys unchanged.
                    if (status == 1) {
                        UserProfile userProfileResponse = response.body().getData();
                        doc_name_txt.setText(userProfileResponse.getName());
                        name_str = userProfileResponse.getName();
                        role_str = userProfileResponse.getRole();
                        hospital_str = userProfileResponse.getHospital();
                        gender_str = userProfileResponse.getGender();
                        user_image = userProfileResponse.getUser_image();
                        String specialization_str = userProfileResponse.getSpecialization();
                        String yearofservice_str = userProfileResponse.getYear_of_service();
                        String edu_str = userProfileResponse.getEducation();
                        String memberships_str = userProfileResponse.getMemberships();
                        String services_str = userProfileResponse.getServices();
                        String experience_str = userProfileResponse.getExperience();
                        String dob_str = userProfileResponse.getDob();
                        String bank_str = userProfileResponse.getBank_name();
                        String ifsc_str = userProfileResponse.getIfsc_code();
                        String acc_str = userProfileResponse.getAcc_number();
                        String gst_str = userProfileResponse.getGst_number();
                        String emr_str = userProfileResponse.getEmr_number();
                        // Each value is stored under a fixed SharedHelper key and overwrites the
                        // value saved by the previous load, so the latest profile persists beyond
                        // this fragment.
                        SharedHelper.putkey(activity, "emrnumber", emr_str);

                        SharedHelper.putkey(activity, "specialization", specialization_str);
                        SharedHelper.putkey(activity, "name_str", name_str);
                        SharedHelper.putkey(activity, "role_str", role_str);
                        SharedHelper.putkey(activity, "hospital_str", hospital_str);
                        SharedHelper.putkey(activity, "gender_str", gender_str);
                        SharedHelper.putkey(activity, "user_image", user_image);
                        SharedHelper.putkey(activity, "address", userProfileResponse.getAddress());
                        SharedHelper.putkey(activity, "city", userProfileResponse.getCity());
                        SharedHelper.putkey(activity, "state", userProfileResponse.getState());
                        SharedHelper.putkey(activity, "yearofservice", yearofservice_str);
                        SharedHelper.putkey(activity, "education", edu_str);
                        SharedHelper.putkey(activity, "memberships", memberships_str);
                        SharedHelper.putkey(activity, "services", services_str);
                        SharedHelper.putkey(activity, "experience", experience_str);
                        SharedHelper.putkey(activity, "dob_str", dob_str);
                        SharedHelper.putkey(activity, "bankname_str", bank_str);
                        SharedHelper.putkey(activity, "ifsc_str", ifsc_str);
                        SharedHelper.putkey(activity, "acc_no_str", acc_str);
                        SharedHelper.putkey(activity, "gst_str", gst_str);
                        SharedHelper.putkey(activity, "covid", userProfileResponse.getCovid());

                        SharedHelper.putkey(activity, "latitude", userProfileResponse.getLatitude());
                        SharedHelper.putkey(activity, "longitude", userProfileResponse.getLongitude());

                        specialization_txt.setText(specialization_str);


                        // Kept in fields so the fee dialog can start from the last loaded values.
                        onlinefees_str = userProfileResponse.getOnline_fees();
                        offlinefees_str = userProfileResponse.getOffline_fees();


                        hospital_txt.setText(userProfileResponse.getHospital());
                        gender_txt.setText(userProfileResponse.getGender());
                        address_txt.setText(userProfileResponse.getAddress());
                        phone_txt.setText(userProfileResponse.getMobile());
                        email_txt.setText(userProfileResponse.getEmail());
                        // Both fee lines use the same fixed prefix followed by the raw fee string
                        // from the reply.
                        online_txt.setText("Fee : \u0930 " + userProfileResponse.getOnline_fees());
                        offline_txt.setText("Fee : \u0930 " + userProfileResponse.getOffline_fees());
                        if (!userProfileResponse.getUser_image().equals("")) {
                            SharedHelper.putkey(activity, "user_image", userProfileResponse.getUser_image());
                        }

                        yearofservice_txt.setText(userProfileResponse.getYear_of_service());
                        edu_txt.setText(userProfileResponse.getEducation());
                        memberships_txt.setText(userProfileResponse.getMemberships());
                        services_txt.setText(userProfileResponse.getServices());
                        experience_txt.setText(userProfileResponse.getExperience());


                    }
                }
            }

            @Override
            public void onFailure(Call<UserProfileResponse> call, Throwable t) {
                if (CustomDialog.cus_dialog) {
                    CustomDialog.custom_dialog_hide();
                }
                // After a failure the content stays hidden and no message is shown.
                full_lay.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Builds a modal change-password dialog. change_dialog is assigned before show(), so the
     * listeners below can always dismiss it when clicked.
     */
    public void change_pass_lay() {
        LayoutInflater li = getLayoutInflater();
        View changelay = li.inflate(R.layout.layout_changepass, null);
        final EditText etold_pass_et = changelay.findViewById(R.id.old_pss);
        final EditText new_pass_et = changelay.findViewById(R.id.new_pass);
        final EditText cnfrm_pass_et = changelay.findViewById(R.id.cnfrm_pass);
        ImageView backIcon = changelay.findViewById(R.id.back_icon);
        Button submit_btn = changelay.findViewById(R.id.submit_btn);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(changelay);


        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                change_dialog.dismiss();
            }
        });
        submit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Boolean auth_error = false;
                String oldpass_str = etold_pass_et.getText().toString();
                String newpass_str = new_pass_et.getText().toString();
                String cnfrmpass_str = cnfrm_pass_et.getText().toString();

                // User type "5" changes the password of the sub_id account. Every other type uses
                // user_id.
                if (user_type.equals("5")) {
                    doctor_id = sub_id;
                } else {
                    doctor_id = user_id;
                }
                // The checks run in order and only the first problem is reported. The mismatch
                // check runs only when all three fields are filled: for example, new "abc" with
                // confirm "abd" gives "Password Missmatch".
                if (oldpass_str.equals("")) {
                    auth_error = true;
                    Validation.toast(getActivity(), "Enter Old Password");
                } else if (newpass_str.equals("")) {
                    Validation.toast(getActivity(), "Enter New Password");
                    auth_error = true;
                } else if (cnfrmpass_str.equals("")) {
                    Validation.toast(getActivity(), "Enter Confirm Password");
                    auth_error = true;
                } else {
                    if (!newpass_str.equals(cnfrmpass_str)) {
                        Validation.toast(getActivity(), "Password Missmatch");
                        auth_error = true;
                    }

                }
                if (!auth_error) {
                    // The dialog closes before connectivity is checked. If the device is offline,
                    // no request is sent and no message is shown.
                    change_dialog.dismiss();
                    isInternetPresent = internetHelper.isConnectingToInternet();
                    if (isInternetPresent) {
                        ChangePass_service(doctor_id, oldpass_str, newpass_str);
                    }


                }


            }
        });

        change_dialog = builder.create();
        change_dialog.setCancelable(false);
        change_dialog.show();

    }

    /**
     * The user_id parameter hides the field of the same name. It receives the id chosen on submit,
     * which may be sub_id.
     */
    public void ChangePass_service(String user_id, String oldpass_str, String newpass_str) {
        if (CustomDialog.cus_dialog) {
            CustomDialog.custom_dialog_hide();
        }
        CustomDialog.customdialog(activity);

        apiInterface = APIClient.getClient().create(ApiInterface.class);

        Call<CommonResponse> loginCall = apiInterface.ChangePassword(user_id, oldpass_str, newpass_str);
        loginCall.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                if (CustomDialog.cus_dialog) {
                    CustomDialog.custom_dialog_hide();
                }

                if (response.isSuccessful()) {
                    int status = response.body().getStatus();
                    String message = response.body().getMessage();

                    // On status 1 the user is logged out through Validation.logoutUser. The
                    // server's message is shown whatever the status.
                    if (status == 1) {
                        Validation.logoutUser(activity);
                    }
                    Validation.toast(activity, message);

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
     * Opens a modal dialog pre-filled with the last loaded fees. An empty fee becomes "0", and the
     * shared field itself is changed.
     */
    public void AppointFess_lay() {
        if (onlinefees_str.equals("")) {
            onlinefees_str = "0";
        }
        if (offlinefees_str.equals("")) {
            offlinefees_str = "0";
        }
        LayoutInflater li = getLayoutInflater();
        View appointlay = li.inflate(R.layout.layout_fees_add_edit, null);
        final EditText offline_edt = appointlay.findViewById(R.id.offline_edt);
        final EditText online_fees_edt = appointlay.findViewById(R.id.online_fees_edt);
        ImageView backIcon = appointlay.findViewById(R.id.back_icon);
        Button submit_btn = appointlay.findViewById(R.id.submit_btn);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(appointlay);
        online_fees_edt.setText(onlinefees_str);
        offline_edt.setText(offlinefees_str);


        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appointFes_dialog.dismiss();
            }
        });
        submit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Boolean auth_error = false;
                String offline_str = offline_edt.getText().toString();
                String online_str = online_fees_edt.getText().toString();
                // Offline fees are checked before online fees, and only the first problem is
                // reported. Because the check compares whole strings, "0" is rejected but "00" or
                // "0.0" pass.
                if (offline_str.equals("")) {
                    auth_error = true;
                    Validation.toast(getActivity(), Validation.getString(activity, R.string.enter) + " " + Validation.getString(activity, R.string.offline_fees));

                } else if (offline_str.equals("0")) {
                    auth_error = true;
                    Validation.toast(getActivity(), Validation.getString(activity, R.string.enter) + " " + Validation.getString(activity, R.string.offline_fees));

                } else if (online_str.equals("")) {
                    auth_error = true;
                    Validation.toast(getActivity(), Validation.getString(activity, R.string.enter) + " " + Validation.getString(activity, R.string.online_fees));

                } else if (online_str.equals("0")) {
                    auth_error = true;
                    Validation.toast(getActivity(), Validation.getString(activity, R.string.enter) + " " + Validation.getString(activity, R.string.online_fees));

                }

                // The dialog stays open while the request runs. EditFees_Service dismisses it only
                // when the reply has status 1.
                if (!auth_error) {
                    isInternetPresent = internetHelper.isConnectingToInternet();
                    if (isInternetPresent) {
                        EditFees_Service(online_str, offline_str);
                    } else {
                        Validation.toast(activity, Validation.getString(activity, R.string.no_internet_connection));

                    }
                }


            }
        });

        appointFes_dialog = builder.create();
        appointFes_dialog.setCancelable(false);
        appointFes_dialog.show();

    }

    private void EditFees_Service(String online_fees, String offline_fees) {
        if (CustomDialog.cus_dialog) {
            CustomDialog.custom_dialog_hide();
        }
        CustomDialog.customdialog(activity);

        apiInterface = APIClient.getClient().create(ApiInterface.class);

        // Fees are always sent for user_id, even for user type "5".
        Call<CommonResponse> loginCall = apiInterface.EditDoctorFees(user_id, online_fees, offline_fees);
        loginCall.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                if (CustomDialog.cus_dialog) {
                    CustomDialog.custom_dialog_hide();
                }

                if (response.isSuccessful()) {
                    int status = response.body().getStatus();
                    String message = response.body().getMessage();

                    // After a successful edit the dialog closes and the profile is reloaded, which
                    // refreshes the fee lines and the stored fee values.
                    if (status == 1) {
                        appointFes_dialog.dismiss();
                        isInternetPresent = internetHelper.isConnectingToInternet();
                        if (isInternetPresent) {
                            UserProfile_service();
                        } else {
                            Validation.toast(activity, Validation.getString(activity, R.string.no_internet_connection));
                        }
                    }
                    Validation.toast(activity, message);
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
     * Both edit icons open the same dialog, which edits the online and offline fees together.
     */
    @OnClick({R.id.change_pass_btn, R.id.edit_online_icon, R.id.edit_offline_icon})
    public void Onclick(View view) {
        switch (view.getId()) {
            case R.id.edit_online_icon:
                AppointFess_lay();
                break;

            case R.id.edit_offline_icon:
                AppointFess_lay();
                break;
            case R.id.change_pass_btn:
                change_pass_lay();
                break;


        }
    }

}
