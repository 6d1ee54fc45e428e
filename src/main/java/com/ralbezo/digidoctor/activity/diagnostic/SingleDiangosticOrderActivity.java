/*
 * Shows the full details of one diagnostic order. On creation it reads the signed-in user's stored
 * details and the order id from the launching intent. When online, it fetches the order from the
 * API and fills the header, patient, status, slot, attached report file, and test and report lists
 * from the response. The main layout stays hidden until a successful response with status 1
 * arrives. The history button fetches the order's log on demand and shows it in a dialog, and both
 * requests share the static CustomDialog spinner, which is hidden before a new one opens and again
 * when each call returns.
 */
package com.ralbezo.digidoctor.activity.diagnostic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.github.chrisbanes.photoview.PhotoViewAttacher;
import com.ralbezo.digidoctor.R;
import com.ralbezo.digidoctor.adapter.diagnostic.DiagnosticOrderLogAdapter;
import com.ralbezo.digidoctor.adapter.diagnostic.ReportAdapter;
import com.ralbezo.digidoctor.adapter.diagnostic.TestPatientAdapter;
import com.ralbezo.digidoctor.helperclass.CustomDialog;
import com.ralbezo.digidoctor.helperclass.InternetHelper;
import com.ralbezo.digidoctor.helperclass.Validation;
import com.ralbezo.digidoctor.retrofit.APIClient;
import com.ralbezo.digidoctor.retrofit.ApiInterface;
import com.ralbezo.digidoctor.retrofit.Resonse.OrderFullDetailRes.OrderFullDetailResponse;
import com.ralbezo.digidoctor.retrofit.Resonse.OrderFullDetailRes.ReportDetail;
import com.ralbezo.digidoctor.retrofit.Resonse.OrderFullDetailRes.Test_Dia;
import com.ralbezo.digidoctor.retrofit.Resonse.OrderLogResp.OrderLog;
import com.ralbezo.digidoctor.retrofit.Resonse.OrderLogResp.OrderLogResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The string fields below start as empty strings, so the equals checks on them see a value until
 * the response overwrites them.
 */
public class SingleDiangosticOrderActivity extends AppCompatActivity {

    @BindView(R.id.back_tool)
    ImageView back_tool;
    @BindView(R.id.progressBar)
    ProgressBar progress;

    @BindView(R.id.dia_images)
    ImageView dia_images;

    @BindView(R.id.diagnostic_name_txt)
    TextView diagnostic_name_txt;
    @BindView(R.id.dia_digidocid_txt)
    TextView dia_digidocid_txt;
    @BindView(R.id.history_btn)
    Button history_btn;

    /**
     * Set to this activity in onCreate; it is the context handed to the helpers, Glide, the
     * adapters and the dialogs.
     */
    Activity activity;
    /**
     * Holds the latest order-log dialog so that the back icon's listener, created before the
     * dialog exists, can dismiss it.
     */
    AlertDialog add_dialog;
    Context context;
    /**
     * Set once in onCreate; the history button refreshes it before each log request.
     */
    boolean isInternetPresent;
    ApiInterface apiInterface;
    InternetHelper internetHelper;
    Validation validation;


    @BindView(R.id._images)
    ImageView _images;

    @BindView(R.id.name_txt)
    TextView name_txt;

    @BindView(R.id.digidocid_txt)
    TextView digidocid_txt;


    @BindView(R.id.order_status_txt)
    TextView order_status_txt;
    @BindView(R.id.pay_status_txt)
    TextView pay_status_txt;

    @BindView(R.id.orderstatus_icon)
    ImageView orderstatus_icon;
    @BindView(R.id.test_tot_amt)
    TextView test_tot_amt;
    @BindView(R.id.orderstatus_lay)
    View orderstatus_lay;

    @BindView(R.id.detail_lay)
    View detail_lay;
    @BindView(R.id.full_lay)
    View full_lay;

    @BindView(R.id.slot_lay)
    View slot_lay;

    @BindView(R.id.other_pickdate_txt)
    TextView other_pickdate_txt;
    @BindView(R.id.other_time_txt)
    TextView other_time_txt;

    @BindView(R.id.image_view_lay)
    View image_view_lay;
    @BindView(R.id.pdf_view_lay)
    View pdf_view_lay;
    @BindView(R.id.rport_text)
    TextView rport_text;

    /**
     * Recreated each time an image report is shown, giving the image view pinch-zoom.
     */
    PhotoViewAttacher photoViewAttacher;

    @BindView(R.id.imageview)
    ImageView imageview;
    @BindView(R.id.imageprogress_bar)
    ProgressBar imageprogress_bar;
    @BindView(R.id.webview)
    WebView pdfView;

    @BindView(R.id.comment_txt)
    TextView comment_txt;
    /**
     * Cleared at the start of every history request and then refilled, so repeated taps do not
     * pile up duplicate entries.
     */
    ArrayList<OrderLog> orderLogArrayList = new ArrayList<>();
    @BindView(R.id.test_recycelerview)
    RecyclerView test_recycelerview;

    /**
     * Backing lists for the test and report adapters; OrderFullService clears both before
     * refilling them.
     */
    ArrayList<Test_Dia> test_arrayList = new ArrayList<>();
    ArrayList<ReportDetail> report_arrayList = new ArrayList<>();

    @BindView(R.id.report_recyclerview)
    RecyclerView report_recyclerview;
    // Script that removes the toolbar of the embedded document viewer
    String removePdfTopIcon = "javascript:(function() {document.querySelector('[role=\"toolbar\"]').remove();})()";
    /**
     * patient_id, sub_id, user_email and user_phone are overwritten in onCreate from the stored
     * user details.
     */
    String doctor_id = "", patient_id = "", sub_id = "", user_email = "",
            user_phone = "", digidoc_address = "";
    /**
     * Read from the launching intent's order_id extra and used as the key for both API calls; it
     * is null if the extra is missing.
     */
    String order_id = "";

    /**
     * Copied from the order response; order_status_str and paystatus_str decide which sections are
     * shown.
     */
    String diagnostic_name_str = "", logo_str = "", diagnostic_digidocid = "", hometest = "";
    String original_price = "", order_status_str = "";
    String paystatus_str = "";
    String diagnostic_mobile = "";
    /**
     * original_price and grant_amount both receive the response's total amount.
     */
    String grant_amount = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diagnostic_single_order);
        activity = SingleDiangosticOrderActivity.this;
        context = getApplicationContext();
        // Must run after setContentView so the @BindView fields resolve against the inflated
        // layout; every view access below depends on it.
        ButterKnife.bind(this);

        validation = new Validation(activity);
        internetHelper = new InternetHelper(activity);
        // Offline, only a toast is shown and no request is made, so full_lay keeps the visibility
        // the layout gives it.
        isInternetPresent = internetHelper.isConnectingToInternet();

        // The keys userid, sub_id, usermail and usermob are looked up in the map from Validation;
        // a missing key yields null.
        HashMap<String, String> pref = validation.getUserDetails();
        patient_id = pref.get("userid");
        sub_id = pref.get("sub_id");
        user_email = pref.get("usermail");

        user_phone = pref.get("usermob");


        Intent intent = getIntent();
        if (intent != null) {
            order_id = intent.getStringExtra("order_id");
        }

        if (isInternetPresent) {
            // Hidden while loading so that a half-filled screen is never shown; onResponse makes
            // it visible only when the status is 1.
            full_lay.setVisibility(View.GONE);
            OrderFullService();
        } else {
            Validation.toast(activity, Validation.getString(activity, R.string.no_internet_connection));
        }
    }

    /**
     * Requests the order's full details and fills the screen. The two backing lists are cleared
     * first, so a repeat call replaces rows instead of appending them.
     */
    private void OrderFullService() {
        test_arrayList.clear();
        report_arrayList.clear();
        // Closes any spinner already showing before opening a new one, so only one CustomDialog is
        // up at a time.
        if (CustomDialog.cus_dialog) {
            CustomDialog.custom_dialog_hide();
        }
        CustomDialog.customdialog(activity);
        // A fresh service proxy is created for each call from the shared client.
        apiInterface = APIClient.getClient().create(ApiInterface.class);
        apiInterface.order_full_details(order_id).enqueue(new Callback<OrderFullDetailResponse>() {
            @Override
            public void onResponse(Call<OrderFullDetailResponse> call, Response<OrderFullDetailResponse> response) {
                // The spinner is hidden first, so it closes even when the activity is gone or the
                // status is not 1.
                if (CustomDialog.cus_dialog) {
                    CustomDialog.custom_dialog_hide();
                }
                // The callback can arrive after the screen was closed; returning here avoids
                // touching views or starting Glide on a destroyed activity.
                if (activity.isDestroyed()) {
                    return;
                }
                if (response.isSuccessful()) {
                    int status = response.body().getStatus();
                    response.body().getMessage();
                    // Any status other than 1 leaves full_lay hidden and fills nothing.
                    if (status == 1) {
                        full_lay.setVisibility(View.VISIBLE);
                        String slot_id = response.body().getSlot_id();
                        diagnostic_name_str = response.body().getDia_name();
                        logo_str = response.body().getDia_logo();
                        diagnostic_digidocid = response.body().getDia_digidoc_id();
                        hometest = response.body().getDia_hometest();
                        diagnostic_mobile = response.body().getDia_mobile();
                        order_status_str = response.body().getOrderStatus();
                        paystatus_str = response.body().getPayType();
                        original_price = response.body().getTotalAmount();
                        grant_amount = response.body().getTotalAmount();
                        // The amount is shown exactly as received, prefixed by a fixed character
                        // and a space.
                        test_tot_amt.setText("\u0930 " + response.body().getTotalAmount());
                        comment_txt.setText(response.body().getComments());

                        // An empty pay type is displayed as Pending; for example, "" shows
                        // "Pending" and "Paid" shows "Paid".
                        if (!paystatus_str.equals("")) {
                            pay_status_txt.setText(paystatus_str);
                        } else {
                            pay_status_txt.setText("Pending");
                        }

                        diagnostic_name_txt.setText(diagnostic_name_str);
                        dia_digidocid_txt.setText(diagnostic_digidocid);

                        // Glide loads are skipped for empty URLs, which leaves the layout's
                        // default image in place.
                        if (!logo_str.equals("")) {
                            Glide.with(activity).load(logo_str).into(dia_images);
                        }

                        if (!response.body().getPatImage().equals("")) {
                            Glide.with(activity).load(response.body().getPatImage()).into(_images);
                        }

                        name_txt.setText(response.body().getPatientName());
                        digidocid_txt.setText(response.body().getPatEmrNumber());
                        order_status_txt.setText(order_status_str);


                        // Four in-progress states get the pending icon, Completed gets the success
                        // icon and Cancelled gets the reject icon. Any other status string leaves
                        // the icon as it was.
                        if (order_status_str.equals("Order initiated") || order_status_str.equals("Order Processing")
                                || order_status_str.equals("Waiting for approval") || order_status_str.equals("Confirmed")) {
                            orderstatus_icon.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.pending_icon));
                        } else if (order_status_str.equals("Completed")) {
                            orderstatus_icon.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.success_icon));
                        } else if (order_status_str.equals("Cancelled")) {
                            orderstatus_icon.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.reject_icon));
                        }


                        // The detail section is hidden for the two earliest states. Otherwise the
                        // slot shows only when slot_id is not "0" and the pay type is exactly
                        // "Paid". For example, Confirmed with slot 5 and Paid shows the slot,
                        // while Confirmed with an empty pay type hides it.
                        if (order_status_str.equals("Order initiated") || order_status_str.equals("Order Processing")
                                ) {
                            detail_lay.setVisibility(View.GONE);
                        } else {
                            detail_lay.setVisibility(View.VISIBLE);
                            if (slot_id.equals("0")) {
                                slot_lay.setVisibility(View.GONE);
                            } else {
                                if(!paystatus_str.equals("Paid")){
                                    slot_lay.setVisibility(View.GONE);
                                }else {
                                    slot_lay.setVisibility(View.VISIBLE);

                                    // Empty and all-zero dates and times are skipped, so those
                                    // texts keep their layout default instead of a parsed zero
                                    // value.
                                    if (!response.body().getSlotDate().equals("") && !response.body().getSlotDate().equals("0000-00-00")) {
                                        other_pickdate_txt.setText(Validation.parseDateToddMMyyyy(response.body().getSlotDate()));
                                    }
                                    if (!response.body().getSlotTime().equals("") && !response.body().getSlotTime().equals("00:00:00")) {
                                        other_time_txt.setText(Validation.parseTimeToHHMMAMPM(response.body().getSlotTime()));
                                    }
                                }

                            }
                            // This runs after the slot checks, so a cancelled order hides the slot
                            // even when it is paid and has a slot.
                            if (order_status_str.equals("Cancelled")) {
                                slot_lay.setVisibility(View.GONE);
                            }

                        }



                        // The file type match is case-sensitive: "pdf" goes to the web viewer and
                        // "Image" goes to the zoomable image view. Any other value, such as "PDF"
                        // or an empty string, hides both.
                        if (response.body().getFile_type().equals("pdf")) {
                            image_view_lay.setVisibility(View.GONE);
                            pdf_view_lay.setVisibility(View.VISIBLE);
                            showPdfFile(response.body().getFile_path());
                        } else if (response.body().getFile_type().equals("Image")) {
                            image_view_lay.setVisibility(View.VISIBLE);
                            pdf_view_lay.setVisibility(View.GONE);
                            showImageFile(response.body().getFile_path());
                        } else {
                            image_view_lay.setVisibility(View.GONE);
                            pdf_view_lay.setVisibility(View.GONE);
                        }


                        // A null list and an empty list both leave test_arrayList empty; the
                        // adapter is still attached, so the recycler shows no rows.
                        if (response.body().getTestDetails() != null) {
                            List<Test_Dia> testDetails = response.body().getTestDetails();
                            if (testDetails.size() != 0) {
                                test_arrayList.addAll(testDetails);
                            }
                        }

                        // A new layout manager and adapter are created on every successful
                        // response, replacing any previous adapter.
                        LinearLayoutManager layoutManager3 = new LinearLayoutManager(activity,
                                LinearLayoutManager.VERTICAL, false);
                        test_recycelerview.setLayoutManager(layoutManager3);
                        TestPatientAdapter testPatientAdapter3 = new TestPatientAdapter(activity, test_arrayList);
                        test_recycelerview.setAdapter(testPatientAdapter3);
                        testPatientAdapter3.notifyDataSetChanged();


                        // The report heading is visible only when at least one report entry
                        // arrived.
                        if (response.body().getReportDetails() != null) {
                            List<ReportDetail> reportDetails = response.body().getReportDetails();
                            if (reportDetails.size() != 0) {
                                report_arrayList.addAll(reportDetails);
                                rport_text.setVisibility(View.VISIBLE);
                            } else {
                                rport_text.setVisibility(View.GONE);
                            }
                        } else {
                            rport_text.setVisibility(View.GONE);
                        }
                        LinearLayoutManager layoutManager4 = new LinearLayoutManager(activity,
                                LinearLayoutManager.VERTICAL, false);
                        report_recyclerview.setLayoutManager(layoutManager4);
                        ReportAdapter reportAdapter = new ReportAdapter(activity, report_arrayList);
                        report_recyclerview.setAdapter(reportAdapter);
                        reportAdapter.notifyDataSetChanged();


                    }
                }

            }

            @Override
            public void onFailure(Call<OrderFullDetailResponse> call, Throwable t) {
                // On failure only the spinner closes; full_lay stays hidden and no message is
                // shown.
                if (CustomDialog.cus_dialog) {
                    CustomDialog.custom_dialog_hide();
                }

            }
        });
    }


    /**
     * Loads the file URL through Google's hosted document viewer. JavaScript is enabled so the
     * toolbar-removal script can run, and the top progress bar stays visible until the page
     * finishes.
     */
    private void showPdfFile(String imageString) {
        showProgress();
        pdfView.invalidate();
        pdfView.getSettings().setJavaScriptEnabled(true);
        pdfView.getSettings().setSupportZoom(true);
        // Uri.encode escapes the file URL so its own query characters do not merge into the
        // viewer's parameters.
        pdfView.loadUrl("https://docs.google.com/gview?embedded=true&url=" + Uri.encode(imageString));
        pdfView.getSettings().setLoadWithOverviewMode(true);
        pdfView.getSettings().setUseWideViewPort(true);
        pdfView.getSettings().setPluginState(WebSettings.PluginState.ON);
        pdfView.setWebViewClient(new WebViewClient() {
            // A new client is installed on each call, so this flag starts false for every load
            // attempt.
            boolean checkOnPageStartedCalled = false;

            @Override
            public void onPageStarted(WebView webview, String url, Bitmap favicon) {
                checkOnPageStartedCalled = true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // The script injection and the hiding of progress happen only after a start was
                // seen. Otherwise the whole method runs again, showing progress and installing a
                // fresh client with its own flag.
                if (checkOnPageStartedCalled) {
                    pdfView.loadUrl(removePdfTopIcon);
                    hideProgress();
                } else {
                    // The viewer sometimes finishes without starting; load it again
                    showPdfFile(imageString);
                }
            }
        });
    }

    /**
     * Loads the report image with Glide. Both listener outcomes hide the small progress bar and
     * show the image view, and returning false lets Glide still set the image or its error
     * drawable on the target.
     */
    private void showImageFile(String clickimage) {

        Glide.with(activity)
                .load(clickimage)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        imageprogress_bar.setVisibility(View.GONE);
                        imageview.setVisibility(View.VISIBLE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        imageprogress_bar.setVisibility(View.GONE);
                        imageview.setVisibility(View.VISIBLE);
                        return false;
                    }
                })
                .into(imageview);
        // Attached right after the load is requested; update() refreshes the attacher against the
        // view's current drawable.
        photoViewAttacher = new PhotoViewAttacher(imageview);
        photoViewAttacher.update();
    }


    /**
     * ButterKnife routes both bound clicks here; the back icon simply finishes the activity.
     */
    @OnClick({R.id.back_tool, R.id.history_btn})
    public void OnCLick(View view) {
        switch (view.getId()) {
            case R.id.back_tool:
                finish();
                break;

            case R.id.history_btn:
                // Connectivity is checked again on each tap, and the assignment also refreshes the
                // stored field.
                if (isInternetPresent = internetHelper.isConnectingToInternet()) {
                    orderHistory_service(order_id);
                } else {
                    Validation.toast(activity, Validation.getString(activity, R.string.no_internet_connection));
                }
                break;
        }
    }

    public void showProgress() {
        progress.setVisibility(View.VISIBLE);
    }

    public void hideProgress() {
        progress.setVisibility(View.GONE);
    }

    /**
     * Fetches the order's status log and opens it in a dialog; order_id is the same id that keys
     * the detail request.
     */
    public void orderHistory_service(String order_id) {
        orderLogArrayList.clear();
        if (CustomDialog.cus_dialog) {
            CustomDialog.custom_dialog_hide();
        }
        CustomDialog.customdialog(activity);
        apiInterface = APIClient.getClient().create(ApiInterface.class);
        apiInterface.getDiagnosticOrderLog(order_id).enqueue(new Callback<OrderLogResponse>() {
            @Override
            public void onResponse(Call<OrderLogResponse> call, Response<OrderLogResponse> response) {
                if (CustomDialog.cus_dialog) {
                    CustomDialog.custom_dialog_hide();
                }
                // Returns before reading the body when the response is not successful or has no
                // body, so the loop below never sees a null body.
                if (!response.isSuccessful() || response.body() == null) {
                    return;
                }
                int status = response.body().getStatus();
                response.body().getMessage();
                // For status 1 with a non-null data list, entries are appended in order and then
                // the dialog opens. Any other status, or null data, opens nothing.
                if (status == 1) {
                    if (response.body().getData() != null) {
                        List<OrderLog> orderLogList = response.body().getData();
                        for (int i = 0; i < orderLogList.size(); i++) {
                            OrderLog result = orderLogList.get(i);
                            orderLogArrayList.add(result);
                        }
                        OrderHistoryLay(orderLogArrayList);
                    }
                }

            }

            @Override
            public void onFailure(Call<OrderLogResponse> call, Throwable t) {
                if (CustomDialog.cus_dialog) {
                    CustomDialog.custom_dialog_hide();
                }

            }
        });
    }

    /**
     * Builds the log dialog from a freshly inflated layout on each call, so every tap produces a
     * new dialog and adapter.
     */
    private void OrderHistoryLay(ArrayList<OrderLog> orderLogArrayList) {
        // Inflated without a parent because the dialog supplies the container when the view is set
        // on it.
        View view = getLayoutInflater().inflate(R.layout.layout_orderlog, null);
        ImageView back_icon = view.findViewById(R.id.back_icon);
        RecyclerView orderlogrecyclerview = view.findViewById(R.id.orderlogrecyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity,
                LinearLayoutManager.VERTICAL, false);
        orderlogrecyclerview.setLayoutManager(layoutManager);
        DiagnosticOrderLogAdapter diagnosticOrderLogAdapter = new DiagnosticOrderLogAdapter(activity, orderLogArrayList);
        orderlogrecyclerview.setAdapter(diagnosticOrderLogAdapter);
        diagnosticOrderLogAdapter.notifyDataSetChanged();

        final AlertDialog.Builder alert = new AlertDialog.Builder(activity);
        alert.setView(view);

        // The listener reads add_dialog only when clicked, and by then create() below has already
        // assigned it.
        back_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                add_dialog.dismiss();
            }
        });

        add_dialog = alert.create();
        // Not cancelable, so neither the back key nor a touch outside closes it; back_icon is the
        // only way out.
        add_dialog.setCancelable(false);
        add_dialog.show();

    }
}
