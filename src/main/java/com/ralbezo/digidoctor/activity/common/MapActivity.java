/*
 * Lets the user pick a point and returns it to the caller. onCreate takes the starting point from
 * GPSTracker, resolves its address and requests the map. onMapReady draws the marker and listens
 * for taps. Each tap updates the point, then the address, then the marker, so the marker's title
 * shows the new address. currentLatitude, currentLongitude and address_str are the state that
 * OnClick reads when it builds the result.
 */
package com.ralbezo.digidoctor.activity.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.ralbezo.digidoctor.R;
import com.ralbezo.digidoctor.helperclass.GPSTracker;
import com.shivtechs.maplocationpicker.MapUtility;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Location picker started for a result (RegisterActivity, EditProfileFragment,
 * EditClinicProfileFragment). It starts at the current location; a tap on the map moves the
 * marker. Confirm returns RESULT_OK with the address (String) and the latitude and longitude
 * (double) under MapUtility's keys. The chosen point lives in fields, not in the map, so confirming
 * returns the starting point even when no map is rendered.
 */
public class MapActivity extends AppCompatActivity implements OnMapReadyCallback {

    Activity activity;
    Context context;

    @BindView(R.id.back_tool)
    ImageView back_tool;
    @BindView(R.id.address_txt)
    TextView address_txt;
    @BindView(R.id.confirm_btn)
    Button confirm_btn;

    GoogleMap mMap;
    GPSTracker gps;
    /**
     * These stay 0.0, 0.0 when location cannot be read, and that point is what confirm returns if
     * the user never taps the map.
     */
    double currentLatitude = 0.0, currentLongitude = 0.0;
    String address_str = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        activity = MapActivity.this;
        context = getApplicationContext();
        ButterKnife.bind(this);

        gps = new GPSTracker(activity);
        // When location is off, the point stays at 0.0, 0.0 and the address step below still runs
        // on it.
        if (gps.canGetLocation()) {
            currentLatitude = gps.getLatitude();
            currentLongitude = gps.getLongitude();
        } else {
            // GPS or network is not enabled: ask the user to enable it in settings
            gps.showSettingsAlert();
        }
        // Runs before the map loads, so address_txt already shows text and address_str is ready as
        // the marker title when onMapReady draws it.
        setAddress();

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.mapfragment);
        // With no fragment under mapfragment, onMapReady never runs and mMap stays null, which
        // showMarker checks for.
        if (mapFragment != null) {
            mapFragment.getMapAsync(this);
        }
    }

    @Override
    public void onMapReady(GoogleMap map) {
        mMap = map;
        mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        // The first marker uses the address set in onCreate.
        showMarker();
        mMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                currentLatitude = latLng.latitude;
                currentLongitude = latLng.longitude;
                // setAddress must run before showMarker, because the marker's title is read from
                // address_str.
                setAddress();
                showMarker();
            }
        });
    }

    /**
     * One marker at the chosen point; earlier markers are cleared.
     */
    private void showMarker() {
        // mMap is null until onMapReady, so calls made before then draw nothing.
        if (mMap != null) {
            LatLng markerLocation = new LatLng(currentLatitude, currentLongitude);
            mMap.clear();
            // Zoom 15 is applied on every call, so each tap re-centres the map and resets any zoom
            // the user chose.
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(markerLocation, 15));
            mMap.addMarker(new MarkerOptions()
                    .title(address_str)
                    .position(markerLocation));
        }
    }

    /**
     * Looks the chosen point up with the Geocoder. When it finds nothing, the address is the
     * "lat, long" text, so the result always carries a non-null address.
     */
    private void setAddress() {
        // The coordinate text is set first so it stays when the lookup throws or finds nothing;
        // for example 12.5 and 77.25 give "12.5, 77.25".
        address_str = currentLatitude + ", " + currentLongitude;
        try {
            Geocoder geocoder = new Geocoder(activity, Locale.getDefault());
            // Asks for at most one result and uses only its first address line; the call blocks
            // until the lookup answers.
            List<Address> addresses = geocoder.getFromLocation(currentLatitude, currentLongitude, 1);
            if (addresses != null && addresses.size() != 0 && addresses.get(0).getAddressLine(0) != null) {
                address_str = addresses.get(0).getAddressLine(0);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        address_txt.setText(address_str);
    }

    @OnClick({R.id.back_tool, R.id.confirm_btn})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back_tool:
                // Back returns RESULT_CANCELED with no data, so callers must check the result code
                // before reading any extras.
                setResult(RESULT_CANCELED);
                finish();
                break;
            case R.id.confirm_btn:
                Intent intent = new Intent();
                intent.putExtra(MapUtility.ADDRESS, address_str);
                // Latitude and longitude are put as double, so callers read them with
                // getDoubleExtra.
                intent.putExtra(MapUtility.LATITUDE, currentLatitude);
                intent.putExtra(MapUtility.LONGITUDE, currentLongitude);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
}
