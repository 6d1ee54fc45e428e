/*
 * Lets a clinic user edit the clinic profile. onCreateView fills the form, checkbox and map
 * position from values stored through SharedHelper. Taps on the image open a bottom sheet that
 * starts a camera or gallery pick, and a tap on the map starts MapActivity to choose a location.
 * onActivityResult then sets filePath or the coordinate fields, which submit reads later. On
 * submit the fields are checked in a fixed order and sent as one multipart request; on status 1
 * the profile is fetched again, written back to SharedHelper, and MainActivity is restarted as a
 * fresh task.
 */
package com.ralbezo.digidoctor.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.ralbezo.digidoctor.retrofit.Resonse.ClinicProfileRes.ClinicProfile;
import com.ralbezo.digidoctor.retrofit.Resonse.ClinicProfileRes.ClinicProfileResponse;
import com.shivtechs.maplocationpicker.MapUtility;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the map-ready callback so the clinic marker can be drawn once the child
 * SupportMapFragment hands over its GoogleMap.
 */
public class EditClinicProfileFragment extends Fragment implements OnMapReadyCallback {

    Context context;
    Activity activity;
    View  view;
    ApiInterface apiInterface;
    @BindView(R.id.title_edt)
    EditText title_edt;
    @BindView(R.id.depart_edt)
    EditText depart_edt;
    @BindView(R.id.name_edt)
    EditText name_edt;
    @BindView(R.id.no_staff_edt)
    EditText no_staff_edt;
    @BindView(R.id.address_edt)
    EditText address_edt;
    @BindView(R.id.phone_edt)
    EditText phone_edt;
    @BindView(R.id.email_edt)
    EditText email_edt;
    @BindView(R.id.submit_btn)
    Button submit_btn;
    @BindView(R.id.user_profile_image)
    ImageView user_profile_image;
    @BindView(R.id.edit_icon)
    ImageView edit_icon;
    @BindView(R.id.doc_covid_checkbox)
    CheckBox doc_covid_checkbox;
    @BindView(R.id.mci_num_edt)
    EditText mci_num_edt;


    /**
     * The text fields below hold the form values; onCreateView fills them from storage and submit
     * overwrites them from the EditTexts, so EditClinic_Service reads whatever submit last copied
     * in.
     */
    Validation validation;
    String user_id = "";
    String name = "";
    String no_staff = "";
    String address = "";
    String user_image = "";
    /**
     * Path of the image from the last successful camera or gallery pick; while it is empty,
     * EditClinic_Service sends a file part with no name and no content.
     */
    String filePath = "";
    String mci_num = "";
    String title = "";
    String department = "";
    String specialization = "";
    String email = "";
    String phone = "";
    /**
     * Value sent as the covid form field; it starts as "0" and becomes "1" when the stored
     * covid_clinic is "1" or when the checkbox is checked.
     */
    String doc_covid_str = "0";
    String covid = "";

    InternetHelper internetHelper;
    /**
     * Set in onCreateView and set again right before each request, so a change in connection after
     * the view opens is noticed.
     */
    boolean isInternetPresent;

    /**
     * Request codes that onActivityResult uses to tell camera, gallery and map results apart, so
     * the three values must all differ.
     */
    private static final int CAMERA_REQUEST = 1888;
    private static final int SELECT_FILE = 1;
    private GoogleMap mMap;

    private static final int REQUEST_CODE_MAP = 100;
    /**
     * Clinic coordinates. They stay 0.0 unless both stored values are present or the map picker
     * returns a location, and they are sent as strings on submit, e.g. 0.0 is sent as "0.0".
     */
    private double currentLatitude;
    private double currentLongitude;

    public EditClinicProfileFragment() {
        // Required empty public constructor
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    /**
     * Builds the form: inflates the layout, binds the views, reads the user id, asks for the map
     * asynchronously, then copies the stored profile values into the fields and the checkbox.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.edit_clinic_fragment, container, false);
        /*get activity*/
        activity = getActivity();
        context = getContext();
        /*butterknife*/
        ButterKnife.bind(this, view);
        validation = new Validation(activity);
        internetHelper=new InternetHelper(activity);
        isInternetPresent=internetHelper.isConnectingToInternet();
        HashMap<String, String> user = validation.getUserDetails();
        // The user id is sent as the doctor id on submit and is used as the key for the profile
        // fetch.
        user_id = user.get("userid");

        SupportMapFragment mapFragment =
                (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.mapfragment);
        // The map fragment is looked up among this fragment's children; if it is not found,
        // getMapAsync is not called here and no marker is drawn.
        if (mapFragment != null) {
            mapFragment.getMapAsync(this);
        }
        name = SharedHelper.getkey(activity, "name_c");
        no_staff = SharedHelper.getkey(activity, "no_of_staff");
        address = SharedHelper.getkey(activity, "addressc");
        user_image = SharedHelper.getkey(activity, "imagec");
        mci_num = SharedHelper.getkey(activity, "mci_num");
        title = SharedHelper.getkey(activity, "title");
        department = SharedHelper.getkey(activity, "department");
        specialization = SharedHelper.getkey(activity, "specialization");
        email = SharedHelper.getkey(activity, "email");
        phone = SharedHelper.getkey(activity, "phone");
        covid = SharedHelper.getkey(activity, "covid_clinic");
        String lat = SharedHelper.getkey(activity, "clinic_lat");
        String lon = SharedHelper.getkey(activity, "clinic_long");

        // Both stored coordinates must be non-empty before they are parsed, otherwise both keep
        // 0.0; a stored value that is not numeric would make parseDouble throw.
        if (!lat.equals("") && !lon.equals("")){
            currentLatitude = Double.parseDouble(lat);
            currentLongitude = Double.parseDouble(lon);
        }


        // Only the exact string "1" checks the box. The listener is attached further down, so
        // doc_covid_str is set by hand here to match the checked state.
        if (covid.equals("1")){
            doc_covid_str = "1";
            doc_covid_checkbox.setChecked(true);

        }

        name_edt.setText(name);
        no_staff_edt.setText(no_staff);
        address_edt.setText(address);
        // Glide loads the stored image URL only when there is one; an empty value leaves the
        // ImageView as the layout set it.
        if (!user_image.equals("")) {
            Glide.with(activity)
                    .load(user_image)
                    .into(user_profile_image);
        }
        mci_num_edt.setText(mci_num);
        title_edt.setText(title);
        depart_edt.setText(department);
        phone_edt.setText(phone);
        email_edt.setText(email);

        // Keeps doc_covid_str in step with the box: "1" when checked and "0" when unchecked.
        doc_covid_checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b){
                    doc_covid_str = "1";
                }

                else {
                    doc_covid_str = "0";
                }
            }
        });

        return view;
    }
    /**
     * The profile image and the edit icon open the same picker. Submit copies every EditText into
     * the shared String fields before validating them.
     */
    @OnClick({R.id.user_profile_image, R.id.submit_btn,R.id.edit_icon})
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.user_profile_image:
                image_picker();
                break;
            case R.id.edit_icon:
                image_picker();
                break;
            case R.id.submit_btn:
                name = name_edt.getText().toString();
                no_staff = no_staff_edt.getText().toString();
                address = address_edt.getText().toString();
                mci_num = mci_num_edt.getText().toString();
                title = title_edt.getText().toString();
                department = depart_edt.getText().toString();
                phone = phone_edt.getText().toString();
                email = email_edt.getText().toString();
                // val becomes true at the first empty field, checked in the order mci number,
                // title, department, name, staff, address, phone, email. Only that field's toast
                // is shown, e.g. when title and email are both empty the user sees only "Enter
                // title".
                boolean val = false;
                if (mci_num.equals("")) {
                    val = true;
                    Validation.toast(activity, "Enter mci number");
                } else if (title.equals("")) {
                    val = true;
                    Validation.toast(activity, "Enter title");
                } else if (department.equals("")) {
                    val = true;
                    Validation.toast(activity, "Enter department");
                } else if (name.equals("")) {
                    val = true;
                    Validation.toast(activity, "Enter name");
                } else if (no_staff.equals("")) {
                    val = true;
                    Validation.toast(activity, "Enter number of staff");
                } else if (address.equals("")) {
                    val = true;
                    Validation.toast(activity, "Enter address");
                }
                else if (phone.equals("")) {
                    val = true;
                    Validation.toast(activity, "Enter phone");
                }

                else if (email.equals("")) {
                    val = true;
                    Validation.toast(activity, "Enter email");
                }
                if (!val) {

                    isInternetPresent=internetHelper.isConnectingToInternet();
                    if (isInternetPresent) {

                        // Only four values are passed in; the other form parts come from the
                        // fields set just above and from the checkbox and coordinate state.
                        EditClinic_Service(user_id, name, no_staff, address);
                    } else {
                        Validation.toast(activity, Validation.getString(activity,R.string.no_internet_connection));
                    }
                }
                break;
        }
    }
    /*post clinic details*/
    private void EditClinic_Service(String user_id, String name, String no_staff,String address) {
        MultipartBody.Part body;
        // With no picked image a "file" part with an empty filename and an empty body is still
        // built, so the call always has a file part.
        if (!filePath.isEmpty()) {
            File imgFile = new File(filePath);
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), imgFile);
            body = MultipartBody.Part.createFormData("file", imgFile.getName(), requestFile);
        } else {
            body = MultipartBody.Part.createFormData("file", "",
                    RequestBody.create(MediaType.parse("multipart/form-data"), ""));

        }

        // Each text value becomes a form part. Specialization cannot be edited in this form, so it
        // is sent again as it was read from storage.
        RequestBody doctor_id = RequestBody.create(MultipartBody.FORM, user_id);
        RequestBody name_clinic = RequestBody.create(MultipartBody.FORM, name);
        RequestBody no_of_staff = RequestBody.create(MultipartBody.FORM, no_staff);
        RequestBody address_clinic = RequestBody.create(MultipartBody.FORM, address);
        RequestBody mci_number = RequestBody.create(MultipartBody.FORM, mci_num);
        RequestBody title_clinic = RequestBody.create(MultipartBody.FORM, title);
        RequestBody department_clinic = RequestBody.create(MultipartBody.FORM, department);
        RequestBody specialization_clinic = RequestBody.create(MultipartBody.FORM, specialization);
        RequestBody email_clinic = RequestBody.create(MultipartBody.FORM, email);
        RequestBody phone_clinic = RequestBody.create(MultipartBody.FORM, phone);
        RequestBody cov_id = RequestBody.create(MultipartBody.FORM, doc_covid_str);
        RequestBody lat = RequestBody.create(MultipartBody.FORM, String.valueOf(currentLatitude));
        RequestBody lon = RequestBody.create(MultipartBody.FORM, String.valueOf(currentLongitude));

        // Any progress dialog already showing (CustomDialog.cus_dialog is true) is hidden before a
        // new one is shown, so the two requests in a row don't stack dialogs.
        if (CustomDialog.cus_dialog) {
            CustomDialog.custom_dialog_hide();
        }
        CustomDialog.customdialog(activity);
        apiInterface =
                APIClient.getClient().create(ApiInterface.class);
        Call<CommonResponse> call;
        // The arguments must follow the parameter order of Edit_clinic, with the file part last.
        call = apiInterface.Edit_clinic(doctor_id, name_clinic, no_of_staff, address_clinic, mci_number, title_clinic,department_clinic,specialization_clinic,email_clinic,
                phone_clinic,cov_id,lat,lon,body);

        call.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                if (CustomDialog.cus_dialog) {
                    CustomDialog.custom_dialog_hide();
                }
                // A response that is not HTTP success only hides the dialog; no message is shown.
                if (response.isSuccessful()) {
                    Integer status = response.body().getStatus();
                    String serverMessage = response.body().getMessage();

                    // On status 1 the saved profile is fetched again so the stored values match
                    // the server. The server message is shown for every successful HTTP response,
                    // whatever the status.
                    if (status == 1) {
                        isInternetPresent=internetHelper.isConnectingToInternet();
                        if (isInternetPresent) {
                            ClinicProfile_service();

                        } else {
                            Validation.toast(activity, Validation.getString(activity,R.string.no_internet_connection));
                        }
                    }
                    Validation.toast(activity, serverMessage);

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
    /*clinic details*/
    private void ClinicProfile_service() {
        if (CustomDialog.cus_dialog) {
            CustomDialog.custom_dialog_hide();

        }
        CustomDialog.customdialog(activity);

        apiInterface =
                APIClient.getClient().create(ApiInterface.class);
        Call<ClinicProfileResponse> call;
        call = apiInterface.ClinicProfile(user_id);

        call.enqueue(new Callback<ClinicProfileResponse>() {
            @Override
            public void onResponse(Call<ClinicProfileResponse> call, Response<ClinicProfileResponse> response) {
                if (CustomDialog.cus_dialog) {
                    CustomDialog.custom_dialog_hide();
                }
                if (response.isSuccessful()) {
                    Integer status = response.body().getStatus();
                    String serverMessage = response.body().getMessage();

                    if (status == 1) {

                        ClinicProfile clinicProfile = response.body().getData();
                        String mName = clinicProfile.getName();
                        String mNo_staff = clinicProfile.getNoStaff();
                        String mAddress = clinicProfile.getAddress();
                        String mImage = clinicProfile.getImage();
                        String mMci_number  =clinicProfile.getMci_number();
                        String mTitle  =clinicProfile.getTitle();
                        String mDepartment  =clinicProfile.getDepartment();
                        String mSpecialization  =clinicProfile.getSpecialization();
                        String mContactEmail  =clinicProfile.getContactEmail();
                        String mContactNumber  =clinicProfile.getContactNumber();

                        // The activity may have been destroyed while the call was running, so
                        // Glide is used only on a live activity and only when the image is
                        // non-empty.
                        if (!mImage.equals("") && !activity.isDestroyed()) {
                            Glide.with(activity)
                                    .load(mImage)
                                    .into(user_profile_image);
                        }

                        // These keys match the reads in onCreateView, so the next time the form
                        // opens it shows the server's values.
                        SharedHelper.putkey(activity,"name_c",mName);
                        SharedHelper.putkey(activity,"no_of_staff",mNo_staff);
                        SharedHelper.putkey(activity,"addressc",mAddress);
                        SharedHelper.putkey(activity,"imagec",mImage);

                        SharedHelper.putkey(activity,"mci_num",mMci_number);
                        SharedHelper.putkey(activity,"title",mTitle);
                        SharedHelper.putkey(activity,"department",mDepartment);
                        SharedHelper.putkey(activity,"specialization",mSpecialization);
                        SharedHelper.putkey(activity,"email",mContactEmail);
                        SharedHelper.putkey(activity,"phone",mContactNumber);
                        SharedHelper.putkey(activity,"covid_clinic",clinicProfile.getCovid());
                        SharedHelper.putkey(activity,"clinic_lat",clinicProfile.getLatitude());
                        SharedHelper.putkey(activity,"clinic_long",clinicProfile.getLongitude());
                        SharedHelper.putkey(activity,"display_pos","1");
                        Intent w = new Intent(activity, MainActivity.class);
                        // These flags clear the existing task so that MainActivity starts as its
                        // only activity, and finish() then closes the current activity.
                        w.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        activity.startActivity(w);
                        activity.finish();

                    }

                }
            }

            @Override
            public void onFailure(Call<ClinicProfileResponse> call, Throwable t) {
                if (CustomDialog.cus_dialog) {
                    CustomDialog.custom_dialog_hide();
                }
            }
        });
    }


    /**
     * Keeps the map, makes a tap open the location picker once permissions are granted, and
     * centres the view at zoom 15 on the current coordinates with an untitled marker; with no
     * stored location that point is 0,0.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;

        mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        mMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {

            @Override
            public void onMapClick(LatLng latLng) {
                // Asks for camera and location permissions; the handler acts only in onGranted, so
                // a denial leaves the map unchanged.
                String permissions[] = {
                        Manifest.permission.CAMERA,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                };
                Permissions.check(activity, permissions, null, null, new PermissionHandler() {
                    @Override
                    public void onGranted() {
                        Intent i = new Intent(activity, MapActivity.class);
                        // Started from the fragment so the result comes back to this fragment's
                        // onActivityResult with REQUEST_CODE_MAP.
                        startActivityForResult(i, REQUEST_CODE_MAP);
                    }
                });



            }
        });
        if (mMap != null) {
                LatLng location = new LatLng(currentLatitude,currentLongitude);
                mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 15));
            mMap.addMarker(new MarkerOptions().title("").position(location));

        }

    }
    /**
     * Handles results by request code: the camera result sets filePath from a saved bitmap, the
     * gallery result goes to onSelectFromGalleryResult, and the map result updates the coordinates
     * and adds a marker. A cancelled result returns before any branch runs.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_CANCELED) {
            return;
        }
        if (requestCode == CAMERA_REQUEST && resultCode == Activity.RESULT_OK) {
            // The camera intent gives no output URI, so the photo is the bitmap in the "data"
            // extra. It is saved through Validation.getImageUri to get a URI whose file path can
            // be uploaded.
            Bitmap photo = (Bitmap) data.getExtras().get("data");
            Uri tempUri = Validation.getImageUri(activity, photo);

            // CALL THIS METHOD TO GET THE ACTUAL PATH
            filePath = ImageFilePath.getPath(activity, tempUri);
            user_profile_image.setImageBitmap(null);
            user_profile_image.setImageBitmap(photo);
        }
        // Only a cancelled result was filtered out above, so this branch runs for any other result
        // code; onSelectFromGalleryResult checks for null data itself.
        if (requestCode == SELECT_FILE)
            onSelectFromGalleryResult(data);

        // Any exception while reading the map result is printed and not passed on.
        try {

            if (requestCode == REQUEST_CODE_MAP) {
                // Only a result that carries an address string changes the location; a missing
                // latitude or longitude defaults to 0.0.
                if (data != null && data.getStringExtra(MapUtility.ADDRESS) != null) {
                    String address = data.getStringExtra(MapUtility.ADDRESS);
                    currentLatitude = data.getDoubleExtra(MapUtility.LATITUDE, 0.0);
                    currentLongitude = data.getDoubleExtra(MapUtility.LONGITUDE, 0.0);

                    Bundle bundle = data.getBundleExtra("fullAddress");
                    String id = data.getStringExtra("id");
                    String url = data.getStringExtra("url");
                    // The new marker is added without removing earlier ones, and it is titled with
                    // the returned address.
                    if (mMap != null) {
                        LatLng location = new LatLng(currentLatitude, currentLongitude);
                        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 15));
                        mMap.addMarker(new MarkerOptions().title(address).position(location));

                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Decodes the picked image, finds its file path for upload, and corrects the bitmap's
     * orientation using that path before showing it. If decoding throws, filePath keeps its
     * earlier value and "Failed!" is shown.
     */
    private void onSelectFromGalleryResult(Intent data) {

        if (data != null) {
            Uri selectedImage = data.getData();
            try {
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(activity.getContentResolver(), selectedImage);
                filePath = ImageFilePath.getPath(activity, data.getData());
                bitmap = Validation.modifyOrientation(bitmap, filePath);
                user_profile_image.setImageBitmap(null);
                user_profile_image.setImageBitmap(bitmap);
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(activity, "Failed!", Toast.LENGTH_SHORT).show();
            }
        }
    }
    /**
     * Opens the system picker on external images; the result comes back with SELECT_FILE.
     */
    private void galleryIntent() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, SELECT_FILE);
    }
    /*method for image picker*/
    private void image_picker() {
        final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(
                activity);
        View sheetView = getLayoutInflater().inflate(
                R.layout.fragment_image_picker, null);
        mBottomSheetDialog.setContentView(sheetView);

        mBottomSheetDialog.show();

        View position1_relative =  sheetView
                .findViewById(R.id.camera_btn);
        View position2_relative = sheetView
                .findViewById(R.id.gallery_btn);
        // Cancel only closes the sheet; filePath and the image keep their values.
        Button cancel_btn = sheetView.findViewById(R.id.cancel_btn);

        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBottomSheetDialog.dismiss();
            }
        });
        position1_relative.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                String permissions[] = {
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                };
                Permissions.check(activity, permissions, null, null, new PermissionHandler() {
                    @Override
                    public void onGranted() {
                        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        startActivityForResult(cameraIntent, CAMERA_REQUEST);
                        mBottomSheetDialog.dismiss();

                    }
                });



            }
        });
        position2_relative.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                String permissions[] = {
                        Manifest.permission.CAMERA,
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

    }

}
