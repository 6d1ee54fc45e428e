/*
 * Reads the place's name and coordinates in onCreate and shows them as text. It then asks the map
 * fragment for its map. onMapReady centres the camera on that point at zoom 15 and adds one marker
 * titled with the name. The values are read before getMapAsync, so they are in place when the map
 * callback uses them.
 */
package com.ralbezo.digidoctor.activity.pharmacy;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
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
import com.ralbezo.digidoctor.helperclass.SharedHelper;

/**
 * Shows one pharmacy or diagnostic centre on the map. Its name and coordinates are handed over in
 * SharedHelper (phar_name, phar_lat, phar_long) by the screen that starts this one. They are also
 * written out as text, since the map may not render.
 */
public class ViewMapActivity extends AppCompatActivity implements OnMapReadyCallback {

    Activity activity;
    Context context;

    @BindView(R.id.back_tool)
    ImageView back_tool;
    @BindView(R.id.title_txt)
    TextView title_txt;
    @BindView(R.id.location_txt)
    TextView location_txt;

    GoogleMap mMap;
    String phar_name = "";
    /**
     * Parsed from the stored strings. The text view shows them as Java prints doubles, for example
     * "12.97, 77.59".
     */
    double latitude = 0.0, longitude = 0.0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_map);
        activity = ViewMapActivity.this;
        context = getApplicationContext();
        ButterKnife.bind(this);

        // The callers check that the coordinates are not empty before starting this screen.
        phar_name = SharedHelper.getkey(activity, "phar_name");
        // The stored keys must hold numeric text, because parseDouble throws on anything else.
        latitude = Double.parseDouble(SharedHelper.getkey(activity, "phar_lat"));
        longitude = Double.parseDouble(SharedHelper.getkey(activity, "phar_long"));

        title_txt.setText(phar_name);
        location_txt.setText(latitude + ", " + longitude);

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.mapfragment);
        // Without the fragment there is no map, but the name and coordinate text still show.
        if (mapFragment != null) {
            mapFragment.getMapAsync(this);
        }
    }

    @Override
    public void onMapReady(GoogleMap map) {
        mMap = map;
        mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        LatLng markerLocation = new LatLng(latitude, longitude);
        // Zoom 15 shows a closer view of the single point than the zoom 13 used for the nearby
        // list.
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(markerLocation, 15));
        mMap.addMarker(new MarkerOptions()
                .title(phar_name)
                .position(markerLocation));
    }

    @OnClick(R.id.back_tool)
    public void Onclick(View view) {
        // back_tool is the only view bound to this method, so the id check always passes for it.
        if (view.getId() == R.id.back_tool) {
            finish();
        }
    }
}
