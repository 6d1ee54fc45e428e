/*
 * Takes the typed e-mail, rejects it only when empty, and sends it to DoctorUserCheck. The reply
 * decides whether the account picker opens or LoginActivity starts directly. Results travel
 * through the public statics, Validation.subuser_check_array and SharedHelper, so the next screen
 * reads them from there as well as from the intent. A shared CustomDialog progress dialog covers
 * the request and is hidden on both success and failure.
 */
package com.ralbezo.digidoctor.activity.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralbezo.digidoctor.R;
import com.ralbezo.digidoctor.fragment.SelectSubuserDilaogFragment;
import com.ralbezo.digidoctor.helperclass.CustomDialog;
import com.ralbezo.digidoctor.helperclass.InternetHelper;
import com.ralbezo.digidoctor.helperclass.SharedHelper;
import com.ralbezo.digidoctor.helperclass.Validation;
import com.ralbezo.digidoctor.retrofit.APIClient;
import com.ralbezo.digidoctor.retrofit.ApiInterface;
import com.ralbezo.digidoctor.retrofit.Resonse.CheckMobEmailDoctorRes.CheckMobEmailDoctorResponse;
import com.ralbezo.digidoctor.retrofit.Resonse.CheckMobEmailDoctorRes.MainAccount;
import com.ralbezo.digidoctor.retrofit.Resonse.CheckMobEmailDoctorRes.SubUserMobEmail;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Launcher: the e-mail is checked with the server first. The main account goes into the statics
 * below and its sub-users into Validation.subuser_check_array; then the user picks an account in
 * SelectSubuserDilaogFragment, or goes straight to LoginActivity when there are no sub-users.
 */
public class CheckMobEMailActivity extends AppCompatActivity {

    /**
     * The main account of the last checked e-mail. They start as "" because readers call
     * isEmpty/equals on them (SelectSubuserDilaogFragment, HomeFragment).
     */
    public static String id = "", name = "", user_image = "", user_type = "";

    Activity activity;
    Context context;
    InternetHelper internetHelper;
    /**
     * Set again on each continue tap, so connectivity is judged at click time.
     */
    boolean isInternetPresent = false;
    ApiInterface apiInterface;

    /**
     * Holds the text as of the last tap. The request, the stored "username_str" and the login
     * intent all use this one value.
     */
    String email_str = "";

    @BindView(R.id.email_edt)
    EditText email_edt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_mob_email);
        ButterKnife.bind(this);
        activity = this;
        context = getApplicationContext();
        // Only created here; no connectivity check happens until continue is tapped.
        internetHelper = new InternetHelper(activity);
    }

    @OnClick({R.id.continue_btn})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.continue_btn:
                email_str = email_edt.getText().toString();
                if (email_str.equals("")) {
                    Validation.toast(activity, Validation.getString(activity, R.string.enter) + " " + Validation.getString(activity, R.string.emailid));
                } else {
                    isInternetPresent = internetHelper.isConnectingToInternet();
                    if (isInternetPresent) {
                        UserCheck_service();
                    } else {
                        Validation.toast(activity, Validation.getString(activity, R.string.no_internet_connection));
                    }
                }
                break;
        }
    }

    /**
     * Status 1 fills the statics and the sub-user list, stores the typed e-mail as "username_str"
     * (SelectSubuserDilaogFragment hands it to LoginActivity) and moves on; any other status shows
     * the server's message.
     */
    private void UserCheck_service() {
        // Any dialog still open is closed first, so only one is shown.
        if (CustomDialog.cus_dialog)
            CustomDialog.custom_dialog_hide();
        CustomDialog.customdialog(activity);

        apiInterface = APIClient.getClient().create(ApiInterface.class);
        Call<CheckMobEmailDoctorResponse> call = apiInterface.DoctorUserCheck(email_str);
        call.enqueue(new Callback<CheckMobEmailDoctorResponse>() {
            @Override
            public void onResponse(Call<CheckMobEmailDoctorResponse> call, Response<CheckMobEmailDoctorResponse> response) {
                if (CustomDialog.cus_dialog)
                    CustomDialog.custom_dialog_hide();
                if (response.isSuccessful()) {
                    int status = response.body().getStatus();
                    String msg = response.body().getMessage();
                    if (status == 1) {
                        MainAccount mainAccount = response.body().getData();
                        // All four are reset first, so a reply without data cannot leave the
                        // previous check's account in place.
                        id = "";
                        name = "";
                        user_image = "";
                        user_type = "";
                        if (mainAccount != null) {
                            id = Validation.nullvalue(mainAccount.getId());
                            name = Validation.nullvalue(mainAccount.getName());
                            user_image = Validation.nullvalue(mainAccount.getUser_image());
                            user_type = Validation.nullvalue(mainAccount.getUser_type());
                        }

                        // Only the sub-users go into the list; the main account is shown from the
                        // statics above.
                        Validation.subuser_check_array.clear();
                        List<SubUserMobEmail> subUserList = response.body().getSubUser();
                        if (subUserList != null) {
                            for (SubUserMobEmail subUser : subUserList) {
                                // Each sub-user becomes one map with fixed keys. main_name copies
                                // the name just set above, so the rows must be built after it.
                                HashMap<String, String> map = new HashMap<>();
                                map.put("id", Validation.nullvalue(subUser.getId()));
                                map.put("name", Validation.nullvalue(subUser.getName()));
                                map.put("mobile", Validation.nullvalue(subUser.getMobile()));
                                map.put("email", Validation.nullvalue(subUser.getEmail()));
                                map.put("user_type", Validation.nullvalue(subUser.getUser_type()));
                                map.put("user_image", Validation.nullvalue(subUser.getUser_image()));
                                // The answer has no EMR number or patient id for a sub-user;
                                // LoginActivity stores the EMR number from the profile anyway.
                                map.put("emrnumber", "");
                                map.put("patientId", "");
                                // The key "relation" is filled from the sub-user's designation.
                                map.put("relation", Validation.nullvalue(subUser.getDesignation()));
                                map.put("main_name", name);
                                Validation.subuser_check_array.add(map);
                            }
                        }

                        // Stored before branching, so both the picker dialog path and the direct
                        // login path can read it.
                        SharedHelper.putkey(activity, "username_str", email_str);

                        // For example, two sub-users open the picker; none sends the main
                        // account's id and user_type straight to LoginActivity.
                        if (Validation.subuser_check_array.size() != 0) {
                            SelectSubuserDilaogFragment.display(getSupportFragmentManager());
                        } else {
                            Intent intent = new Intent(activity, LoginActivity.class);
                            intent.putExtra("username", email_str);
                            intent.putExtra("usertype", user_type);
                            intent.putExtra("id", id);
                            startActivity(intent);
                            // The same as the sub-user dialog does: this screen is left behind.
                            finish();
                        }
                    } else {
                        // Any status other than 1 leaves the statics and the sub-user list as the
                        // previous check left them.
                        Validation.toast(activity, msg);
                    }
                }
            }

            @Override
            public void onFailure(Call<CheckMobEmailDoctorResponse> call, Throwable t) {
                // Only the dialog is hidden; no message is shown, and the user can tap continue
                // again.
                if (CustomDialog.cus_dialog)
                    CustomDialog.custom_dialog_hide();
            }
        });
    }
}
