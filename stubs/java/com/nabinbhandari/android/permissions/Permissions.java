/*
 * Stand-in for com.nabinbhandari.android.permissions.Permissions (the "Permissions" library by
 * Nabin Bhandari, not served from Maven Central). Only the call the app makes:
 * check(context, permissions, rationale, options, handler). It calls handler.onGranted() at once when
 * everything is granted; otherwise it asks through a headless androidx Fragment added to the
 * FragmentActivity and calls onGranted() on the main thread once all are granted. Storage
 * permissions that no longer apply on the running SDK (API 30+) count as granted.
 */
package com.nabinbhandari.android.permissions;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

public class Permissions {

    private static final String FRAGMENT_TAG = "com.nabinbhandari.android.permissions.request";

    /** Settings of the real library; the app always passes null. */
    public static class Options {
    }

    public static void check(Context context, String[] permissions, String rationale, Options options,
                             PermissionHandler handler) {
        // The rationale and options arguments are never read in this stub; the real library shows
        // the rationale in a dialog and offers its settings dialog after a permanent refusal.
        ArrayList<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!appliesOnThisSdk(permission)) {
                continue;
            }
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            handler.onGranted();
            return;
        }
        String[] toAsk = missing.toArray(new String[0]);
        // A context that is neither kind, such as an application context, gets no prompt and no
        // callback here, whereas the real library starts its own request activity from any
        // context.
        if (context instanceof FragmentActivity) {
            FragmentManager manager = ((FragmentActivity) context).getSupportFragmentManager();
            RequestFragment fragment = new RequestFragment();
            fragment.permissions = toAsk;
            fragment.handler = handler;
            manager.beginTransaction().add(fragment, FRAGMENT_TAG).commitNowAllowingStateLoss();
        } else if (context instanceof Activity) {
            // No result hook on a plain Activity: the user is asked, and the next check passes.
            ActivityCompat.requestPermissions((Activity) context, toAsk, RequestFragment.REQUEST_CODE);
        }
    }

    private static boolean appliesOnThisSdk(String permission) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return !Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)
                    && !Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission);
        }
        return true;
    }

    /** Headless fragment that asks once and reports the answer to the handler. */
    public static class RequestFragment extends Fragment {

        static final int REQUEST_CODE = 6739;

        String[] permissions;
        PermissionHandler handler;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions == null || handler == null) {
                // Re-created by the system after the process went away: the handler is gone.
                remove();
                return;
            }
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            ArrayList<String> denied = new ArrayList<>();
            for (int i = 0; i < permissions.length; i++) {
                if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    denied.add(permissions[i]);
                }
            }
            PermissionHandler h = handler;
            remove();
            // On a refusal nothing happens, as the app expects.
            if (permissions.length > 0 && denied.isEmpty()) {
                h.onGranted();
            }
        }

        private void remove() {
            if (isAdded()) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
