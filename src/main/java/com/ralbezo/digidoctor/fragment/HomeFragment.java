/*
 * Shows a doctor's home screen: name, ID number, profile picture, an image slider, up to two
 * upcoming appointments, and a share dialog that shows the ID number as a QR code and sends it to
 * a mobile number. onCreateView reads the stored user details and a push token, then, if online,
 * starts two asynchronous requests whose callbacks fill the slider and the appointment list.
 * ButterKnife routes clicks to OnClick, which switches screens in the host MainActivity, opens the
 * calendar activity or shows the share dialog. The share dialog is kept in change_dialog so that
 * both its back icon and a successful share request can dismiss it. The user type is written into
 * a static field of CheckMobEMailActivity, and that field also decides the intro text shown here.
 */
package com.ralbezo.digidoctor.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidmads.library.qrgenearator.QRGContents;
import androidmads.library.qrgenearator.QRGEncoder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.firebase.iid.FirebaseInstanceId;
import com.kcode.autoscrollviewpager.view.AutoScrollViewPager;
import com.kcode.autoscrollviewpager.view.BaseViewPagerAdapter;
import com.ralbezo.digidoctor.R;
import com.ralbezo.digidoctor.activity.CalendarAppointmentActivity;
import com.ralbezo.digidoctor.activity.MainActivity;
import com.ralbezo.digidoctor.activity.user.CheckMobEMailActivity;
import com.ralbezo.digidoctor.adapter.UpcomingAdapter;
import com.ralbezo.digidoctor.helperclass.CustomDialog;
import com.ralbezo.digidoctor.helperclass.InternetHelper;
import com.ralbezo.digidoctor.helperclass.SharedHelper;
import com.ralbezo.digidoctor.helperclass.Validation;
import com.ralbezo.digidoctor.retrofit.APIClient;
import com.ralbezo.digidoctor.retrofit.ApiInterface;
import com.ralbezo.digidoctor.retrofit.CommonResponse;
import com.ralbezo.digidoctor.retrofit.Resonse.SliderRes.Slider;
import com.ralbezo.digidoctor.retrofit.Resonse.SliderRes.SliderResponse;
import com.ralbezo.digidoctor.retrofit.Resonse.UpcominAppointmentRes.UpcominAppointment;
import com.ralbezo.digidoctor.retrofit.Resonse.UpcominAppointmentRes.UpcominAppointmentResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeFragment extends Fragment {

    @BindView(R.id.viewPager)
    AutoScrollViewPager viewPager;
    @BindView(R.id.profile_btn)
    Button profile_btn;
    @BindView(R.id.patient_name_txt)
    TextView patient_name_txt;
    @BindView(R.id.digidocid_txt)
    TextView digidocid_txt;
    @BindView(R.id.patient_lay)
    View patient_lay;
    @BindView(R.id.your_calendar_lay)
    View your_calendar_lay;
    @BindView(R.id.upcoming_lay)
    View upcoming_lay;
    @BindView(R.id.view_more_btn)
    Button view_more_btn;
    @BindView(R.id.share_icon)
    ImageView share_icon;
    @BindView(R.id.sam_txt)
    TextView sam_txt;
    @BindView(R.id.slider_image_lay)
    View slider_image_lay;
    @BindView(R.id.upcoming_recyclerview)
    RecyclerView upcoming_recyclerview;
    @BindView(R.id.user_profile_image)
    ImageView user_profile_image;

    View view;
    Activity activity;
    Context context;
    BaseViewPagerAdapter<String> mBaseViewPagerAdapter;
    ApiInterface apiInterface;
    InternetHelper internetHelper;
    boolean isInternetPresent = false;
    Validation validation;
    /**
     * Cleared at the start of each appointment request and then given at most two entries; the
     * adapter shows this same list object.
     */
    ArrayList<UpcominAppointment> upcoming_array_list = new ArrayList<>();
    /**
     * Set by Share_lay and dismissed from the back icon listener and from a status-1 share
     * response.
     */
    AlertDialog change_dialog;

    /**
     * token_id starts empty, so every new fragment instance asks Firebase for a token in
     * onCreateView.
     */
    String doctor_id = "", user_image = "", emrnumber = "", username = "", token_id = "";

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.home_frag,container,false);
        activity = getActivity();
        context = getContext();
        // Binding must come before any use of the annotated fields below, such as
        // user_profile_image and patient_name_txt.
        ButterKnife.bind(this,view);
        internetHelper = new InternetHelper(activity);
        // Connectivity is checked once here; the share button checks it again before sending.
        isInternetPresent = internetHelper.isConnectingToInternet();
        validation = new Validation(activity);

        HashMap<String, String> user = validation.getUserDetails();
        doctor_id = user.get("userid");
        username = user.get("username");
        user_image = SharedHelper.getkey(activity, "user_image");
        emrnumber = SharedHelper.getkey(activity, "emrnumber");
        CheckMobEMailActivity.user_type = user.get("usertype");
        // The token is saved to preferences even when it is null, but token_id changes only for a
        // non-null token, so the appointment request may send an empty token.
        if (token_id.isEmpty() || token_id.equals(null)){
            String token = FirebaseInstanceId.getInstance().getToken();
            SharedHelper.putkey(activity,"token_id",token);
            if (token != null){
                token_id = token;
            }
        }
        // A profile picture is loaded only when a stored image path exists; otherwise the layout's
        // default image stays.
        if (!user_image.equals("")){
            Glide.with(activity).load(user_image).into(user_profile_image);
        }
        patient_name_txt.setText(username);
        digidocid_txt.setText(emrnumber);

        // When offline, neither request runs, so the slider and appointment sections keep the
        // visibility the layout gives them.
        if (isInternetPresent){
            UpcomingAppointment_Service(doctor_id);
            slider_service();
        }else {
            Validation.toast(activity,Validation.getString(activity, R.string.no_internet_connection));
        }

        // User type "4" gets the longer sub-user text that names the current user; every other
        // type gets the short text.
        if (CheckMobEMailActivity.user_type.equals("4")){
            sam_txt.setText("Digidoc a digital doctor app.\n\nyou have in subuser of the " + username);
        }else {
            sam_txt.setText("Digidoc a digital doctor app");
        }

        // The adapter is created after the slider request is queued. Retrofit delivers callbacks
        // on the main thread after this method returns, so the adapter already exists when the
        // slider response arrives.
        mBaseViewPagerAdapter = new BaseViewPagerAdapter<String>(getActivity()) {
            @Override
            public void loadImage(final ImageView view, final int position, final String imageUrl) {
                // FIT_XY stretches each image to fill the page, and Glide is asked to decode it at
                // 1080x600.
                view.setScaleType(ImageView.ScaleType.FIT_XY);
                Glide.with(activity).load(imageUrl)
                        .override(1080,600)
                        .into(view);
            }
            @Override
            public void setSubTitle( final TextView view, final int position, final String title) {

            }
        };
        return view;
    }

    /**
     * Fetches the slider images. A successful HTTP response with status 1 and a non-empty list
     * adds each image URL to the adapter and shows the slider; any other successful response hides
     * it. An HTTP error or a network failure leaves its visibility unchanged.
     */
    private void slider_service() {
        apiInterface = APIClient.getClient().create(ApiInterface.class);
        Call<SliderResponse>call=apiInterface.getSlider();
        call.enqueue(new Callback<SliderResponse>() {
            @Override
            public void onResponse(Call<SliderResponse> call, Response<SliderResponse> response) {
                if (response.isSuccessful()){
                    int status = response.body().getStatus();
                    String message = response.body().getMessage();
                    if (status == 1){
                        if (response.body().getData()!= null){
                            List<Slider> slider_list = response.body().getData();
                            if (slider_list.size()!=0){
                                for (int i=0; i<slider_list.size();i++){
                                    Slider slider = slider_list.get(i);
                                    viewPager.setAdapter(mBaseViewPagerAdapter);
                                    // Images are only appended here. Because the adapter is
                                    // created again in each onCreateView, images from an earlier
                                    // view are not carried over.
                                    mBaseViewPagerAdapter.add(slider.getImage());
                                }
                                mBaseViewPagerAdapter.notifyDataSetChanged();
                                slider_image_lay.setVisibility(View.VISIBLE);
                            }else {
                                slider_image_lay.setVisibility(View.GONE);
                            }
                        }else {
                            slider_image_lay.setVisibility(View.GONE);
                        }
                    }else {
                        slider_image_lay.setVisibility(View.GONE);
                    }
                }
            }
            @Override
            public void onFailure(Call<SliderResponse> call, Throwable t) {}
        });
    }

    /**
     * Loads the doctor's upcoming appointments and shows at most the first two, keeping the
     * section hidden unless a successful response with status 1 returns a non-empty list.
     */
    private void UpcomingAppointment_Service(String doctor_id){
        upcoming_array_list.clear();
        upcoming_lay.setVisibility(View.GONE);
        // An already open progress dialog is hidden before a new one is shown, since CustomDialog
        // tracks its dialog through a static flag.
        if (CustomDialog.cus_dialog){
            CustomDialog.custom_dialog_hide();
        }
        CustomDialog.customdialog(activity);
        apiInterface = APIClient.getClient().create(ApiInterface.class);
        // Sends the doctor id, the push token (possibly empty) and the platform string "ANDROID".
        Call<UpcominAppointmentResponse>call=apiInterface.getUpcomingAppointment_service(doctor_id,token_id,"ANDROID");
        call.enqueue(new Callback<UpcominAppointmentResponse>() {
            @Override
            public void onResponse(Call<UpcominAppointmentResponse> call, Response<UpcominAppointmentResponse> response) {
                // Both callbacks hide the progress dialog first, so it closes on success, HTTP
                // error and network failure alike.
                if (CustomDialog.cus_dialog){
                    CustomDialog.custom_dialog_hide();
                }
                if (response.isSuccessful()){
                    int status = response.body().getStatus();
                    String message = response.body().getMessage();
                    if (status == 1){
                        if (response.body().getData()!= null){
                            List<UpcominAppointment> upcominAppointmentList = response.body().getData();
                            if (upcominAppointmentList.size()!=0){
                                upcoming_lay.setVisibility(View.VISIBLE);
                                int i = 0;
                                // show at most two upcoming appointments
                                int size = 2;
                                // For example, a list of 5 keeps size 2 and shows the first two
                                // entries, while a list of 1 sets size to 1.
                                if (upcominAppointmentList.size()<=2){
                                    size = upcominAppointmentList.size();
                                }
                                for (i=0; i<size;i++){
                                    UpcominAppointment upcominAppointment = upcominAppointmentList.get(i);
                                    upcoming_array_list.add(upcominAppointment);
                                }
                                // Each response gets a new layout manager and adapter over the
                                // shared list.
                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity,LinearLayoutManager.VERTICAL,false);
                                upcoming_recyclerview.setLayoutManager(linearLayoutManager);
                                UpcomingAdapter upcomingAdapter = new UpcomingAdapter(activity, upcoming_array_list);
                                upcoming_recyclerview.setAdapter(upcomingAdapter);
                                upcomingAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<UpcominAppointmentResponse> call, Throwable t) {
                if (CustomDialog.cus_dialog){
                    CustomDialog.custom_dialog_hide();
                }
            }
        });
    }

    /**
     * Builds and shows the share dialog. The ID text and QR code are filled in only when an ID
     * number is stored; otherwise the dialog opens with both left as the layout gives them.
     */
    public void Share_lay(){
        LayoutInflater inflater = this.getLayoutInflater();
        View view = inflater.inflate(R.layout.share_frag, null);
        ImageView back_tool = (ImageView)view.findViewById(R.id.back_tool);
        ImageView qr_codeimage = (ImageView)view.findViewById(R.id.qr_codeimage);
        TextView emr_num_txt = (TextView)view.findViewById(R.id.emr_num_txt);
        final EditText mob_edt = (EditText)view.findViewById(R.id.mob_edt);
        Button send_btn = (Button)view.findViewById(R.id.send_btn);

        AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
        alert.setView(view);
        if (emrnumber.length()>0){
            emr_num_txt.setText(emrnumber);

            WindowManager manager = (WindowManager) activity.getSystemService(Activity.WINDOW_SERVICE);
            Display display = manager.getDefaultDisplay();
            Point point = new Point();
            display.getSize(point);
            int width = point.x;
            int height = point.y;
            // The QR side is three quarters of the shorter screen edge; a 1080x1920 display gives
            // 1080 * 3 / 4 = 810 pixels.
            int smallerDimension = width < height ? width : height;
            smallerDimension = smallerDimension * 3 / 4;

            QRGEncoder qrgEncoder = new QRGEncoder(
                    emrnumber, null,
                    QRGContents.Type.TEXT,
                    smallerDimension);
            qrgEncoder.setColorBlack(Color.BLACK);
            // Light modules are transparent, so the dialog's own background shows between the dark
            // modules.
            qrgEncoder.setColorWhite(Color.TRANSPARENT);
            // If encoding fails, the trace is printed and the QR image stays empty, while the
            // dialog still opens.
            try {
                qr_codeimage.setImageBitmap(qrgEncoder.getBitmap());
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        back_tool.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                change_dialog.dismiss();
            }
        });

        // Checks run in order: an empty number warns first, then a missing ID number. A valid
        // entry is sent only when online; offline, the click does nothing.
        send_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Boolean mob_flag = false;
                String mob_num = mob_edt.getText().toString();
                if (mob_num.equals("")){
                    mob_flag = true;
                    Validation.toast(getActivity(),"Enter mobile number");
                }
                else if (emrnumber.equals("")){
                    mob_flag = true;
                    Validation.toast(getActivity(),"Doctor detial missing");
                }
                if(!mob_flag) {
                    isInternetPresent = internetHelper.isConnectingToInternet();
                    if (isInternetPresent){
                        Share_doctor_Service(mob_num);
                    }
                }
            }
        });

        change_dialog = alert.create();
        // Not cancelable, so the back icon and a status-1 share response are the only ways the
        // shown code closes it.
        change_dialog.setCancelable(false);
        change_dialog.show();
    }

    /**
     * Sends the doctor id, target mobile number and ID number. On a successful HTTP response the
     * server message is always shown, and the share dialog closes only for status 1. A network
     * failure just hides the progress dialog and leaves the share dialog open.
     */
    private void Share_doctor_Service(String mobile){
        if (CustomDialog.cus_dialog){
            CustomDialog.custom_dialog_hide();
        }
        CustomDialog.customdialog(activity);
        apiInterface = APIClient.getClient().create(ApiInterface.class);
        Call<CommonResponse>call=apiInterface.share_doctor(doctor_id,mobile,emrnumber);
        call.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                if (CustomDialog.cus_dialog){
                    CustomDialog.custom_dialog_hide();
                }
                if (response.isSuccessful()){
                    int status = response.body().getStatus();
                    String message = response.body().getMessage();
                    if (status == 1){
                        change_dialog.dismiss();
                    }
                    Validation.toast(activity, message);
                }
            }
            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                if (CustomDialog.cus_dialog){
                    CustomDialog.custom_dialog_hide();
                }
            }
        });
    }

    /**
     * Opens the calendar with every patient extra empty and check set to "no"; the calendar tile
     * and the view-more button both use it.
     */
    private void calendarActivityIntent() {
        Intent calendarIntent = new Intent(activity, CalendarAppointmentActivity.class);
        calendarIntent.putExtra("patient_id","");
        calendarIntent.putExtra("patient_image","");
        calendarIntent.putExtra("patient_name","");
        calendarIntent.putExtra("patient_emrnumber","");
        calendarIntent.putExtra("patient_mob","");
        calendarIntent.putExtra("patient_email","");
        calendarIntent.putExtra("patient_address","");
        calendarIntent.putExtra("patient_city","");
        calendarIntent.putExtra("patient_state","");
        calendarIntent.putExtra("patient_pincode","");
        calendarIntent.putExtra("check","no");
        startActivity(calendarIntent);
    }

    /**
     * The profile and patient tiles cast the host activity to MainActivity and ask it for screens
     * 1 and 2, so hosting this fragment in any other activity throws ClassCastException on those
     * clicks.
     */
    @OnClick({R.id.profile_btn, R.id.patient_lay,R.id.your_calendar_lay, R.id.share_icon,R.id.view_more_btn})
    public void OnClick(View viewId) {
        switch (viewId.getId()) {
            case R.id.profile_btn:
                ((MainActivity)activity).displayView(1);
                break;
            case R.id.patient_lay:
                ((MainActivity)activity).displayView(2);
                break;
            case R.id.your_calendar_lay:
                calendarActivityIntent();
                break;
            case R.id.share_icon:
                Share_lay();
                break;
            case R.id.view_more_btn:
                calendarActivityIntent();
                break;
        }
    }
}
