/*
 * Exercises the patient detail screen. It covers the patient's profile and medical fields, the
 * appointment and medical-record panels, booking from the screen, editing through its menu dialog,
 * and deleting, including a refusal for a patient outside the doctor's list. State is seeded
 * through PatientTest's signIn and addPatient and through direct server calls. Each test then
 * reaches the detail screen the way a user does, via open, which taps a single matching row in the
 * patients section. menu drives the screen's popup menu, and book creates a one-hour slot plus an
 * appointment on a given day, returning the appointment id that calls such as FillPrescription
 * need.
 */
package com.ralbezo.digidoctor;

import android.content.Intent;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ralbezo.digidoctor.activity.CalendarAppointmentActivity;
import com.ralbezo.digidoctor.activity.MainActivity;
import com.ralbezo.digidoctor.activity.user.PatientDetailActivity;
import com.ralbezo.digidoctor.helperclass.SharedHelper;
import com.ralbezo.digidoctor.retrofit.Resonse.PatientProfileRes.PatientProfile;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;

import static com.ralbezo.digidoctor.PatientTest.addPatient;
import static com.ralbezo.digidoctor.PatientTest.patients;
import static com.ralbezo.digidoctor.PatientTest.signIn;
import static com.ralbezo.digidoctor.PatientTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A patient's detail: details, appointments, medical records by category, booking, editing and deleting. */
public class PatientDetailTest extends AppTest {

    /**
     * Evaluated once when the class loads; bookings use this day and the next, so both dates lie
     * after today.
     */
    static final LocalDate TOMORROW = LocalDate.now().plusDays(1);

    @Test
    public void detailShowsThePatientTheirAppointmentsAndRecordsAndBooksForThem() throws Exception {
        String doctorId = signIn();
        String meera = addPatient(doctorId, "Meera Iyer", "9000000001");
        // The medical row is stored before the screen opens, so the blood group, blood pressure,
        // asthma and medication fields checked below come from it.
        api().AddPatientMedical(meera, "Yes", "No", "No", "Yes", "B+", "Dust", "Inhaler").execute();
        String fever = book(doctorId, meera, TOMORROW, "10:00:00", "Fever");
        book(doctorId, meera, TOMORROW.plusDays(1), "11:30:00", "Review");
        // One prescription is written on the first appointment, so the Prescriptions category
        // later counts 1 file.
        api().FillPrescription(doctorId, fever, meera, "Paracetamol", "500mg", "3", "1-0-1", "After food", "1", "0", "1", doctorId).execute();

        PatientDetailActivity detail = open("Meera Iyer");
        assertEquals("Meera Iyer", text(detail.findViewById(R.id.pat_name_txt)));
        // The address comes from addPatient's fixed street, city, state and pincode, which the
        // screen joins with commas and line breaks and ends with a full stop.
        assertEquals("4 Beach Road,\nChennai,Tamil Nadu,\n600002.", text(detail.findViewById(R.id.address_txt)));
        assertEquals("B+", text(detail.findViewById(R.id.blood_grp_txt)));
        assertEquals("Yes", text(detail.findViewById(R.id.blood_pressure_txt)));
        assertEquals("Yes", text(detail.findViewById(R.id.ashtma_txt)));
        assertEquals("Inhaler", text(detail.findViewById(R.id.medi_txt)));

        RecyclerView appointments = detail.findViewById(R.id.appointment_recyclerview);
        waitUntil(() -> appointments.getAdapter() != null);
        // The appointment panel opens by tapping its header. The later of the two bookings is
        // expected first, with 11:30:00 rendered as 11:30 AM and the date as day-month-year.
        click(detail.findViewById(R.id.app_click_lay));
        assertEquals(View.GONE, detail.findViewById(R.id.no_appoint_txt).getVisibility());
        assertEquals(2, appointments.getAdapter().getItemCount());
        assertEquals("Review", text(appointments.getChildAt(0), R.id.reason_txt));
        assertEquals(TOMORROW.plusDays(1).format(DateTimeFormatter.ofPattern("dd-MM-yyyy")), text(appointments.getChildAt(0), R.id.appoint_date_txt));
        assertEquals("11:30 AM", text(appointments.getChildAt(0), R.id.appoint_time_txt));

        click(detail.findViewById(R.id.medi_doc_click_lay));
        RecyclerView records = detail.findViewById(R.id.medidoc_recyclerview);
        // Four record categories are listed whether or not they hold files; only the first,
        // Prescriptions, has one here.
        waitUntil(() -> records.getChildCount() == 4);
        assertEquals("Prescriptions", text(records.getChildAt(0), R.id.category_name_txt));
        assertEquals("1 files", text(records.getChildAt(0), R.id.doc_count_txt));
        assertEquals("0 files", text(records.getChildAt(3), R.id.doc_count_txt));
        click(records.getChildAt(0).findViewById(R.id.view_lay));
        // The category view is a DialogFragment looked up by the tag View, so its own views are
        // read through getView.
        DialogFragment category = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("View");
        assertEquals("Prescriptions", text(category.getView().findViewById(R.id.category_name_txt)));
        RecyclerView prescriptions = category.getView().findViewById(R.id.view_medi_recyclerview);
        waitUntil(() -> prescriptions.getChildCount() == 1);
        assertEquals("Paracetamol", text(prescriptions.getChildAt(0), R.id.doc_name_txt));
        click(prescriptions.getChildAt(0).findViewById(R.id.name_txt));
        // Tapping this prescription's name is expected to give a toast rather than open a file.
        assertEquals("File missing", ShadowToast.getTextOfLatestToast());
        // A second prescription is added while the dialog is open. Closing the dialog must then
        // refresh the count from 1 to 2 files, so the panel has to reload on return.
        api().FillPrescription(doctorId, fever, meera, "Cetirizine", "10mg", "5", "0-0-1", "After food", "0", "0", "1", doctorId).execute();
        click(category.getView().findViewById(R.id.back_tool));
        waitUntil(() -> text(records.getChildAt(0), R.id.doc_count_txt).equals("2 files"));

        click(detail.findViewById(R.id.book_appointment_btn));
        // peekNextStartedActivity leaves the intent queued, so next can still take it and start
        // the booking screen.
        Intent booking = shadowOf(detail).peekNextStartedActivity();
        assertEquals(meera, booking.getStringExtra("patient_id"));
        assertEquals("patient", booking.getStringExtra("check"));
        next(detail, CalendarAppointmentActivity.class);
    }

    @Test
    public void editingChecksTheFormAndSavesThePatient() throws Exception {
        String doctorId = signIn();
        String meera = addPatient(doctorId, "Meera Iyer", "9000000001");
        api().AddPatientMedical(meera, "Yes", "No", "No", "Yes", "B+", "Dust", "Inhaler").execute();
        PatientDetailActivity detail = open("Meera Iyer");

        menu(detail, R.id.edit);
        // The edit form lives in a dialog; its root view is reached from one known field so that
        // the other fields can be found from it.
        View form = ShadowDialog.getLatestDialog().findViewById(R.id.name_edt).getRootView();
        // The prefill reflects addPatient's values: 1990-01-01 shown as 01-01-1990, and the Female
        // radio checked.
        assertEquals("01-01-1990", text(form.findViewById(R.id.dob_txt)));
        assertTrue(((RadioButton) form.findViewById(R.id.radioFemale)).isChecked());
        // Clearing the name must block the submit with Enter name before any save.
        edit(form, R.id.name_edt, "");
        click(form.findViewById(R.id.submit_btn));
        assertEquals("Enter name", ShadowToast.getTextOfLatestToast());

        edit(form, R.id.name_edt, "Meera R Iyer");
        edit(form, R.id.address_edt, "9 Hill Street");
        click(form.findViewById(R.id.radioothers));
        click(form.findViewById(R.id.submit_btn));
        waitUntil(detail::isFinishing);
        assertEquals("Patient updated", ShadowToast.getTextOfLatestToast());
        next(detail, MainActivity.class);

        // The saved profile is read back from the server. The new name, address and gender are
        // stored, with Other coming from the others radio, while the blood group and medication
        // set before the edit remain.
        PatientProfile saved = api().getProfile(meera, "2").execute().body().getData();
        assertEquals("Meera R Iyer", saved.getName());
        assertEquals("9 Hill Street", saved.getAddress());
        assertEquals("Other", saved.getGender());
        assertEquals("B+", saved.getBloodGroup());
        assertEquals("Inhaler", saved.getCurrentMedication());
    }

    @Test
    public void deletingRemovesAPatientOfTheDoctorsListAndRefusesAnother() throws Exception {
        String doctorId = signIn();
        addPatient(doctorId, "Meera Iyer", "9000000001");
        // The second patient belongs to another doctor, so the signed-in doctor's list holds only
        // one row.
        addPatient(registerDoctor("Kiran Das", "9876500000", "kiran@example.com", "secret2"), "Nila Sen", "9000000003");

        MainActivity main = patients();
        RecyclerView list = main.findViewById(R.id.add_patient_recyclerview);
        waitUntil(() -> list.getChildCount() == 1); // the doctor's own list first, as the doctor sees it
        // The search narrows the list to the other doctor's patient, which open needs because it
        // expects a single row with that name.
        type(main, R.id.search_edt, "Nila");
        click(main.findViewById(R.id.search_btn));
        PatientDetailActivity nila = open(main, "Nila Sen");
        menu(nila, R.id.delete);
        // Deleting a patient outside the doctor's list is expected to be refused with a toast,
        // leaving the detail screen open.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.delete_btn));
        waitForToast("This patient is not in your list");
        assertFalse(nila.isFinishing());

        PatientDetailActivity meera = open("Meera Iyer");
        menu(meera, R.id.delete);
        assertEquals("Delete patient", text(ShadowDialog.getLatestDialog().findViewById(R.id.delete_title)));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.delete_btn));
        waitForToast("Patient removed");
        assertTrue(meera.isFinishing());
        // After a successful delete the screen leaves display_pos at 2 for the main screen it
        // returns to, and this doctor's server list is then empty.
        assertEquals("2", SharedHelper.getkey(meera, "display_pos"));
        next(meera, MainActivity.class);
        assertTrue(api().getPatientList(doctorId).execute().body().getData().isEmpty());
    }

    /** Opens the patient from the doctor's list, as a tap does. */
    static PatientDetailActivity open(String name) {
        // Builds a fresh main screen on the patients section on every call, so the doctor's list
        // must hold exactly the named patient.
        return open(patients(), name);
    }

    /** Opens the patient shown in the list of the patients section. */
    static PatientDetailActivity open(MainActivity main, String name) {
        RecyclerView list = main.findViewById(R.id.add_patient_recyclerview);
        // The wait requires exactly one row carrying the name; with more rows it never ends, so
        // callers narrow the list first by search or by seeding one patient.
        waitUntil(() -> list.getChildCount() == 1 && text(list.getChildAt(0), R.id.pat_name_txt).equals(name));
        click(list.getChildAt(0));
        return next(main, PatientDetailActivity.class);
    }

    /**
     * Takes a view rather than an activity, so it can fill fields inside a dialog.
     */
    static void edit(View form, int id, String text) {
        ((TextView) form.findViewById(id)).setText(text);
    }

    /**
     * Opens the screen's popup menu and fires its click listener straight on the item with the
     * given id, as a selection would; findItem answers null for an id the menu lacks.
     */
    static void menu(PatientDetailActivity detail, int item) {
        click(detail.findViewById(R.id.menu_icon));
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
    }

    /** A slot of the doctor on that day and an appointment in it; answers the appointment's id. */
    static String book(String doctorId, String patient, LocalDate day, String start, String reason) throws Exception {
        // The slot runs one hour. 10:00:00 plus an hour prints as 11:00, to which :00 is appended,
        // giving 11:00:00; likewise 11:30:00 gives 12:30:00.
        String end = LocalTime.parse(start).plusHours(1) + ":00";
        api().AddDoctorSlot(doctorId, day.toString(), start, "Clinic", "Offline", end, doctorId).execute();
        // Takes the first slot of that day, so each call must use a day on which this doctor has
        // no other slot.
        String slot = api().getAppointmentSlot_service(doctorId, day.toString()).execute().body().getDoctorSlot().get(0).getId();
        // The booking must answer status 1, or the test fails at this point.
        assertEquals(1, (int) api().AddAppointment(doctorId, patient, slot, reason, "", "", "Pay", "Offline", doctorId).execute().body().getStatus());
        // The id is found by reason, so reasons must differ among this patient's appointments with
        // the doctor; with no match, get throws NoSuchElementException.
        return api().getPatient_appointments(patient, doctorId).execute().body().getData().stream()
                .filter(a -> a.getAppointmentReason().equals(reason)).findFirst().get().getId();
    }
}
