/*
 * Stores and reads strings in a private preferences file that is separate from Validation's
 * session file, so logoutUser doesn't clear it.
 */
package com.ralbezo.digidoctor.helperclass;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Plain string values kept in one SharedPreferences file. A key that was never written (or was
 * written as null) reads back as "".
 */
public class SharedHelper {

    private static final String PREF_NAME = "digidoctor_shared";

    public static void putkey(Context context, String key, String value) {
        SharedPreferences preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // apply updates the in-memory values at once and writes to disk later, so a getkey right
        // after this call sees the new value.
        preferences.edit().putString(key, value).apply();
    }

    public static String getkey(Context context, String key) {
        SharedPreferences preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        String value = preferences.getString(key, "");
        return value == null ? "" : value;
    }
}
