/*
 * Shows one pharmacy order for the signed-in user. onCreate reads the user details from Validation
 * and the order keys from the launching Intent, fills the pharmacy header and, when online, calls
 * Order_detail_service, which fetches the order and fills the totals, patient details, status
 * icon, attached file and medicine list. The attached file is shown either in a WebView through an
 * embedded online viewer for PDFs or in an ImageView loaded by Glide with PhotoView zoom. The
 * history button fetches the order log through orderHistory_service and shows it in a dialog held
 * in add_dialog. ButterKnife binds the views and sends both clicks to OnCLick, and a shared
 * CustomDialog is the loading indicator for both requests.
 */
package com.ralbezo.digidoctor.activity.pharmacy;

import android.annotation.SuppressLint;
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
import com.ralbezo.digidoctor.adapter.pharmacy.MedicineAdapter;
import com.ralbezo.digidoctor.adapter.pharmacy.OrderLogAdapter;
import com.ralbezo.digidoctor.helperclass.CustomDialog;
import com.ralbezo.digidoctor.helperclass.InternetHelper;
import com.ralbezo.digidoctor.helperclass.SharedHelper;
import com.ralbezo.digidoctor.helperclass.Validation;
import com.ralbezo.digidoctor.retrofit.APIClient;
import com.ralbezo.digidoctor.retrofit.ApiInterface;
import com.ralbezo.digidoctor.retrofit.Resonse.OrderCreateRes.MedichineList;
import com.ralbezo.digidoctor.retrofit.Resonse.OrderCreateRes.OrderCreateResponse;
import com.ralbezo.digidoctor.retrofit.Resonse.OrderLogResp.OrderLog;
import com.ralbezo.digidoctor.retrofit.Resonse.OrderLogResp.OrderLogResponse;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SingleOrderActivity extends AppCompatActivity {
    /**
     * The activity itself, used as the Context for Glide, dialogs, adapters and toasts, so those
     * follow this screen's lifecycle and theme.
     */
    Activity activity;
    @BindView(R.id.back_tool)
    ImageView back_tool;
    @BindView(R.id.pharmacy_images)
    ImageView pharmacy_images;
    @BindView(R.id.pat_images)
    ImageView pat_images;
    @BindView(R.id.imageview)
    ImageView imageview;
    @BindView(R.id.status_icon)
    ImageView status_icon;
    @BindView(R.id.history_btn)
    Button history_btn;
    @BindView(R.id.detail_lay)
    View detail_lay;
    @BindView(R.id.image_view_lay)
    View image_view_lay;
    @BindView(R.id.pdf_view_lay)
    View pdf_view_lay;
    @BindView(R.id.delivery_totoal_lay)
    View delivery_totoal_lay;
    @BindView(R.id.pat_digidocid_txt)
    TextView pat_digidocid_txt;
    @BindView(R.id.pat_name_txt)
    TextView pat_name_txt;
    @BindView(R.id.pharmacy_name_txt)
    TextView pharmacy_name_txt;
    @BindView(R.id.digidocid_txt)
    TextView digidocid_txt;
    @BindView(R.id.total_amt_txt)
    TextView total_amt_txt;
    @BindView(R.id.grand_amt_txt)
    TextView grand_amt_txt;
    @BindView(R.id.delivery_amt_txt)
    TextView delivery_amt_txt;
    @BindView(R.id.comment_txt)
    TextView comment_txt;
    @BindView(R.id.orderstatus_txt)
    TextView orderstatus_txt;
    @BindView(R.id.order_recyclerview)
    RecyclerView order_recyclerview;
    @BindView(R.id.webview)
    WebView pdfView;
    @BindView(R.id.imageprogress_bar)
    ProgressBar imageprogress_bar;
    @BindView(R.id.progressBar)
    ProgressBar progress;
    PhotoViewAttacher photoViewAttacher;
    /**
     * Set in onCreate and set again on every history click, so the history request uses
     * connectivity as it is at click time.
     */
    boolean isInternetPresent = false;
    InternetHelper internetHelper;
    Context context;
    /**
     * Medicine rows handed to MedicineAdapter. It is cleared at the start of each details request,
     * so a response without medicines leaves it empty instead of keeping old rows.
     */
    ArrayList<MedichineList> prescription_list = new ArrayList<MedichineList>();
    /**
     * Log rows for the history dialog. It is cleared before each log request, so repeated clicks
     * do not pile up duplicate entries.
     */
    ArrayList<OrderLog> orderLogArrayList=new ArrayList<>();
    /**
     * Filled from the "userid" entry of the stored user details and sent as the second id of the
     * details request.
     */
    String doctor_id = "";
    String order_id = "";
    String pharmacy_id="";
    String status = "";
    String pharmacy_name_str = "";
    String logo_str = "";
    String pharmacy_digidocid = "";
    String orderStatus = "";
    String total_amount_str = "";
    String delivery_address_str = "";
    String chk_pick_delivery_str = "";
    String chkbox_delivery_str = "";
    String delivery_fees_str = "";
    String pickdate_str = "";
    String picktime_str = "";
    String paytype_check_chk = "";
    String sub_id = "";
    String payment_id = "";
    String razorpay_order_id = "";
    String user_email = "";
    String user_phone = "";
    String del_total = "";
    String amount = "";
    String grand_tot = "";
    String digidoc_address = "";
    ApiInterface apiInterface;
    /**
     * Kept as a field rather than a local so that the back icon's listener, which is built before
     * the dialog exists, can dismiss it when clicked.
     */
    AlertDialog add_dialog;
    Validation validation;
    /**
     * JavaScript URL that removes the first element whose role attribute is "toolbar" from the
     * page loaded in the WebView. It runs only after the viewer reports a finished load.
     */
    String removePdfTopIcon = "javascript:(function() {document.querySelector('[role=\"toolbar\"]').remove();})()";


    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind, because the binding looks up every
        // annotated view in the content that has just been set.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_order);
        activity = SingleOrderActivity.this;
        context = getApplicationContext();

        ButterKnife.bind(this);
        validation = new Validation(activity);
        internetHelper = new InternetHelper(activity);
        isInternetPresent = internetHelper.isConnectingToInternet();

        // The map is read with the keys "userid", "usermail" and "usermob". A missing key yields
        // null for that field.
        HashMap<String, String> user = validation.getUserDetails();
        doctor_id = user.get("userid");
        user_email = user.get("usermail");
        user_phone = user.get("usermob");
        digidoc_address = SharedHelper.getkey(activity, "digidoc_address");
        Intent intent = getIntent();
        // Each extra the caller did not put reads as null and replaces the field's empty-string
        // default.
        if (intent != null) {
            order_id = intent.getStringExtra("order_id");
            pharmacy_id = intent.getStringExtra("pharmacy_id");
            status = intent.getStringExtra("status");
            pharmacy_name_str = intent.getStringExtra("pharmacy_name");
            logo_str = intent.getStringExtra("logo");
            pharmacy_digidocid = intent.getStringExtra("pharmacy_digidocid");
        }

        // The logo is loaded only when a non-empty URL was passed, so the ImageView otherwise
        // keeps its layout image.
        if (!logo_str.equals("")) {
            Glide.with(activity)
                    .load(logo_str)
                    .into(pharmacy_images);
        }
        pharmacy_name_txt.setText(pharmacy_name_str);
        digidocid_txt.setText(pharmacy_digidocid);

        // detail_lay stays hidden until a successful response makes it visible. When offline, only
        // a toast is shown and nothing is requested.
        if (isInternetPresent) {
            detail_lay.setVisibility(View.GONE);
            Order_detail_service();
        } else {

            Validation.toast(activity, Validation.getString(activity, R.string.no_internet_connection));
        }


    }

    /**
     * Fetches the order and fills the whole details screen from one response. A loading dialog
     * that is already showing, as tracked by CustomDialog.cus_dialog, is hidden first, so only one
     * is ever open.
     */
    private void Order_detail_service() {
        prescription_list.clear();
        if (CustomDialog.cus_dialog) {

            CustomDialog.custom_dialog_hide();
        }
        CustomDialog.customdialog(activity);

        apiInterface = APIClient.getClient().create(ApiInterface.class);
        // The order is identified by the pharmacy id, the user id and the order id, passed in that
        // order.
        Call<OrderCreateResponse> call = apiInterface.doctor_orderDetails(pharmacy_id,doctor_id,order_id);
        call.enqueue(new Callback<OrderCreateResponse>() {
            @Override
            public void onResponse(@NotNull Call<OrderCreateResponse> call, @NotNull Response<OrderCreateResponse> response) {
                // The dialog is hidden on every response, before the status is looked at, so a
                // rejected order does not leave it spinning.
                if (CustomDialog.cus_dialog) {
                    CustomDialog.custom_dialog_hide();
                }
                OrderCreateResponse model = null;
                // A non-successful HTTP response leaves detail_lay hidden and fills nothing. A
                // successful one shows the layout even if the status below is not 1.
                if (response.isSuccessful()) {
                    detail_lay.setVisibility(View.VISIBLE);
                    model = response.body();
                   int status = model.getStatus();

                   String message = model.getMessage();

                    if (status == 1) {

                        total_amount_str=model.getTotalAmount();
                        del_total=model.getOverall_total();
                        total_amt_txt.setText("र "+total_amount_str);
                        // Only the exact delivery type "Delivery" shows the fee row. Any other
                        // value hides it.
                        if(model.getDeliveryType().equals("Delivery")){
                            delivery_totoal_lay.setVisibility(View.VISIBLE);
                            delivery_amt_txt.setText("र " +model.getDeliveryFee() );
                        }
                        else {
                            delivery_totoal_lay.setVisibility(View.GONE);
                        }
                        // Skipped for an empty image URL, and when the activity was destroyed
                        // while the request was in flight, since Glide rejects a destroyed
                        // activity.
                        if(!model.getUserImage().equals("") && !activity.isDestroyed()){
                            Glide.with(activity)
                                    .load(model.getUserImage())
                                    .into(pat_images);
                        }
                        pat_name_txt.setText(model.getName());
                        pat_digidocid_txt.setText(model.getEmrNumber());
                        comment_txt.setText(model.getComments());
                        orderStatus=model.getOrderStatus();
                        delivery_fees_str=model.getDeliveryFee();
                        String pickup=model.getPickup();
                         String delivery_mode=model.getDelivery();
                         String online=model.getOnline();
                         String COD=model.getCod();

                         // The grand total depends on the delivery type. With a total of 500 and
                         // an overall total of 550, a "Delivery" order shows 550 and any other
                         // type shows 500.
                         if(model.getDeliveryType().equals("Delivery")){
                             grand_amt_txt.setText("र " +del_total);
                         }
                         else {
                             grand_amt_txt.setText("र " +total_amount_str);
                         }
                         // The text comes from the common status, while the icon below is chosen
                         // from the order status.
                         orderstatus_txt.setText(model.getCommonStatus());
                        // Completed gets the success icon, Rejected the reject icon, and the four
                        // in-progress states get the pending icon. Any other value leaves the icon
                        // as it was.
                        if (model.getOrderStatus().equals("Completed")) {
                            status_icon.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.success_icon));
                        } else if (model.getOrderStatus().equals("Rejected")) {
                            status_icon.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.reject_icon));
                        } else if (model.getOrderStatus().equals("Initiated") || model.getOrderStatus().equals("Processing") ||model.getOrderStatus().equals("Waiting for approval")
                                || model.getOrderStatus().equals("Confirmed") ) {
                            status_icon.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.pending_icon));
                        }

                        // The match is exact and case-sensitive. A file type other than "pdf" or
                        // "Image" leaves both file layouts as inflated and loads nothing.
                        if (model.getFileType().equals("pdf")) {
                            image_view_lay.setVisibility(View.GONE);
                            pdf_view_lay.setVisibility(View.VISIBLE);
                            showPdfFile(model.getFileName());
                        } else if(model.getFileType().equals("Image")){
                            image_view_lay.setVisibility(View.VISIBLE);
                            pdf_view_lay.setVisibility(View.GONE);
                            showImageFile(model.getFileName());
                        }
                        // A null or empty list leaves prescription_list empty, because it was
                        // cleared when the request started, so the adapter shows no rows.
                        if (model.getMedichineList() != null) {

                            List<MedichineList> list = model.getMedichineList();

                            if (list.size() != 0) {

                                prescription_list.addAll(list);
                            }

                        }

                        // A new layout manager and adapter are attached on each successful
                        // response, and they wrap the shared prescription_list.
                        LinearLayoutManager manager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
                        order_recyclerview.setLayoutManager(manager);
                        MedicineAdapter medicineAdapter = new MedicineAdapter(activity, prescription_list);
                        order_recyclerview.setAdapter(medicineAdapter);
                        medicineAdapter.notifyDataSetChanged();

                    }
                }


            }

            // A network failure only hides the dialog. detail_lay stays hidden and no message is
            // shown.
            @Override
            public void onFailure(@NotNull Call<OrderCreateResponse> call, @NotNull Throwable t) {
                if (CustomDialog.cus_dialog) {
                    CustomDialog.custom_dialog_hide();
                }
            }
        });
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void showPdfFile(final String imageString) {

        // The WebView loads asynchronously, so the client installed after loadUrl still receives
        // this load's start and finish callbacks.
        showProgress();
        pdfView.invalidate();
        pdfView.getSettings().setJavaScriptEnabled(true);
        pdfView.getSettings().setSupportZoom(true);
        // Uri.encode escapes the file URL so that characters such as & or ? in it stay inside the
        // viewer's url parameter and do not split the query.
        pdfView.loadUrl("https://docs.google.com/gview?embedded=true&url=" + Uri.encode(imageString));
        pdfView.getSettings().setLoadWithOverviewMode(true);
        pdfView.getSettings().setUseWideViewPort(true);
        pdfView.getSettings().setPluginState(WebSettings.PluginState.ON);
        pdfView.setWebViewClient(new WebViewClient() {

            // The flag belongs to this client instance. Each retry builds a new client, so every
            // attempt starts with the flag false.
            boolean checkOnPageStartedCalled = false;
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                checkOnPageStartedCalled = true;
            }

            // The viewer sometimes finishes without ever starting; load it again in that case
            public void onPageFinished(WebView view, String url) {
                // After a load that started, the toolbar-removing script is run in the same
                // WebView and the progress bar is hidden. Otherwise showPdfFile runs again,
                // showing progress and installing a new client.
                if (checkOnPageStartedCalled) {
                    pdfView.loadUrl(removePdfTopIcon);
                    hideProgress();
                } else {
                    showPdfFile(imageString);
                }
            }
        });
    }

    /**
     * Loads the prescription image into imageview. Both listener callbacks hide imageprogress_bar
     * and show imageview, and returning false lets Glide still set the loaded image or its error
     * drawable on the view.
     */
    private void showImageFile(String url) {
        Glide.with(activity)
                .load(url)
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

        // The attacher is created as soon as the request starts, not when the image arrives, so
        // update is run once against whatever the view holds at that moment.
        photoViewAttacher = new PhotoViewAttacher(imageview);
        photoViewAttacher.update();

    }

    /**
     * Shows the progress bar used by the PDF path. The image path uses imageprogress_bar instead.
     */
    public void showProgress() {
        progress.setVisibility(View.VISIBLE);
    }

    public void hideProgress() {
        progress.setVisibility(View.GONE);
    }

    /**
     * Fetches the log for one order and opens the history dialog. The list is cleared and the
     * loading dialog is handled the same way as in Order_detail_service.
     */
    public void orderHistory_service(final String orderId){
        orderLogArrayList.clear();
        if (CustomDialog.cus_dialog) {

            CustomDialog.custom_dialog_hide();
        }
        CustomDialog.customdialog(activity);

        apiInterface = APIClient.getClient().create(ApiInterface.class);
        Call<OrderLogResponse> call = apiInterface.getOrderLog(orderId);

        call.enqueue(new Callback<OrderLogResponse>() {
            @Override
            public void onResponse(@NotNull Call<OrderLogResponse> call, @NotNull Response<OrderLogResponse> response) {
                if (CustomDialog.cus_dialog) {
                    CustomDialog.custom_dialog_hide();
                }

                // Retrofit gives a null body for an unsuccessful response. In that case, only the
                // loading dialog is hidden and no history dialog opens.
                OrderLogResponse model = response.body();
                if (model == null) {
                    return;
                }
                int status = model.getStatus();
                String message = model.getMessage();

                // Only status 1 with non-null data opens the dialog, with the entries copied in
                // server order. An empty data list still opens it with no rows.
                if(status==1){
                    if (model.getData() != null) {

                        List<OrderLog> orderLogs = model.getData();

                        for(int i=0;i<orderLogs.size();i++){
                            OrderLog orderLog=orderLogs.get(i);
                            orderLogArrayList.add(orderLog);
                        }

                        OrderHistoryLay(orderLogArrayList);
                    }
                }
            }

            @Override
            public void onFailure(@NotNull Call<OrderLogResponse> call, @NotNull Throwable t) {
                if (CustomDialog.cus_dialog) {
                    CustomDialog.custom_dialog_hide();
                }
            }
        });
    }

    /**
     * Builds and shows the history dialog. The layout is inflated with a null parent because the
     * dialog supplies the window it lives in.
     */
    private void OrderHistoryLay(ArrayList<OrderLog> orderLogArrayList) {
        final View dialogView1 = getLayoutInflater().inflate(R.layout.layout_orderlog, null);
        ImageView back_icon = dialogView1.findViewById(R.id.back_icon);
        RecyclerView order_recycle=dialogView1.findViewById(R.id.orderlogrecyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        order_recycle.setLayoutManager(layoutManager);
        OrderLogAdapter orderLogAdapter = new OrderLogAdapter(activity, orderLogArrayList);
        order_recycle.setAdapter(orderLogAdapter);
        orderLogAdapter.notifyDataSetChanged();

        AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
        dialog.setView(dialogView1);

        // add_dialog is read only at click time, after it has been assigned below, so the listener
        // can be wired before the dialog is created.
        back_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                add_dialog.dismiss();
            }
        });
        add_dialog = dialog.create();
        // Because the dialog is not cancelable, the back key and taps outside it do not close it,
        // and only the back icon does.
        add_dialog.setCancelable(false);

        add_dialog.show();
    }

    /**
     * One handler for both bound clicks, told apart by view id. The history branch checks
     * connectivity again, so a connection lost after onCreate is caught before the request.
     */
    @OnClick({R.id.back_tool, R.id.history_btn})
    public void OnCLick(View view) {
        switch (view.getId()) {
            case R.id.back_tool:
                finish();
                break;
            case R.id.history_btn:
                isInternetPresent = internetHelper.isConnectingToInternet();
                if (isInternetPresent) {
                    orderHistory_service(order_id);
                } else {

                    Validation.toast(activity, Validation.getString(activity, R.string.no_internet_connection));
                }
                break;
        }
    }
}
