/*
 * Lets the current user edit a profile of personal, clinic, professional, banking and location
 * details plus an optional photo. onCreateView fills the form from values stored through
 * SharedHelper. onMapReady centers a marker on the stored coordinates. Camera, gallery and
 * map-picker results come back through onActivityResult into filePath and the coordinate fields.
 * On submit, OnClick copies the inputs into the String fields and validates them in a fixed order,
 * then EditUser_Service posts them as one multipart request. A successful save calls
 * UserProfile_service, which rewrites the stored profile keys and brings MainActivity to the
 * front.
 */
package com.ralbezo.digidoctor.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;
import com.ralbezo.digidoctor.R;
import com.ralbezo.digidoctor.activity.MainActivity;
import com.ralbezo.digidoctor.activity.common.MapActivity;
import com.ralbezo.digidoctor.helperclass.CustomDialog;
import com.ralbezo.digidoctor.helperclass.ImageFilePath;
import com.ralbezo.digidoctor.helperclass.InternetHelper;
import com.ralbezo.digidoctor.helperclass.SharedHelper;
import com.ralbezo.digidoctor.helperclass.Validation;
import com.ralbezo.digidoctor.retrofit.APIClient;
import com.ralbezo.digidoctor.retrofit.ApiInterface;
import com.ralbezo.digidoctor.retrofit.CommonResponse;
import com.ralbezo.digidoctor.retrofit.Resonse.UserProfileRes.UserProfile;
import com.ralbezo.digidoctor.retrofit.Resonse.UserProfileRes.UserProfileResponse;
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
 * Implements OnMapReadyCallback so the embedded map fragment hands its map to onMapReady. The many
 * String fields mirror form inputs and are state shared between methods: onCreateView seeds them
 * from storage, OnClick overwrites them from the inputs, and EditUser_Service reads them when
 * building the request.
 */
public class EditProfileFragment extends Fragment implements OnMapReadyCallback {
    /**
     * Request code for the location picker. onActivityResult tells results apart only by these
     * codes, so 100, 1888 and 1 must stay distinct.
     */
    private static final int REQUEST_CODE_MAP = 100;
    ApiInterface apiInterface;
    Context context;
    Activity activity;
    View views;
    Validation validation;
    String user_id = "";
    String name_str = "";
    String role_str= "";
    String hospital_str= "";
    String gender_str="";
    String user_image="";

    /**
     * Request codes for the camera capture and the gallery pick, matched in onActivityResult.
     */
    private static final int CAMERA_REQUEST = 1888;
    private static final int SELECT_FILE = 1;
    @BindView(R.id.user_profile_image)
    ImageView user_profile_image;
    @BindView(R.id.name_edt)
    EditText name_edt;
    /**
     * Path of the photo taken with the camera or picked from the gallery. It stays empty until one
     * is chosen, and then EditUser_Service sends an empty file part instead.
     */
    String filePath="";
    @BindView(R.id.clinic_address_edt)
    EditText clinic_address_edt;
    @BindView(R.id.clinicname_edt)
    EditText clinicname_edt;
    @BindView(R.id.city_edt)
    EditText city_edt;
    @BindView(R.id.state_edt)
    EditText state_edt;

    @BindView(R.id.radio_grp)
    RadioGroup radio_grp;
    @BindView(R.id.radioMale)
    RadioButton radioMale;
    @BindView(R.id.radioFemale)
    RadioButton radioFemale;
    @BindView(R.id.radioOthers)
    RadioButton radioOthers;
    @BindView(R.id.yearofservice_edt)
    EditText yearofservice_edt;
    @BindView(R.id.education_edt)
    EditText education_edt;
    @BindView(R.id.memberships_edt)
    EditText memberships_edt;
    @BindView(R.id.services_edt)
    EditText services_edt;
    @BindView(R.id.experience_edt)
    EditText experience_edt;
    @BindView(R.id.submit_btn)
    Button submit_btn;
    String clinic_address_str="";
    String city_str="";
    String state_str="";
    String yearofservice="";
    String education="";
    String memberships="";
    String services="";
    String experience="";

    RadioButton radioButton;
    @BindView(R.id.dob_txt)
    TextView dob_txt;
    @BindView(R.id.date_icon)
    ImageView date_icon;
    Calendar c;
    private int mDay;
    private int mHour;
    private int mMinute;
    private int mMonth;
    private int mYear;
    String dob_str="";
    @BindView(R.id.bankname_edt)
    EditText bankname_edt;
    @BindView(R.id.ifsc_edt)
    EditText ifsc_edt;
    @BindView(R.id.acc_no_edt)
    EditText acc_no_edt;
    @BindView(R.id.gst_edt)
    EditText gst_edt;
    String bankname_str="";
    String ifsc_str="";
    String acc_no_str="";
    String gst_str="";
    InternetHelper internetHelper;
    boolean isInternetPresent;
    @BindView(R.id.specialization_edt)
    EditText specialization_edt;
    String specialization="";
    @BindView(R.id.doc_covid_checkbox)
    CheckBox doc_covid_checkbox;
    /**
     * Value sent for the checkbox: "1" when checked, "0" otherwise. It starts at "0" and is raised
     * to "1" in onCreateView when the stored "covid" key is "1".
     */
    String doc_covid_str="0";
    String covid="";
    @BindView(R.id.edit_icon)
    ImageView edit_icon;
    private GoogleMap mMap;
    /**
     * Both coordinates start at 0.0. Only stored values or a map-picker result replace them, and
     * both the map marker and the request read them.
     */
    private double currentLatitude;
    private double currentLongitude;

    /**
     * Character limit shared by the four text watchers and the length checks on submit.
     */
    int maxLength=500;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        views = inflater.inflate(R.layout.edit_user_fragment, container, false);

        activity = getActivity();
        context = getContext();
        // Binding must happen before any @BindView field is touched, so every setText and listener
        // call below depends on this running first.
        ButterKnife.bind(this,views);
        validation = new Validation(activity);
        internetHelper = new InternetHelper(activity);
        // A snapshot taken at creation. Connectivity is checked again right before each network
        // call, so this value is not what gates the requests.
        isInternetPresent = internetHelper.isConnectingToInternet();
        // The user id is read from the "userid" entry of the details map.
        user_id = validation.getUserDetails().get("userid");

        // Each getkey result is compared with equals further on, so these keys are expected to
        // yield non-null strings. Several are rewritten by UserProfile_service after a save, so
        // the form then shows the last fetched profile.
        name_str = SharedHelper.getkey(activity,"name_str");
        role_str = SharedHelper.getkey(activity,"role_str");
        hospital_str = SharedHelper.getkey(activity,"hospital_str");
        gender_str = SharedHelper.getkey(activity,"gender_str");
        user_image = SharedHelper.getkey(activity,"user_image");
        clinic_address_str = SharedHelper.getkey(activity,"address");
        city_str = SharedHelper.getkey(activity,"city");
        state_str = SharedHelper.getkey(activity,"state");
        yearofservice = SharedHelper.getkey(activity,"yearofservice");
        education = SharedHelper.getkey(activity,"education");
        memberships = SharedHelper.getkey(activity,"memberships");
        services = SharedHelper.getkey(activity,"services");
        experience = SharedHelper.getkey(activity,"experience");
        dob_str = SharedHelper.getkey(activity,"dob_str");
        bankname_str = SharedHelper.getkey(activity,"bankname_str");
        ifsc_str = SharedHelper.getkey(activity,"ifsc_str");
        acc_no_str = SharedHelper.getkey(activity,"acc_no_str");
        gst_str = SharedHelper.getkey(activity,"gst_str");
        specialization = SharedHelper.getkey(activity,"specialization");
        covid = SharedHelper.getkey(activity,"covid");
        String latitude_doc = SharedHelper.getkey(activity,"latitude");
        String longitude_doc = SharedHelper.getkey(activity,"longitude");

        // Only empty strings are skipped. Any other stored value must parse as a double, or
        // parseDouble throws. With nothing stored, both coordinates stay 0.0.
        if (!latitude_doc.equals("") && !longitude_doc.equals("")) {
            currentLatitude = Double.parseDouble(latitude_doc);
            currentLongitude = Double.parseDouble(longitude_doc);
        }

        // The map fragment sits inside this fragment's layout, so it is found through the child
        // fragment manager. getMapAsync returns at once, and onMapReady runs later with the map.
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.mapfragment);
        if (mapFragment != null) {
            mapFragment.getMapAsync(this);
        }

        // The stored image URL is loaded only when one exists. Otherwise the layout's own image
        // stays in place.
        if(!user_image.equals("")) {
            Glide.with(activity).load(user_image).into(user_profile_image);
        }
        name_edt.setText(name_str);
        clinic_address_edt.setText(clinic_address_str);
        clinicname_edt.setText(hospital_str);
        city_edt.setText(city_str);
        state_edt.setText(state_str);
        yearofservice_edt.setText(yearofservice);
        education_edt.setText(education);
        memberships_edt.setText(memberships);
        services_edt.setText(services);
        experience_edt.setText(experience);
        bankname_edt.setText(bankname_str);
        ifsc_edt.setText(ifsc_str);
        acc_no_edt.setText(acc_no_str);
        gst_edt.setText(gst_str);
        specialization_edt.setText(specialization);
        dob_txt.setText(dob_str);

        // Any stored value other than "Male" or "Female", including an empty one, checks the
        // Others button. One button is therefore always checked when the form opens.
        if (gender_str.equals("Male")){
            radioMale.setChecked(true);
        }
        else if (gender_str.equals("Female")){
            radioFemale.setChecked(true);
        }
        else {
            radioOthers.setChecked(true);
        }
        // The change listener is attached only after this block. The initial setChecked therefore
        // does not reach the listener, so doc_covid_str has to be set here by hand to match the
        // checkbox.
        if (covid.equals("1")){
            doc_covid_str = "1";
            doc_covid_checkbox.setChecked(true);
        }

        doc_covid_checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    doc_covid_str = "1";
                } else {
                    doc_covid_str = "0";
                }
            }
        });
        // Today's date seeds the date picker, so it opens on the current day rather than on the
        // stored date of birth.
        c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
        mHour = c.get(Calendar.HOUR_OF_DAY);
        mMinute = c.get(Calendar.MINUTE);

        //set length
        education_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (education_edt.getText().toString().length() >= maxLength) {
                    education_edt.setError(Validation.getString(activity, R.string.maximum_error));
                } else {
                    education_edt.setError(null);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        //set length
        memberships_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (memberships_edt.getText().toString().length() >= maxLength) {
                    memberships_edt.setError(Validation.getString(activity, R.string.maximum_error));
                } else {
                    memberships_edt.setError(null);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        //set length
        services_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (services_edt.getText().toString().length() >= maxLength) {
                    services_edt.setError(Validation.getString(activity, R.string.maximum_error));
                } else {
                    services_edt.setError(null);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        //set length
        experience_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (experience_edt.getText().toString().length() >= maxLength) {
                    experience_edt.setError(Validation.getString(activity, R.string.maximum_error));
                } else {
                    experience_edt.setError(null);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        return views;
    }

    /**
     * Builds a multipart request from the form and posts it without blocking. The parameters
     * shadow the fields of the same name. Address, city, state, years of service, education,
     * memberships, services, experience, specialization, the checkbox flag and the coordinates are
     * read straight from fields, so OnClick must refresh them before calling this.
     */
    private void EditUser_Service(String user_id, String name_str, String role_str, String gender_str, String hospital_str,
                                  String bankname_str, String ifsc_str, String gst_str, String acc_no_str) {

        MultipartBody.Part fileToUpload;
        // A part named "file" is always included. With no picked photo it has an empty body and an
        // empty file name, so the request shape is the same either way.
        if (!filePath.isEmpty()) {
            File file = new File(filePath);
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            fileToUpload = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        } else {
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), "");
            fileToUpload = MultipartBody.Part.createFormData("file", "", requestFile);
        }
        // Each text value becomes its own form part. Coordinates go in their String.valueOf form,
        // for example "0.0" when none were set.
        RequestBody user_idBody = RequestBody.create(MultipartBody.FORM, user_id);
        RequestBody nameBody = RequestBody.create(MultipartBody.FORM, name_str);
        RequestBody role_Body = RequestBody.create(MultipartBody.FORM, role_str);
        RequestBody gender_Body = RequestBody.create(MultipartBody.FORM, gender_str);
        RequestBody hospital_Body = RequestBody.create(MultipartBody.FORM, hospital_str);
        RequestBody address_Body = RequestBody.create(MultipartBody.FORM, clinic_address_str);
        RequestBody city_Body = RequestBody.create(MultipartBody.FORM, city_str);
        RequestBody state_Body = RequestBody.create(MultipartBody.FORM, state_str);
        RequestBody yearofservice_Body = RequestBody.create(MultipartBody.FORM, yearofservice);
        RequestBody education_Body = RequestBody.create(MultipartBody.FORM, education);
        RequestBody memberships_Body = RequestBody.create(MultipartBody.FORM, memberships);
        RequestBody services_Body = RequestBody.create(MultipartBody.FORM, services);
        RequestBody experience_Body = RequestBody.create(MultipartBody.FORM, experience);
        RequestBody bankname_Body = RequestBody.create(MultipartBody.FORM, bankname_str);
        RequestBody ifsc_Body = RequestBody.create(MultipartBody.FORM, ifsc_str);
        RequestBody gst_Body = RequestBody.create(MultipartBody.FORM, gst_str);
        RequestBody acc_no_Body = RequestBody.create(MultipartBody.FORM, acc_no_str);
        RequestBody specialization_Body = RequestBody.create(MultipartBody.FORM, specialization);
        RequestBody doccovid_Body = RequestBody.create(MultipartBody.FORM, doc_covid_str);
        RequestBody lat_Body = RequestBody.create(MultipartBody.FORM, String.valueOf(currentLatitude));
        RequestBody lng_Body = RequestBody.create(MultipartBody.FORM, String.valueOf(currentLongitude));

        // Any progress dialog still showing is hidden before a new one opens, so only one is up at
        // a time. The static cus_dialog flag records whether one is visible.
        if(CustomDialog.cus_dialog){
            CustomDialog.custom_dialog_hide();
        }
        CustomDialog.customdialog(activity);

        apiInterface = APIClient.getClient().create(ApiInterface.class);
        // Arguments must follow Edit_user's parameter order. It takes the account number before
        // the GST value, the reverse of this method's own parameter order.
        Call<CommonResponse> call = apiInterface.Edit_user(user_idBody,nameBody, role_Body, gender_Body, hospital_Body,
                address_Body,city_Body,state_Body,yearofservice_Body,education_Body,memberships_Body,
                services_Body,experience_Body,bankname_Body,ifsc_Body,acc_no_Body,gst_Body,
                specialization_Body,doccovid_Body,lat_Body,lng_Body,fileToUpload);

        // enqueue runs the call in the background. Retrofit on Android delivers these callbacks on
        // the main thread, so the views and toasts below can be touched directly.
        call.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {

                if(CustomDialog.cus_dialog){
                    CustomDialog.custom_dialog_hide();
                }
                // A non-2xx response only hides the dialog. On a 2xx body, status 1 starts the
                // profile re-fetch, and the server message is toasted whatever the status.
                if(response.isSuccessful())
                {
                    int status = response.body().getStatus();
                    String message = response.body().getMessage();
                    if (status == 1) {

                        // Connectivity is checked again because the profile fetch is a second
                        // network call made after this one returns.
                        isInternetPresent = internetHelper.isConnectingToInternet();
                        // check for Internet status
                        if (isInternetPresent) {
                            UserProfile_service();
                        }
                        else {
                            Validation.toast(activity, Validation.getString(activity, R.string.no_internet_connection));
                        }
                    }
                    Validation.toast(activity,message);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                // A network failure only hides the dialog. No message is shown, and the form keeps
                // its entered values.
                if(CustomDialog.cus_dialog){
                    CustomDialog.custom_dialog_hide();
                }
            }
        });
    }

    /**
     * Fetches the user's profile with the fixed string "1" as the second argument. On status 1 it
     * copies the returned values into the SharedHelper keys that onCreateView reads, then leaves
     * this screen. Non-2xx responses and failures only hide the progress dialog.
     */
    private void UserProfile_service() {

        if(CustomDialog.cus_dialog){
            CustomDialog.custom_dialog_hide();
        }
        CustomDialog.customdialog(activity);
        apiInterface = APIClient.getClient().create(ApiInterface.class);

        Call<UserProfileResponse> call = apiInterface.UserProfile(user_id,"1");

        call.enqueue(new Callback<UserProfileResponse>() {
            @Override
            public void onResponse(Call<UserProfileResponse> call, Response<UserProfileResponse> response) {

                if(CustomDialog.cus_dialog){
                    CustomDialog.custom_dialog_hide();
                }
                if(response.isSuccessful())
                {
                    int status = response.body().getStatus();
                    String message = response.body().getMessage();
                    if (status==1){

                        UserProfile profileData = response.body().getData();
                        // These assignments update the fields as well as storage. The locals
                        // declared just below shadow the fields of the same name, so those fields
                        // keep the values just submitted.
                        name_str = profileData.getName();
                        role_str = profileData.getRole();
                        hospital_str = profileData.getHospital();
                        gender_str = profileData.getGender();
                        user_image = profileData.getUser_image();
                        String year_of_service = profileData.getYear_of_service();
                        String education = profileData.getEducation();
                        String memberships = profileData.getMemberships();
                        String services = profileData.getServices();
                        String experience = profileData.getExperience();
                        String dob = profileData.getDob();
                        String emr_number = profileData.getEmr_number();

                        SharedHelper.putkey(activity,"emrnumber",emr_number);
                        SharedHelper.putkey(activity,"name_str",name_str);
                        SharedHelper.putkey(activity,"role_str",role_str);
                        SharedHelper.putkey(activity,"hospital_str",hospital_str);
                        SharedHelper.putkey(activity,"gender_str",gender_str);
                        SharedHelper.putkey(activity,"user_image",user_image);
                        SharedHelper.putkey(activity,"address",profileData.getAddress());
                        SharedHelper.putkey(activity,"city",profileData.getCity());
                        SharedHelper.putkey(activity,"state",profileData.getState());
                        SharedHelper.putkey(activity,"yearofservice",year_of_service);
                        SharedHelper.putkey(activity,"education",education);
                        SharedHelper.putkey(activity,"memberships",memberships);
                        SharedHelper.putkey(activity,"services",services);
                        SharedHelper.putkey(activity,"experience",experience);
                        SharedHelper.putkey(activity,"dob_str",dob);

                        if(!profileData.getUser_image().equals("")) {
                            SharedHelper.putkey(activity,"user_image",profileData.getUser_image());
                        }
                        SharedHelper.putkey(activity,"display_pos","1");
                        // CLEAR_TOP with NEW_TASK, followed by finish(), closes the current
                        // activity and brings MainActivity to the front. The edited values reach
                        // the next screen only through the stored keys written above.
                        Intent intent = new Intent(activity, MainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(intent);
                        activity.finish();
                    }
                }
            }

            @Override
            public void onFailure(Call<UserProfileResponse> call, Throwable t) {

                if(CustomDialog.cus_dialog){
                    CustomDialog.custom_dialog_hide();
                }
            }
        });
    }

    @Override
    public void onMapReady(final GoogleMap map) {
        mMap = map;
        mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        mMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {

                String[] PERMISSIONS_STORAGE = {Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
                Permissions.check(activity, PERMISSIONS_STORAGE,null, null, new PermissionHandler() {
                    @Override
                    public void onGranted() {
                        Intent intent = new Intent(activity, MapActivity.class);
                        startActivityForResult(intent, REQUEST_CODE_MAP);
                    }
                });
            }
        });


        // Centers on the current coordinates at zoom 15 with an untitled marker. With no stored
        // location that point is 0.0, 0.0.
        if (mMap != null) {
            // Adding a marker
            LatLng markerLocation = new LatLng(currentLatitude, currentLongitude);
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(markerLocation, 15));
            mMap.addMarker(new MarkerOptions()
                            .title("")
                            .position(markerLocation)
            );
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled result of any kind returns here, so the branches below see only
        // non-cancelled results. For the camera, the bitmap in the "data" extra is written out
        // through Validation.getImageUri. Its resolved path becomes filePath, which
        // EditUser_Service uploads, and the preview shows that same bitmap.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_CANCELED) {
            return;
        }
        if (requestCode == CAMERA_REQUEST && resultCode == Activity.RESULT_OK) {
            Bitmap photo = (Bitmap) data.getExtras().get("data");
            Uri tempUri = Validation.getImageUri(activity, photo);
            // CALL THIS METHOD TO GET THE ACTUAL PATH
            filePath = ImageFilePath.getPath(activity, tempUri);
            user_profile_image.setImageBitmap(null);
            user_profile_image.setImageBitmap(photo);
        }
        // The gallery branch runs for any non-cancelled result code. onSelectFromGalleryResult
        // does nothing when the intent is null.
        if (requestCode == SELECT_FILE) {
            onSelectFromGalleryResult(data);
        }

        try {
            // Only a picker result that carries an address changes the coordinates. Missing
            // latitude or longitude extras default to 0.0. The new marker is titled with the
            // address, and any exception here is printed and not rethrown.
            if (requestCode == REQUEST_CODE_MAP && data != null && data.getStringExtra(MapUtility.ADDRESS) != null) {
                String address = data.getStringExtra(MapUtility.ADDRESS);
                currentLatitude = data.getDoubleExtra(MapUtility.LATITUDE, 0.0);
                currentLongitude = data.getDoubleExtra(MapUtility.LONGITUDE, 0.0);
                Bundle fullAddress = data.getBundleExtra("fullAddress");
                String id = data.getStringExtra("id");
                String url = data.getStringExtra("url");

                if (mMap != null) {
                    // Adding a marker
                    LatLng markerLocation = new LatLng(currentLatitude, currentLongitude);
                    mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(markerLocation, 15));
                    mMap.addMarker(new MarkerOptions()
                                    .title(address)
                                    .position(markerLocation)
                    );
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Decodes the picked image, resolves its file path for upload, and rotates the bitmap through
     * Validation.modifyOrientation using that path before showing it. An IOException prints its
     * trace and shows a "Failed!" toast.
     */
    private void onSelectFromGalleryResult(Intent data) {
        Bitmap bm = null;
        if (data != null) {
            Uri selectedImage = data.getData();
            try {
                bm = MediaStore.Images.Media.getBitmap(activity.getContentResolver(), selectedImage);
                filePath = ImageFilePath.getPath(activity,data.getData());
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
     * Opens the system picker over external-storage images. The chosen image returns to
     * onActivityResult under SELECT_FILE.
     */
    private void galleryIntent() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, SELECT_FILE);
    }
    /**
     * Shows a bottom sheet with camera, gallery and cancel buttons. Camera and gallery each first
     * ask for camera and storage-write permissions. They dismiss the sheet only inside onGranted,
     * after the matching intent is started, so the sheet stays open until permission is granted or
     * cancel is tapped.
     */
    private void image_picker(){
        final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(activity);
        View sheetView = getLayoutInflater().inflate(R.layout.fragment_image_picker, null);
        mBottomSheetDialog.setContentView(sheetView);
        mBottomSheetDialog.show();

        final View camera_btn = sheetView.findViewById(R.id.camera_btn);
        final View gallery_btn = sheetView.findViewById(R.id.gallery_btn);
        Button cancel_btn = sheetView.findViewById(R.id.cancel_btn);
        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
            }
        });

        camera_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String[] PERMISSIONS_STORAGE = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                Permissions.check(activity, PERMISSIONS_STORAGE,null, null, new PermissionHandler() {
                    @Override
                    public void onGranted() {
                        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        startActivityForResult(cameraIntent, CAMERA_REQUEST);
                        mBottomSheetDialog.dismiss();
                    }
                });
            }
        });
        gallery_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String[] PERMISSIONS_STORAGE = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                Permissions.check(activity, PERMISSIONS_STORAGE,null, null, new PermissionHandler() {
                    @Override
                    public void onGranted() {
                        galleryIntent();
                        mBottomSheetDialog.dismiss();
                    }
                });
            }
        });

    }
    @OnClick({R.id.dob_txt,R.id.date_icon,R.id.edit_icon,R.id.submit_btn,R.id.user_profile_image})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.submit_btn:
                boolean validationsuccess = false;
                // The fields are refreshed from the inputs before validation because
                // EditUser_Service reads several of them directly, not through its parameters.
                name_str = name_edt.getText().toString();
                hospital_str = clinicname_edt.getText().toString();
                clinic_address_str = clinic_address_edt.getText().toString();
                city_str = city_edt.getText().toString();
                state_str = state_edt.getText().toString();
                bankname_str = bankname_edt.getText().toString();
                // get selected radio button from radioGroup
                int selectedId = radio_grp.getCheckedRadioButtonId();
                if (selectedId > 0) {
                    // find the radiobutton by returned id
                    radioButton = (RadioButton) views.findViewById(selectedId);
                    gender_str = radioButton.getText().toString();
                }
                specialization = specialization_edt.getText().toString();
                yearofservice = yearofservice_edt.getText().toString();
                education = education_edt.getText().toString();
                memberships = memberships_edt.getText().toString();
                services = services_edt.getText().toString();
                experience = experience_edt.getText().toString();
                ifsc_str = ifsc_edt.getText().toString();
                acc_no_str = acc_no_edt.getText().toString();
                gst_str = gst_edt.getText().toString();

                // Checks run in a fixed order and stop at the first failure, which is the only one
                // toasted. dob_str comes from storage or the date picker, not from a text field.
                // The GST value is not checked, so it may be empty. A blank name, for example,
                // stops here even when every other field is filled.
                if (name_str.equals("")) {
                    Validation.toast(activity,"Enter name");
                } else if(gender_str.equals("Select Gender")){
                    Validation.toast(activity,"Select gender");
                }else if(dob_str.equals("")){
                    Validation.toast(activity,"Select dob");
                } else if(specialization.equals("")){
                    Validation.toast(activity,"Enter "+Validation.getString(activity,R.string.specializations));
                } else if(yearofservice.equals("")){
                    Validation.toast(activity,"Enter "+Validation.getString(activity,R.string.year_of_service));
                } else if (yearofservice.length() > maxLength) {
                    Validation.toast(activity,Validation.getString(activity,R.string.year_of_service)
                            +" "+Validation.getString(activity, R.string.maximum_error));
                } else if(education.equals("")){
                    Validation.toast(activity,"Enter "+Validation.getString(activity,R.string.education));
                } else if (education.length() > maxLength) {
                    Validation.toast(activity,Validation.getString(activity,R.string.education)
                            +" "+Validation.getString(activity, R.string.maximum_error));
                } else if(memberships.equals("")){
                    Validation.toast(activity,"Enter "+Validation.getString(activity,R.string.memberships));
                } else if (memberships.length() > maxLength) {
                    Validation.toast(activity,Validation.getString(activity,R.string.memberships)
                            +" "+Validation.getString(activity, R.string.maximum_error));
                } else if(services.equals("")){
                    Validation.toast(activity,"Enter "+Validation.getString(activity,R.string.services));
                } else if (services.length() > maxLength) {
                    Validation.toast(activity,Validation.getString(activity,R.string.services)
                            +" "+Validation.getString(activity, R.string.maximum_error));
                } else if(experience.equals("")){
                    Validation.toast(activity,"Enter "+Validation.getString(activity,R.string.experience));
                } else if (experience.length() > maxLength) {
                    Validation.toast(activity,Validation.getString(activity,R.string.experience)
                            +" "+Validation.getString(activity, R.string.maximum_error));
                } else if(bankname_str.equals("")){
                    Validation.toast(activity,"Enter "+Validation.getString(activity,R.string.bankname));
                } else if(ifsc_str.equals("")){
                    Validation.toast(activity,"Enter "+Validation.getString(activity,R.string.ifsc));
                }else if(acc_no_str.equals("")){
                    Validation.toast(activity,"Enter "+Validation.getString(activity,R.string.acc_number));
                }else if (hospital_str.equals("")) {
                    Validation.toast(activity,"Enter "+Validation.getString(activity,R.string.clinic_name));
                } else if (clinic_address_str.equals("")) {
                    Validation.toast(activity,"Enter "+Validation.getString(activity,R.string.clinic_address));
                } else if (city_str.equals("")) {
                    Validation.toast(activity,"Enter "+Validation.getString(activity,R.string.city));
                } else if (state_str.equals("")) {
                    Validation.toast(activity,"Enter "+Validation.getString(activity,R.string.state));
                } else {
                    validationsuccess = true;
                }

                // Connectivity is read at submit time rather than taken from the snapshot made in
                // onCreateView.
                if(validationsuccess){
                    isInternetPresent = internetHelper.isConnectingToInternet();
                    // check for Internet status
                    if (isInternetPresent) {
                        EditUser_Service(user_id,name_str, role_str, gender_str, hospital_str,
                                bankname_str,ifsc_str,gst_str,acc_no_str);
                    }
                    else {
                        Validation.toast(activity, Validation.getString(activity, R.string.no_internet_connection));
                    }
                }
                break;
            case R.id.user_profile_image:
                image_picker();
                break;
            case R.id.edit_icon:
                image_picker();
                break;
            case R.id.dob_txt:
                datePicker();
                break;
            case R.id.date_icon:
                datePicker();
                break;
        }
    }
    /**
     * Opens on the date held in mYear, mMonth and mDay and caps the selectable date at the current
     * time, so a future date cannot be picked.
     */
    public void datePicker() {
        DatePickerDialog datePickerDialog=new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year,
                                  int monthOfYear, int dayOfMonth) {
                // DatePicker months are zero-based, hence the +1. Picking 5 March 1990 shows
                // "5-3-1990" and stores "1990-3-5" in dob_str, with no zero padding.
                dob_txt.setText(dayOfMonth+ "-" + (monthOfYear + 1)+ "-" + year);
                dob_str = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
            }
        }, mYear, mMonth, mDay);
        datePickerDialog.setTitle(getResources().getString(R.string.date));
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();
    }
}
