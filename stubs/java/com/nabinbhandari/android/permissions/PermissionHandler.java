/*
 * Stand-in for com.nabinbhandari.android.permissions.PermissionHandler (the "Permissions" library by
 * Nabin Bhandari, not served from Maven Central). Only what the app uses: onGranted() is its one
 * member; a refusal simply calls nothing.
 */
package com.nabinbhandari.android.permissions;

public abstract class PermissionHandler {

    /** Called on the main thread once every asked permission is granted. */
    public abstract void onGranted();
}
