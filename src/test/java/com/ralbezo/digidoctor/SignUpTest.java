/*
 * Exercises sign-up from the password screen. A mobile/e-mail sheet sends an OTP and an OTP sheet
 * verifies it. RegisterActivity then takes personal and medical details in two steps, and
 * OfficialProofActivity uploads three proofs before the new user signs in. A last case resets a
 * forgotten password. No SMS or mail leaves the test, so standard output is copied in
 * keepServerLog and codes are read from it with logged. Locations come from here, which sets the
 * shadow LocationManager's last known GPS fix, and map picks are replayed through pickOnMap.
 */
package com.ralbezo.digidoctor;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.ralbezo.digidoctor.activity.MainActivity;
import com.ralbezo.digidoctor.activity.common.MapActivity;
import com.ralbezo.digidoctor.activity.user.CheckMobEMailActivity;
import com.ralbezo.digidoctor.activity.user.LoginActivity;
import com.ralbezo.digidoctor.activity.user.OfficialProofActivity;
import com.ralbezo.digidoctor.activity.user.RegisterActivity;
import com.ralbezo.digidoctor.fragment.MobileNumerCheckBottomDialogFragment;
import com.ralbezo.digidoctor.fragment.OtpVerifyBottomDialogFragment;
import com.ralbezo.digidoctor.helperclass.SharedHelper;
import com.ralbezo.digidoctor.retrofit.Resonse.ClinicProfileRes.ClinicProfile;
import com.ralbezo.digidoctor.retrofit.Resonse.UserProfileRes.UserProfile;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sign-up from the sign-in screen (OTP, registration in two steps, official proofs), and the forgotten password. */
public class SignUpTest extends AppTest {

    /**
     * This buffer holds all standard output of one test. JUnit makes a new instance for each test,
     * so codes logged by earlier tests are never matched.
     */
    private final ByteArrayOutputStream serverLog = new ByteArrayOutputStream();
    private PrintStream console;

    /** The server writes an OTP and a new password to its log (there is no SMS here): keep a copy to read them. */
    @Before
    public void keepServerLog() {
        console = System.out;
        // Every byte goes to both the real console and serverLog, so output still shows while it
        // can be searched. write is synchronized so bytes from different threads land in both
        // streams in the same order.
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public synchronized void write(int b) {
                console.write(b);
                serverLog.write(b);
            }
        }, true));
        // Camera and location are granted up front so the image and map flows run without a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void restoreConsole() {
        // Restoring the console stops later tests from writing into this test's buffer.
        System.setOut(console);
    }

    /** The last value the server logged in the given form, e.g. "OTP (\\d+) for mobile 98...". */
    private String logged(String regex) {
        // logged scans the whole log and keeps the first group of the last match, so after a
        // resend the newest code wins. With no match it returns null. For example, lines logging
        // OTP 1111 and then OTP 2222 for one mobile give "2222".
        Matcher m = Pattern.compile(regex).matcher(serverLog.toString());
        String last = null;
        while (m.find()) last = m.group(1);
        return last;
    }

    private static void here(double latitude, double longitude) {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        // The fix is stamped with the current time, and GPS is enabled alongside it, so the fix is
        // the provider's last known location.
        location.setTime(System.currentTimeMillis());
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    private static View sheet(LoginActivity login, Class<? extends DialogFragment> type) {
        // The sheet may not be attached yet, so the helper waits for a fragment of that type and
        // returns its root view. The AssertionError is reached only if the fragment went away in
        // between.
        waitUntil(() -> login.getSupportFragmentManager().getFragments().stream().anyMatch(type::isInstance));
        for (Fragment f : login.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f.getView();
        throw new AssertionError();
    }

    private static LoginActivity signInScreen(String email) {
        // signInScreen walks the entry screen with the given e-mail and returns the password
        // screen it leads to. The tests use it for both known and unknown e-mails.
        CheckMobEMailActivity entry = Robolectric.buildActivity(CheckMobEMailActivity.class).setup().get();
        type(entry, R.id.email_edt, email);
        click(entry.findViewById(R.id.continue_btn));
        waitUntil(entry::isFinishing);
        return next(entry, LoginActivity.class);
    }

    /** Fills the personal step (clinic in Chennai, a woman born 38 years ago); answers the date of birth as it is sent. */
    private static String personalDetails(RegisterActivity register, String name, String email, String password) {
        type(register, R.id.username_edt, name);
        type(register, R.id.email_edt, email);
        type(register, R.id.password_edt, password);
        type(register, R.id.cnfirm_password_edt, password);
        type(register, R.id.clinicname_edt, "Iyer Clinic");
        type(register, R.id.clinic_address_edt, "4 Beach Road");
        type(register, R.id.city_edt, "Chennai");
        type(register, R.id.state_edt, "Tamil Nadu");
        type(register, R.id.pincode_edt, "600004");
        RadioGroup gender = register.findViewById(R.id.radio_grp);
        // Child 1 of the gender group is the option that the first test reads back from the server
        // as Female.
        gender.check(gender.getChildAt(1).getId());
        Calendar born = Calendar.getInstance();
        born.add(Calendar.YEAR, -38);
        click(register.findViewById(R.id.dob_txt));
        // Tapping the date field opens a DatePickerDialog, fetched as the latest dialog. It is
        // then set and confirmed with its positive button.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(born.get(Calendar.YEAR), born.get(Calendar.MONTH), born.get(Calendar.DAY_OF_MONTH));
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        // The expected date is built the way the form sends it: one-based month and no zero
        // padding. For example, month index 2 and day 5 end in "-3-5".
        return born.get(Calendar.YEAR) + "-" + (born.get(Calendar.MONTH) + 1) + "-" + born.get(Calendar.DAY_OF_MONTH);
    }

    /** An image file as the gallery hands it over. */
    private static File image(String name) throws Exception {
        File file = File.createTempFile(name, ".png");
        // Only eight fixed bytes are written, with no pixel data. The tests check the upload by
        // file name, never by content.
        Files.write(file.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        return file;
    }

    /**
     * A tap on one of the form's maps opens MapActivity for that map's request code (100 personal,
     * 101 clinic); it answers where the device is. Google's map can't be shown here, so the tap is
     * left out: MapActivity starts as the tap starts it and its answer goes back to the form.
     */
    private static void pickOnMap(RegisterActivity register, int requestCode) {
        // MapActivity is started with the same plain intent the form would use and then confirmed,
        // so it answers with the fix set by here.
        MapActivity map = Robolectric.buildActivity(MapActivity.class, new Intent(register, MapActivity.class)).setup().get();
        click(map.findViewById(R.id.confirm_btn));
        // The request code tells the form which field the answer fills: 100 fills the personal
        // place, 101 the clinic's, as the assertions on selectedmap_edt and clinic_selectedmap_edt
        // show.
        register.onActivityResult(requestCode, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
    }

    @Test
    public void doctorSignsUpUploadsProofsAndSignsIn() throws Exception {
        // An unregistered e-mail still reaches the password screen, where sign-up starts.
        LoginActivity login = signInScreen("meera@example.com");
        click(login.findViewById(R.id.signup_txt));
        View mobileSheet = sheet(login, MobileNumerCheckBottomDialogFragment.class);
        ((TextView) mobileSheet.findViewById(R.id.mob_edt)).setText("9812345670");
        ((TextView) mobileSheet.findViewById(R.id.email_edt)).setText("meera@example.com");
        // Neither channel box is ticked yet, so the sheet asks for a choice instead of sending.
        click(mobileSheet.findViewById(R.id.submit_btn));
        assertEquals("Do you want to send OTP via mail/mobile.please select the options.", ShadowToast.getTextOfLatestToast());
        ((CheckBox) mobileSheet.findViewById(R.id.mobile_check)).setChecked(true);
        ((CheckBox) mobileSheet.findViewById(R.id.email_check)).setChecked(true);
        // With both boxes ticked, the OTP goes to the mobile and the e-mail, so the form later
        // gets both prefilled.
        click(mobileSheet.findViewById(R.id.submit_btn));
        waitForToast("OTP sent to your mobile number and e-mail");

        View otpSheet = sheet(login, OtpVerifyBottomDialogFragment.class);
        ((TextView) otpSheet.findViewById(R.id.firstPinView)).setText(logged("OTP (\\d+) for mobile 9812345670"));
        // The code typed in was taken from the server log. A correct code leads from the password
        // screen to RegisterActivity.
        click(otpSheet.findViewById(R.id.submit_btn));
        waitForToast("OTP verified");

        // This fix is set before RegisterActivity is created. The doctor's own coordinates come
        // from it, as the profile check further down shows.
        here(13.0827, 80.2707);
        RegisterActivity register = next(login, RegisterActivity.class);
        // The mobile number comes from the OTP step and is disabled, while the e-mail is only
        // prefilled.
        assertEquals("9812345670", ((TextView) register.findViewById(R.id.phone_num_edt)).getText().toString());
        assertFalse(register.findViewById(R.id.phone_num_edt).isEnabled());
        assertEquals("meera@example.com", ((TextView) register.findViewById(R.id.email_edt)).getText().toString());
        String dob = personalDetails(register, "Meera Iyer", "meera@example.com", "meera#1");
        File photo = image("meera");
        // The photo comes from the gallery. The image tap opens a chooser dialog, its gallery
        // button starts an activity, and that activity's result is handed back with the temp
        // file's URI.
        click(register.findViewById(R.id.user_profile_image));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.gallery_btn));
        shadowOf(register).receiveResult(shadowOf(register).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // Ticking this box makes the doctor's covid value 1 while the clinic's stays 0, as
        // asserted below.
        click(register.findViewById(R.id.doc_covid_checkbox));
        // Passing the personal step shows the medical layout in the same activity.
        click(register.findViewById(R.id.next_step_btn));
        assertEquals(View.VISIBLE, register.findViewById(R.id.medicals_lay).getVisibility());

        type(register, R.id.mci_num_edt, "MCI-55210");
        type(register, R.id.title_edt, "Dr");
        type(register, R.id.depart_edt, "Cardiology");
        type(register, R.id.specialization_edt, "Cardiologist");
        // The doctor's place is the current one; the clinic's is picked through MapActivity elsewhere.
        here(13.0500, 80.2500);
        // The fix was just moved, so the clinic's pair 13.05, 80.25 differs from the doctor's
        // 13.0827, 80.2707, and each can be checked on its own.
        pickOnMap(register, 101);
        // The field shows latitude and longitude joined by a comma and a space, as Java prints the
        // doubles.
        assertEquals("13.05, 80.25", ((TextView) register.findViewById(R.id.clinic_selectedmap_edt)).getText().toString());
        click(register.findViewById(R.id.medinext_step_btn));
        // The form must finish before the doctor id it stored is read.
        waitUntil(register::isFinishing);
        String doctorId = SharedHelper.getkey(register, "doctor_id_check");
        // The saved records are fetched straight from the server to check what the form actually
        // sent.
        UserProfile doctor = api().UserProfile(doctorId, "1").execute().body().getData();
        assertEquals(dob, doctor.getDob());
        assertTrue(doctor.getUser_image().endsWith(photo.getName()));
        // The fields are joined into one string so that a single assertion shows every mismatch at
        // once.
        assertEquals("Female 1 13.0827 80.2707", doctor.getGender() + " " + doctor.getCovid() + " " + doctor.getLatitude() + " " + doctor.getLongitude());
        ClinicProfile clinic = api().ClinicProfile(doctorId).execute().body().getData();
        assertEquals("Iyer Clinic MCI-55210 0 13.05 80.25", clinic.getName() + " " + clinic.getMci_number() + " " + clinic.getCovid()
                + " " + clinic.getLatitude() + " " + clinic.getLongitude());

        OfficialProofActivity proofs = next(register, OfficialProofActivity.class);
        // Submitting with no files yet is refused with a toast.
        click(proofs.findViewById(R.id.next_step_btn));
        waitForToast("Upload your id, education, address proof");
        File scan = image("proof");
        // The three arrays run in parallel: row i is tapped, title i is watched, and shown[i] is
        // the text that title must reach once proof i is picked.
        int[] rows = {R.id.id_lay, R.id.edu_lay, R.id.address_lay};
        int[] titles = {R.id.id_title, R.id.title_edu, R.id.title_address};
        String[] shown = {"Uploaded id proof", "Uploaded education proof", "Uploaded address proof"};
        for (int i = 0; i < rows.length; i++) {
            click(proofs.findViewById(rows[i]));
            // Each row starts an ACTION_PICK intent, and answering it with the scan's URI
            // completes that proof.
            Intent pick = shadowOf(proofs).getNextStartedActivity();
            assertEquals(Intent.ACTION_PICK, pick.getAction());
            shadowOf(proofs).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(scan)));
            TextView title = proofs.findViewById(titles[i]);
            // The text is copied into a local so the lambda captures an effectively final value.
            String expected = shown[i];
            // The title may change only after the pick is processed, so the loop waits instead of
            // asserting at once.
            waitUntil(() -> title.getText().toString().equals(expected));
        }
        click(proofs.findViewById(R.id.next_step_btn));
        waitForToast("Your documents were submitted for verification");
        // The success dialog's okay button closes the proofs screen, which returns to the password
        // screen.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_okay));
        assertTrue(proofs.isFinishing());

        // Back on the sign-in screen, which still holds the e-mail given at the entry.
        assertEquals("meera@example.com", ((TextView) login.findViewById(R.id.username_edt)).getText().toString());
        type(login, R.id.password_edt, "meera#1");
        click(login.findViewById(R.id.login_btn));
        waitUntil(login::isFinishing);
        MainActivity main = next(login, MainActivity.class);
        waitUntil(() -> main.findViewById(R.id.patient_name_txt) != null);
        assertEquals("Meera Iyer", ((TextView) main.findViewById(R.id.patient_name_txt)).getText().toString());
    }

    @Test
    public void numberAndCodeAreChecked() throws Exception {
        // Asha's registration makes 9876543210 a taken number for the check below.
        registerDoctor("Asha Rao", "9876543210", "asha@example.com", "secret1");
        // Only the mobile box is ticked below, so the form reached at the end gets no e-mail.
        LoginActivity login = signInScreen("ravi@example.com");
        click(login.findViewById(R.id.signup_txt));
        View mobileSheet = sheet(login, MobileNumerCheckBottomDialogFragment.class);
        ((CheckBox) mobileSheet.findViewById(R.id.mobile_check)).setChecked(true);
        ((TextView) mobileSheet.findViewById(R.id.mob_edt)).setText("98765");
        // Five digits are refused at once, without waiting for the server.
        click(mobileSheet.findViewById(R.id.submit_btn));
        assertEquals("Enter valid phone number", ShadowToast.getTextOfLatestToast());
        ((TextView) mobileSheet.findViewById(R.id.mob_edt)).setText("9876543210");
        // A full number that is already registered is refused only after the server answers, hence
        // the wait.
        click(mobileSheet.findViewById(R.id.submit_btn));
        waitForToast("This mobile number is already registered");

        ((TextView) mobileSheet.findViewById(R.id.mob_edt)).setText("9123456780");
        click(mobileSheet.findViewById(R.id.submit_btn));
        waitForToast("OTP sent to your mobile number");
        View otpSheet = sheet(login, OtpVerifyBottomDialogFragment.class);
        String otp = logged("OTP (\\d+) for mobile 9123456780");
        TextView code = otpSheet.findViewById(R.id.firstPinView);
        // The fourth digit is replaced by a different one, with 9 wrapping to 0, so the code is
        // surely wrong. For example, 4827 becomes 4828 and 4829 becomes 4820.
        code.setText(otp.substring(0, 3) + (otp.charAt(3) == '9' ? '0' : (char) (otp.charAt(3) + 1)));
        click(otpSheet.findViewById(R.id.submit_btn));
        waitForToast("Wrong OTP");
        // A wrong code starts nothing from the password screen.
        assertNull(shadowOf(login).getNextStartedActivity());

        // The code can be sent again once the minute is up; then only the new code is taken.
        View resend = otpSheet.findViewById(R.id.resend_txt);
        assertNotEquals(View.VISIBLE, resend.getVisibility());
        // Advancing the main looper past sixty seconds lets the sheet's countdown end, which shows
        // the resend link.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(View.VISIBLE, resend.getVisibility());
        click(resend);
        waitForToast("OTP sent to your mobile number");
        // Resending hides the link again.
        assertNotEquals(View.VISIBLE, resend.getVisibility());
        // logged takes the last match, so this is the resent code and not the first one.
        code.setText(logged("OTP (\\d+) for mobile 9123456780"));
        click(otpSheet.findViewById(R.id.submit_btn));
        waitForToast("OTP verified");
        RegisterActivity register = next(login, RegisterActivity.class);
        // Only the mobile number was verified, so the form starts with an empty e-mail.
        assertEquals("", ((TextView) register.findViewById(R.id.email_edt)).getText().toString());
    }

    @Test
    public void registrationNeedsMatchingPasswordsPlacesAndAFreeEmail() throws Exception {
        registerDoctor("Asha Rao", "9876543210", "asha@example.com", "secret1");
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // With both providers off, opening the form raises its GPS settings dialog.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        // As the OTP sheets leave it after a code sent to the mobile number only.
        SharedHelper.putkey(RuntimeEnvironment.getApplication(), "check_mobile", "9123456780");
        SharedHelper.putkey(RuntimeEnvironment.getApplication(), "check_email", "");
        // The form is built directly, skipping the OTP sheets, and relies on the keys just stored.
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        assertEquals("GPS settings", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());

        personalDetails(register, "Ravi Kumar", "asha@example.com", "ravi#12");
        // The confirmation now differs from the password, with the last two characters swapped.
        type(register, R.id.cnfirm_password_edt, "ravi#21");
        click(register.findViewById(R.id.next_step_btn));
        assertEquals("Password mismatch", ShadowToast.getTextOfLatestToast());
        type(register, R.id.cnfirm_password_edt, "ravi#12");
        // The passwords now match, but location is off and no map was picked, so no personal place
        // is known and the form stays on the personal layout.
        click(register.findViewById(R.id.next_step_btn));
        assertEquals("Select location on map", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, register.findViewById(R.id.personal_lay).getVisibility());

        here(12.9716, 77.5946);
        // The personal pick fills selectedmap_edt, which lets the personal step pass.
        pickOnMap(register, 100);
        assertEquals("12.9716, 77.5946", ((TextView) register.findViewById(R.id.selectedmap_edt)).getText().toString());
        click(register.findViewById(R.id.next_step_btn));
        assertEquals(View.VISIBLE, register.findViewById(R.id.medicals_lay).getVisibility());
        // The medical step checks the MCI number first.
        click(register.findViewById(R.id.medinext_step_btn));
        assertEquals("Enter MCI number", ShadowToast.getTextOfLatestToast());
        type(register, R.id.mci_num_edt, "MCI-77120");
        type(register, R.id.title_edt, "Dr");
        type(register, R.id.depart_edt, "ENT");
        type(register, R.id.specialization_edt, "Otolaryngologist");
        // The clinic place is still missing, because only the personal map was picked.
        click(register.findViewById(R.id.medinext_step_btn));
        assertEquals("Select location on map", ShadowToast.getTextOfLatestToast());

        // Request code 101 gets the same fix as 100, so both places are the same point.
        pickOnMap(register, 101);
        click(register.findViewById(R.id.medinext_step_btn));
        // Every local check passes, so the request reaches the server, which refuses the taken
        // e-mail. The form stays open and starts nothing.
        waitForToast("This e-mail is already registered");
        assertFalse(register.isFinishing());
        assertNull(shadowOf(register).getNextStartedActivity());
    }

    @Test
    public void forgottenPasswordIsSentToTheMobileNumber() throws Exception {
        registerDoctor("Asha Rao", "9876543210", "asha@example.com", "secret1");
        LoginActivity login = signInScreen("asha@example.com");
        // The forgotten-password link opens a dialog, and its email_edt field is where the mobile
        // number is typed.
        click(login.findViewById(R.id.forgot_txt));
        Dialog dialog = ShadowDialog.getLatestDialog();
        View send = dialog.findViewById(R.id.up_pass_btn);
        TextView number = dialog.findViewById(R.id.email_edt);
        // An empty field is refused at once.
        click(send);
        assertEquals("Enter mobile number", ShadowToast.getTextOfLatestToast());
        number.setText("9000000001");
        click(send);
        waitForToast("No account with this mobile number: 9000000001");
        // After an unknown number the dialog stays open so the number can be corrected.
        assertTrue(dialog.isShowing());

        number.setText("9876543210");
        click(send);
        // A known number closes the dialog and replaces the password on the server.
        waitForToast("A new password has been sent to your mobile number");
        assertFalse(dialog.isShowing());
        type(login, R.id.password_edt, "secret1");
        click(login.findViewById(R.id.login_btn));
        // The old password no longer works after the reset.
        waitForToast("Wrong password");
        // The new password is read from the server log, since no SMS is sent.
        type(login, R.id.password_edt, logged("New password (\\d+) for asha@example.com"));
        click(login.findViewById(R.id.login_btn));
        waitUntil(login::isFinishing);
        // Reaching MainActivity shows that the reset password signs in.
        next(login, MainActivity.class);
    }
}
