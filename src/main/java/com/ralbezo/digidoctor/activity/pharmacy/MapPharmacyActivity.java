/*
 * Asks for location permission in onCreate. Once it is granted, the GPS position and the stored
 * user id go to near_by_pharmacy, and the reply fills pharmacy_list, the recycler view and the map
 * markers. The map fragment loads on its own, so onMapReady and the network reply can arrive in
 * either order; both end in showMarkers, which draws only when the map exists. PharmacyAdapter
 * reports row taps through onAdapterDeleteClick. After a successful favourite change the whole
 * nearby list is fetched again. A shared CustomDialog progress dialog is opened before each
 * request and hidden in every callback.
 */
package com.ralbezo.digidoctor.activity.pharmacy;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;
import com.ralbezo.digidoctor.R;
import com.ralbezo.digidoctor.adapter.pharmacy.PharmacyAdapter;
import com.ralbezo.digidoctor.helperclass.AdapterDeleteInterface;
import com.ralbezo.digidoctor.helperclass.CustomDialog;
import com.ralbezo.digidoctor.helperclass.GPSTracker;
import com.ralbezo.digidoctor.helperclass.InternetHelper;
import com.ralbezo.digidoctor.helperclass.Validation;
import com.ralbezo.digidoctor.retrofit.APIClient;
import com.ralbezo.digidoctor.retrofit.ApiInterface;
import com.ralbezo.digidoctor.retrofit.CommonResponse;
import com.ralbezo.digidoctor.retrofit.Resonse.DoctorPharmacyRes.PharmacyList;
import com.ralbezo.digidoctor.retrofit.Resonse.PharmacyListRes.PharmacyListResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The pharmacies near the current location, listed with the PharmacyAdapter rows (map, detail,
 * favourite) and marked on the map once it is ready. Opened from ChoosePharmacyActivity.
 */
public class MapPharmacyActivity extends AppCompatActivity implements OnMapReadyCallback, AdapterDeleteInterface {

    Activity activity;
    Context context;
    InternetHelper internetHelper;
    /**
     * Read in onCreate and used for the nearby request. onAdapterDeleteClick reads it again before
     * each favourite request.
     */
    boolean isInternetPresent;
    ApiInterface apiInterface;
    Validation validation;
    /**
     * Created only inside onGranted, so it stays null if the permission is refused.
     */
    GPSTracker gps;
    /**
     * Null until onMapReady; showMarkers draws nothing while it is.
     */
    GoogleMap mMap;

    /**
     * The same list object is handed to PharmacyAdapter. NearBy_service clears and refills it
     * rather than replacing it.
     */
    ArrayList<PharmacyList> pharmacy_list = new ArrayList<>();
    String doctor_id = "";
    /**
     * Stay 0.0 until a location is read. If the map is ready first, showMarkers centres the camera
     * on (0, 0) until the list reply redraws it.
     */
    double currentLatitude = 0.0, currentLongitude = 0.0;

    @BindView(R.id.back_tool)
    ImageView back_tool;
    @BindView(R.id.map_recyclerview)
    RecyclerView map_recyclerview;
    @BindView(R.id.empty_lay)
    View empty_lay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_pharmacy);
        activity = MapPharmacyActivity.this;
        context = getApplicationContext();
        ButterKnife.bind(this);
        validation = new Validation(activity);
        internetHelper = new InternetHelper(activity);
        isInternetPresent = internetHelper.isConnectingToInternet();

        HashMap<String, String> user = validation.getUserDetails();
        // The id sent with both the nearby and the favourite request.
        doctor_id = user.get("userid");

        // Without this fragment the map never loads and no markers are drawn, but the list still
        // fills.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.mapfragment);
        if (mapFragment != null) {
            mapFragment.getMapAsync(this);
        }

        String[] permission = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        // Only onGranted is overridden, so a refusal sends no request and leaves the list as the
        // layout first shows it.
        Permissions.check(activity, permission, null, null, new PermissionHandler() {
            @Override
            public void onGranted() {
                gps = new GPSTracker(activity);
                if (gps.canGetLocation()) {
                    currentLatitude = gps.getLatitude();
                    currentLongitude = gps.getLongitude();
                    // Connectivity as read in onCreate decides here; nothing retries later.
                    if (isInternetPresent) {
                        NearBy_service();
                    } else {
                        Validation.toast(activity, Validation.getString(activity, R.string.no_internet_connection));
                    }
                } else {
                    // GPS or network is not enabled: ask the user to enable it in settings
                    gps.showSettingsAlert();
                }
            }
        });
    }

    @Override
    public void onMapReady(GoogleMap map) {
        mMap = map;
        mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        showMarkers();
    }

    /**
     * Marks the current location and every listed pharmacy that has coordinates. Called when the
     * map is ready and again when the list arrives, whichever comes last draws the markers.
     */
    private void showMarkers() {
        if (mMap != null) {
            // Cleared first so that a redraw after a reload does not stack duplicate markers.
            mMap.clear();
            LatLng current = new LatLng(currentLatitude, currentLongitude);
            // The camera re-centres on the current position at zoom 13 every time markers are
            // redrawn.
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(current, 13));
            for (int i = 0; i < pharmacy_list.size(); i++) {
                PharmacyList pharmacy = pharmacy_list.get(i);
                // A row is marked only when both strings are non-empty; for example, latitude
                // "12.9" with longitude "" is skipped.
                if (!pharmacy.getLatitude().equals("") && !pharmacy.getLongitude().equals("")) {
                    mMap.addMarker(new MarkerOptions()
                            .title(pharmacy.getName())
                            .position(new LatLng(Double.parseDouble(pharmacy.getLatitude()), Double.parseDouble(pharmacy.getLongitude()))));
                }
            }
        }
    }

    private void NearBy_service() {
        // Emptied before the request, so a reload after a favourite change replaces the rows
        // instead of appending copies. The adapter sees the same empty list until the reply
        // arrives.
        pharmacy_list.clear();
        // Any dialog still open is hidden first, so only one shows at a time.
        if (CustomDialog.cus_dialog) {
            CustomDialog.custom_dialog_hide();
        }
        CustomDialog.customdialog(activity);
        apiInterface = APIClient.getClient().create(ApiInterface.class);
        // The coordinates are sent as text via String.valueOf; for example, 12.97 becomes "12.97".
        Call<PharmacyListResponse> call = apiInterface.near_by_pharmacy(doctor_id, String.valueOf(currentLatitude), String.valueOf(currentLongitude));
        call.enqueue(new Callback<PharmacyListResponse>() {
            @Override
            public void onResponse(Call<PharmacyListResponse> call, Response<PharmacyListResponse> response) {
                if (CustomDialog.cus_dialog) {
                    CustomDialog.custom_dialog_hide();
                }
                if (response.isSuccessful()) {
                    int status = response.body().getStatus();
                    String message = response.body().getMessage();
                    // A status other than 1, or missing data, leaves the list empty, and the empty
                    // layout is shown.
                    if (status == 1 && response.body().getData() != null) {
                        List<PharmacyList> list = response.body().getData();
                        pharmacy_list.addAll(list);
                    }
                    if (pharmacy_list.size() != 0) {
                        empty_lay.setVisibility(View.GONE);
                        map_recyclerview.setVisibility(View.VISIBLE);
                    } else {
                        empty_lay.setVisibility(View.VISIBLE);
                        map_recyclerview.setVisibility(View.GONE);
                    }
                    // A fresh layout manager and adapter are set on every reply, so each reload
                    // rebuilds the rows from scratch.
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
                    map_recyclerview.setLayoutManager(linearLayoutManager);
                    PharmacyAdapter pharmacyAdapter = new PharmacyAdapter(MapPharmacyActivity.this, activity, pharmacy_list);
                    map_recyclerview.setAdapter(pharmacyAdapter);
                    pharmacyAdapter.notifyDataSetChanged();
                    // Redraws with the new rows. If the map is not ready yet this does nothing,
                    // and onMapReady draws them later.
                    showMarkers();
                }
            }

            @Override
            public void onFailure(Call<PharmacyListResponse> call, Throwable t) {
                if (CustomDialog.cus_dialog) {
                    CustomDialog.custom_dialog_hide();
                }
            }
        });
    }

    /**
     * Row callbacks of PharmacyAdapter: "map" opens ViewMapActivity (the adapter has stored the
     * pharmacy in SharedHelper), anything else toggles the favourite.
     */
    @Override
    public void onAdapterDeleteClick(String pharmacy_id, String flag) {
        if (flag.equals("map")) {
            startActivity(new Intent(activity, ViewMapActivity.class));
        } else {
            // Checked again because the tap can come long after onCreate.
            isInternetPresent = internetHelper.isConnectingToInternet();
            if (isInternetPresent) {
                Add_favourite_Service(pharmacy_id);
            } else {
                Validation.toast(activity, Validation.getString(activity, R.string.no_internet_connection));
            }
        }
    }

    private void Add_favourite_Service(String pharmacy_id) {
        if (CustomDialog.cus_dialog) {
            CustomDialog.custom_dialog_hide();
        }
        CustomDialog.customdialog(activity);
        apiInterface = APIClient.getClient().create(ApiInterface.class);
        Call<CommonResponse> call = apiInterface.doctor_add_favourite_pharmacy(doctor_id, pharmacy_id);
        call.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                if (CustomDialog.cus_dialog) {
                    CustomDialog.custom_dialog_hide();
                }
                if (response.isSuccessful()) {
                    int status = response.body().getStatus();
                    String msg = response.body().getMessage();
                    // On success the nearby list is fetched again so rows show the server's
                    // favourite state. The server's message is shown whatever the status.
                    if (status == 1) {
                        NearBy_service();
                    }
                    Validation.toast(activity, msg);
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

    @OnClick(R.id.back_tool)
    public void OnClick(View view) {
        // Only back_tool is bound to this method; the id check keeps any other view from closing
        // the screen.
        if (view.getId() == R.id.back_tool) {
            finish();
        }
    }
}
