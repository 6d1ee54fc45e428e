/*
 * Stand-in for com.vincent.filepicker.activity.NormalFilePickActivity (the MultiType-FilePicker
 * library, not served from Maven Central). It opens the system document picker for the MIME type of
 * the "Suffix" extra (e.g. {"pdf"} -> application/pdf), copies the chosen document into the cache dir
 * under a name ending in that suffix, and returns RESULT_OK with an ArrayList<NormalFile>
 * "ResultPickFILE" whose getPath() is that copy. A cancelled or unreadable pick returns
 * RESULT_CANCELED. The app asks for one file ("MaxNumber" 1), so one is returned.
 * Needs <activity android:name="com.vincent.filepicker.activity.NormalFilePickActivity" /> in the
 * manifest.
 */
package com.vincent.filepicker.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import com.vincent.filepicker.filter.entity.NormalFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Locale;

public class NormalFilePickActivity extends Activity {

    private static final String SUFFIX = "Suffix";
    private static final String RESULT_PICK_FILE = "ResultPickFILE";
    private static final int REQUEST_CODE_DOCUMENT = 0x401;

    private String[] suffixes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        suffixes = getIntent().getStringArrayExtra(SUFFIX);
        if (suffixes == null) {
            suffixes = new String[0];
        }
        if (savedInstanceState != null) {
            return;
        }
        // The library lists files whose names end in the given suffixes; here each suffix becomes
        // a MIME type for the system picker instead, and a suffix with no known type widens the
        // pick to every type.
        String[] mimeTypes = new String[suffixes.length];
        for (int i = 0; i < suffixes.length; i++) {
            mimeTypes[i] = mimeType(suffixes[i]);
        }
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(mimeTypes.length == 1 ? mimeTypes[0] : "*/*");
        if (mimeTypes.length > 1) {
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        }
        try {
            startActivityForResult(intent, REQUEST_CODE_DOCUMENT);
        } catch (ActivityNotFoundException e) {
            intent.setAction(Intent.ACTION_GET_CONTENT);
            try {
                startActivityForResult(intent, REQUEST_CODE_DOCUMENT);
            } catch (ActivityNotFoundException e2) {
                setResult(RESULT_CANCELED);
                finish();
            }
        }
    }

    private static String mimeType(String suffix) {
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(suffix.toLowerCase(Locale.US));
        if (mime == null && "pdf".equalsIgnoreCase(suffix)) {
            mime = "application/pdf";
        }
        return mime != null ? mime : "*/*";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CODE_DOCUMENT) {
            return;
        }
        String path = null;
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            path = copyToCache(data.getData());
        }
        if (path == null) {
            setResult(RESULT_CANCELED);
        } else {
            ArrayList<NormalFile> files = new ArrayList<>();
            files.add(new NormalFile(path));
            Intent result = new Intent();
            result.putParcelableArrayListExtra(RESULT_PICK_FILE, files);
            setResult(RESULT_OK, result);
        }
        finish();
    }

    private String copyToCache(Uri uri) {
        String name = null;
        try (Cursor cursor = getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (index >= 0) {
                    name = cursor.getString(index);
                }
            }
        } catch (RuntimeException e) {
            name = null;
        }
        if (name == null || name.isEmpty()) {
            name = "file_" + System.currentTimeMillis();
        }
        name = new File(name).getName();
        if (suffixes.length > 0 && !hasSuffix(name)) {
            name = name + "." + suffixes[0];
        }
        // The library's NormalFile path is the file where it already lives on storage, but here it
        // is this cache copy, so a later pick with the same display name overwrites the earlier
        // copy.
        File file = new File(getCacheDir(), name);
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            return null;
        }
        return file.getAbsolutePath();
    }

    private boolean hasSuffix(String name) {
        String lower = name.toLowerCase(Locale.US);
        for (String suffix : suffixes) {
            if (lower.endsWith("." + suffix.toLowerCase(Locale.US))) {
                return true;
            }
        }
        return false;
    }
}
