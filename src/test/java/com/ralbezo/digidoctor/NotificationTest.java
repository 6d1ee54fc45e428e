/*
 * Drives the doctor's notification screens. It covers the list reached from the home menu, with
 * its unread badge and long-press deletion, and the send screen, with its checks, select-all and
 * per-row toggles and its patient search. Each test first seeds a doctor, patients and bookings
 * through shared helpers and server calls. It then builds MainActivity or AddNotificationActivity
 * and polls with waitUntil or waitForToast, because list loads and server replies arrive
 * asynchronously. The helper open is shared by the tests: it taps the menu entry and waits until
 * the notification fragment has a view before returning its list.
 */
package com.ralbezo.digidoctor;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralbezo.digidoctor.activity.AddNotificationActivity;
import com.ralbezo.digidoctor.activity.MainActivity;
import com.ralbezo.digidoctor.fragment.HomeFragment;
import com.ralbezo.digidoctor.fragment.NotificationListFragment;
import com.ralbezo.digidoctor.helperclass.SharedHelper;
import com.ralbezo.digidoctor.helperclass.Validation;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import static com.ralbezo.digidoctor.MainScreenTest.addPatient;
import static com.ralbezo.digidoctor.MainScreenTest.book;
import static com.ralbezo.digidoctor.MainScreenTest.home;
import static com.ralbezo.digidoctor.MainScreenTest.register;
import static com.ralbezo.digidoctor.MainScreenTest.section;
import static com.ralbezo.digidoctor.MainScreenTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Notifications: the list with its badge, deleting one, sending one to chosen patients. */
public class NotificationTest extends AppTest {

    @Test
    public void listShowsTheDoctorsNotificationsClearsTheBadgeAndDeletesOnLongPress() throws Exception {
        String doctorId = register();
        book(doctorId, addPatient(doctorId, "Meera Iyer", "9000000001"), LocalDate.now().plusDays(1), "10:00:00", "Online");
        // The static unread count is set to 2 before the home screen is built, and the badge is
        // expected to show exactly that number; opening the list is then expected to hide the
        // badge.
        Validation.noti_count = 2; // as two pushes would leave it

        MainActivity main = home(doctorId);
        TextView badge = main.findViewById(R.id.count_txt);
        assertEquals("2", badge.getText().toString());
        assertEquals(View.VISIBLE, badge.getVisibility());

        RecyclerView list = open(main);
        // Two rows are expected: one for the booking just made and one for the welcome entry, with
        // the newer booking row first.
        waitUntil(() -> list.getChildCount() == 2);
        assertEquals(View.GONE, badge.getVisibility());
        assertEquals("Appointment booked", text(list.getChildAt(0), R.id.title_txt));
        assertEquals("Welcome to DigiDoc", text(list.getChildAt(1), R.id.title_txt));

        // A long press deletes at once, with no confirmation dialog, so the test goes straight to
        // waiting for the toast and the shorter list.
        list.getChildAt(0).performLongClick();
        waitForToast("Notification deleted");
        waitUntil(() -> list.getChildCount() == 1);
        assertEquals("Welcome to DigiDoc", text(list.getChildAt(0), R.id.title_txt));

        // Deleting the last row is expected to swap the list for the empty layout, whose add link
        // leads to the send screen.
        list.getChildAt(0).performLongClick();
        View page = section(main).getView();
        waitUntil(() -> page.findViewById(R.id.empty_lay).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getVisibility());
        click(page.findViewById(R.id.add_noti_txt));
        next(main, AddNotificationActivity.class);
    }

    @Test
    public void doctorSendsANotificationToChosenPatientsAndSeesItInTheList() throws Exception {
        String doctorId = register();
        addPatient(doctorId, "Meera Iyer", "9000000001");
        addPatient(doctorId, "John Das", "9000000002");
        addPatient(doctorId, "Ravi Nair", "9000000003");
        MainActivity main = home(doctorId);
        open(main);
        click(section(main).getView().findViewById(R.id.add_notification_lay));
        AddNotificationActivity send = next(main, AddNotificationActivity.class);
        RecyclerView patients = send.findViewById(R.id.patient_recyclerview);
        // Three rows, one per patient added above, must be bound before any checkbox or row can be
        // tapped.
        waitUntil(() -> patients.getChildCount() == 3);

        // The send button checks the title before the patient choice: with nothing typed it asks
        // for a title, and with title and message but no patient it asks for a selection.
        click(send.findViewById(R.id.send_btn));
        assertEquals("Enter notification title", ShadowToast.getTextOfLatestToast());
        type(send, R.id.title_edt, "Clinic closed");
        type(send, R.id.msg_edt, "The clinic is closed on Monday.");
        click(send.findViewById(R.id.send_btn));
        assertEquals("Select patient", ShadowToast.getTextOfLatestToast());

        // The select-all box toggles every row. The first click selects all 3 and relabels to
        // Unselect all, the second clears to 0, and the third selects all again. Tapping the
        // second row then deselects just that row, giving 2 and restoring the Select all label
        // because not every row is chosen.
        CheckBox all = send.findViewById(R.id.checked_option);
        click(all);
        assertEquals("Unselect all", label(send, R.id.select_txt));
        assertEquals("No. of patient: 3", label(send, R.id.text_patient_select));
        click(all);
        assertEquals("Select all", label(send, R.id.select_txt));
        assertEquals("No. of patient: 0", label(send, R.id.text_patient_select));
        click(all);
        click(patients.getChildAt(1).findViewById(R.id.slected_lay));
        assertEquals("Select all", label(send, R.id.select_txt));
        assertEquals("No. of patient: 2", label(send, R.id.text_patient_select));

        click(send.findViewById(R.id.send_btn));
        waitForToast("Notification sent to 2 patients");
        // The screen finishes right after the success toast and starts MainActivity, which next
        // picks up.
        assertTrue(send.isFinishing());

        // The screen asks for the notifications section through display_pos; it is read once.
        MainActivity back = next(send, MainActivity.class);
        waitUntil(() -> section(back) instanceof NotificationListFragment && section(back).getView() != null);
        RecyclerView list = section(back).getView().findViewById(R.id.notification_list_recyclerview);
        // The sent notification is listed first, with the title and patient count in its
        // description, above the welcome entry.
        waitUntil(() -> list.getChildCount() == 2);
        assertEquals("Notification sent", text(list.getChildAt(0), R.id.title_txt));
        assertEquals("Clinic closed: sent to 2 patients", text(list.getChildAt(0), R.id.descrip_txt));
        // An emptied key, plus a fresh MainActivity opening on HomeFragment, shows that the
        // section request was consumed by the screen that came back.
        assertEquals("", SharedHelper.getkey(back, "display_pos"));
        MainActivity later = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(section(later) instanceof HomeFragment);
    }

    @Test
    public void searchReplacesThePatientsWithAllPatientsThatMatch() throws Exception {
        String doctorId = register();
        addPatient(doctorId, "Meera Iyer", "9000000001");
        addPatient(doctorId, "John Das", "9000000002");
        // A second doctor's patient is added so the search can be seen reaching beyond the
        // signed-in doctor's own patients.
        String other = registerDoctor("Karan Shah", "9876500000", "karan@example.com", "secret2");
        addPatient(other, "Johnny Roy", "9000000009");
        home(doctorId);
        // The send screen is built directly here rather than reached through the menu; its list
        // starts with only the signed-in doctor's two patients.
        AddNotificationActivity send = Robolectric.buildActivity(AddNotificationActivity.class).setup().get();
        RecyclerView patients = send.findViewById(R.id.patient_recyclerview);
        waitUntil(() -> patients.getChildCount() == 2);

        click(send.findViewById(R.id.search_btn));
        assertEquals("Enter mobile number / EMR number to search", ShadowToast.getTextOfLatestToast());
        // A search with no match is expected to empty the adapter entirely rather than keep the
        // previous rows.
        type(send, R.id.search_edt, "nobody");
        click(send.findViewById(R.id.search_btn));
        waitForToast("No patient found for nobody");
        assertEquals(0, patients.getAdapter().getItemCount());

        // The lowercase query matches both a patient of this doctor and the other doctor's
        // patient. It replaces the list with those two rows and clears the box; the second row
        // carries the other doctor's patient's mobile.
        type(send, R.id.search_edt, "john");
        click(send.findViewById(R.id.search_btn));
        waitUntil(() -> patients.getChildCount() == 2);
        assertEquals("", label(send, R.id.search_edt));
        assertEquals("9000000009", text(patients.getChildAt(1), R.id.mobile_txt));
    }

    /**
     * Reads any TextView, which also covers edit fields and checkbox labels, since both extend
     * TextView.
     */
    static String label(AddNotificationActivity send, int id) {
        return ((TextView) send.findViewById(id)).getText().toString();
    }

    /** Opens the notifications section from the menu; answers its list. */
    static RecyclerView open(MainActivity main) {
        click(main.findViewById(R.id.notifications_lay));
        // The section fragment is swapped in after the tap, and its view exists only once created,
        // so both are awaited before the list is looked up.
        waitUntil(() -> section(main) instanceof NotificationListFragment && section(main).getView() != null);
        return section(main).getView().findViewById(R.id.notification_list_recyclerview);
    }
}
