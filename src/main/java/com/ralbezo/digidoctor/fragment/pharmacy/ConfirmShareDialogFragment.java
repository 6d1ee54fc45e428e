/*
 * Confirms and sends one document from the finished consultation. onCreateView reads the logged-in
 * doctor from Validation's stored user details and the chosen place from the static lists. OnClick
 * checks the network and the document id. Share_service posts the request and, on status 1, moves
 * on to the next screen. All appointment and patient data arrives through static fields of
 * Validation, so those must be set before display is called.
 */
package com.ralbezo.digidoctor.fragment.pharmacy;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralbezo.digidoctor.R;
import com.ralbezo.digidoctor.activity.MainActivity;
import com.ralbezo.digidoctor.activity.diagnostic.ChooseDiagnosticActivity;
import com.ralbezo.digidoctor.helperclass.CustomDialog;
import com.ralbezo.digidoctor.helperclass.InternetHelper;
import com.ralbezo.digidoctor.helperclass.Validation;
import com.ralbezo.digidoctor.retrofit.APIClient;
import com.ralbezo.digidoctor.retrofit.ApiInterface;
import com.ralbezo.digidoctor.retrofit.CommonResponse;
import com.ralbezo.digidoctor.retrofit.Resonse.DiagnosticListRes.DiagnosticList;
import com.ralbezo.digidoctor.retrofit.Resonse.DoctorPharmacyRes.PharmacyList;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Full-screen dialog shown by ChoosePharmacyActivity / ChooseDiagnosticActivity. It confirms, with
 * an optional comment, sharing the prescription (Validation.doc_id, doc_image) with the pharmacy in
 * Validation.pharmacyList, or the tests (Validation.test_doc_id, test_doc_image) with the centre in
 * Validation.diagnosticListArrayList, for the appointment and patient kept in Validation by
 * StartAppointmentActivity / OnlineAppoint_DialogFragment. After a pharmacy share with tests still
 * to share it goes on to ChooseDiagnosticActivity; otherwise back to MainActivity.
 */
public class ConfirmShareDialogFragment extends DialogFragment {

    View view;

    @BindView(R.id.back_tool)
    ImageView back_tool;
    @BindView(R.id.name_txt)
    TextView name_txt;
    @BindView(R.id.address_txt)
    TextView address_txt;
    @BindView(R.id.mobile_txt)
    TextView mobile_txt;
    @BindView(R.id.comment_edt)
    EditText comment_edt;
    @BindView(R.id.confirm_btn)
    Button confirm_btn;

    Context context;
    Activity activity;
    InternetHelper internetHelper;
    boolean isInternetPresent = false;
    Validation validation;
    ApiInterface apiInterface;
    /**
     * doctor_id and sub_id come from getUserDetails; share_id and share_type come from the first
     * entry of whichever list is filled. If both lists are empty, share_type stays "" and the
     * confirm button does nothing beyond the network check.
     */
    String doctor_id = "", sub_id = "", share_id = "", share_type = "";

    /**
     * The fragment manager needs a public no-argument constructor to recreate the dialog; no
     * arguments are used, because all input comes from Validation.
     */
    public ConfirmShareDialogFragment() {}

    /**
     * Creates the dialog and shows it at once under the tag "Confirm share"; the returned instance
     * is already showing.
     */
    public static ConfirmShareDialogFragment display(FragmentManager fragmentManager) {
        ConfirmShareDialogFragment exampleDialog = new ConfirmShareDialogFragment();
        exampleDialog.show(fragmentManager, "Confirm share");
        return exampleDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is read when the dialog is built, so setStyle runs here in onCreate, before
        // the dialog exists.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme_FullScreenDialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog returns null when the fragment is not shown as a dialog. setLayout has to run
        // once the window exists, which is why it sits in onStart, and it makes the window cover
        // the whole screen.
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
            dialog.getWindow().setWindowAnimations(R.style.AppTheme_Slide);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.confirm_share_frag, container, false);
        activity = getActivity();
        context = getContext();
        ButterKnife.bind(this, view);
        // Both helpers take the host activity, which getActivity has supplied by the time
        // onCreateView runs.
        validation = new Validation(activity);
        internetHelper = new InternetHelper(activity);

        HashMap<String, String> user = validation.getUserDetails();
        // "userid" and "sub_id" are read from the saved login, and sub_id is sent with every
        // share.
        doctor_id = user.get("userid");
        sub_id = user.get("sub_id");

        // The Choose screens fill exactly one of the two lists before showing this dialog.
        if (Validation.pharmacyList.size() != 0) {
            share_type = "pharmacy";
            // Only the first entry is used, whatever the length of the list.
            PharmacyList pharmacy = Validation.pharmacyList.get(0);
            share_id = pharmacy.getId();
            name_txt.setText(pharmacy.getName());
            // For example, address "a", city "b", state "c" and pincode "d" display as "a,
            // b,c,d.".
            address_txt.setText(pharmacy.getAddress() + ", " + pharmacy.getCity() + "," + pharmacy.getState() + "," + pharmacy.getPincode() + ".");
            mobile_txt.setText(pharmacy.getContactNumber());
        } else if (Validation.diagnosticListArrayList.size() != 0) {
            share_type = "diagnostic";
            DiagnosticList diagnostic = Validation.diagnosticListArrayList.get(0);
            share_id = diagnostic.getId();
            name_txt.setText(diagnostic.getName());
            address_txt.setText(diagnostic.getAddress() + ", " + diagnostic.getCity() + "," + diagnostic.getState() + "," + diagnostic.getPincode() + ".");
            mobile_txt.setText(diagnostic.getContactNumber());
        }
        return view;
    }

    @OnClick({R.id.back_tool, R.id.confirm_btn})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.back_tool:
                dismiss();
                break;
            case R.id.confirm_btn:
                // The comment may be empty and is sent exactly as typed.
                String comments = comment_edt.getText().toString();
                // The network is checked on every tap rather than cached, so a connection lost
                // while the dialog was open is caught.
                isInternetPresent = internetHelper.isConnectingToInternet();
                if (!isInternetPresent) {
                    Validation.toast(activity, Validation.getString(activity, R.string.no_internet_connection));
                } else if (share_type.equals("pharmacy")) {
                    // The pharmacy branch sends the doc_id/doc_image pair and the diagnostic
                    // branch the test pair. Each requires a non-empty id, but the link is not
                    // checked here.
                    if (Validation.doc_id.equals("")) {
                        Validation.toast(activity, Validation.getString(activity, R.string.id_missing));
                    } else {
                        Share_service(share_type, Validation.doc_id, Validation.doc_image, comments);
                    }
                } else if (share_type.equals("diagnostic")) {
                    if (Validation.test_doc_id.equals("")) {
                        Validation.toast(activity, Validation.getString(activity, R.string.id_missing));
                    } else {
                        Share_service(share_type, Validation.test_doc_id, Validation.test_doc_image, comments);
                    }
                }
                break;
        }
    }

    /**
     * Sends the document to the chosen pharmacy (share_pharmacy) or diagnostic centre
     * (patient_share_diagnostic). pdf_or_link tells whether the link is a PDF file.
     */
    private void Share_service(final String type, String document_id, String link, String comments) {
        // For example, "scan.PDF" lowercases to "scan.pdf" and gives "pdf", while "scan.jpg" gives
        // "link".
        String pdf_or_link = link.toLowerCase().endsWith(".pdf") ? "pdf" : "link";
        // A progress dialog left open (cus_dialog set) is hidden before a new one is shown, so a
        // second tap does not stack two.
        if (CustomDialog.cus_dialog) {
            CustomDialog.custom_dialog_hide();
        }
        CustomDialog.customdialog(activity);
        apiInterface = APIClient.getClient().create(ApiInterface.class);
        Call<CommonResponse> call;
        // Both endpoints take the same eleven arguments in the same order; only the method differs
        // by share type.
        if (type.equals("pharmacy")) {
            call = apiInterface.ShareConfirmPharmacy(Validation.patient_id, doctor_id, document_id, share_id, comments, link,
                    Validation.appointment_id, pdf_or_link, Validation.patient_mob, Validation.patient_name, sub_id);
        } else {
            call = apiInterface.patient_share_diagnostic(Validation.patient_id, doctor_id, document_id, share_id, comments, link,
                    Validation.appointment_id, pdf_or_link, Validation.patient_mob, Validation.patient_name, sub_id);
        }
        // enqueue runs the request off the main thread and delivers the callbacks on it, so the
        // dialog and the activity can be touched directly inside them.
        call.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                if (CustomDialog.cus_dialog) {
                    CustomDialog.custom_dialog_hide();
                }
                // For a non-2xx response the progress dialog is hidden but no toast is shown.
                if (response.isSuccessful()) {
                    int status = response.body().getStatus();
                    String message = response.body().getMessage();
                    // Status 1 means success. For any other status this dialog stays open and only
                    // the server's message is shown, so the user can try again.
                    if (status == 1) {
                        Intent intent;
                        // After the prescription, the tests kept by EndAppointment are shared
                        // next; with none, the consultation is over.
                        if (type.equals("pharmacy") && !Validation.test_doc_id.equals("")) {
                            intent = new Intent(activity, ChooseDiagnosticActivity.class);
                            intent.putExtra("test_id", Validation.test_doc_id);
                        } else {
                            intent = new Intent(activity, MainActivity.class);
                            // NEW_TASK together with CLEAR_TASK removes every activity in the
                            // task, leaving MainActivity as the only screen.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        }
                        // The dialog is dismissed, the next screen started and the host finished,
                        // so Back does not return to the choose screen.
                        dismiss();
                        activity.startActivity(intent);
                        activity.finish();
                    }
                    // The server message is shown both for success and for any other status.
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
}
