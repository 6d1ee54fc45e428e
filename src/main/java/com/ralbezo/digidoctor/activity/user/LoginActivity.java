/*
 * Drives the sign-in screen. onCreate stores the push token and fills in the username from the
 * launching intent. The click handler checks the input and connectivity before login_service posts
 * the credentials. A successful login leads into UserProfile_service, which copies profile fields
 * into SharedHelper keys, opens the session through Validation and replaces this screen with
 * MainActivity. A separate forgot-password dialog sends a mobile number through forgot_service and
 * closes itself on success. All three network calls share one progress dialog through
 * CustomDialog's static flag, and touches outside a focused EditText hide the keyboard.
 */
package com.ralbezo.digidoctor.activity.user;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.iid.FirebaseInstanceId;
import com.ralbezo.digidoctor.R;
import com.ralbezo.digidoctor.activity.MainActivity;
import com.ralbezo.digidoctor.fragment.MobileNumerCheckBottomDialogFragment;
import com.ralbezo.digidoctor.helperclass.CustomDialog;
import com.ralbezo.digidoctor.helperclass.InternetHelper;
import com.ralbezo.digidoctor.helperclass.SharedHelper;
import com.ralbezo.digidoctor.helperclass.Validation;
import com.ralbezo.digidoctor.retrofit.APIClient;
import com.ralbezo.digidoctor.retrofit.ApiInterface;
import com.ralbezo.digidoctor.retrofit.CommonResponse;
import com.ralbezo.digidoctor.retrofit.Resonse.LoginRes.Login;
import com.ralbezo.digidoctor.retrofit.Resonse.LoginRes.LoginResponse;
import com.ralbezo.digidoctor.retrofit.Resonse.UserProfileRes.UserProfile;
import com.ralbezo.digidoctor.retrofit.Resonse.UserProfileRes.UserProfileResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends AppCompatActivity {

    Activity activity;
    Context context;

    Boolean isInternetPrsent;
    /**
     * username_str and password_str are overwritten on each login tap, while usertype, id and
     * token_id are set once in onCreate and sent with every login call.
     */
    String username_str = "", password_str = "", token_id = "", usertype = "", id = "";

    @BindView(R.id.username_edt)
    EditText username_edt;

    @BindView(R.id.password_edt)
    EditText password_edt;

    @BindView(R.id.forgot_txt)
    TextView forgot_txt;

    @BindView(R.id.signup_txt)
    TextView signup_txt;

    ApiInterface apiInterface;

    /**
     * Kept as a field so that forgot_service's callback can dismiss the forgot-password dialog
     * after the server accepts the number.
     */
    AlertDialog change_alert_dialog;

    InternetHelper internetHelper;
    Validation validation;

    private BroadcastReceiver mRegistrationBroadcastReceiver;
    /**
     * Account id used for the profile request and the session; it is set in the login callback
     * before UserProfile_service runs.
     */
    String user_id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binding must come after setContentView so the annotated views exist in the inflated
        // layout.
        ButterKnife.bind(this);

        activity = this;
        context = getApplicationContext();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);


        // The token is stored under "token_id" and later sent with the login request together with
        // the "ANDROID" platform tag.
        token_id = FirebaseInstanceId.getInstance().getToken();
        SharedHelper.putkey(activity, "token_id", token_id);
        Log.e("Firebase", "Got token: " + token_id);


        internetHelper = new InternetHelper(activity);
        validation = new Validation(activity);
        // Initial connectivity reading only; the login, profile and forgot-password paths each
        // check connectivity again just before calling the server.
        isInternetPrsent = internetHelper.isConnectingToInternet();

        // Extras missing from the intent come back as null from getStringExtra, so usertype and id
        // can reach getLogin as null.
        Intent intent= getIntent();
        if (intent!=null){
            username_str = intent.getStringExtra("username");
            usertype = intent.getStringExtra("usertype");
            id = intent.getStringExtra("id");
            username_edt.setText(username_str);

        }




    }


    /**
     * One handler serves three views; the generated binding routes each click here, and the view
     * id picks the action.
     */
    @OnClick({R.id.forgot_txt, R.id.login_btn, R.id.signup_txt})
    public void Onclick(View v) {

        switch (v.getId()) {

            case R.id.forgot_txt:

                forgot_password_alert();
                break;


            case R.id.signup_txt:
                MobileNumerCheckBottomDialogFragment.display(getSupportFragmentManager());
                break;

            case R.id.login_btn:
                boolean cancel = false;

                username_str = username_edt.getText().toString();
                password_str = password_edt.getText().toString();


                // Only the first missing field is reported: an empty username ends the check
                // before the password is examined, and either case blocks the request.
                if (username_str.equals("")) {
                    cancel = true;
                    Validation.toast(activity, Validation.getString(activity, R.string.enter) + " " + Validation.getString(activity, R.string.emailid));

                } else if (password_str.equals("")) {
                    cancel = true;
                    Validation.toast(activity, Validation.getString(activity, R.string.enter) + " " + Validation.getString(activity, R.string.password));


                }


                if (!cancel) {
                    isInternetPrsent = internetHelper.isConnectingToInternet();
                    if (isInternetPrsent) {
                        login_service();
                    } else {

                        Validation.toast(activity, Validation.getString(activity, R.string.no_internet_connection));
                    }
                }


                break;


        }


    }


    private void login_service() {

        // Hides any progress dialog still marked open by CustomDialog's static flag, so only one
        // is on screen when the new one appears.
        if (CustomDialog.cus_dialog)
            CustomDialog.custom_dialog_hide();
        CustomDialog.customdialog(activity);

        apiInterface = APIClient.getClient().create(ApiInterface.class);
        Call<LoginResponse> call = apiInterface.getLogin(username_str, password_str, usertype, id, token_id, "ANDROID");
        call.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {

                if (CustomDialog.cus_dialog)
                    CustomDialog.custom_dialog_hide();
                if (response.isSuccessful()) {
                    // Status 1 in the body means success; any other status skips the profile step
                    // but still shows the server's message at the end.
                    int status_code = response.body().getStatus();
                    String msg = response.body().getMessage();

                    if (status_code == 1) {
                        Login login = response.body().getData();
                        if (login != null) {
                            String subuser_id = login.getId();
                            // A doctor id of "0" means the login is the account itself, so its own
                            // id is used; otherwise the linked doctor's id becomes user_id and the
                            // login's own id is passed on as subuser_id. Example: id "15" with
                            // doctorId "0" gives user_id "15"; id "15" with doctorId "7" gives
                            // user_id "7" and sub-user "15".
                            if (login.getDoctorId().equals("0")) {
                                user_id = subuser_id;

                            } else {
                                user_id = login.getDoctorId();

                            }

                            isInternetPrsent = internetHelper.isConnectingToInternet();
                            if (isInternetPrsent) {
                                UserProfile_service(user_id, subuser_id);
                            } else {
                                Validation.toast(activity, Validation.getString(activity, R.string.no_internet_connection));
                            }


                        }
                    }

                    // Runs after either outcome of the status check, so a success also shows the
                    // message while the profile request is under way.
                    Validation.toast(activity, msg);


                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {

                if (CustomDialog.cus_dialog)
                    CustomDialog.custom_dialog_hide();
            }
        });
    }


    private void UserProfile_service(String user_id, String subuserid) {

        if (CustomDialog.cus_dialog)
            CustomDialog.custom_dialog_hide();
        CustomDialog.customdialog(activity);

        apiInterface = APIClient.getClient().create(ApiInterface.class);
        // The profile is fetched for user_id, which is the doctor's id when a sub-user logs in, so
        // the stored fields describe the doctor account.
        Call<UserProfileResponse> call = apiInterface.UserProfile(user_id, "1");
        call.enqueue(new Callback<UserProfileResponse>() {
            @Override
            public void onResponse(Call<UserProfileResponse> call, Response<UserProfileResponse> response) {

                if (CustomDialog.cus_dialog)
                    CustomDialog.custom_dialog_hide();
                if (response.isSuccessful()) {
                    int status_code = response.body().getStatus();
                    response.body().getMessage();

                    if (status_code == 1) {

                        UserProfile profile = response.body().getData();


                        String name = profile.getName();
                        String role = profile.getRole();
                        String hospital = profile.getHospital();
                        String gender = profile.getGender();
                        String user_image = profile.getUser_image();
                        String speciality = profile.getSpecialization();
                        String year_of_service = profile.getYear_of_service();
                        String education = profile.getEducation();
                        String memberships = profile.getMemberships();
                        String services = profile.getServices();
                        String experience = profile.getExperience();
                        String dob = profile.getDob();
                        String bankname = profile.getBank_name();
                        String ifsc = profile.getIfsc_code();
                        String acc_no = profile.getAcc_number();
                        String gst_no = profile.getGst_number();
                        String mobile = profile.getMobile();
                        String email = profile.getEmail();
                        String emrnumber = profile.getEmr_number();


                        // Each profile field is stored under its own SharedHelper key before the
                        // session is created, so the values are already saved when MainActivity
                        // starts.
                        SharedHelper.putkey(activity, "emrnumber", emrnumber);
                        SharedHelper.putkey(activity, "specialization", speciality);
                        SharedHelper.putkey(activity, "name_str", name);
                        SharedHelper.putkey(activity, "role_str", role);
                        SharedHelper.putkey(activity, "hospital_str", hospital);
                        SharedHelper.putkey(activity, "gender_str", gender);
                        SharedHelper.putkey(activity, "user_image", user_image);
                        SharedHelper.putkey(activity, "address", profile.getAddress());
                        SharedHelper.putkey(activity, "city", profile.getCity());
                        SharedHelper.putkey(activity, "state", profile.getState());

                        SharedHelper.putkey(activity, "yearofservice", year_of_service);
                        SharedHelper.putkey(activity, "education", education);
                        SharedHelper.putkey(activity, "memberships", memberships);
                        SharedHelper.putkey(activity, "services", services);

                        SharedHelper.putkey(activity, "experience", experience);
                        SharedHelper.putkey(activity, "dob_str", dob);
                        SharedHelper.putkey(activity, "bankname_str", bankname);
                        SharedHelper.putkey(activity, "ifsc_str", ifsc);
                        SharedHelper.putkey(activity, "acc_no_str", acc_no);
                        SharedHelper.putkey(activity, "gst_str", gst_no);

                        // Saves both the resolved user_id and the sub-user id along with the typed
                        // username; finish() then removes this screen so that Back does not return
                        // to the login.
                        validation.createLoginSession(user_id, name, mobile, email,user_image, usertype, subuserid, username_str);
                        startActivity(new Intent(activity, MainActivity.class));
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(Call<UserProfileResponse> call, Throwable t) {

                if (CustomDialog.cus_dialog)
                    CustomDialog.custom_dialog_hide();
            }
        });
    }


    /**
     * Builds the forgot-password dialog from forget_lay. Its submit button checks the mobile
     * number and calls forgot_service, while close_image dismisses the dialog.
     */
    private void forgot_password_alert() {
        AlertDialog.Builder alert_dialog = new AlertDialog.Builder(activity);
        View alert_view = getLayoutInflater().inflate(R.layout.forget_lay, null);

        Button up_pass_btn = alert_view.findViewById(R.id.up_pass_btn);
        final EditText email_edt = alert_view.findViewById(R.id.email_edt);
        ImageView close_image = alert_view.findViewById(R.id.close_image);

        up_pass_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String mobine_number = email_edt.getText().toString();
                boolean cancel = false;
                if (mobine_number.equals("")) {
                    cancel = true;
                    Validation.toast(activity, "Enter mobile number");
                }
                if (!cancel) {
                    isInternetPrsent = internetHelper.isConnectingToInternet();
                    if (isInternetPrsent) {
                        forgot_service(mobine_number);

                    } else {
                        Validation.toast(activity, Validation.getString(activity, R.string.no_internet_connection));

                    }
                }
            }
        });

        alert_dialog.setView(alert_view);
        change_alert_dialog = alert_dialog.create();
        change_alert_dialog.show();
        // The close icon dismisses the dialog held in change_alert_dialog, the same reference that
        // forgot_service's callback uses.
        close_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                change_alert_dialog.dismiss();
            }
        });
    }


    private void forgot_service(String mobine_number) {

        if (CustomDialog.cus_dialog)
            CustomDialog.custom_dialog_hide();
        CustomDialog.customdialog(activity);

        apiInterface = APIClient.getClient().create(ApiInterface.class);
        Call<CommonResponse> call = apiInterface.getForgotPassword(mobine_number, "1");
        call.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {

                if (CustomDialog.cus_dialog)
                    CustomDialog.custom_dialog_hide();
                if (response.isSuccessful()) {
                    int status_code = response.body().getStatus();
                    String msg = response.body().getMessage();
                    // Only status 1 closes the dialog; with any other status it stays open for
                    // another attempt, and the server message is shown either way.
                    if (status_code == 1) {
                        change_alert_dialog.dismiss();
                    }
                    Validation.toast(activity, msg);


                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {

                if (CustomDialog.cus_dialog)
                    CustomDialog.custom_dialog_hide();
            }
        });

    }


    @Override
    protected void onPause() {
        // Removes the receiver registered in onResume so it gets no broadcasts while the screen is
        // paused.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mRegistrationBroadcastReceiver);
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Bounded by both arrays, so a length mismatch never reads past the end of the shorter
        // one.
        for (int i = 0, len = permissions.length; i < len && i < grantResults.length; i++) {
            String permission = permissions[i];

            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                onPermissionGranted(permission, requestCode);

            } else {
                onPermissionDenied(permission, requestCode);
            }
        }
    }

    /**
     * Both permission callbacks only show a toast; they do not use permission or requestCode.
     */
    public void onPermissionGranted(@NonNull String permission, int requestCode) {

        Toast.makeText(this,
                "Permission granted", Toast.LENGTH_SHORT).show();
    }

    public void onPermissionDenied(@NonNull String permission, int requestCode) {
        Toast.makeText(this,
                "Permission denied", Toast.LENGTH_SHORT).show();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Registration is skipped while no receiver is assigned; when one exists, it listens for
        // both "registrationComplete" and "pushNotification" broadcasts.
        if (mRegistrationBroadcastReceiver != null) {
            LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver,
                    new IntentFilter("registrationComplete"));
            LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver,
                    new IntentFilter("pushNotification"));
        }
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        View v = getCurrentFocus();
        // Reacts only when a non-web EditText has focus and the finger lifts or moves; web views
        // are excluded by their class name.
        if (v != null && (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_MOVE) && v instanceof EditText && !v.getClass().getName().startsWith("android.webkit.")) {
            int[] scrcoords = new int[2];
            v.getLocationOnScreen(scrcoords);
            // Converts the raw screen point into the focused view's parent coordinates by adding
            // getLeft and subtracting the view's screen x. Example: a view at screen x 100 with
            // left 20 and a touch at raw x 50 give x = 50 + 20 - 100 = -30, which is below left
            // 20, so the touch counts as outside and the keyboard hides.
            float x = event.getRawX() + v.getLeft() - scrcoords[0];
            float y = event.getRawY() + v.getTop() - scrcoords[1];
            if (x < v.getLeft() || x > v.getRight() || y < v.getTop() || y > v.getBottom()) {
                hideKeyboard(this);
            }
        }
        // The event is always passed on, so hiding the keyboard never consumes the touch.
        return super.dispatchTouchEvent(event);
    }

    public void hideKeyboard(Activity activity) {
        // Checks each link in the chain up to the window token before asking the input method
        // service to hide the soft keyboard.
        if (activity != null && activity.getWindow() != null && activity.getWindow().getDecorView() != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    
}
