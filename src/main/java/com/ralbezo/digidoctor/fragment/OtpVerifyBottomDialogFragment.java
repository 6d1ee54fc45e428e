/*
 * Runs a full-screen bottom-sheet step where the user types a one-time code and has the server
 * check it. At view creation it reads four values from SharedHelper (check_mobile, check_email,
 * check_email_YN, check_mob_YN), binds the views and starts a 60-second countdown; these four
 * values go unchanged into both requests. When the countdown ends the resend link appears, and
 * tapping it calls doctor_send_otp, which on status 1 restarts the countdown. Submit sends the
 * PinView text to doctor_verify_otp and, on status 1, closes the sheet and opens RegisterActivity.
 * Both calls share the static CustomDialog loader, hiding any open one before showing a new one.
 */
package com.ralbezo.digidoctor.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chaos.view.PinView;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.ralbezo.digidoctor.R;
import com.ralbezo.digidoctor.activity.user.RegisterActivity;
import com.ralbezo.digidoctor.helperclass.CustomDialog;
import com.ralbezo.digidoctor.helperclass.InternetHelper;
import com.ralbezo.digidoctor.helperclass.SharedHelper;
import com.ralbezo.digidoctor.helperclass.Validation;
import com.ralbezo.digidoctor.retrofit.APIClient;
import com.ralbezo.digidoctor.retrofit.ApiInterface;
import com.ralbezo.digidoctor.retrofit.CommonResponse;
import com.ralbezo.digidoctor.retrofit.Resonse.CheckMobileRes.CheckMobileResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OtpVerifyBottomDialogFragment extends BottomSheetDialogFragment {
    View view;
    Activity activity;
    Context context;
    @BindView(R.id.back_tool)
    ImageView back_tool;
    @BindView(R.id.firstPinView)
    PinView firstPinView;
    @BindView(R.id.count_time_txt)
    TextView count_time_txt;
    @BindView(R.id.resend_txt)
    TextView resend_txt;
    @BindView(R.id.submit_btn)
    Button submit_btn;
    Validation validation;
    InternetHelper internetHelper;
    ApiInterface apiInterface;
    boolean isInternetPresent;
    /**
     * These are empty strings until onCreateView loads them from SharedHelper; an empty
     * check_mobile makes submit close the sheet instead of sending a request.
     */
    String check_mobile="",check_email="",check_email_YN="",check_mob_YN="";
    /**
     * Creates a sheet and shows it under the tag "start appointment"; show only commits a
     * transaction, so the returned fragment has no view yet when this returns.
     */
    public static OtpVerifyBottomDialogFragment display(FragmentManager fragmentManager) {
        OtpVerifyBottomDialogFragment bottomSheetFragment = new OtpVerifyBottomDialogFragment();
        bottomSheetFragment.show(fragmentManager, "start appointment");
        return bottomSheetFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run here, before the dialog is built, or the full-screen theme would not
        // be applied.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.AppTheme_FullScreenDialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Sizing is done in onStart because the dialog window exists by then; MATCH_PARENT on
            // both sides lets the sheet fill the screen.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setWindowAnimations(R.style.AppTheme_Slide);
            dialog.setCancelable(false);        // make dialog non cancelable
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.otp_frag, container, false);
        activity=getActivity();
        context=getContext();
        // Opens the keyboard as the sheet appears and resizes the window around it rather than
        // letting it cover the content.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        // A transparent window background leaves only the inflated layout's own background
        // visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Binding must come before CountTime, whose first tick writes to count_time_txt.
        ButterKnife.bind(this, view);
        validation = new Validation(activity);
        internetHelper = new InternetHelper(activity);
        // Later code does not rely on this first reading, because each click checks the connection
        // again.
        isInternetPresent = internetHelper.isConnectingToInternet();
        check_mobile= SharedHelper.getkey(activity,"check_mobile");
        check_email= SharedHelper.getkey(activity,"check_email");
        check_email_YN= SharedHelper.getkey(activity,"check_email_YN");
        check_mob_YN= SharedHelper.getkey(activity,"check_mob_YN");
        CountTime();
        return view;
    }
    private void CountTime() {
        // Ticks every second for 60 seconds; integer division shows whole seconds left, so 45500
        // ms remaining displays "45". Each call makes a new timer, but resend can only be reached
        // after onFinish, so the previous timer has ended by then.
        new CountDownTimer(60000, 1000) {
            public void onTick(long millisUntilFinished) {
                count_time_txt.setText(String.valueOf(millisUntilFinished / 1000));
            }
            public void onFinish() {
                // Swaps the countdown for the resend link; Onclick ignores resend taps until this
                // has made the link visible.
                count_time_txt.setVisibility(View.GONE);
                resend_txt.setVisibility(View.VISIBLE);
            }
        }.start();
    }
    private void Check_mobile_service() {
        // Any loader still up from an earlier call is hidden first so that only one shows.
        if (CustomDialog.cus_dialog) {
            CustomDialog.custom_dialog_hide();
        }
        CustomDialog.customdialog(activity);
        apiInterface = APIClient.getClient().create(ApiInterface.class);
        apiInterface.doctor_send_otp(check_mobile,check_email,check_email_YN,
                check_mob_YN,"1").enqueue(new Callback<CheckMobileResponse>() {
            @Override
            public void onResponse(Call<CheckMobileResponse> call, Response<CheckMobileResponse> response) {
                if (CustomDialog.cus_dialog) {
                    CustomDialog.custom_dialog_hide();
                }
                if (response.isSuccessful()) {
                    // Only an HTTP success reaches here; the status field inside the body decides
                    // whether a new code was sent.
                    int status = response.body().getStatus();
                    String message = response.body().getMessage();
                    if (status == 1) {
                        // Status 1 restarts the 60-second countdown and hides the resend link
                        // again, using INVISIBLE so the link keeps its place in the layout.
                        CountTime();
                        count_time_txt.setVisibility(View.VISIBLE);
                        resend_txt.setVisibility(View.INVISIBLE);
                    }
                    // The server message is shown for every status, success or not.
                    Validation.toast(activity, message);
                }
            }
            @Override
            public void onFailure(Call<CheckMobileResponse> call, Throwable t) {
                // A network failure only removes the loader; no message is shown and the resend
                // link stays visible for another try.
                if (CustomDialog.cus_dialog) {
                    CustomDialog.custom_dialog_hide();
                }
            }
        });
    }
    /**
     * Sends the typed code together with the same four stored values that were used when the code
     * was requested.
     */
    private void Otp_service(String otp) {
        if (CustomDialog.cus_dialog) {
            CustomDialog.custom_dialog_hide();
        }
        CustomDialog.customdialog(activity);
        apiInterface = APIClient.getClient().create(ApiInterface.class);
        apiInterface.doctor_verify_otp(check_mobile,check_email,otp,check_email_YN,check_mob_YN).enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                if (CustomDialog.cus_dialog) {
                    CustomDialog.custom_dialog_hide();
                }
                if (response.isSuccessful()) {
                    int status = response.body().getStatus();
                    String message = response.body().getMessage();
                    if (status == 1) {
                        // Status 1 closes the sheet and opens RegisterActivity; any other status
                        // leaves the sheet open so the code can be retyped.
                        dismiss();
                        startActivity(new Intent(activity,RegisterActivity.class));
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
    @OnClick({R.id.back_tool,R.id.submit_btn,R.id.resend_txt})
    public void Onclick(View v){
        // Clicks on the three ids listed above arrive here from the binding class.
        switch (v.getId()){
            case R.id.back_tool:
                dismiss();
                break;
            case R.id.resend_txt:
                // Resends are refused while the countdown runs, because the link is not visible
                // then.
                if (resend_txt.getVisibility()==View.VISIBLE){
                    isInternetPresent = internetHelper.isConnectingToInternet();
                    if (isInternetPresent) {
                        Check_mobile_service();
                    } else {
                        Validation.toast(activity, Validation.getString(activity, R.string.no_internet_connection));
                    }
                }
                break;
            case R.id.submit_btn:
                boolean cancel = false;
                // The PinView text is sent as typed; its length is not checked here, so a short or
                // empty code still reaches the server.
                String otp= firstPinView.getText().toString();
                // Only check_mobile is tested: when it is empty the sheet closes after a toast and
                // no request is made, even if the email values are filled.
                if (check_mobile.equals("")) {
                    cancel = true;
                    Validation.toast(activity,"Please try again");
                    dismiss();
                }
                if (!cancel) {
                    isInternetPresent = internetHelper.isConnectingToInternet();
                    if (isInternetPresent) {
                        Otp_service(otp);
                    } else {
                        Validation.toast(activity, Validation.getString(activity, R.string.no_internet_connection));
                    }
                }
                break;
        }
    }

}
