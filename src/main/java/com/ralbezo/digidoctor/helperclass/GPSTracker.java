/*
 * Reads a position once, when it is constructed. The constructor asks the LocationManager whether
 * GPS or network location is on, then takes the newest last known fix among the enabled providers.
 * The getters only return what that one read found. Nothing updates afterwards, so a fresh
 * position needs a new instance.
 */
package com.ralbezo.digidoctor.helperclass;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;

/**
 * Gives the last known position at once (no waiting for a fix), from whichever enabled provider
 * has the newest one. Callers ask for it only after the location permissions are granted.
 */
public class GPSTracker {

    private final Activity activity;
    private boolean canGetLocation = false;
    private Location location;

    public GPSTracker(Activity activity) {
        this.activity = activity;
        getLocation();
    }

    @SuppressLint("MissingPermission")
    private void getLocation() {
        LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return;
        }
        // True when either provider is switched on, even if no provider has a stored fix; in that
        // case the getters give 0.0.
        canGetLocation = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (!canGetLocation) {
            return;
        }
        for (String provider : locationManager.getProviders(true)) {
            try {
                Location last = locationManager.getLastKnownLocation(provider);
                // The fix with the larger time wins: a GPS fix at time 1000 and a network fix at
                // time 5000 leave the network fix.
                if (last != null && (location == null || last.getTime() > location.getTime())) {
                    location = last;
                }
            } catch (SecurityException e) {
                e.printStackTrace();
            }
        }
    }

    public boolean canGetLocation() {
        return canGetLocation;
    }

    public double getLatitude() {
        return location != null ? location.getLatitude() : 0.0;
    }

    public double getLongitude() {
        return location != null ? location.getLongitude() : 0.0;
    }

    /** Asks the user to switch location on, and opens the location settings if they agree. */
    public void showSettingsAlert() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
        alertDialog.setTitle("GPS settings");
        alertDialog.setMessage("GPS is not enabled. Do you want to go to settings menu?");
        alertDialog.setPositiveButton("Settings", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The outcome of the settings screen isn't read back; this instance keeps the
                // values it read at construction.
                activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
            }
        });
        alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        alertDialog.show();
    }
}
