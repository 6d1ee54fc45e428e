/*
 * Tests the doctor's main screen against the live API. Each test first creates server-side data
 * with static helpers: register, addPatient, book and EditDoctorFees. home() then stores a login
 * session and starts MainActivity, and the test moves between sections, which are fragments in
 * container_body, by clicking. From there it checks the home cards, the share dialog's QR code and
 * the dashboard counts. The helpers are static so that other tests can call them; the QR decode
 * helper reads the share dialog's bitmap with ZXing.
 */
package com.ralbezo.digidoctor;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.ralbezo.digidoctor.activity.CalendarAppointmentActivity;
import com.ralbezo.digidoctor.activity.MainActivity;
import com.ralbezo.digidoctor.activity.UpcomingAppointmentActivity;
import com.ralbezo.digidoctor.fragment.AppointmentListFragment;
import com.ralbezo.digidoctor.fragment.DashFragment;
import com.ralbezo.digidoctor.fragment.HomeFragment;
import com.ralbezo.digidoctor.fragment.ListPatientFragment;
import com.ralbezo.digidoctor.fragment.NotificationListFragment;
import com.ralbezo.digidoctor.fragment.ProfileFragment;
import com.ralbezo.digidoctor.fragment.diagnostic.DiagnosticFragment;
import com.ralbezo.digidoctor.fragment.pharmacy.PharmacyFragment;
import com.ralbezo.digidoctor.helperclass.CustomDialog;
import com.ralbezo.digidoctor.helperclass.SharedHelper;
import com.ralbezo.digidoctor.helperclass.Validation;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The main screen: its sections, home (doctor, slider, next appointments, share card) and the dashboard. */
public class MainScreenTest extends AppTest {

    /**
     * Set once when the class loads, so every booking and the expected "today" counts use the same
     * date.
     */
    static final LocalDate TODAY = LocalDate.now();

    @Test
    public void everySectionOpensFromTheMenuAndFromHomesButtons() throws Exception {
        MainActivity main = home(register());
        assertEquals(HomeFragment.class, section(main).getClass());

        // Each entry pairs a menu view id with the fragment class expected in container_body. The
        // list ends on home_txt, so the checks after the loop start from HomeFragment.
        Object[][] menu = {{R.id.profile_txt, ProfileFragment.class}, {R.id.patients_txt, ListPatientFragment.class},
                {R.id.appointments_txt, AppointmentListFragment.class}, {R.id.notifications_lay, NotificationListFragment.class},
                {R.id.dashboard_txt, DashFragment.class}, {R.id.pharmacy_txt, PharmacyFragment.class},
                {R.id.diagnostic_txt, DiagnosticFragment.class}, {R.id.home_txt, HomeFragment.class}};
        for (Object[] item : menu) {
            click(main.findViewById((Integer) item[0]));
            // The test waits for the fragment's view as well as its class, so the next click finds
            // a laid-out section.
            waitUntil(() -> section(main).getClass() == item[1] && section(main).getView() != null);
        }
        click(main.findViewById(R.id.calendar_txt));
        // Calendar opens an activity instead of a section, and passes the extra "check" as "no".
        assertEquals("no", next(main, CalendarAppointmentActivity.class).getIntent().getStringExtra("check"));

        click(section(main).getView().findViewById(R.id.profile_btn));
        waitUntil(() -> section(main) instanceof ProfileFragment);
        click(main.findViewById(R.id.home_txt));
        waitUntil(() -> section(main) instanceof HomeFragment && section(main).getView() != null);
        click(section(main).getView().findViewById(R.id.patient_lay));
        waitUntil(() -> section(main) instanceof ListPatientFragment);
    }

    @Test
    public void homeShowsTheDoctorTheSliderAndTheNextTwoAppointments() throws Exception {
        String doctorId = register();
        String meera = addPatient(doctorId, "Meera Iyer", "9000000001"), john = addPatient(doctorId, "John Das", "9000000002");
        // The bookings are made out of order on purpose. Home should show the two earliest: Meera
        // at 10:00 and John at 11:00, both tomorrow. John's 09:00 slot two days out is left off.
        book(doctorId, john, TODAY.plusDays(2), "09:00:00", "Offline");
        book(doctorId, meera, TODAY.plusDays(1), "10:00:00", "Online");
        book(doctorId, john, TODAY.plusDays(1), "11:00:00", "Offline");

        MainActivity main = home(doctorId);
        View home = section(main).getView();
        RecyclerView upcoming = home.findViewById(R.id.upcoming_recyclerview);
        waitUntil(() -> upcoming.getChildCount() == 2);
        assertEquals("Asha Rao", text(home, R.id.patient_name_txt));
        assertEquals(emr(doctorId), text(home, R.id.digidocid_txt));
        waitUntil(() -> home.findViewById(R.id.slider_image_lay).getVisibility() == View.VISIBLE);
        assertEquals(3, ((ViewPager) home.findViewById(R.id.viewPager)).getAdapter().getCount());

        assertEquals("Meera Iyer", text(upcoming.getChildAt(0), R.id.patient_name_txt));
        assertEquals("Online appointment", text(upcoming.getChildAt(0), R.id.appoint_type_txt));
        assertEquals("John Das", text(upcoming.getChildAt(1), R.id.patient_name_txt));
        // The stored time "11:00:00" is shown on a 12-hour clock as "11:00 AM".
        assertEquals("11:00 AM", text(upcoming.getChildAt(1), R.id.appoint_time_txt));

        click(upcoming.getChildAt(0).findViewById(R.id.click_lay));
        UpcomingAppointmentActivity detail = next(main, UpcomingAppointmentActivity.class);
        assertEquals(meera, detail.getIntent().getStringExtra("patient_id"));

        click(home.findViewById(R.id.view_more_btn));
        next(main, CalendarAppointmentActivity.class);
    }

    @Test
    public void shareCardShowsTheEmrNumberAsQrCodeAndSendsItToAMobile() throws Exception {
        String doctorId = register();
        MainActivity main = home(doctorId);
        View home = section(main).getView();
        String emr = emr(doctorId);
        // CustomDialog.cus_dialog is a static flag read directly. Once it is false, the empty list
        // has been handled, which is why upcoming_lay is then GONE.
        waitUntil(() -> !CustomDialog.cus_dialog); // the upcoming appointments came: none
        assertEquals(View.GONE, home.findViewById(R.id.upcoming_lay).getVisibility());

        click(home.findViewById(R.id.share_icon));
        Dialog share = ShadowDialog.getLatestDialog();
        assertEquals(emr, ((TextView) share.findViewById(R.id.emr_num_txt)).getText().toString());
        // The QR image must decode to the same EMR number that the dialog prints.
        assertEquals(emr, decode(((BitmapDrawable) ((ImageView) share.findViewById(R.id.qr_codeimage)).getDrawable()).getBitmap()));

        // The first tap has no number, so it only shows a toast and leaves the dialog open. After
        // a number is typed, the second tap shares and dismisses the dialog.
        click(share.findViewById(R.id.send_btn));
        assertEquals("Enter mobile number", ShadowToast.getTextOfLatestToast());
        ((TextView) share.findViewById(R.id.mob_edt)).setText("9444012345");
        click(share.findViewById(R.id.send_btn));
        waitForToast("Shared with 9444012345");
        assertFalse(share.isShowing());
    }

    @Test
    public void dashboardCountsTodaysAndUpcomingAppointmentsPatientsAndEarnings() throws Exception {
        String doctorId = register();
        // The fees are set to 300 and 250. The expected Rs. 800 is 300 + 250 + 250 across all
        // three bookings: the single Online booking accounts for the 300 and the two Offline
        // bookings for 250 each.
        assertEquals(1, (int) api().EditDoctorFees(doctorId, "300", "250").execute().body().getStatus());
        String meera = addPatient(doctorId, "Meera Iyer", "9000000001"), john = addPatient(doctorId, "John Das", "9000000002");
        addPatient(doctorId, "Ravi Nair", "9000000003");
        book(doctorId, meera, TODAY, "10:00:00", "Online");
        book(doctorId, john, TODAY, "11:00:00", "Offline");
        book(doctorId, meera, TODAY.plusDays(3), "10:00:00", "Offline");

        MainActivity main = home(doctorId);
        click(main.findViewById(R.id.dashboard_txt));
        waitUntil(() -> section(main) instanceof DashFragment && section(main).getView() != null);
        View dash = section(main).getView();
        waitUntil(() -> text(dash, R.id.earning_txt).equals("Rs. 800"));
        // Two bookings fall on TODAY. The upcoming count of 3 includes them as well. The patient
        // count of 3 includes Ravi, who has no appointment.
        assertEquals("2", text(dash, R.id.tdy_app_txt));
        assertEquals("3", text(dash, R.id.up_app_txt));
        assertEquals("3", text(dash, R.id.patient_txt));
    }

    // ---- helpers (NotificationTest uses them too) ----

    static String register() throws Exception {
        return registerDoctor("Asha Rao", "9876543210", "asha@example.com", "secret1");
    }

    static String emr(String doctorId) throws Exception {
        return api().UserProfile(doctorId, "1").execute().body().getData().getEmr_number();
    }

    /** MainActivity with the session that sign-in makes (LoginActivity's keys), its first section shown. */
    static MainActivity home(String doctorId) throws Exception {
        // buildActivity creates the instance without running its lifecycle, so main.get() can
        // serve as a Context. This lets the EMR key and the login session be written before
        // setup() runs onCreate.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class);
        SharedHelper.putkey(main.get(), "emrnumber", emr(doctorId));
        new Validation(main.get()).createLoginSession(doctorId, "Asha Rao", "9876543210", "asha@example.com", "", "1", doctorId,
                "asha@example.com");
        MainActivity activity = main.setup().get();
        // The test waits until the first section's fragment has a view, so callers can use
        // section(main).getView() straight away.
        waitUntil(() -> section(activity) != null && section(activity).getView() != null);
        return activity;
    }

    static Fragment section(MainActivity main) {
        // This returns null until a fragment has been placed in container_body.
        return main.getSupportFragmentManager().findFragmentById(R.id.container_body);
    }

    /** Adds a patient to the doctor's list as AddPatientActivity does; answers the patient's id. */
    static String addPatient(String doctorId, String name, String mobile) throws Exception {
        String[] v = {doctorId, name, "1990-01-01", "Female", mobile, name.split(" ")[0].toLowerCase() + "@example.com",
                "4 Beach Road", "Chennai", "Tamil Nadu", "600002", doctorId};
        RequestBody[] p = new RequestBody[v.length];
        for (int i = 0; i < v.length; i++) p[i] = RequestBody.create(MediaType.parse("text/plain"), v[i]);
        // An empty, nameless file part is sent, so the patient is added without a photo.
        MultipartBody.Part file = MultipartBody.Part.createFormData("file", "", RequestBody.create(MediaType.parse("text/plain"), ""));
        return api().AddPatient(p[0], p[1], p[2], p[3], p[4], p[5], p[6], p[7], p[8], p[9], p[10], file).execute().body().getPatientId();
    }

    /** A slot of an hour from that time, booked for the patient as a paid appointment, as BookAppointmentActivity does. */
    static void book(String doctorId, String patient, LocalDate date, String start, String type) throws Exception {
        // The end time is one hour after the start, with the hour kept at two digits: "09:00:00"
        // gives "10:00:00", and "11:00:00" gives "12:00:00".
        String end = String.format("%02d:%s", Integer.parseInt(start.substring(0, 2)) + 1, start.substring(3));
        assertEquals(1, (int) api().AddDoctorSlot(doctorId, date.toString(), start, "Slot", type, end, doctorId).execute().body().getStatus());
        String slot = null;
        // The slot just created is found by its start time among that day's slots. If several
        // match, the last one wins; if none match, slot stays null and null is what gets booked.
        for (var s : api().getAppointmentSlot_service(doctorId, date.toString()).execute().body().getDoctorSlot())
            if (s.getSlotStartTime().equals(start)) slot = s.getId();
        // Each appointment is booked with reason "Fever" and the payment fields "Pay" and
        // "Online", and must return status 1.
        assertEquals(1, (int) api().AddAppointment(doctorId, patient, slot, "Fever", date.toString(), type, "Pay", "Online", doctorId)
                .execute().body().getStatus());
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Reads a QR code image (its light squares are transparent: read as white). */
    static String decode(Bitmap bitmap) throws Exception {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        // getPixels fills a row-major ARGB array with stride w, one int per pixel.
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        // The unsigned shift isolates the alpha byte without sign extension. Fully transparent
        // pixels become opaque white so the binarizer sees light squares on white.
        for (int i = 0; i < pixels.length; i++) if (pixels[i] >>> 24 == 0) pixels[i] = 0xFFFFFFFF;
        // HybridBinarizer turns the luminance into black and white. MultiFormatReader throws if it
        // finds no code, which fails the test.
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)))).getText();
    }
}
