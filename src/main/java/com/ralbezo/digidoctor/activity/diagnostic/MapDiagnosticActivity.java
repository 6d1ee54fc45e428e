/*
 * Finds diagnostic centres near the device's current position and shows them both as a list and as
 * map markers. onCreate starts the async map load and the location permission check at the same
 * time. Once permission is granted and GPSTracker has a fix, NearBy_service fetches the centres
 * for that position. The map and the list can arrive in either order, so both paths call
 * showMarkers. Row taps come back through onAdapterDeleteClick, which opens the map screen or
 * sends the favourite request and then reloads the list.
 */
package com.ralbezo.digidoctor.activity.diagnostic;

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
import com.ralbezo.digidoctor.activity.pharmacy.ViewMapActivity;
import com.ralbezo.digidoctor.adapter.diagnostic.DiagnosticAdapter;
import com.ralbezo.digidoctor.helperclass.AdapterDeleteInterface;
import com.ralbezo.digidoctor.helperclass.CustomDialog;
import com.ralbezo.digidoctor.helperclass.GPSTracker;
import com.ralbezo.digidoctor.helperclass.InternetHelper;
import com.ralbezo.digidoctor.helperclass.Validation;
import com.ralbezo.digidoctor.retrofit.APIClient;
import com.ralbezo.digidoctor.retrofit.ApiInterface;
import com.ralbezo.digidoctor.retrofit.CommonResponse;
import com.ralbezo.digidoctor.retrofit.Resonse.DiagnosticListRes.DiagnosticList;
import com.ralbezo.digidoctor.retrofit.Resonse.DocDiagnosticListResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The diagnostic centres near the current location, listed with the DiagnosticAdapter rows (map, detail,
 * favourite) and marked on the map once it is ready. Opened from ChooseDiagnosticActivity.
 */
public class MapDiagnosticActivity extends AppCompatActivity implements OnMapReadyCallback, AdapterDeleteInterface {

    Activity activity;
    Context context;
    InternetHelper internetHelper;
    boolean isInternetPresent;
    ApiInterface apiInterface;
    Validation validation;
    GPSTracker gps;
    /**
     * Null until onMapReady; showMarkers does nothing while it is null.
     */
    GoogleMap mMap;

    /**
     * Cleared at each fetch and refilled only from a status-1 reply; it feeds both the adapter and
     * the markers.
     */
    ArrayList<DiagnosticList> diagnostic_list = new ArrayList<>();
    String doctor_id = "";
    /**
     * These stay 0.0 until GPSTracker gives a fix. If the map is ready first, the camera is
     * centred on 0.0,0.0 until the list reply calls showMarkers again.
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
        setContentView(R.layout.activity_map_diagnostic);
        activity = MapDiagnosticActivity.this;
        context = getApplicationContext();
        ButterKnife.bind(this);
        validation = new Validation(activity);
        internetHelper = new InternetHelper(activity);
        isInternetPresent = internetHelper.isConnectingToInternet();

        HashMap<String, String> user = validation.getUserDetails();
        doctor_id = user.get("userid");

        // getMapAsync calls onMapReady later; without the fragment there is no map and no markers
        // are ever drawn.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.mapfragment);
        if (mapFragment != null) {
            mapFragment.getMapAsync(this);
        }

        String[] permission = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        // Only the granted path is handled here, so on denial no location is read and no fetch
        // runs.
        Permissions.check(activity, permission, null, null, new PermissionHandler() {
            @Override
            public void onGranted() {
                gps = new GPSTracker(activity);
                if (gps.canGetLocation()) {
                    currentLatitude = gps.getLatitude();
                    currentLongitude = gps.getLongitude();
                    // This is the connectivity value read in onCreate, not a fresh check.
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
     * Marks the current location and every listed centre that has coordinates. Called when the
     * map is ready and again when the list arrives, whichever comes last draws the markers.
     */
    private void showMarkers() {
        if (mMap != null) {
            // Clearing first removes old markers, so a redraw after a reload does not duplicate
            // them.
            mMap.clear();
            LatLng current = new LatLng(currentLatitude, currentLongitude);
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(current, 13));
            for (int i = 0; i < diagnostic_list.size(); i++) {
                DiagnosticList diagnostic = diagnostic_list.get(i);
                // Centres with an empty latitude or longitude are skipped. For example, latitude
                // "18.5" with longitude "" gives no marker.
                if (!diagnostic.getLatitude().equals("") && !diagnostic.getLongitude().equals("")) {
                    mMap.addMarker(new MarkerOptions()
                            .title(diagnostic.getName())
                            .position(new LatLng(Double.parseDouble(diagnostic.getLatitude()), Double.parseDouble(diagnostic.getLongitude()))));
                }
            }
        }
    }

    private void NearBy_service() {
        diagnostic_list.clear();
        if (CustomDialog.cus_dialog) {
            CustomDialog.custom_dialog_hide();
        }
        CustomDialog.customdialog(activity);
        apiInterface = APIClient.getClient().create(ApiInterface.class);
        // Coordinates are sent as their String.valueOf text; for example, 18.5 becomes "18.5".
        Call<DocDiagnosticListResponse> call = apiInterface.near_by_diagnostic(doctor_id, String.valueOf(currentLatitude), String.valueOf(currentLongitude));
        call.enqueue(new Callback<DocDiagnosticListResponse>() {
            @Override
            public void onResponse(Call<DocDiagnosticListResponse> call, Response<DocDiagnosticListResponse> response) {
                if (CustomDialog.cus_dialog) {
                    CustomDialog.custom_dialog_hide();
                }
                if (response.isSuccessful()) {
                    int status = response.body().getStatus();
                    String message = response.body().getMessage();
                    // A status other than 1, or null data, leaves the list empty, so the empty
                    // layout is shown.
                    if (status == 1 && response.body().getData() != null) {
                        List<DiagnosticList> list = response.body().getData();
                        diagnostic_list.addAll(list);
                    }
                    if (diagnostic_list.size() != 0) {
                        empty_lay.setVisibility(View.GONE);
                        map_recyclerview.setVisibility(View.VISIBLE);
                    } else {
                        empty_lay.setVisibility(View.VISIBLE);
                        map_recyclerview.setVisibility(View.GONE);
                    }
                    // A new adapter is built on every successful reply, including an empty one, so
                    // the earlier rows are replaced.
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
                    map_recyclerview.setLayoutManager(linearLayoutManager);
                    DiagnosticAdapter diagnosticAdapter = new DiagnosticAdapter(MapDiagnosticActivity.this, activity, diagnostic_list);
                    map_recyclerview.setAdapter(diagnosticAdapter);
                    diagnosticAdapter.notifyDataSetChanged();
                    // Draws the markers if the map is already ready; otherwise onMapReady draws
                    // them later.
                    showMarkers();
                }
            }

            @Override
            public void onFailure(Call<DocDiagnosticListResponse> call, Throwable t) {
                // On a network failure only the dialog is closed; the list views and markers are
                // not redrawn.
                if (CustomDialog.cus_dialog) {
                    CustomDialog.custom_dialog_hide();
                }
            }
        });
    }

    /**
     * Row callbacks of DiagnosticAdapter: "map" opens ViewMapActivity (the adapter has stored the
     * centre in SharedHelper), anything else toggles the favourite.
     */
    @Override
    public void onAdapterDeleteClick(String diagnostic_id, String flag) {
        // flag is compared only with "map"; every other value leads to the favourite request for
        // the given id.
        if (flag.equals("map")) {
            startActivity(new Intent(activity, ViewMapActivity.class));
        } else {
            // Connectivity is read again at tap time.
            isInternetPresent = internetHelper.isConnectingToInternet();
            if (isInternetPresent) {
                Add_favourite_Service(diagnostic_id);
            } else {
                Validation.toast(activity, Validation.getString(activity, R.string.no_internet_connection));
            }
        }
    }

    private void Add_favourite_Service(String diagnostic_id) {
        if (CustomDialog.cus_dialog) {
            CustomDialog.custom_dialog_hide();
        }
        CustomDialog.customdialog(activity);
        apiInterface = APIClient.getClient().create(ApiInterface.class);
        Call<CommonResponse> call = apiInterface.add_favourite_diagnostic_Doctor(doctor_id, diagnostic_id);
        call.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                if (CustomDialog.cus_dialog) {
                    CustomDialog.custom_dialog_hide();
                }
                if (response.isSuccessful()) {
                    int status = response.body().getStatus();
                    String msg = response.body().getMessage();
                    if (status == 1) {
                        // A status-1 reply reloads the nearby list so the rows and markers reflect
                        // the change; the toast follows for any successful reply.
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
        // Only back_tool is bound to this handler, and it closes the screen.
        if (view.getId() == R.id.back_tool) {
            finish();
        }
    }
}
