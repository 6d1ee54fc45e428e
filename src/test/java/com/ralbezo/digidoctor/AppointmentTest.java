/*
 * Drives the appointment screens end to end against the in-process server. Each test first seeds
 * data through the API directly: one doctor and two patients in @Before, then slots, bookings,
 * prescriptions, tests and endings as needed. It then signs in by writing a login session, builds
 * MainActivity, and walks the screens with clicks, row taps, dialogs and date or time pickers,
 * waiting on the main looper for server answers. Assertions cover the formats shown on screen,
 * toast texts, which activity starts next, and what the server stored, read back through the same
 * API. The helpers share per-test state in doctorId, bala, chitra and the booked set.
 */
package com.ralbezo.digidoctor;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.ralbezo.digidoctor.VideoChat.VideoMainActivity;
import com.ralbezo.digidoctor.activity.CalendarAppointmentActivity;
import com.ralbezo.digidoctor.activity.MainActivity;
import com.ralbezo.digidoctor.activity.SingleAppointmentActivity;
import com.ralbezo.digidoctor.activity.StartAppointmentActivity;
import com.ralbezo.digidoctor.activity.UpcomingAppointmentActivity;
import com.ralbezo.digidoctor.activity.common.PdfActivity;
import com.ralbezo.digidoctor.activity.user.PatientDetailActivity;
import com.ralbezo.digidoctor.fragment.AppointmentListFragment;
import com.ralbezo.digidoctor.fragment.PastAppointmentFragment;
import com.ralbezo.digidoctor.fragment.UpcomingAppointment;
import com.ralbezo.digidoctor.helperclass.Validation;
import com.ralbezo.digidoctor.retrofit.Resonse.DoctorSlotAddListRes.DoctorSlotAddList;
import com.ralbezo.digidoctor.retrofit.Resonse.UpcominAppointmentRes.UpcominAppointment;
import com.ralbezo.digidoctor.retrofit.Resonse.UpcomingEventsRes.UpcomingEvent;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.HashSet;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Appointments: the upcoming and past lists with search, the upcoming detail (cancel, reschedule, start), a past appointment. */
public class AppointmentTest extends AppTest {

    /**
     * Relative to the day the test runs, so seeded slots always lie ahead and appear as upcoming.
     * The JANUARY date below is month 1, day 5 of next year, so it stays after both. Run on the
     * last day of a year, TOMORROW and LATER fall on days 1 and 2 of that same January, still
     * before day 5.
     */
    static final LocalDate TOMORROW = LocalDate.now().plusDays(1), LATER = LocalDate.now().plusDays(2);
    /** A date ahead with a one-digit month and day: the pickers send such a date unpadded ("2027-1-5"). */
    static final LocalDate JANUARY = LocalDate.of(LocalDate.now().getYear() + 1, 1, 5);
    /**
     * Ids returned by the server for the doctor and the two patients. Every seeding helper passes
     * doctorId.
     */
    String doctorId, bala, chitra;
    /**
     * Appointment ids that book has already returned in this test. JUnit builds a new test
     * instance for each test method, so the set starts empty every time.
     */
    final Set<String> booked = new HashSet<>();

    @Before
    public void doctorWithPatients() throws IOException {
        // The doctor is registered first because addPatient and every later call send doctorId.
        doctorId = registerDoctor("Asha Rao", "9876543210", "asha@example.com", "secret1");
        bala = addPatient("Bala Murugan", "9000000001", "bala@example.com", "Madurai");
        chitra = addPatient("Chitra Devi", "9000000002", "chitra@example.com", "Salem");
    }

    @Test
    public void upcomingAndPastListsWithSearch() throws IOException {
        // Two appointments stay upcoming and a third is ended at once, so the upcoming list should
        // hold two rows and the past list one.
        book(bala, slot(TOMORROW, "10:00:00", "Offline"), "Fever");
        book(chitra, slot(LATER, "11:00:00", "Online"), "Back pain");
        String ended = book(chitra, slot(TOMORROW, "12:00:00", "Offline"), "Check-up");
        end(ended, chitra);

        MainActivity main = signedIn();
        click(main.findViewById(R.id.appointments_txt));
        // The upcoming page loads on its own once the appointments section is shown. Rows only
        // arrive after the server answers, hence the wait.
        UpcomingAppointment upcoming = page(main, UpcomingAppointment.class);
        RecyclerView list = upcoming.getView().findViewById(R.id.app_recyclerview);
        waitUntil(() -> list.getChildCount() == 2);
        // Rows come in date order: bala tomorrow at 10:00:00 before chitra the day after at
        // 11:00:00. Times show in 12-hour form, so "10:00:00" reads "10:00 AM".
        assertRow(list, 0, "Bala Murugan", TOMORROW, "10:00 AM", "Offline appointment");
        assertRow(list, 1, "Chitra Devi", LATER, "11:00 AM", "Online appointment");

        // An empty search is refused on the spot with a toast. The assertion needs no wait,
        // because the toast appears during the click.
        search(upcoming, "");
        assertEquals("Enter text to search appointments", ShadowToast.getTextOfLatestToast());
        // The lower-case "chitra" matches "Chitra Devi", so the search ignores case. The field is
        // cleared after each search.
        search(upcoming, "chitra");
        waitUntil(() -> list.getChildCount() == 1);
        assertRow(list, 0, "Chitra Devi", LATER, "11:00 AM", "Online appointment");
        assertEquals("", text(upcoming.getView(), R.id.search_edt));
        // A number that matches nobody hides the list and shows the empty layout instead.
        search(upcoming, "9000000009");
        waitUntil(() -> upcoming.getView().findViewById(R.id.empty_lay).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getVisibility());

        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(1).select();
        // The past tab loads its own list, holding only the appointment ended above.
        waitUntil(() -> pastRows(main).getChildCount() == 1);
        PastAppointmentFragment past = page(main, PastAppointmentFragment.class);
        assertRow(pastRows(main), 0, "Chitra Devi", TOMORROW, "12:00 PM", "Offline appointment");
        // A search on the past tab covers only past appointments. bala has none ended, so the
        // empty layout appears.
        search(past, "bala");
        waitUntil(() -> past.getView().findViewById(R.id.empty_lay).getVisibility() == View.VISIBLE);
    }

    @Test
    public void upcomingDetailShowsTheAppointmentAndCancelTakesItOffTheList() throws IOException {
        book(bala, slot(TOMORROW, "10:00:00", "Offline"), "Fever");
        book(chitra, slot(LATER, "11:00:00", "Online"), "Back pain");
        MainActivity main = signedIn();
        // Row 0 is bala's appointment, the earliest one.
        UpcomingAppointmentActivity detail = openUpcoming(main, 0);
        assertEquals("Bala Murugan", text(detail, R.id.patient_name_txt));
        assertEquals("9000000001", text(detail, R.id.mobile_txt));
        assertEquals("bala@example.com", text(detail, R.id.email_txt));
        // The upcoming detail joins the patient's street, city, state and pincode from addPatient
        // with a comma and a line break after each of the first two.
        assertEquals("4 Temple Street,\nMadurai, Tamil Nadu,\n625001", text(detail, R.id.address_txt));
        assertEquals(shown(TOMORROW), text(detail, R.id.appoints_date_txt));
        assertEquals("10:00 AM", text(detail, R.id.appoints_time_txt));
        assertEquals("Fever", text(detail, R.id.reason_txt));
        assertEquals("Offline appointment", text(detail, R.id.app_type_txt));

        click(detail.findViewById(R.id.cancel_btn));
        Dialog cancel = ShadowDialog.getLatestDialog();
        // Confirming with no reason is refused with a toast, and the dialog stays open for the
        // second attempt below.
        click(cancel.findViewById(R.id.cancel_lay));
        assertEquals("Enter a reason for cancelling", ShadowToast.getTextOfLatestToast());
        ((TextView) cancel.findViewById(R.id.reason_edt)).setText("Patient is travelling");
        click(cancel.findViewById(R.id.cancel_lay));
        waitUntil(detail::isFinishing);
        assertEquals("Appointment cancelled", ShadowToast.getTextOfLatestToast());
        // After cancelling, the detail screen starts a fresh MainActivity, whose upcoming list no
        // longer holds the cancelled row.
        MainActivity home = next(detail, MainActivity.class);
        click(home.findViewById(R.id.appointments_txt));
        RecyclerView list = page(home, UpcomingAppointment.class).getView().findViewById(R.id.app_recyclerview);
        waitUntil(() -> list.getChildCount() == 1);
        assertRow(list, 0, "Chitra Devi", LATER, "11:00 AM", "Online appointment");

        // The list left behind still shows the cancelled row: its detail says so and closes.
        RecyclerView stale = page(main, UpcomingAppointment.class).getView().findViewById(R.id.app_recyclerview);
        // The first MainActivity still has the row from before the cancel. Opening it makes the
        // detail screen load the appointment from the server, which reports it as cancelled, so
        // the screen toasts and finishes.
        click(stale.getLayoutManager().findViewByPosition(0));
        UpcomingAppointmentActivity gone = next(main, UpcomingAppointmentActivity.class);
        waitUntil(gone::isFinishing);
        assertEquals("This appointment was cancelled", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rescheduleToAFreeSlotOnAnotherDate() throws IOException {
        // bala's offline appointment is tomorrow at 10:00:00. On JANUARY there is a free offline
        // slot at 09:00:00, an offline slot at 11:00:00 booked by chitra, and an online slot at
        // 12:00:00.
        String appointment = book(bala, slot(TOMORROW, "10:00:00", "Offline"), "Fever");
        slot(JANUARY, "09:00:00", "Offline");
        book(chitra, slot(JANUARY, "11:00:00", "Offline"), "Back pain");
        slot(JANUARY, "12:00:00", "Online");
        UpcomingAppointmentActivity detail = openUpcoming(signedIn(), 0);
        RecyclerView slots = reschedule(detail);
        // The grid first shows the appointment's own date, which has one slot, and it starts with
        // position 0 chosen.
        waitUntil(() -> slots.getChildCount() == 1);
        assertEquals(0, Validation.timeSlot_position);

        click(edit(detail).getView().findViewById(R.id.appoint_date_txt));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months count from 0, so month 1 becomes 0.
        picker.updateDate(JANUARY.getYear(), JANUARY.getMonthValue() - 1, JANUARY.getDayOfMonth());
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        // Two slots show, not three. The 12:00:00 online slot is left out for this offline
        // appointment, while the booked 11:00:00 slot is listed.
        waitUntil(() -> slots.getChildCount() == 2);
        assertEquals("09:00:00", text(slots.getChildAt(0), R.id.time_txt));
        assertEquals("11:00:00", text(slots.getChildAt(1), R.id.time_txt));
        // tap, not click, because the slot rows respond to touches. Tapping the booked 11:00:00
        // slot gives a toast.
        tap(slots, 1);
        assertEquals("Appointment already booked", ShadowToast.getTextOfLatestToast());
        tap(slots, 0);
        assertEquals(0, Validation.timeSlot_position);
        // A booked slot tapped after the free one is refused and leaves the free one chosen.
        tap(slots, 1);
        ((TextView) edit(detail).getView().findViewById(R.id.reason_edt)).setText("Fever and cough");
        // Submits with the free 09:00:00 slot still chosen, and with the new reason.
        click(edit(detail).getView().findViewById(R.id.reschedule_lay));
        waitUntil(detail::isFinishing);
        assertEquals("Appointment rescheduled", ShadowToast.getTextOfLatestToast());
        // A successful reschedule hands over to the calendar screen.
        next(detail, CalendarAppointmentActivity.class);
        // Read back from the server: the date comes back zero-padded, the time is the chosen
        // slot's and the reason is the new one.
        UpcomingEvent moved = api().getUpcomingEventSingle_service(bala, appointment).execute().body().getData().get(0);
        assertEquals(JANUARY + " 09:00:00 Fever and cough", moved.getAppointmentDate() + " " + moved.getSlotTime() + " " + moved.getAppointmentReason());
    }

    @Test
    public void rescheduleWithOnlyANewReasonKeepsTheSlot() throws IOException {
        String appointment = book(bala, slot(TOMORROW, "10:00:00", "Offline"), "Fever");
        UpcomingAppointmentActivity detail = openUpcoming(signedIn(), 0);
        // No slot is tapped, so the preselected position 0, which is the appointment's own and
        // only slot tomorrow, is sent together with the new reason.
        RecyclerView slots = reschedule(detail);
        waitUntil(() -> slots.getChildCount() == 1);
        ((TextView) edit(detail).getView().findViewById(R.id.reason_edt)).setText("Fever and cough");
        click(edit(detail).getView().findViewById(R.id.reschedule_lay));
        waitUntil(detail::isFinishing);
        UpcomingEvent kept = api().getUpcomingEventSingle_service(bala, appointment).execute().body().getData().get(0);
        assertEquals(TOMORROW + " 10:00:00 Fever and cough", kept.getAppointmentDate() + " " + kept.getSlotTime() + " " + kept.getAppointmentReason());
    }

    @Test
    public void rescheduleToASlotAddedThere() throws IOException {
        // The appointment itself is on JANUARY, so the grid opens on that date with its one
        // 10:00:00 slot.
        String appointment = book(bala, slot(JANUARY, "10:00:00", "Offline"), "Fever");
        UpcomingAppointmentActivity detail = openUpcoming(signedIn(), 0);
        RecyclerView slots = reschedule(detail);
        waitUntil(() -> slots.getChildCount() == 1);

        click(edit(detail).getView().findViewById(R.id.add_slot_btn));
        Dialog add = ShadowDialog.getLatestDialog();
        // Submitting the empty add-slot form is refused first, with a toast naming the missing
        // field.
        click(add.findViewById(R.id.submit_btn));
        assertEquals("Enter slot name", ShadowToast.getTextOfLatestToast());
        ((TextView) add.findViewById(R.id.slot_name_edt)).setText("Evening");
        click(add.findViewById(R.id.slot_date_edt));
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(JANUARY.getYear(), JANUARY.getMonthValue() - 1, JANUARY.getDayOfMonth());
        click(date.getButton(DialogInterface.BUTTON_POSITIVE));
        // The time pickers take 24-hour values: 16, 0 and 16, 30 give a slot from 16:00 to 16:30.
        pickTime(add.findViewById(R.id.time_edt), 16, 0);
        pickTime(add.findViewById(R.id.timeend_edt), 16, 30);
        // The offline type matches the offline appointment, so the new slot can appear in this
        // grid.
        click(add.findViewById(R.id.offline_select_image));
        click(add.findViewById(R.id.submit_btn));
        waitUntil(() -> slots.getChildCount() == 2);
        assertEquals("Slot added", ShadowToast.getTextOfLatestToast());
        // The new 16:00:00 slot sorts after the existing 10:00:00 one, at index 1.
        assertEquals("16:00:00", text(slots.getChildAt(1), R.id.time_txt));

        tap(slots, 1);
        click(edit(detail).getView().findViewById(R.id.reschedule_lay));
        waitUntil(detail::isFinishing);
        // Only the slot changes here. No new reason is typed, and the reschedule is still
        // accepted.
        assertEquals("16:00:00", api().getUpcomingEventSingle_service(bala, appointment).execute().body().getData().get(0).getSlotTime());
    }

    @Test
    public void startOpensTheConsultationOfflineAndTheCallOnline() throws IOException {
        // An offline appointment tomorrow and an online one later, so they land at list rows 0 and
        // 1.
        String offline = book(bala, slot(TOMORROW, "10:00:00", "Offline"), "Fever");
        String online = book(chitra, slot(LATER, "11:00:00", "Online"), "Back pain");
        MainActivity main = signedIn();

        UpcomingAppointmentActivity first = openUpcoming(main, 0);
        click(first.findViewById(R.id.start_btn));
        // peek leaves the intent queued, so next() can still take it. Start first waits on a
        // server answer before it launches anything.
        waitUntil(() -> shadowOf(first).peekNextStartedActivity() != null);
        StartAppointmentActivity consultation = next(first, StartAppointmentActivity.class);
        // The consultation screen gets the appointment and patient ids as the extras "app_id" and
        // "patient_id".
        assertEquals(offline + "/" + bala, consultation.getIntent().getStringExtra("app_id") + "/" + consultation.getIntent().getStringExtra("patient_id"));

        UpcomingAppointmentActivity second = openUpcoming(main, 1);
        click(second.findViewById(R.id.start_btn));
        waitUntil(() -> shadowOf(second).peekNextStartedActivity() != null);
        VideoMainActivity call = next(second, VideoMainActivity.class);
        // The call screen's channel is "digidoc_" followed by the online appointment's id.
        assertEquals("digidoc_" + online, text(call, R.id.channel_txt));

        // Ended elsewhere (say by a sub-user) while this screen was open: the server's answer is shown.
        UpcomingAppointmentActivity third = openUpcoming(main, 0);
        // Ended through the API after the detail screen has loaded, so the screen still offers
        // Start.
        end(offline, bala);
        click(third.findViewById(R.id.start_btn));
        waitForToast("This appointment has already ended");
        // Once the server refuses, nothing is started: the queue of started activities is empty.
        assertNull(shadowOf(third).getNextStartedActivity());
    }

    @Test
    public void pastAppointmentShowsItsNotesTestsAndPrescriptionsInFoldingSections() throws IOException {
        String seen = book(bala, slot(TOMORROW, "10:00:00", "Offline"), "Fever");
        for (String medicine : new String[]{"Paracetamol", "Cetirizine"})
            api().FillPrescription(doctorId, seen, bala, medicine, "500 mg", "3", "", "After food", "1", "0", "1", doctorId).execute();
        for (String test : new String[]{"Blood count", "Dengue NS1"})
            api().AddappTest(doctorId, seen, bala, test, "", "Fever for a week", "", doctorId).execute();
        // Ending adds the note "Viral fever" with the summary "Rest for three days", which the
        // detail shows below.
        end(seen, bala);
        String quick = book(chitra, slot(TOMORROW, "11:00:00", "Online"), "Follow-up");
        // Ended with empty note fields and no tests or prescriptions, giving the empty case
        // checked at the end.
        api().EndAppointment(quick, doctorId, chitra, "", "", "", "", doctorId).execute();

        MainActivity main = signedIn();
        click(main.findViewById(R.id.appointments_txt));
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(1).select();
        waitUntil(() -> pastRows(main).getChildCount() == 2);
        // Row 1 holds bala's ended appointment, as the patient name asserted below confirms.
        click(pastRows(main).getLayoutManager().findViewByPosition(1));
        SingleAppointmentActivity single = next(main, SingleAppointmentActivity.class);
        waitUntil(() -> single.findViewById(R.id.detail_lay).getVisibility() == View.VISIBLE);
        assertEquals("Bala Murugan", text(single, R.id.patient_name_txt));
        assertEquals("Offline", text(single, R.id.app_type_txt));
        assertEquals(shown(TOMORROW) + " 10:00 AM Fever", text(single, R.id.appoint_date_txt) + " " + text(single, R.id.appoint_time_txt)
                + " " + text(single, R.id.reason_txt));
        // The past detail joins the address differently from the upcoming detail: street, then
        // city and state, ending with a full stop and no pincode.
        assertEquals("4 Temple Street,\nMadurai, Tamil Nadu.", text(single, R.id.address_txt));
        assertEquals("Viral fever: Rest for three days", text(single, R.id.note_title_txt) + ": " + text(single, R.id.note_summary_txt));
        // The typed lines show as their sheet, a PDF tile that opens in the PDF viewer.
        for (int id : new int[]{R.id.pres_recyclerview, R.id.test_recyclerview}) {
            // Two prescription lines and two tests each collapse into a single sheet item.
            RecyclerView list = single.findViewById(id);
            assertEquals(1, list.getAdapter().getItemCount());
            // Creating and binding a holder by hand gives a row view without depending on the
            // list's layout pass.
            RecyclerView.ViewHolder sheet = list.getAdapter().createViewHolder(list, 0);
            list.getAdapter().bindViewHolder(sheet, 0);
            click(sheet.itemView.findViewById(R.id.image_prescrip));
            // getNextStartedActivity takes the intent off the queue, so the second pass sees the
            // test sheet's intent and not the prescription's.
            Intent pdf = shadowOf(single).getNextStartedActivity();
            assertEquals(PdfActivity.class.getName(), pdf.getComponent().getClassName());
            assertTrue(pdf.getStringExtra("link").endsWith(".pdf"));
        }

        // Each pair is a header to click and the body it folds.
        int[][] sections = {{R.id.patient_lay, R.id.patient_click_lay}, {R.id.pres_lay, R.id.pres_click_lay},
                {R.id.notes_lay, R.id.notes_click_lay}, {R.id.test_lay, R.id.test_click_lay}};
        for (int[] section : sections) {
            View body = single.findViewById(section[1]);
            int before = body.getVisibility();
            click(single.findViewById(section[0]));
            // Two clicks must flip the body and flip it back, whatever its starting visibility, so
            // the check does not depend on which sections start open.
            assertEquals(before == View.GONE ? View.VISIBLE : View.GONE, body.getVisibility());
            click(single.findViewById(section[0]));
            assertEquals(before, body.getVisibility());
        }

        // Ended without notes, tests or prescriptions; opened from the patient's appointments.
        click(main.findViewById(R.id.patients_txt));
        // The null check is needed because the patients list only exists once its fragment is in
        // the view hierarchy.
        waitUntil(() -> main.findViewById(R.id.add_patient_recyclerview) != null
                && ((RecyclerView) main.findViewById(R.id.add_patient_recyclerview)).getChildCount() == 2);
        RecyclerView patients = main.findViewById(R.id.add_patient_recyclerview);
        // The patient rows are not assumed to come in any order, so chitra's row is found by its
        // name.
        for (int i = 0; i < 2; i++)
            if (text(patients.getChildAt(i), R.id.pat_name_txt).equals("Chitra Devi")) click(patients.getChildAt(i).findViewById(R.id.click_lay));
        PatientDetailActivity patient = next(main, PatientDetailActivity.class);
        RecyclerView visits = patient.findViewById(R.id.appointment_recyclerview);
        waitUntil(() -> visits.getAdapter() != null);
        // The appointments section of the patient screen has to be expanded before its single row
        // is laid out.
        click(patient.findViewById(R.id.app_click_lay));
        waitUntil(() -> visits.getChildCount() == 1);
        click(visits.getChildAt(0).findViewById(R.id.detail_lay));
        SingleAppointmentActivity bare = next(patient, SingleAppointmentActivity.class);
        waitUntil(() -> bare.findViewById(R.id.detail_lay).getVisibility() == View.VISIBLE);
        assertEquals("Chitra Devi", text(bare, R.id.patient_name_txt));
        // Empty note fields show as "Nil", and empty lists show their empty-state texts.
        assertEquals("Nil: Nil", text(bare, R.id.note_title_txt) + ": " + text(bare, R.id.note_summary_txt));
        assertEquals(View.VISIBLE, bare.findViewById(R.id.empty_prescrip_txt).getVisibility());
        assertEquals(View.VISIBLE, bare.findViewById(R.id.empty_test_txt).getVisibility());
    }

    // ---- helpers ----

    private String addPatient(String name, String mobile, String email, String city) throws IOException {
        // Sent by position to AddPatient. Every patient gets the same street, state and pincode,
        // and only the name, mobile, email and city differ.
        String[] v = {doctorId, name, "1990-01-15", "Male", mobile, email, "4 Temple Street", city, "Tamil Nadu", "625001", doctorId};
        RequestBody[] p = new RequestBody[v.length];
        for (int i = 0; i < v.length; i++) p[i] = RequestBody.create(MediaType.parse("text/plain"), v[i]);
        // An empty "file" part, as in registerDoctor, so the multipart request keeps its usual
        // shape.
        MultipartBody.Part file = MultipartBody.Part.createFormData("file", "", RequestBody.create(MediaType.parse("text/plain"), ""));
        return api().AddPatient(p[0], p[1], p[2], p[3], p[4], p[5], p[6], p[7], p[8], p[9], p[10], file).execute().body().getPatientId();
    }

    /** Adds a half-hour slot and answers its id. */
    private String slot(LocalDate date, String start, String type) throws IOException {
        // Only the hour is read, so the slot ends at half past it: "10:00:00" gives "10:30:00".
        // The tests always start slots on the hour.
        String end = String.format("%02d:30:00", Integer.parseInt(start.substring(0, 2)));
        assertEquals(1, (int) api().AddDoctorSlot(doctorId, date.toString(), start, "Clinic", type, end, doctorId).execute().body().getStatus());
        // The add call returns no id, so the date's slots are listed and the first with the same
        // start time is taken.
        for (DoctorSlotAddList s : api().getDoctorSlot(doctorId, date.toString()).execute().body().getData())
            if (s.getSlotStartTime().equals(start)) return s.getId();
        throw new AssertionError("slot not added");
    }

    /** Books the slot for the patient as BookAppointmentActivity does; answers the appointment's id. */
    private String book(String patient, String slot, String reason) throws IOException {
        assertEquals(1, (int) api().AddAppointment(doctorId, patient, slot, reason, "", "", "Pay", "Cash", doctorId).execute().body().getStatus());
        // The upcoming list is scanned for this patient's rows. booked.add is false for an id
        // already returned, so a second booking for the same patient yields the new id and not the
        // first.
        for (UpcominAppointment a : api().getUpcomingAppointment_service(doctorId, "", "ANDROID").execute().body().getData())
            if (a.getPatient_id().equals(patient) && booked.add(a.getId())) return a.getId();
        throw new AssertionError("not booked");
    }

    private void end(String appointment, String patient) throws IOException {
        // Ends with the note "Viral fever" and summary "Rest for three days", and asserts status
        // 1.
        assertEquals(1, (int) api().EndAppointment(appointment, doctorId, patient, "Viral fever", "Rest for three days", "", "", doctorId)
                .execute().body().getStatus());
    }

    private MainActivity signedIn() {
        // A bare activity is built only to supply a Context for Validation, which stores the
        // session that MainActivity reads when it starts.
        Activity any = Robolectric.buildActivity(Activity.class).get();
        new Validation(any).createLoginSession(doctorId, "Asha Rao", "9876543210", "asha@example.com", "", "1", doctorId, "asha@example.com");
        // Built after the session is written, so the app opens signed in as this doctor.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Opens the appointments section and taps the upcoming row; answers the detail once it has loaded. */
    private UpcomingAppointmentActivity openUpcoming(MainActivity main, int position) {
        // Clicks the appointments section every time, so calling it again on the same MainActivity
        // also works.
        click(main.findViewById(R.id.appointments_txt));
        RecyclerView list = page(main, UpcomingAppointment.class).getView().findViewById(R.id.app_recyclerview);
        waitUntil(() -> list.getChildCount() > position);
        click(list.getLayoutManager().findViewByPosition(position));
        UpcomingAppointmentActivity detail = next(main, UpcomingAppointmentActivity.class);
        waitUntil(() -> detail.findViewById(R.id.detail_lay).getVisibility() == View.VISIBLE);
        return detail;
    }

    /** Taps Reschedule; answers the dialog's slot grid. */
    private static RecyclerView reschedule(UpcomingAppointmentActivity detail) {
        // The dialog is a fragment tagged "Edit Appointment". Its slot grid is filled by a server
        // call, so callers wait on its row count.
        click(detail.findViewById(R.id.reschedule_btn));
        return edit(detail).getView().findViewById(R.id.slot_time_recyclerview);
    }

    private static Fragment edit(UpcomingAppointmentActivity detail) {
        // Returns null while the dialog is not shown.
        return detail.getSupportFragmentManager().findFragmentByTag("Edit Appointment");
    }

    private static void pickTime(View field, int hour, int minute) {
        click(field);
        // The latest dialog is the time picker that the click just opened.
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private static String shown(LocalDate date) {
        // The screens show dates day first: month 1, day 5 becomes "05-01-" followed by the year.
        return date.format(DateTimeFormatter.ofPattern("dd-MM-yyyy"));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static <T extends Fragment> T page(MainActivity main, Class<T> type) {
        // The appointment tabs are child fragments of the AppointmentListFragment placed in
        // container_body. The cast fails if another section is shown there.
        Fragment host = main.getSupportFragmentManager().findFragmentById(R.id.container_body);
        for (Fragment f : ((AppointmentListFragment) host).getChildFragmentManager().getFragments())
            if (type.isInstance(f) && f.getView() != null) return type.cast(f);
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    private static RecyclerView pastRows(MainActivity main) {
        return page(main, PastAppointmentFragment.class).getView().findViewById(R.id.app_recyclerview);
    }

    private static void search(Fragment page, String text) {
        ((TextView) page.getView().findViewById(R.id.search_edt)).setText(text);
        click(page.getView().findViewById(R.id.search_btn));
    }

    private static void assertRow(RecyclerView list, int position, String name, LocalDate date, String time, String type) {
        // Looks the row up by adapter position rather than child index, so rows laid out in any
        // order are still matched to their positions.
        View row = list.getLayoutManager().findViewByPosition(position);
        assertEquals(name, text(row, R.id.patient_name_txt));
        assertEquals(shown(date), text(row, R.id.appoint_date_txt));
        assertEquals(time, text(row, R.id.appoint_time_txt));
        assertEquals(type, text(row, R.id.appoint_type_txt));
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
