/*
 * Robolectric tests for the doctor's calendar screen, driving the real activities against the
 * app's API. Each test first calls register(), which stores the doctor id that every helper sends.
 * Setup data is then created straight through api(). The test opens the screen through home() and
 * calendarFromHome(), acts on it with clicks, picker and date helpers, and checks the results in
 * the views and sometimes again through the API. After any action that sends a request,
 * waitForAnswers() must run before assertions, because the screen fills only once the server's
 * answers and the callbacks they trigger have been handled on the main looper.
 */
package com.ralbezo.digidoctor;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.CalendarView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.ralbezo.digidoctor.activity.BookAppointmentActivity;
import com.ralbezo.digidoctor.activity.CalendarAppointmentActivity;
import com.ralbezo.digidoctor.activity.MainActivity;
import com.ralbezo.digidoctor.activity.UpcomingAppointmentActivity;
import com.ralbezo.digidoctor.activity.user.PatientDetailActivity;
import com.ralbezo.digidoctor.helperclass.Validation;
import com.ralbezo.digidoctor.retrofit.APIClient;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import okhttp3.Dispatcher;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The calendar: dates with their counts, a date's slots and appointments, adding, editing and deleting slots.
 * On a phone's screen: on Robolectric's default one (470dp high) the month leaves the lists no room.
 */
@Config(qualifiers = "w360dp-h800dp")
public class CalendarTest extends AppTest {

    /**
     * Computed once when the class loads and shared by every test, so all tests see the same pair
     * of consecutive days. shown() formats them as the screen does.
     */
    static final LocalDate TODAY = LocalDate.now(), TOMORROW = TODAY.plusDays(1);

    /**
     * Set by register() and read by every helper that talks to the API or builds the session. No
     * helper works before register() has run.
     */
    String doctorId;

    @Test
    public void calendarFromHomeShowsTheDatesAndTheChosenDatesSlotsAndAppointments() throws Exception {
        // Today gets two slots, tomorrow gets one, and only today's second slot (index 1, at
        // 11:00) is booked. That booking is why the counts below read 2 slots with 1 appointment
        // for today and 1 slot with 0 appointments for tomorrow.
        register();
        String meera = addPatient("Meera Iyer", "9000000001");
        slot(TODAY, "10:00:00", "Online", "Morning");
        slot(TODAY, "11:00:00", "Offline", "Late morning");
        slot(TOMORROW, "09:30:00", "Offline", "Early");
        book(meera, slotId(TODAY, 1));

        CalendarAppointmentActivity calendar = calendarFromHome(home());

        // One line per date that has slots, in date order. Only the selected date, today by
        // default, is repeated in count_txt.
        assertEquals(shown(TODAY) + ": 2 slots, 1 appointments\n" + shown(TOMORROW) + ": 1 slots, 0 appointments", text(calendar, R.id.dates_txt));
        assertEquals(shown(TODAY) + ": 2 slots, 1 appointments", text(calendar, R.id.count_txt));
        assertEquals(2, slots(calendar).getChildCount());
        assertEquals("Morning", text(slots(calendar).getChildAt(0), R.id.slot_name_txt));
        assertEquals("11:00 AM", text(slots(calendar).getChildAt(1), R.id.slot_time_txt));
        assertEquals(1, appointments(calendar).getChildCount());
        assertEquals("Meera Iyer", text(appointments(calendar).getChildAt(0), R.id.patient_name_txt));

        selectDate(calendar, TOMORROW);
        assertEquals(shown(TOMORROW) + ": 1 slots, 0 appointments", text(calendar, R.id.count_txt));
        assertEquals(1, slots(calendar).getChildCount());
        assertEquals("Early", text(slots(calendar).getChildAt(0), R.id.slot_name_txt));
        // With no appointment on the chosen day, the list is hidden rather than left empty.
        assertEquals(View.GONE, appointments(calendar).getVisibility());

        selectDate(calendar, TODAY);
        click(appointments(calendar).getChildAt(0).findViewById(R.id.click_lay));
        // The appointment opened from the calendar shows the reason "Fever" that book() always
        // sends.
        UpcomingAppointmentActivity detail = next(calendar, UpcomingAppointmentActivity.class);
        waitUntil(() -> text(detail, R.id.patient_name_txt).equals("Meera Iyer"));
        assertEquals("Fever", text(detail, R.id.reason_txt));
    }

    @Test
    public void slotsAreAddedOverDatesThenEditedAndDeleted() throws Exception {
        register();
        CalendarAppointmentActivity calendar = calendarFromHome(home());

        // The first submit leaves the interval empty, so validation stops it with a toast and
        // sends no request.
        click(calendar.findViewById(R.id.add_slot_btn));
        Dialog add = ShadowDialog.getLatestDialog();
        ((TextView) add.findViewById(R.id.slot_name_edt)).setText("Clinic");
        pickDate(add.findViewById(R.id.start_date_txt), TOMORROW);
        pickDate(add.findViewById(R.id.end_date_txt), TOMORROW.plusDays(1));
        pickTime(add.findViewById(R.id.start_time_txt), 9, 0);
        pickTime(add.findViewById(R.id.end_time_txt), 10, 0);
        click(add.findViewById(R.id.offline_radio_btn));
        click(add.findViewById(R.id.submit_btn));
        assertEquals("Enter minutes per slot", ShadowToast.getTextOfLatestToast());

        ((TextView) add.findViewById(R.id.interval_edt)).setText("30");
        click(add.findViewById(R.id.submit_btn));
        waitForToast("4 slots added");
        waitForAnswers();
        // After a successful add the dialog closes, and the calendar reloads its dates.
        assertFalse(add.isShowing());
        assertEquals(shown(TOMORROW) + ": 2 slots, 0 appointments\n" + shown(TOMORROW.plusDays(1)) + ": 2 slots, 0 appointments",
                text(calendar, R.id.dates_txt));

        selectDate(calendar, TOMORROW);
        assertEquals(2, slots(calendar).getChildCount());
        // Slots are listed by start time, so index 0 is 09:00 and index 1 is 09:30.
        assertEquals("09:30 AM", text(slots(calendar).getChildAt(1), R.id.slot_time_txt));
        click(slots(calendar).getChildAt(0).findViewById(R.id.edit_lay));
        Dialog edit = ShadowDialog.getLatestDialog();
        assertEquals("Clinic", ((TextView) edit.findViewById(R.id.slot_name_edt)).getText().toString());
        ((TextView) edit.findViewById(R.id.slot_name_edt)).setText("Check-up");
        // Moving the first slot to 8:00 to 8:30 keeps it first in the list, so index 0 still finds
        // it after the reload.
        pickTime(edit.findViewById(R.id.time_edt), 8, 0);
        pickTime(edit.findViewById(R.id.timeend_edt), 8, 30);
        click(edit.findViewById(R.id.submit_btn));
        waitForToast("Slot updated");
        waitForAnswers();
        assertEquals("Check-up", text(slots(calendar).getChildAt(0), R.id.slot_name_txt));
        assertEquals("08:00 AM", text(slots(calendar).getChildAt(0), R.id.slot_time_txt));

        // Deleting the 09:30 slot, after the positive button of the confirm dialog, leaves only
        // the edited slot on that day.
        click(slots(calendar).getChildAt(1).findViewById(R.id.delete_lay));
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        waitForToast("Slot deleted");
        waitForAnswers();
        assertEquals(shown(TOMORROW) + ": 1 slots, 0 appointments", text(calendar, R.id.count_txt));
        assertEquals(1, slots(calendar).getChildCount());
        assertEquals("Check-up", text(slots(calendar).getChildAt(0), R.id.slot_name_txt));
    }

    @Test
    public void aBookedSlotIsNeitherEditedNorDeleted() throws Exception {
        register();
        String meera = addPatient("Meera Iyer", "9000000001");
        slot(TODAY, "10:00:00", "Online", "Morning");
        book(meera, slotId(TODAY, 0));
        CalendarAppointmentActivity calendar = calendarFromHome(home());

        // Local validation runs before the server is asked: an empty name gets its toast without a
        // request.
        click(slots(calendar).getChildAt(0).findViewById(R.id.edit_lay));
        Dialog edit = ShadowDialog.getLatestDialog();
        ((TextView) edit.findViewById(R.id.slot_name_edt)).setText("");
        click(edit.findViewById(R.id.submit_btn));
        assertEquals("Enter slot name", ShadowToast.getTextOfLatestToast());
        ((TextView) edit.findViewById(R.id.slot_name_edt)).setText("Moved");
        click(edit.findViewById(R.id.submit_btn));
        // The server refuses to change a slot that has an appointment, and the dialog stays open
        // so the doctor can back out.
        waitForToast("This slot has an appointment: reschedule or cancel it first");
        assertTrue(edit.isShowing());

        click(slots(calendar).getChildAt(0).findViewById(R.id.delete_lay));
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        waitForToast("This slot has an appointment: reschedule or cancel it first");
        // Checked through the API: the refused edit and delete left the slot on the server
        // unchanged.
        assertEquals("Morning", api().getAppointmentSlot_service(doctorId, TODAY.toString()).execute().body().getDoctorSlot().get(0).getSlotName());
    }

    @Test
    public void aSlotIsBookedForAPatientFoundBySearchAndShowsEverywhere() throws Exception {
        register();
        addPatient("Meera Iyer", "9000000001");
        addPatient("Ravi Iyer", "9000000002");
        // The first fee argument is the one shown for this online slot, so the booking screen's
        // amount reads 500.
        api().EditDoctorFees(doctorId, "500", "300").execute();
        slot(TODAY, "10:00:00", "Online", "Morning");
        MainActivity main = home();
        CalendarAppointmentActivity calendar = calendarFromHome(main);

        click(slots(calendar).getChildAt(0).findViewById(R.id.book_appointment_btn));
        BookAppointmentActivity booking = next(calendar, BookAppointmentActivity.class);
        assertEquals(shown(TODAY), text(booking, R.id.appoints_date_txt));
        assertEquals("10:00 AM", text(booking, R.id.appoints_time_txt));
        assertEquals("Online appointment", text(booking, R.id.appoint_type_txt));
        assertEquals("Fee: र 500", text(booking, R.id.amt_txt));
        click(booking.findViewById(R.id.add_appointment_btn));
        // Booking without a chosen patient is stopped on the screen before any request.
        assertEquals("Patient detail missing", ShadowToast.getTextOfLatestToast());

        type(booking, R.id.search_edt, "iyer");
        click(booking.findViewById(R.id.search_btn));
        waitForAnswers();
        // Search results appear in a dialog. Both patients share the searched surname, so two rows
        // show.
        RecyclerView found = ShadowDialog.getLatestDialog().findViewById(R.id.search_pateint_recyclerview);
        assertEquals(2, found.getChildCount());
        // Row 1 is the second result. The patient fields on the booking screen take its name.
        tap(found, 1);
        assertEquals("Ravi Iyer", text(booking, R.id.patient_name_txt));
        type(booking, R.id.reason_edt, "Cough");
        click(booking.findViewById(R.id.add_appointment_btn));
        waitForToast("Appointment booked");

        // A successful booking returns to a new calendar, which reloads and shows the appointment.
        CalendarAppointmentActivity after = next(booking, CalendarAppointmentActivity.class);
        waitForAnswers();
        assertEquals(shown(TODAY) + ": 1 slots, 1 appointments", text(after, R.id.count_txt));
        assertEquals("Ravi Iyer", text(appointments(after).getChildAt(0), R.id.patient_name_txt));

        // The same appointment must show on the home tab's upcoming list and on the appointments
        // tab. The tabs load their lists when chosen, so each check waits for the rows.
        click(main.findViewById(R.id.home_txt));
        waitUntil(() -> ((RecyclerView) main.findViewById(R.id.upcoming_recyclerview)).getChildCount() == 1);
        assertEquals("Ravi Iyer", text(((RecyclerView) main.findViewById(R.id.upcoming_recyclerview)).getChildAt(0), R.id.patient_name_txt));
        click(main.findViewById(R.id.appointments_txt));
        waitUntil(() -> main.findViewById(R.id.app_recyclerview) != null
                && ((RecyclerView) main.findViewById(R.id.app_recyclerview)).getChildCount() == 1);
        assertEquals("Ravi Iyer", text(((RecyclerView) main.findViewById(R.id.app_recyclerview)).getChildAt(0), R.id.patient_name_txt));
    }

    @Test
    public void aPatientsBookButtonBooksThroughTheCalendarWithThatPatient() throws Exception {
        register();
        String meera = addPatient("Meera Iyer", "9000000001");
        slot(TOMORROW, "09:30:00", "Offline", "Early");
        MainActivity main = home();
        click(main.findViewById(R.id.patients_txt));
        // The patients tab builds its list after loading, so the test waits for the view and its
        // single row.
        waitUntil(() -> main.findViewById(R.id.add_patient_recyclerview) != null
                && ((RecyclerView) main.findViewById(R.id.add_patient_recyclerview)).getChildCount() == 1);
        click(((RecyclerView) main.findViewById(R.id.add_patient_recyclerview)).getChildAt(0).findViewById(R.id.click_lay));
        PatientDetailActivity detail = next(main, PatientDetailActivity.class);
        click(detail.findViewById(R.id.book_appointment_btn));
        CalendarAppointmentActivity calendar = next(detail, CalendarAppointmentActivity.class);
        // Opened from a patient's detail screen, the calendar keeps that patient for the booking
        // it leads to.
        waitForAnswers();
        assertEquals(shown(TOMORROW) + ": 1 slots, 0 appointments", text(calendar, R.id.dates_txt));

        selectDate(calendar, TOMORROW);
        click(slots(calendar).getChildAt(0).findViewById(R.id.book_appointment_btn));
        BookAppointmentActivity booking = next(calendar, BookAppointmentActivity.class);
        // Because the patient came with the calendar, the detail block is already filled and needs
        // no search.
        assertEquals(View.VISIBLE, booking.findViewById(R.id.detailed_lay).getVisibility());
        assertEquals("Meera Iyer", text(booking, R.id.patient_name_txt));
        click(booking.findViewById(R.id.add_appointment_btn));
        waitForToast("Appointment booked");
        // The server's appointment for that day names the patient carried from the detail screen.
        assertEquals(meera, api().getAppointmentSlot_service(doctorId, TOMORROW.toString()).execute().body().getAppointment().get(0).getPatientId());
    }

    @Test
    public void aScannedPatientIsFoundAndATakenSlotIsNotBookedTwice() throws Exception {
        register();
        String meera = addPatient("Meera Iyer", "9000000001");
        addPatient("Ravi Iyer", "9000000002");
        slot(TODAY, "10:00:00", "Online", "Morning");
        CalendarAppointmentActivity calendar = calendarFromHome(home());
        click(slots(calendar).getChildAt(0).findViewById(R.id.book_appointment_btn));
        BookAppointmentActivity booking = next(calendar, BookAppointmentActivity.class);
        // Camera and audio permissions are granted up front, so tapping the scan icon asks for
        // nothing.
        shadowOf(booking.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);

        try {
            // The system property supplies the scanned value. The finally block clears it so later
            // tests in the same JVM never see a leftover value.
            System.setProperty("digidoctor.scan_value", "DDPT999999");
            click(booking.findViewById(R.id.scan_icon));
            waitForToast("No patient found for DDPT999999");
            // A real EMR number is fetched from the API, so the second scan matches exactly one
            // patient.
            String emr = api().SearchPatientList("Ravi").execute().body().getData().get(0).getEmrNumber();
            System.setProperty("digidoctor.scan_value", emr);
            click(booking.findViewById(R.id.scan_icon));
        } finally {
            System.clearProperty("digidoctor.scan_value");
        }
        waitForAnswers();
        RecyclerView found = ShadowDialog.getLatestDialog().findViewById(R.id.search_pateint_recyclerview);
        assertEquals(1, found.getChildCount());
        tap(found, 0);
        assertEquals("Ravi Iyer", text(booking, R.id.patient_name_txt));

        // The slot is taken through the API after the screen loaded, so the screen learns of it
        // only when the booking is submitted.
        book(meera, slotId(TODAY, 0));
        click(booking.findViewById(R.id.add_appointment_btn));
        waitForToast("This slot is already booked");
        // The refused booking keeps the screen open, with its chosen patient.
        assertFalse(booking.isFinishing());
    }

    // ---- helpers ----

    void register() throws Exception {
        // Every test starts by registering a fresh doctor, and its id becomes the one all other
        // helpers use.
        doctorId = registerDoctor("Asha Rao", "9876543210", "asha@example.com", "secret1");
    }

    /** Home, with the session made as LoginActivity makes it. */
    MainActivity home() {
        // The login session is written before setup() runs the activity's lifecycle, so
        // MainActivity finds a logged-in doctor when it is created.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class);
        new Validation(main.get()).createLoginSession(doctorId, "Asha Rao", "9876543210", "asha@example.com", "", "1", doctorId,
                "asha@example.com");
        return main.setup().get();
    }

    String addPatient(String name, String mobile) throws Exception {
        // Eleven text fields in the exact positional order AddPatient takes, with the doctor id
        // first and last. The email is the first word of the name, lower-cased, at the example
        // domain, so every patient added here gets a distinct email.
        String[] v = {doctorId, name, "1990-01-01", "Female", mobile, name.split(" ")[0].toLowerCase() + "@example.com",
                "4 Beach Road", "Chennai", "Tamil Nadu", "600002", doctorId};
        RequestBody[] p = new RequestBody[v.length];
        for (int i = 0; i < v.length; i++) p[i] = RequestBody.create(MediaType.parse("text/plain"), v[i]);
        // AddPatient needs a file part, so an empty one with an empty file name is sent.
        MultipartBody.Part file = MultipartBody.Part.createFormData("file", "", RequestBody.create(MediaType.parse("text/plain"), ""));
        return api().AddPatient(p[0], p[1], p[2], p[3], p[4], p[5], p[6], p[7], p[8], p[9], p[10], file).execute().body().getPatientId();
    }

    void slot(LocalDate date, String start, String type, String name) throws Exception {
        // The end is one hour after the start, keeping minutes and seconds. For "09:30:00",
        // parseInt("09") + 1 = 10 and substring(3) = "30:00", giving "10:30:00". start must be
        // HH:mm:ss.
        String end = String.format("%02d:%s", Integer.parseInt(start.substring(0, 2)) + 1, start.substring(3));
        // A status of 1 is required, so a failed setup stops the test here instead of in a later
        // assertion.
        assertEquals(1, (int) api().AddDoctorSlot(doctorId, date.toString(), start, name, type, end, doctorId).execute().body().getStatus());
    }

    /**
     * index follows the order the API returns the day's slots in, the same order the calendar list
     * shows.
     */
    String slotId(LocalDate date, int index) throws Exception {
        return api().getAppointmentSlot_service(doctorId, date.toString()).execute().body().getDoctorSlot().get(index).getId();
    }

    void book(String patient, String slot) throws Exception {
        // Every booking made here carries the reason "Fever", which the detail screen is checked
        // against.
        assertEquals(1, (int) api().AddAppointment(doctorId, patient, slot, "Fever", "", "", "Pay", "Online", doctorId).execute().body().getStatus());
    }

    CalendarAppointmentActivity calendarFromHome(MainActivity main) {
        // The home screen adds its calendar entry only after loading, so the test waits until the
        // view exists before clicking it.
        waitUntil(() -> main.findViewById(R.id.your_calendar_lay) != null);
        click(main.findViewById(R.id.your_calendar_lay));
        CalendarAppointmentActivity calendar = next(main, CalendarAppointmentActivity.class);
        waitForAnswers();
        return calendar;
    }

    /** Waits until the app's requests, and those that their answers make, are answered. */
    static void waitForAnswers() {
        // The app's requests all go through the OkHttp client behind APIClient, so its
        // dispatcher's running count tells when they are done.
        Dispatcher calls = ((OkHttpClient) APIClient.getClient().callFactory()).dispatcher();
        waitUntil(() -> {
            // The main looper is idled only once no call is running. Idling delivers the answers,
            // and their callbacks may start new calls, so the count is read again and the wait
            // goes on until a pass ends with none running.
            if (calls.runningCallsCount() > 0) return false;
            shadowOf(Looper.getMainLooper()).idle();
            return calls.runningCallsCount() == 0;
        });
    }

    /** Picks a date in the DatePickerDialog that the field opens. */
    static void pickDate(View field, LocalDate date) {
        click(field);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at zero, so LocalDate's month 1 to 12 is reduced by one.
        picker.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    static void pickTime(View field, int hour, int minute) {
        click(field);
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // The picker's values are applied when its positive button is clicked, as when a user
        // confirms the dialog.
        picker.updateTime(hour, minute);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /**
     * Both lists are looked up anew on each call, so reads after a reload see the current views.
     */
    static RecyclerView slots(Activity calendar) {
        return calendar.findViewById(R.id.slot_recyclerview);
    }

    static RecyclerView appointments(Activity calendar) {
        return calendar.findViewById(R.id.appointment_recyclerview);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Day, month and four-digit year, zero-padded and separated by dashes, matching the text the
     * calendar screen builds.
     */
    static String shown(LocalDate date) {
        return date.format(DateTimeFormatter.ofPattern("dd-MM-yyyy"));
    }

    /** Chooses a day on the calendar as a tap on it does (the platform's CalendarView tells its listener). */
    static void selectDate(CalendarAppointmentActivity calendar, LocalDate date) {
        CalendarView view = calendar.findViewById(R.id.calendar_view);
        // The listener the activity set on the CalendarView is read through the view's delegate
        // and called directly, with the zero-based month it expects. The answers to the requests
        // it starts are then awaited.
        Object delegate = ReflectionHelpers.getField(view, "mDelegate");
        CalendarView.OnDateChangeListener listener = ReflectionHelpers.getField(delegate, "mOnDateChangeListener");
        listener.onSelectedDayChange(view, date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        waitForAnswers();
    }
}
