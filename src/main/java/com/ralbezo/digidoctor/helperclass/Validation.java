/*
 * Keeps three kinds of state. An instance wraps the private session preferences:
 * createLoginSession writes all the session keys in one edit, and getUserDetails reads them back
 * through SESSION_KEYS. The static logoutUser clears that file and restarts at
 * CheckMobEMailActivity. The public static fields pass selections and lists from one screen to the
 * next and last only as long as the process. Everything else is a stateless helper for text,
 * dates, files, images and input checks.
 */
package com.ralbezo.digidoctor.helperclass;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Patterns;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.ralbezo.digidoctor.activity.user.CheckMobEMailActivity;
import com.ralbezo.digidoctor.retrofit.Resonse.DiagnosticListRes.DiagnosticList;
import com.ralbezo.digidoctor.retrofit.Resonse.DoctorPharmacyRes.PharmacyList;
import com.ralbezo.digidoctor.retrofit.Resonse.DoctorSlotAddListRes.DoctorSlotAddList;
import com.ralbezo.digidoctor.retrofit.Resonse.MedicalRecordsRes.CategoryArray;
import com.ralbezo.digidoctor.retrofit.Resonse.PatientListRes.PatientList;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Optional;

/**
 * The login session (an instance over its own preferences file) plus the shared static helpers
 * and the static values that screens hand to each other.
 */
public class Validation {

    // Values shared between screens.
    public static int timeSlot_position = -1;
    /**
     * The position fields start at -1 and keep whatever a screen last stored until the process
     * ends.
     */
    public static int select_position = -1;
    public static int selectinhouse_position = -1;
    public static int noti_count = 0;
    /**
     * Each list is one shared object, so a screen that clears or refills it changes it for every
     * other screen that reads it.
     */
    public static ArrayList<CategoryArray> categoryList = new ArrayList<>();
    public static ArrayList<PharmacyList> pharmacyList = new ArrayList<>();
    public static ArrayList<DiagnosticList> diagnosticListArrayList = new ArrayList<>();
    public static ArrayList<PatientList> patientListArrayList = new ArrayList<>();
    public static ArrayList<HashMap<String, String>> subuser_check_array = new ArrayList<>();
    public static String PATIENT_ID = "";
    public static String doc_id = "";
    public static String doc_image = "";
    public static String test_doc_id = "";
    public static String test_doc_image = "";
    public static String doc_date = "";
    public static String appointment_id = "";
    public static String patient_id = "";
    public static String patient_name = "";
    public static String patient_mob = "";
    public static String KEY_CHANNELNAME_AGORA = "";
    public static String KEY_TOKEN_AGORA = "";
    public static String KEY_P_APPID_AGORA = "";
    public static String KEY_P_CERTIFICATE_AGORA = "";

    // Session keys.
    private static final String PREF_NAME = "digidoctor_session";
    public static final String KEY_USERID = "userid";
    public static final String KEY_USERNAME = "username";
    public static final String KEY_USERMOB = "usermob";
    public static final String KEY_USERMAIL = "usermail";
    public static final String KEY_USER_IMAGE = "user_image";
    public static final String KEY_USERTYPE = "usertype";
    public static final String KEY_SUB_ID = "sub_id";
    public static final String KEY_USERNAME_STR = "username_str";

    /**
     * getUserDetails reads exactly these keys, so a key written in createLoginSession but missing
     * here is never returned.
     */
    private static final String[] SESSION_KEYS = {KEY_USERID, KEY_USERNAME, KEY_USERMOB, KEY_USERMAIL,
            KEY_USER_IMAGE, KEY_USERTYPE, KEY_SUB_ID, KEY_USERNAME_STR};

    private final SharedPreferences pref;

    /**
     * The activity is used only to open the preferences file.
     */
    public Validation(Activity activity) {
        pref = activity.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /** Stores the signed-in account: user_id is the doctor id, subuserid the account's own id. */
    public void createLoginSession(String user_id, String name, String mobile, String email, String user_image,
                                   String usertype, String subuserid, String username_str) {
        // One edit with one apply, so all eight values change together.
        pref.edit()
                .putString(KEY_USERID, user_id)
                .putString(KEY_USERNAME, name)
                .putString(KEY_USERMOB, mobile)
                .putString(KEY_USERMAIL, email)
                .putString(KEY_USER_IMAGE, user_image)
                .putString(KEY_USERTYPE, usertype)
                .putString(KEY_SUB_ID, subuserid)
                .putString(KEY_USERNAME_STR, username_str)
                .apply();
    }

    /** The session values; each one is "" when it was never stored. */
    public HashMap<String, String> getUserDetails() {
        HashMap<String, String> user = new HashMap<>();
        // The map holds every key in SESSION_KEYS, and callers look values up by the KEY_
        // constants.
        for (String key : SESSION_KEYS) {
            String value = pref.getString(key, "");
            user.put(key, value == null ? "" : value);
        }
        return user;
    }

    /** Ends the session and goes back to the entry screen with a fresh task. */
    public static void logoutUser(Activity activity) {
        // Only the session file is cleared; SharedHelper's file and the static fields keep their
        // values.
        activity.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().clear().apply();
        Intent intent = new Intent(activity, CheckMobEMailActivity.class);
        // NEW_TASK together with CLEAR_TASK removes the activities already in the task, so back
        // can't return to a signed-in screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    public static void toast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /** A resource as text; a colour comes back as "#AARRGGBB" so that Color.parseColor reads it. */
    public static String getString(Context context, int resId) {
        if ("color".equals(context.getResources().getResourceTypeName(resId))) {
            // Formatted as eight hex digits with the alpha first: opaque black is the int
            // 0xFF000000 and gives "#FF000000".
            return String.format("#%08X", ContextCompat.getColor(context, resId));
        }
        return context.getString(resId);
    }

    public static String[] getStringArray(Context context, int resId) {
        return context.getResources().getStringArray(resId);
    }

    /** Position of the spinner item equal to value, or 0 when there is none. */
    public static int getIndex(Spinner spinner, String value) {
        for (int i = 0; i < spinner.getCount(); i++) {
            // Items are compared by toString, ignoring case; a match on the first item also gives
            // 0.
            if (spinner.getItemAtPosition(i).toString().equalsIgnoreCase(value)) {
                return i;
            }
        }
        return 0;
    }

    /** Today in the server's form, yyyy-MM-dd. */
    public static String today_date() {
        // Locale.US keeps Western digits whatever the device language is.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    /** yyyy-MM-dd (a time after it is ignored) shown as dd-MM-yyyy; anything else is returned as it is. */
    public static String parseDateToddMMyyyy(String time) {
        if (time == null) {
            return "";
        }
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        // Non-lenient parsing rejects a month 13 or a day 32 instead of rolling it over, and such
        // input comes back unchanged.
        inputFormat.setLenient(false);
        try {
            // parse(String) stops once the pattern is satisfied and doesn't require the whole text
            // to be used.
            Date date = inputFormat.parse(time);
            return new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(date);
        } catch (ParseException e) {
            return time;
        }
    }

    /** HH:mm:ss shown as hh:mm AM/PM; anything else is returned as it is. */
    public static String parseTimeToHHMMAMPM(String time) {
        if (time == null) {
            return "";
        }
        SimpleDateFormat inputFormat = new SimpleDateFormat("HH:mm:ss", Locale.US);
        inputFormat.setLenient(false);
        try {
            Date date = inputFormat.parse(time);
            // hh gives 12-hour time: "14:05:00" gives "02:05 PM" and "00:30:00" gives "12:30 AM".
            return new SimpleDateFormat("hh:mm a", Locale.US).format(date);
        } catch (ParseException e) {
            return time;
        }
    }

    /** Pads an hour or minute to two digits: "5" gives "05". */
    public static String value_add(String value) {
        // Longer values and "" come back unchanged.
        return value.length() == 1 ? "0" + value : value;
    }

    /** A new list with the slots of the given type only. */
    public static ArrayList<DoctorSlotAddList> slot_setRecyclerview(ArrayList<DoctorSlotAddList> list, String type) {
        ArrayList<DoctorSlotAddList> result = new ArrayList<>();
        for (DoctorSlotAddList slot : list) {
            // An exact, case-sensitive match; a slot with no type never matches, and the order of
            // list is kept.
            if (type.equals(slot.getSlotType())) {
                result.add(slot);
            }
        }
        return result;
    }

    /** Writes a camera bitmap to a JPEG file in the cache dir and gives its file Uri. */
    public static Uri getImageUri(Context context, Bitmap bitmap) {
        File file = new File(context.getCacheDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            // Quality 100 is the highest JPEG quality, and each call writes a new file named by
            // the time.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return Uri.fromFile(file);
    }

    /** Turns the bitmap upright according to the EXIF orientation of the file at path. */
    public static Bitmap modifyOrientation(Bitmap bitmap, String path) throws IOException {
        // The orientation tag is read from the file, so path has to be the file the bitmap was
        // decoded from.
        ExifInterface ei = new ExifInterface(path);
        int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        Matrix matrix = new Matrix();
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                matrix.postRotate(90);
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                matrix.postRotate(180);
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                matrix.postRotate(270);
                break;
            // A flip scales by -1 along one axis instead of rotating.
            case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                matrix.preScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                matrix.preScale(1, -1);
                break;
            default:
                // Normal, undefined, transposed and transversed images come back as the same
                // bitmap object.
                return bitmap;
        }
        // Gives a new bitmap drawn through the matrix with filtering; the input bitmap is left as
        // it is.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** True when the file at path exists and is at most maxSize bytes. */
    public static boolean MaxSizeImage(String path, int maxSize) {
        if (path == null) {
            return false;
        }
        File file = new File(path);
        // maxSize is in bytes, so a 5 MB limit is 5 * 1024 * 1024 = 5242880; a missing file fails.
        return file.exists() && file.length() <= maxSize;
    }

    public static double filesize_in_megaBytes(File file) {
        // The byte count over 1024 * 1024: 3145728 bytes give 3.0.
        return (double) file.length() / (1024 * 1024);
    }

    public static double roundTwoDecimals(double d) {
        // 1.237 becomes 123.7, rounds to 124 and gives 1.24.
        return Math.round(d * 100) / 100.0;
    }

    private static final List<String> IMAGE_EXTENSIONS = Arrays.asList("jpg", "jpeg", "png", "gif", "bmp", "webp", "heic", "heif");
    private static final List<String> VIDEO_EXTENSIONS = Arrays.asList("mp4", "3gp", "mkv", "webm", "avi", "mov", "m4v");

    private static String extension(String path) {
        int dot = path == null ? -1 : path.lastIndexOf('.');
        // Takes the text after the last dot, lower-cased: "a/photo.JPG" gives "jpg", and a path
        // with no dot gives "", which is in neither list.
        return dot < 0 ? "" : path.substring(dot + 1).toLowerCase(Locale.US);
    }

    public static boolean isImageFile(String path) {
        // Decided by the name only; the content is never read.
        return IMAGE_EXTENSIONS.contains(extension(path));
    }

    public static boolean isVideoFile(String path) {
        return VIDEO_EXTENSIONS.contains(extension(path));
    }

    public static boolean IsDoubleValue(String value) {
        try {
            // Double.parseDouble also accepts surrounding spaces, "1e3", "NaN" and "Infinity", so
            // all of these count as numbers.
            Double.parseDouble(value);
            return true;
        } catch (NumberFormatException | NullPointerException e) {
            return false;
        }
    }

    /** A phone number of at least 10 digits. */
    public static boolean isValidPhone(String phone) {
        // Digits are counted after every non-digit is removed, so spaces, dashes and a leading +
        // don't count towards the 10; the whole text must also match Patterns.PHONE.
        return !TextUtils.isEmpty(phone) && phone.replaceAll("\\D", "").length() >= 10
                && Patterns.PHONE.matcher(phone).matches();
    }

    public static boolean isValidEmail(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static String nullvalue(String value) {
        return value == null ? "" : value;
    }

    /** Drops the last character: "3,7," gives "3,7". */
    public static String removeLastCharRegexOptional(String s) {
        // For null the Optional is empty and orElse gives null back; "" stays "".
        return Optional.ofNullable(s)
                .map(str -> str.replaceAll(".$", ""))
                .orElse(s);
    }
}
