/*
 * Runs a two-step doctor sign-up screen and sends all collected data to the server as one
 * multipart request. The first panel gathers personal and clinic details and a doctor location.
 * The second gathers medical registration details and a clinic location. Values move from the
 * views into string fields only when a step button is pressed. Coordinates are seeded from GPS
 * once permissions are granted and replaced by map-picker results arriving in onActivityResult.
 * AddDoctor_Service reads these shared fields. On a status of 1 with a non-empty doctor id, it
 * stores the id and opens OfficialProofActivity.
 */
package com.ralbezo.digidoctor.activity.user;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;
import com.ralbezo.digidoctor.R;
import com.ralbezo.digidoctor.activity.common.MapActivity;
import com.ralbezo.digidoctor.helperclass.CustomDialog;
import com.ralbezo.digidoctor.helperclass.GPSTracker;
import com.ralbezo.digidoctor.helperclass.ImageFilePath;
import com.ralbezo.digidoctor.helperclass.InternetHelper;
import com.ralbezo.digidoctor.helperclass.SharedHelper;
import com.ralbezo.digidoctor.helperclass.Validation;
import com.ralbezo.digidoctor.retrofit.APIClient;
import com.ralbezo.digidoctor.retrofit.ApiInterface;
import com.ralbezo.digidoctor.retrofit.CommonResponse;
import com.shivtechs.maplocationpicker.MapUtility;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity's own onMapReady is never handed to a fragment directly. Whichever fragment
 * callback in onCreate finishes second calls it, so by then both mMap and mMap_clinic are set.
 * Callbacks arrive one at a time on the main thread, so the first one to arrive always sees the
 * other map as null and skips the call.
 */
public class RegisterActivity extends AppCompatActivity implements OnMapReadyCallback {

    /**
     * Validates the personal panel and, if every check passes, swaps to the medical panel. It
     * never talks to the server.
     */
    @BindView(R.id.next_step_btn)
    Button next_step_btn;

    @BindView(R.id.username_edt)
    EditText username_edt;

    @BindView(R.id.email_edt)
    EditText email_edt;

    @BindView(R.id.depart_edt)
    EditText depart_edt;

    @BindView(R.id.password_edt)
    EditText password_edt;
    @BindView(R.id.cnfirm_password_edt)
    EditText cnfirm_password_edt;

    @BindView(R.id.clinicname_edt)
    EditText clinicname_edt;

    @BindView(R.id.clinic_address_edt)
    EditText clinic_address_edt;

    @BindView(R.id.city_edt)
    EditText city_edt;

    @BindView(R.id.state_edt)
    EditText state_edt;

    @BindView(R.id.pincode_edt)
    EditText pincode_edt;

    @BindView(R.id.mci_num_edt)
    EditText mci_num_edt;

    @BindView(R.id.title_edt)
    EditText title_edt;

    @BindView(R.id.specialization_edt)
    EditText specialization_edt;

    /**
     * Validates the medical panel and, if connected, starts the upload in AddDoctor_Service.
     */
    @BindView(R.id.medinext_step_btn)
    Button medinext_step_btn;

    /**
     * Exactly one of these two panels is visible at a time. Onclick toggles them together with
     * back_tool.
     */
    @BindView(R.id.personal_lay)
    View personal_lay;

    @BindView(R.id.medicals_lay)
    View medicals_lay;

    @BindView(R.id.dob_txt)
    TextView dob_txt;

    /**
     * Tapping it opens the camera/gallery bottom sheet, and it then shows the chosen picture as a
     * preview.
     */
    @BindView(R.id.user_profile_image)
    ImageView user_profile_image;

    /**
     * Created anew on each submission inside AddDoctor_Service.
     */
    ApiInterface apiInterface;

    Calendar c;
    /**
     * Today's date, captured in onCreate and used as the date picker's starting day.
     */
    private int mYear;
    private int mMonth;
    private int mDay;

    private int mHour;
    private int mMinute;

    @BindView(R.id.phone_num_edt)
    EditText phone_num_edt;

    /**
     * Shown only while the medical panel is visible. Tapping it returns to the personal panel
     * without clearing any input.
     */
    @BindView(R.id.back_tool)
    ImageView back_tool;

    /**
     * Checked state becomes covid_doctor_str as "1" or "0". The clinic checkbox does the same for
     * covid_clinic_str.
     */
    @BindView(R.id.doc_covid_checkbox)
    CheckBox doc_covid_checkbox;

    @BindView(R.id.clinic_covid_checkbox)
    CheckBox clinic_covid_checkbox;

    /**
     * Gender is taken from the label text of the checked button, not from its id.
     */
    @BindView(R.id.radio_grp)
    RadioGroup radio_grp;

    /**
     * Shows the address text returned by the map picker for the doctor location. The clinic field
     * below does the same for the clinic location.
     */
    @BindView(R.id.selectedmap_edt)
    EditText selectedmap_edt;

    @BindView(R.id.clinic_selectedmap_edt)
    EditText clinic_selectedmap_edt;

    GPSTracker gps;
    /**
     * A value of 0.0 means "not set yet". Both step validations reject a coordinate whose string
     * form is "0.0", so a GPS fix or a map pick must replace it first.
     */
    private double currentLongitude;
    private double currentLatitude;
    private double currentLongitud_clinic;
    private double currentLatitude_clinic;
    /**
     * Two map fragments, one per location. Taps on each open the same picker with a different
     * request code.
     */
    MapFragment mapfragment, mapfragment_clinic;
    RadioButton radioButton;
    private GoogleMap mMap,mMap_clinic;
    /**
     * Request codes for map-picker results. They must stay different from each other and from
     * CAMERA_REQUEST and SELECT_FILE, because onActivityResult tells results apart only by these
     * numbers.
     */
    private static final int REQUEST_CODE_MAP = 100;
    private static final int REQUEST_CODE_MAP_CLINIC = 101;

    /**
     * Form values start as empty strings, so the equals("") checks work before the user types
     * anything. An empty filePath makes AddDoctor_Service send an empty file part. The covid flags
     * default to "0" until a checkbox is ticked.
     */
    String filePath = "", check_mobile = "", username_str = "", gender_str = "", dob_str = "", email_str = "", password_str = "", cnfrim_pass_str = "",
            clinicname_str = "", clinic_address_str = "", city_str = "", state_str = "", pincode_str = "", mci_num_str = "", title_str = "", depart_str = "", specialization_str = "",
            covid_doctor_str = "0", covid_clinic_str = "0";

    private static final int CAMERA_REQUEST = 1888;
    private static final int SELECT_FILE = 1;
    InternetHelper internetHelper;
    /**
     * Set in onCreate and checked again right before submitting, since connectivity can change
     * while the form is open.
     */
    boolean isInternetPresent;
    Activity activity;

    Context context;

    /**
     * Asked for at startup to get a GPS fix, and again when the clinic map is tapped.
     */
    String[] permission = {Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        };


    private GoogleApiClient googleApiClient;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_detail);
        activity = RegisterActivity.this;
        context = getApplicationContext();

        // Must run before any bound view is touched. Every view field below stays null until this
        // binds them.
        ButterKnife.bind(this);

        internetHelper = new InternetHelper(activity);
        isInternetPresent = internetHelper.isConnectingToInternet();

        // Values saved earlier under these keys prefill the form when they pass validation.
        String mobilenumber = SharedHelper.getkey(activity, "check_mobile");
        String email_id = SharedHelper.getkey(activity, "check_email");

        // Each map fragment stores its own map, and onMapReady runs once both maps are ready.
        mapfragment = (MapFragment) getFragmentManager().findFragmentById(R.id.mapfragment);
        mapfragment.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                mMap = googleMap;
                if (mMap_clinic != null) {
                    RegisterActivity.this.onMapReady(googleMap);
                }
            }
        });

        mapfragment_clinic = (MapFragment) getFragmentManager().findFragmentById(R.id.mapfragment_clinic);
        mapfragment_clinic.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                mMap_clinic = googleMap;
                if (mMap != null) {
                    RegisterActivity.this.onMapReady(googleMap);
                }
            }
        });

        // A valid stored phone is shown and locked. The next-step handler still reads it from the
        // disabled field, so it reaches the request unchanged. The email is prefilled but stays
        // editable.
        if (Validation.isValidPhone(mobilenumber)) {
            check_mobile = mobilenumber;
            phone_num_edt.setText(mobilenumber);
            phone_num_edt.setEnabled(false);
        }

        if (Validation.isValidEmail(email_id)) {
            email_str = email_id;
            email_edt.setText(email_id);
        }

        // The form always opens on the personal panel.
        personal_lay.setVisibility(View.VISIBLE);
        medicals_lay.setVisibility(View.GONE);
        back_tool.setVisibility(View.GONE);


        doc_covid_checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked == true) {
                    covid_doctor_str = "1";
                } else {
                    covid_doctor_str = "0";
                }
            }
        });

        clinic_covid_checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked == true) {
                    covid_clinic_str = "1";
                } else {
                    covid_clinic_str = "0";
                }
            }
        });

        // After permissions are granted, one GPS reading seeds both the doctor and the clinic
        // coordinates. Both steps can then pass their coordinate checks without a map pick, as
        // long as the fix is non-zero. If GPS is unavailable, the coordinates stay 0.0 and the
        // settings prompt is shown.
        Permissions.check(activity, permission, null, null, new PermissionHandler() {
            @Override
            public void onGranted() {
                gps = new GPSTracker(activity);

                // Check if GPS enabled
                if (gps.canGetLocation()) {

                    currentLatitude = gps.getLatitude();
                    currentLongitude = gps.getLongitude();
                    currentLatitude_clinic= gps.getLatitude();
                    currentLongitud_clinic= gps.getLongitude();
                    // A map may not be ready yet. In that case the marker is skipped here, and
                    // onMapReady later draws markers from the stored coordinates.
                    if (mMap != null) {
                        //adding marker to map
                        final LatLng sydeny = new LatLng(currentLatitude, currentLongitude);
                        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(sydeny, 15));

                        mMap.addMarker(new MarkerOptions().title("").position(sydeny));

                    }
                    if (mMap_clinic != null) {
                        //adding marker to map
                        final LatLng sydeny = new LatLng(currentLatitude_clinic, currentLongitud_clinic);
                        mMap_clinic.moveCamera(CameraUpdateFactory.newLatLngZoom(sydeny, 15));

                        mMap_clinic.addMarker(new MarkerOptions().title("").position(sydeny));

                    }

                } else {
                    // can't get location
                    // GPS or Network is not enabled
                    // Ask user to enable GPS/network in settings
                    gps.showSettingsAlert();
                }
            }
        });


        // Only the date parts feed the date picker. The hour and minute are read but not used by
        // any shown code.
        c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);

        mHour = c.get(Calendar.HOUR_OF_DAY);
        mMinute = c.get(Calendar.MINUTE);

    }

    /**
     * Wraps every stored field as a form part and posts them in one Create_Doctor call. It assumes
     * both step handlers have already copied and checked the view values, because it reads only
     * the string and coordinate fields, never the views.
     */
    private void AddDoctor_Service() {

        MultipartBody.Part sendImage;

        // With a chosen photo, the file is sent under the part name "file" using its own file
        // name.
        if (!filePath.isEmpty()) {
            File file = new File(filePath);
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            sendImage = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        } else {
            // Without a photo, a part named "file" is still sent, with an empty body and an empty
            // file name, so the request always has the same set of parts.
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), "");
            sendImage = MultipartBody.Part.createFormData("file", "", requestBody);
        }


        // Text values are sent exactly as typed, with no trimming or reformatting.
        RequestBody mobile = RequestBody.create(MultipartBody.FORM, check_mobile);

        RequestBody user_name = RequestBody.create(MultipartBody.FORM, username_str);

        RequestBody dob = RequestBody.create(MultipartBody.FORM, dob_str);

        RequestBody gender = RequestBody.create(MultipartBody.FORM, gender_str);

        RequestBody clinic_name = RequestBody.create(MultipartBody.FORM, clinicname_str);

        RequestBody clinic_address = RequestBody.create(MultipartBody.FORM, clinic_address_str);

        RequestBody city = RequestBody.create(MultipartBody.FORM, city_str);

        RequestBody state = RequestBody.create(MultipartBody.FORM, state_str);

        RequestBody pincode = RequestBody.create(MultipartBody.FORM, pincode_str);

        RequestBody mci_number = RequestBody.create(MultipartBody.FORM, mci_num_str);

        RequestBody drtitle = RequestBody.create(MultipartBody.FORM, title_str);

        RequestBody department = RequestBody.create(MultipartBody.FORM, depart_str);

        RequestBody specialist = RequestBody.create(MultipartBody.FORM, specialization_str);

        RequestBody email = RequestBody.create(MultipartBody.FORM, email_str);

        RequestBody pass = RequestBody.create(MultipartBody.FORM, password_str);

        // Coordinates are sent as Java's decimal text for a double. For example, 12.9716 becomes
        // "12.9716" and an unset value becomes "0.0".
        RequestBody doc_latitude = RequestBody.create(MultipartBody.FORM, String.valueOf(currentLatitude));

        RequestBody doc_longitude = RequestBody.create(MultipartBody.FORM, String.valueOf(currentLongitude));

        RequestBody latitude_clinic = RequestBody.create(MultipartBody.FORM, String.valueOf(currentLatitude_clinic));
        RequestBody longitude_clinic = RequestBody.create(MultipartBody.FORM, String.valueOf(currentLongitud_clinic));

        RequestBody clinic_covidornot = RequestBody.create(MultipartBody.FORM, covid_clinic_str);

        RequestBody doc_covidornot = RequestBody.create(MultipartBody.FORM, covid_doctor_str);

        // Hides any progress dialog still showing, judged by the cus_dialog flag, before showing a
        // new one, so only one is ever up.
        if (CustomDialog.cus_dialog) {
            CustomDialog.custom_dialog_hide();
        }
        CustomDialog.customdialog(activity);

        apiInterface = APIClient.getClient().create(ApiInterface.class);
        // Arguments are positional. The doctor's covid flag goes between the password and the
        // doctor latitude, unlike the order the parts were built in, so any reordering must follow
        // Create_Doctor's parameter list.
        Call<CommonResponse> call = apiInterface.Create_Doctor(mobile, user_name, dob, gender, clinic_name, clinic_address, city, state,
                                                                pincode, mci_number, drtitle, department, specialist, email, pass, doc_covidornot, doc_latitude, doc_longitude,
                clinic_covidornot, latitude_clinic, longitude_clinic, sendImage);

        // Retrofit delivers these callbacks on the main thread on Android, so the UI can be
        // updated directly here.
        call.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, final Response<CommonResponse> response) {
                if (CustomDialog.cus_dialog) {
                    CustomDialog.custom_dialog_hide();
                }
                // A non-2xx response only closes the progress dialog and shows no message.
                if (response.isSuccessful()) {
                    int status = response.body().getStatus();
                    String message = response.body().getMessage();

                    // Only status 1 with a non-empty doctor id moves on. The id is saved under
                    // "doctor_id_check" for the next screen, and finish() removes this screen from
                    // the back stack. The server message is toasted for every successful HTTP
                    // reply, including rejected ones.
                    if (status == 1) {

                        String doctor_id = response.body().getDoctor_id();

                        if (!doctor_id.equals("")) {
                            SharedHelper.putkey(activity, "doctor_id_check", doctor_id);
                            Intent intent = new Intent(activity, OfficialProofActivity.class);
                            startActivity(intent);
                            finish();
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
     * One click handler for five views, picked by view id.
     */
    @OnClick({R.id.dob_txt, R.id.user_profile_image, R.id.medinext_step_btn, R.id.back_tool, R.id.next_step_btn})
    public void Onclick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.dob_txt) {
            datePicker();
        } else if (viewId == R.id.user_profile_image) {

            // The bottom sheet offers camera, gallery and cancel. It closes only after the chosen
            // action's permissions are granted.
            final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(activity);

            final View sheetView = getLayoutInflater().inflate(R.layout.fragment_image_picker, null);
            mBottomSheetDialog.setContentView(sheetView);
            mBottomSheetDialog.show();

            View cameraLay = sheetView.findViewById(R.id.camera_btn);
            View galleryLay = sheetView.findViewById(R.id.gallery_btn);
            Button cancel_btn = sheetView.findViewById(R.id.cancel_btn);

            cancel_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mBottomSheetDialog.dismiss();
                }
            });

            cameraLay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Both camera and gallery ask for the camera and external-storage permissions
                    // before launching.
                    String[] permissions={Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                    };

                    Permissions.check(activity, permissions, null, null, new PermissionHandler() {
                        @Override
                        public void onGranted() {
                            // Launched without an output file, so the camera returns only the
                            // small bitmap that onActivityResult reads from the "data" extra.
                            Intent intent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
                            startActivityForResult(intent, CAMERA_REQUEST);
                            mBottomSheetDialog.dismiss();
                        }
                    });

                }
            });

            galleryLay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    String[] permissions={Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                    };


                    Permissions.check(activity, permissions, null, null, new PermissionHandler() {
                        @Override
                        public void onGranted() {
                            galleryIntent();
                            mBottomSheetDialog.dismiss();
                        }
                    });



                }
            });

        } else if (viewId == R.id.medinext_step_btn) {

            // The medical fields are checked in order. The first empty one gets a toast and stops
            // the checks. For example, an empty title field reports only the title, even if
            // department is also empty.
            mci_num_str = mci_num_edt.getText().toString();

            title_str = title_edt.getText().toString();

            depart_str = depart_edt.getText().toString();

            specialization_str = specialization_edt.getText().toString();

            boolean med_cancel = false;

            if (mci_num_str.equals("")) {
                med_cancel = true;
                Validation.toast(activity, Validation.getString(activity, R.string.enter)
                        + " " + Validation.getString(activity, R.string.mcinumber));
            } else if (title_str.equals("")) {
                med_cancel = true;
                Validation.toast(activity, Validation.getString(activity, R.string.enter)
                        + " " + "title");
            } else if (depart_str.equals("")) {
                med_cancel = true;
                Validation.toast(activity, Validation.getString(activity, R.string.enter)
                        + " " + Validation.getString(activity, R.string.department));
            } else if (specialization_str.equals("")) {
                med_cancel = true;
                Validation.toast(activity, Validation.getString(activity, R.string.enter)
                        + " " + Validation.getString(activity, R.string.specializations));
            } else {
                med_cancel = false;
                // Runs only when all text fields are filled. A clinic coordinate still at 0.0
                // prints as "0.0" and is rejected with the select-map message, and then the
                // IsDoubleValue checks run.
                if (String.valueOf(currentLatitude_clinic).equals("0.0")) {
                    med_cancel = true;
                    Validation.toast(activity, Validation.getString(activity, R.string.select_map));
                } else if (String.valueOf(currentLongitud_clinic).equals("0.0")) {
                    med_cancel = true;
                    Validation.toast(activity, Validation.getString(activity, R.string.select_map));
                } else if (!Validation.IsDoubleValue(String.valueOf(currentLatitude_clinic))) {
                    med_cancel = true;
                    Validation.toast(activity, Validation.getString(activity, R.string.enter) + " " + Validation.getString(activity, R.string.select_map));
                } else if (!Validation.IsDoubleValue(String.valueOf(currentLongitud_clinic))) {
                    med_cancel = true;
                    Validation.toast(activity, Validation.getString(activity, R.string.enter) + " " + Validation.getString(activity, R.string.select_map));
                }
            }

            if (med_cancel == false) {
                // Connectivity is checked again at submit time instead of trusting the onCreate
                // value.
                isInternetPresent = internetHelper.isConnectingToInternet();
                if (isInternetPresent == true) {
                    AddDoctor_Service();
                } else {
                    Validation.toast(activity, Validation.getString(activity, R.string.no_internet_connection));
                }
            }
        } else if (viewId == R.id.back_tool) {
            // Going back only toggles visibility. Views and stored strings keep their values, so
            // pressing next again re-reads and re-checks everything.
            personal_lay.setVisibility(View.VISIBLE);
            medicals_lay.setVisibility(View.GONE);
            back_tool.setVisibility(View.GONE);

        } else if (viewId == R.id.next_step_btn) {

            // Copies every personal-panel field into the shared strings that AddDoctor_Service
            // sends later.
            email_str = email_edt.getText().toString();

            check_mobile = phone_num_edt.getText().toString();

            username_str = username_edt.getText().toString();

            password_str = password_edt.getText().toString();

            cnfrim_pass_str = cnfirm_password_edt.getText().toString();

            clinicname_str = clinicname_edt.getText().toString();

            clinic_address_str = clinic_address_edt.getText().toString();

            city_str = city_edt.getText().toString();

            state_str = state_edt.getText().toString();

            pincode_str = pincode_edt.getText().toString();

            // Cleared first so that a gender left over from an earlier attempt is never reused
            // when no button is checked.
            gender_str = "";

            boolean personal_cancel = false;


            int radioid = radio_grp.getCheckedRadioButtonId();

            // getCheckedRadioButtonId returns -1 when nothing is checked. Resource ids are
            // positive, so any selection passes this test.
            if (radioid > 0) {

                radioButton = (RadioButton) findViewById(radioid);
                gender_str = radioButton.getText().toString();
            }


            if (username_str.equals("")) {
                personal_cancel = true;
                Validation.toast(activity, Validation.getString(activity, R.string.enter)
                        + " " + Validation.getString(activity, R.string.username));
            } else if (gender_str.equals("")) {
                personal_cancel = true;
                Validation.toast(activity, Validation.getString(activity, R.string.select_gender));
            } else if (dob_str.equals("")) {
                personal_cancel = true;
                Validation.toast(activity, "Select" + " " + Validation.getString(activity, R.string.dob_str));
            } else if (check_mobile.equals("")) {
                personal_cancel = true;
                Validation.toast(activity, Validation.getString(activity, R.string.enter)
                        + " " + Validation.getString(activity, R.string.phone_number));
            } else if (email_str.equals("")) {
                personal_cancel = true;
                Validation.toast(activity, Validation.getString(activity, R.string.enter)
                        + " " + Validation.getString(activity, R.string.emailid));
            } else if (password_str.equals("")) {
                personal_cancel = true;
                Validation.toast(activity, Validation.getString(activity, R.string.enter)
                        + " " + Validation.getString(activity, R.string.password));
            } else if (cnfrim_pass_str.equals("")) {
                personal_cancel = true;
                Validation.toast(activity, Validation.getString(activity, R.string.enter)
                        + " " + Validation.getString(activity, R.string.confirm_pass));
            } else if (!cnfrim_pass_str.equals(password_str)) {
                personal_cancel = true;
                Validation.toast(activity, "Password mismatch");
            } else if (clinicname_str.equals("")) {
                personal_cancel = true;
                Validation.toast(activity, Validation.getString(activity, R.string.enter)
                        + " " + Validation.getString(activity, R.string.clinic_name));
            } else if (clinic_address_str.equals("")) {
                personal_cancel = true;
                Validation.toast(activity, Validation.getString(activity, R.string.enter)
                        + " " + Validation.getString(activity, R.string.clinic_address));
            } else if (city_str.equals("")) {
                personal_cancel = true;
                Validation.toast(activity, Validation.getString(activity, R.string.enter)
                        + " " + Validation.getString(activity, R.string.city));
            } else if (state_str.equals("")) {
                personal_cancel = true;
                Validation.toast(activity, Validation.getString(activity, R.string.enter)
                        + " " + Validation.getString(activity, R.string.state));
            } else if (pincode_str.equals("")) {
                personal_cancel = true;
                Validation.toast(activity, Validation.getString(activity, R.string.enter)
                        + " " + Validation.getString(activity, R.string.pincode));
            } else {

                personal_cancel = false;
                // Doctor coordinates get the same 0.0 and IsDoubleValue checks as the clinic ones
                // on the medical step.
                if (String.valueOf(currentLatitude).equals("0.0")) {
                    personal_cancel = true;
                    Validation.toast(activity, Validation.getString(activity, R.string.select_map));
                } else if (String.valueOf(currentLongitude).equals("0.0")) {
                    personal_cancel = true;
                    Validation.toast(activity, Validation.getString(activity, R.string.select_map));
                } else if (!Validation.IsDoubleValue(String.valueOf(currentLatitude))) {
                    personal_cancel = true;
                    Validation.toast(activity, Validation.getString(activity, R.string.select_map));
                } else if (!Validation.IsDoubleValue(String.valueOf(currentLongitude))) {
                    personal_cancel = true;
                    Validation.toast(activity, Validation.getString(activity, R.string.select_map));
                }
            }

            // Only a clean pass of every check reveals the medical panel and the back arrow.
            if (personal_cancel == false) {
                personal_lay.setVisibility(View.GONE);
                medicals_lay.setVisibility(View.VISIBLE);
                back_tool.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The picker opens on the date captured in onCreate. The month it reports is zero-based, hence
     * the +1. For example, picking 5 March 2000 gives monthOfYear 2, which displays "5-3-2000" and
     * stores "2000-3-5". No zero padding is added.
     */
    public void datePicker() {
        final DatePickerDialog datePickerDialog = new DatePickerDialog(activity,
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {

                        dob_txt.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);

                        dob_str = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;

                    }
                }, mYear, mMonth, mDay);

        datePickerDialog.setTitle(getResources().getString(R.string.date));
        // Capping the date at now stops a future birth date from being chosen.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any cancelled result, whatever its request code, returns here before any state changes.
        if (resultCode == RESULT_CANCELED) {
            return;
        }

        if (requestCode == CAMERA_REQUEST && resultCode == RESULT_OK) {
            // Turns the camera thumbnail into a stored image through Validation.getImageUri, then
            // resolves it to a file path. That path is the file AddDoctor_Service uploads.
            Bitmap capture_bitmap = (Bitmap) data.getExtras().get("data");

            Uri uri = Validation.getImageUri(activity, capture_bitmap);
            filePath = ImageFilePath.getPath(activity, uri);
            user_profile_image.setImageBitmap(null);
            user_profile_image.setImageBitmap(capture_bitmap);

        }
        // A cancelled pick has already returned above, so this handles a completed gallery pick.
        if (requestCode == SELECT_FILE) {
            onSelectFromGalleryResult(data);
        }

        try {
            // A doctor-location result is accepted only when it carries an address. Missing
            // coordinate extras fall back to 0.0, which the next-step check then rejects.
            if (requestCode == REQUEST_CODE_MAP && data != null && data.getStringExtra(MapUtility.ADDRESS) != null) {
                String address = data.getStringExtra(MapUtility.ADDRESS);

                selectedmap_edt.setText(address);

                currentLatitude = data.getDoubleExtra(MapUtility.LATITUDE, 0.0);
                currentLongitude = data.getDoubleExtra(MapUtility.LONGITUDE, 0.0);

                Log.e("address=>>>", address + "\nLATITUDE=>" + currentLatitude + "\nLONGITUDE=>" + currentLongitude + "\n");

                // Clearing first keeps only one marker on the map, the newest picked spot.
                mMap.clear();

                if (mMap != null) {

                    //adding marker to map
                    final LatLng sydeny = new LatLng(currentLatitude, currentLongitude);
                    mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(sydeny, 15));

                    mMap.addMarker(new MarkerOptions().title(address).position(sydeny));

                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Same handling as the doctor location, but it updates the clinic address field, the
            // clinic coordinates and the clinic map.
            if (requestCode == REQUEST_CODE_MAP_CLINIC && data != null && data.getStringExtra(MapUtility.ADDRESS) != null) {
                String address_clinic = data.getStringExtra(MapUtility.ADDRESS);

                clinic_selectedmap_edt.setText(address_clinic);

                currentLatitude_clinic = data.getDoubleExtra(MapUtility.LATITUDE, 0.0);
                currentLongitud_clinic = data.getDoubleExtra(MapUtility.LONGITUDE, 0.0);

                data.getBundleExtra("fullAddress");
                data.getStringExtra("id");
                data.getStringExtra("url");


                mMap_clinic.clear();

                if (mMap_clinic != null) {

                    //adding marker to map
                    final LatLng sydeny = new LatLng(currentLatitude_clinic, currentLongitud_clinic);
                    mMap_clinic.moveCamera(CameraUpdateFactory.newLatLngZoom(sydeny, 15));

                    mMap_clinic.addMarker(new MarkerOptions().title(address_clinic).position(sydeny));

                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Loads the picked image, resolves its file path for upload, and passes the bitmap through
     * Validation.modifyOrientation before showing it. If loading the bitmap throws, filePath keeps
     * its earlier value and "Failed!" is toasted.
     */
    private void onSelectFromGalleryResult(Intent data) {
        Bitmap bm = null;
        if (data != null) {
            Uri imageUri = data.getData();
            try {
                bm = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
                filePath = ImageFilePath.getPath(activity, data.getData());

                bm = Validation.modifyOrientation(bm, filePath);

                user_profile_image.setImageBitmap(null);
                user_profile_image.setImageBitmap(bm);

            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(activity, "Failed!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * The result comes back to onActivityResult under SELECT_FILE.
     */
    private void galleryIntent() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, SELECT_FILE);
    }


    /**
     * Asks for confirmation and cannot be dismissed by tapping outside. "Yes" calls
     * finishAffinity, which closes this activity and the ones below it in the task. "No" just
     * closes the dialog.
     */
    private void close_activity() {

        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(R.string.dialog_message)
                .setTitle(R.string.app_name)
                .setCancelable(false)
                .setPositiveButton("Yes",
                        new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int id) {
                                finishAffinity();
                            }
                        })
                .setNegativeButton("No",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Back always offers to quit, even on the medical panel. back_tool is the only way to return
     * to the personal panel.
     */
    @Override
    public void onBackPressed() {

        close_activity();

    }



    /**
     * Uses the stored map fields, not the argument, since both are set whenever this runs. Taps on
     * either map check permissions and then open MapActivity with that map's request code. Markers
     * are drawn at the stored coordinates, which remain 0,0 until a GPS fix or a pick arrives.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        mMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                String[] permissions={Manifest.permission.CAMERA,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                };
                Permissions.check(activity, permissions, null, null, new PermissionHandler() {
                    @Override
                    public void onGranted() {
                        Intent intent = new Intent(activity, MapActivity.class);
                        startActivityForResult(intent, REQUEST_CODE_MAP);
                    }
                });
            }
        });
        mMap_clinic.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        mMap_clinic.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                Permissions.check(activity, permission, null, null, new PermissionHandler() {
                    @Override
                    public void onGranted() {
                        Intent intent = new Intent(activity, MapActivity.class);
                        startActivityForResult(intent, REQUEST_CODE_MAP_CLINIC);
                    }
                });
            }
        });
        if (mMap_clinic != null) {
            final LatLng sydeny = new LatLng(currentLatitude_clinic, currentLongitud_clinic);
            mMap_clinic.moveCamera(CameraUpdateFactory.newLatLngZoom(sydeny, 15));
            mMap_clinic.addMarker(new MarkerOptions().title("").position(sydeny));
        }
        if (mMap != null) {
            final LatLng sydeny = new LatLng(currentLatitude, currentLongitude);
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(sydeny, 15));
            mMap.addMarker(new MarkerOptions().title("").position(sydeny));
        }

    }

    /**
     * Hides the keyboard when a finger is lifted or dragged outside the focused text field. The
     * event is always passed on, so the touch still reaches its target.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        View view = getCurrentFocus();
        if (view != null && (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_MOVE) && view instanceof EditText && !view.getClass().getName().startsWith("android.webkit.")) {
            int scrcoords[] = new int[2];
            view.getLocationOnScreen(scrcoords);
            // Converts the raw screen touch into the field's parent coordinates. For example, with
            // left 20, on-screen x 50 and raw x 300, x becomes 270, which falls outside if the
            // field's right edge is below 270.
            float x = event.getRawX() + view.getLeft() - scrcoords[0];
            float y = event.getRawY() + view.getTop() - scrcoords[1];

            if (x < view.getLeft() || x > view.getRight() || y < view.getTop() || y > view.getBottom())
                hideKeyboard(this);
        }
        return super.dispatchTouchEvent(event);
    }
    /**
     * Hides the keyboard using the window's decor view token, so it works whichever view holds
     * focus.
     */
    public void hideKeyboard(Activity activity) {
        if (activity != null && activity.getWindow() != null && activity.getWindow().getDecorView() != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }

}
