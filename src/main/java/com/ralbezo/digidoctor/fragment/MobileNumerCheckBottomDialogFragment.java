/*
 * Shows a full-screen bottom sheet where a doctor enters a mobile number and an optional email,
 * and chooses whether the OTP is sent by mail, by mobile or both. The two check boxes keep the
 * string flags email_check_str and mobile_check_str at "0" or "1". The submit click validates the
 * inputs against those flags, re-checks connectivity and then calls Check_mobile_service. That
 * request sends the number, the email, both flags and a fixed "1"; on status 1 it saves all four
 * values to SharedHelper, dismisses this sheet and opens OtpVerifyBottomDialogFragment. One
 * CustomDialog progress dialog is shown before the request and hidden in both callbacks.
 */
package com.ralbezo.digidoctor.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.ralbezo.digidoctor.R;
import com.ralbezo.digidoctor.helperclass.CustomDialog;
import com.ralbezo.digidoctor.helperclass.InternetHelper;
import com.ralbezo.digidoctor.helperclass.SharedHelper;
import com.ralbezo.digidoctor.helperclass.Validation;
import com.ralbezo.digidoctor.retrofit.APIClient;
import com.ralbezo.digidoctor.retrofit.ApiInterface;
import com.ralbezo.digidoctor.retrofit.Resonse.CheckMobileRes.CheckMobileResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Cannot be closed by back press or outside touch; it closes only through back_tool or a
 * successful submit.
 */
public class MobileNumerCheckBottomDialogFragment extends BottomSheetDialogFragment {
    @BindView(R.id.back_tool)
    ImageView back_tool;

    @BindView(R.id.mob_edt)
    EditText mob_edt;
    @BindView(R.id.email_edt)
    EditText email_edt;
    @BindView(R.id.email_check)
    CheckBox email_check;
    @BindView(R.id.mobile_check)
    CheckBox mobile_check;
    @BindView(R.id.submit_btn)
    Button submit_btn;


    Validation validation;
    InternetHelper internetHelper;
    boolean isInternetPresent;
    View view;
    /**
     * Both flags start at "0", so no delivery option is selected until a box is ticked; they are
     * sent to the server and stored as they are.
     */
    String mobile_check_str = "0";
    String email_check_str = "0";
    /**
     * Refilled from the text fields on every submit click, then read by Check_mobile_service and
     * saved when the request succeeds.
     */
    String email_str = "",mobile_str = "";


    ApiInterface apiInterface;
    Activity activity;
    Context context;
    public MobileNumerCheckBottomDialogFragment() {
    }

    /**
     * Returns an instance that is already shown under the tag "start appointment", so callers must
     * not call show on it again.
     */
    public static MobileNumerCheckBottomDialogFragment display(FragmentManager fragmentManager) {
        MobileNumerCheckBottomDialogFragment exampleBottomSheetDialog = new MobileNumerCheckBottomDialogFragment();
        exampleBottomSheetDialog.show(fragmentManager, "start appointment");
        return exampleBottomSheetDialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set here, before the dialog is built; setting it later would not theme
        // the window.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme_FullScreenDialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            // Both dimensions are MATCH_PARENT, so the sheet fills the whole screen instead of
            // taking the default partial height.
            dialog.getWindow().setLayout(width, height);
            dialog.getWindow().setWindowAnimations(R.style.AppTheme_Slide);
            dialog.setCancelable(false);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.mobile_check_frag, container, false);
        activity = getActivity();
        context = getContext();
        // The keyboard opens with the sheet and the window resizes around it, so the input fields
        // stay visible above the keyboard.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Must run before the listeners below are set, because email_check and mobile_check stay
        // null until they are bound.
        ButterKnife.bind(this, view);
        validation=new Validation(activity);
        internetHelper=new InternetHelper(activity);
        isInternetPresent=internetHelper.isConnectingToInternet();

        // Keeps email_check_str in step with the box; submit validation and the request both read
        // the string, not the CheckBox.
        email_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    email_check_str = "1";
                }else{
                    email_check_str = "0";
                }
                }
        });

        mobile_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if(isChecked){
                    mobile_check_str = "1";
                }else{
                    mobile_check_str = "0";
                }
            }
        });


        return view;
    }

    private void Check_mobile_service() {

        // Any progress dialog already showing is hidden first, so only one dialog is on screen at
        // a time.
        if (CustomDialog.cus_dialog)
            CustomDialog.custom_dialog_hide();
        CustomDialog.customdialog(activity);

        apiInterface = APIClient.getClient().create(ApiInterface.class);
        Call<CheckMobileResponse> call = apiInterface.doctor_send_otp(mobile_str,email_str,email_check_str,mobile_check_str,"1");
        call.enqueue(new Callback<CheckMobileResponse>() {
            @Override
            public void onResponse(Call<CheckMobileResponse> call, Response<CheckMobileResponse> response) {
                if (CustomDialog.cus_dialog)
                    CustomDialog.custom_dialog_hide();
                // Only successful HTTP responses are read. The server message is toasted for every
                // status, and on any status other than 1 the sheet stays open so the user can
                // retry.
                if (response.isSuccessful()) {
                    int status = response.body().getStatus();
                    String message = response.body().getMessage();
                    if (status == 1) {
                        // The values are saved before navigating, so the next screen can read them
                        // from SharedHelper under the check_* keys.
                        SharedHelper.putkey(activity,"check_mobile",mobile_str);
                        SharedHelper.putkey(activity,"check_email",email_str);
                        SharedHelper.putkey(activity,"check_email_YN",email_check_str);
                        SharedHelper.putkey(activity,"check_mob_YN",mobile_check_str);
                        // The manager is read before dismiss and may be null if the fragment has
                        // been detached by the time the response arrives. In that case the values
                        // are still saved, but the sheet is neither dismissed nor replaced.
                        FragmentManager fragmentManager = getFragmentManager();
                        if (fragmentManager != null) {
                            dismiss();
                            OtpVerifyBottomDialogFragment.display(fragmentManager);
                        }
                    }
                    Validation.toast(activity, message);
                }

            }

            @Override
            public void onFailure(Call<CheckMobileResponse> call, Throwable t) {

                if (CustomDialog.cus_dialog)
                    CustomDialog.custom_dialog_hide();
            }
        });

    }
    @OnClick({R.id.back_tool,R.id.submit_btn})
    public void Onclick(View v) {
        int id = v.getId();
        if (id == R.id.back_tool) {
            dismiss();
        } else if (id == R.id.submit_btn) {
            // The checks form an else-if chain, so only the first failing rule is reported. For
            // example, an empty number with no box ticked toasts only the phone-number message.
            boolean cancel = false;
            mobile_str = mob_edt.getText().toString();
            email_str = email_edt.getText().toString();
            if (mobile_str.equals("")) {
                Validation.toast(activity, Validation.getString(activity, R.string.enter) + " " + Validation.getString(activity, R.string.phone_number));
                cancel = true;
            }
            else if (!Validation.isValidPhone(mobile_str)) {
                Validation.toast(activity, Validation.getString(activity,R.string.enter)+" valid "+ Validation.getString(activity, R.string.phone_number));
                cancel = true;
            }
            else if(mobile_check_str.equals("0") && email_check_str.equals("0")){
                Validation.toast(activity,"Do you want to send OTP via mail/mobile.please select the options.");
                cancel = true;
            }else if(email_check_str.equals("1")){
                if (email_str.equals("")) {
                    Validation.toast(activity, Validation.getString(activity, R.string.enter) + " " + Validation.getString(activity, R.string.emailid));
                    cancel = true;
                }
                else if (!Validation.isValidEmail(email_str)) {
                    Validation.toast(activity, Validation.getString(activity,R.string.enter)+" valid "+ Validation.getString(activity, R.string.emailid));
                    cancel = true;
                }
            }
            if (!cancel) {
                // Connectivity is re-read at click time rather than reusing the value taken when
                // the view was created.
                isInternetPresent = internetHelper.isConnectingToInternet();
                if (isInternetPresent) {
                    Check_mobile_service();
                } else {
                    Validation.toast(activity, Validation.getString(activity, R.string.no_internet_connection));
                }
            }
        }
    }

}
