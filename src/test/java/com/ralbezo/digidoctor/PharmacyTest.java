/*
 * Drives the pharmacy screens end to end under Robolectric against the server reached through
 * api(). Each test first seeds data with direct API calls that send what the app's own screens
 * send. It then writes a doctor's session before MainActivity starts and walks from the pharmacy
 * list into the add, detail, map and single-order screens, checking the text, visibility and
 * toasts they show. Seeding has a fixed order: a pharmacy must be linked before any list shows it,
 * and a consultation must be ended, so that its sheet ids and URL exist, before it can be shared
 * as an order.
 */
package com.ralbezo.digidoctor;

import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ralbezo.digidoctor.activity.MainActivity;
import com.ralbezo.digidoctor.activity.pharmacy.AddPharmacyActivity;
import com.ralbezo.digidoctor.activity.pharmacy.PharmacyDetailActivity;
import com.ralbezo.digidoctor.activity.pharmacy.SingleOrderActivity;
import com.ralbezo.digidoctor.activity.pharmacy.ViewMapActivity;
import com.ralbezo.digidoctor.fragment.pharmacy.PharmacyFragment;
import com.ralbezo.digidoctor.helperclass.Validation;
import com.ralbezo.digidoctor.retrofit.ApiInterface;
import com.ralbezo.digidoctor.retrofit.CommonResponse;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Pharmacies: the list (in-house, preferred, search, favourite, map), adding one, its detail with orders, one order. */
public class PharmacyTest extends AppTest {

    /**
     * One doctor linked to one in-house and two preferred pharmacies; the preferred list keeps the
     * order in which they were linked.
     */
    @Test
    public void listShowsInHouseAndPreferredPharmaciesSearchesFavouritesAndMaps() throws Exception {
        String doctor = registerDoctor("Asha Rao", "9876543210", "asha@example.com", "secret1");
        link(doctor, "DDPH1001", "Inhouse");
        link(doctor, "DDPH1002", "Preferred");
        link(doctor, "DDPH1003", "Preferred");
        MainActivity main = home(doctor);
        View list = section(main, R.id.pharmacy_txt, PharmacyFragment.class).getView();
        // detail_lay turns visible only once the list request has answered, so reading rows any
        // earlier would see an empty list.
        waitUntil(() -> list.findViewById(R.id.detail_lay).getVisibility() == View.VISIBLE);
        RecyclerView inhouse = list.findViewById(R.id.inhouse_recyclerview), preferred = list.findViewById(R.id.preferred_recyclerview);
        assertEquals(List.of("Green Cross Pharmacy"), names(inhouse));
        assertEquals(List.of("Lotus Medicals", "City Care Chemists"), names(preferred));
        assertEquals("45 T Nagar Main Road,\nChennai, Tamil Nadu,600017.", text(row(preferred, 0), R.id.location_txt));
        // No orders have been shared yet, so the order value shown is zero after the currency
        // prefix.
        assertEquals("र 0", text(row(preferred, 0), R.id.order_value_txt));

        // Marks the second preferred row as favourite; the first row is checked afterwards to
        // prove the toggle touched only one row.
        click(row(preferred, 1).findViewById(R.id.favourite_image));
        // The adapter may rebind after the favourite call, so the row is looked up again on each
        // poll and may be null for a moment.
        waitUntil(() -> row(preferred, 1) != null && favourite(row(preferred, 1)) == R.drawable.favourite_select);
        assertEquals(R.drawable.favourite_unselected, favourite(row(preferred, 0)));

        click(row(preferred, 1).findViewById(R.id.map_lay));
        ViewMapActivity map = next(main, ViewMapActivity.class);
        assertEquals("City Care Chemists", text(map.getWindow().getDecorView(), R.id.title_txt));
        assertEquals("13.0067, 80.257", text(map.getWindow().getDecorView(), R.id.location_txt));

        // An empty search is rejected locally with a toast and sends no request.
        click(list.findViewById(R.id.search_btn));
        assertEquals("Enter pharmacy name, id or mobile number", ShadowToast.getTextOfLatestToast());
        ((TextView) list.findViewById(R.id.search_edt)).setText("Bengaluru");
        click(list.findViewById(R.id.search_btn));
        // A city search refills the lists; here only one preferred pharmacy matches and the
        // in-house section is hidden.
        waitUntil(() -> list.findViewById(R.id.detail_lay).getVisibility() == View.VISIBLE);
        assertEquals(List.of("Sunrise Pharma"), names(preferred));
        assertEquals(View.GONE, list.findViewById(R.id.inhouse_lay).getVisibility());
        // A search that finds pharmacies clears the field, whereas a search that finds nothing
        // keeps it (see the empty-result test).
        assertEquals("", text(list, R.id.search_edt));

        click(list.findViewById(R.id.add_pharmacy_lay));
        next(main, AddPharmacyActivity.class);
    }

    /**
     * Only the in-house pharmacy is linked at the start, so the one found by mobile number must
     * end up alone in the preferred list.
     */
    @Test
    public void doctorFindsAPharmacyByMobileAndLinksItAsPreferred() throws Exception {
        String doctor = registerDoctor("Asha Rao", "9876543210", "asha@example.com", "secret1");
        link(doctor, "DDPH1001", "Inhouse");
        MainActivity main = home(doctor);
        View list = section(main, R.id.pharmacy_txt, PharmacyFragment.class).getView();
        waitUntil(() -> list.findViewById(R.id.detail_lay).getVisibility() == View.VISIBLE);
        click(list.findViewById(R.id.add_pharmacy_lay));
        AddPharmacyActivity add = next(main, AddPharmacyActivity.class);

        // Pressing add before any search is refused with a toast.
        click(add.findViewById(R.id.add_doctor_btn));
        assertEquals("Search the pharmacy", ShadowToast.getTextOfLatestToast());

        type(add, R.id.search_edt, "9840000104");
        click(add.findViewById(R.id.search_btn));
        waitUntil(() -> add.findViewById(R.id.doctor_detail_lay).getVisibility() == View.VISIBLE);
        assertEquals("Sunrise Pharma", text(add.getWindow().getDecorView(), R.id.pharmacy_txt));
        assertEquals("3 MG Road,Bengaluru,Karnataka,560001.", text(add.getWindow().getDecorView(), R.id.address_txt));
        // A pharmacy found by search shows the credit section on the add screen.
        assertEquals(View.VISIBLE, add.findViewById(R.id.credit_lay).getVisibility());

        // The pharmacy type is checked second, after a result exists; choosing the independent
        // radio links the pharmacy as Preferred.
        click(add.findViewById(R.id.add_doctor_btn));
        assertEquals("Select pharmacy type", ShadowToast.getTextOfLatestToast());
        click(add.findViewById(R.id.independent_radio_btn));
        click(add.findViewById(R.id.add_doctor_btn));
        waitUntil(add::isFinishing);
        assertEquals("Sunrise Pharma added as Preferred", ShadowToast.getTextOfLatestToast());

        // After the add screen finishes, the home screen it starts must show the refreshed lists
        // in its container fragment.
        MainActivity back = next(add, MainActivity.class);
        View again = back.getSupportFragmentManager().findFragmentById(R.id.container_body).getView();
        waitUntil(() -> again.findViewById(R.id.detail_lay).getVisibility() == View.VISIBLE);
        assertEquals(List.of("Green Cross Pharmacy"), names(again.findViewById(R.id.inhouse_recyclerview)));
        assertEquals(List.of("Sunrise Pharma"), names(again.findViewById(R.id.preferred_recyclerview)));
    }

    /**
     * Two orders are shared with the same pharmacy, so the detail totals and order rows can be
     * counted.
     */
    @Test
    public void detailShowsThePharmacyAndItsOrdersMapsAndUnlinks() throws Exception {
        String doctor = registerDoctor("Asha Rao", "9876543210", "asha@example.com", "secret1");
        String lotus = link(doctor, "DDPH1002", "Preferred");
        String[] c = consultation(doctor, "Meena Iyer", "9000000001", 1);
        sharePharmacy(doctor, c, lotus, "Deliver by evening");
        sharePharmacy(doctor, c, lotus, "Second month");
        PharmacyDetailActivity detail = openDetail(doctor);
        View v = detail.getWindow().getDecorView();
        assertEquals("Lotus Medicals", text(v, R.id.prmcy_name_txt));
        assertEquals("DDPH1002", text(v, R.id.digidocid_txt));
        assertEquals("lotus@pharmacy.example", text(v, R.id.email_txt));
        assertEquals("45 T Nagar Main Road, Chennai,Tamil Nadu, 600017.", text(v, R.id.location_txt));
        // The count is 2, and the value 110 equals twice the 55 total that one such order shows in
        // the single-order test.
        assertEquals("2", text(v, R.id.order_count_txt));
        assertEquals("र 110", text(v, R.id.order_value_txt));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.delivery_lay).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.credit_lay).getVisibility());
        RecyclerView orders = detail.findViewById(R.id.order_recyclerview);
        waitUntil(() -> orders.getChildCount() == 2);
        // Orders are listed newest first, so the second share is row 0.
        assertEquals("Comment : Second month", text(row(orders, 0), R.id.comment_txt));
        assertEquals("Comment : Deliver by evening", text(row(orders, 1), R.id.comment_txt));
        assertEquals("Confirmed", text(row(orders, 1), R.id.order_status_txt));
        // The row date is the share day in dd-MM-yyyy form, so it is built from today's date
        // rather than fixed text.
        assertEquals(LocalDate.now().format(DateTimeFormatter.ofPattern("dd-MM-yyyy")), text(row(orders, 1), R.id.date_txt));

        click(detail.findViewById(R.id.location_map_lay));
        assertEquals("Lotus Medicals", text(next(detail, ViewMapActivity.class).getWindow().getDecorView(), R.id.title_txt));

        // The popup's click listener is invoked directly with the delete item, because the shadow
        // menu shows nothing that could be tapped.
        click(detail.findViewById(R.id.menu_icon));
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.delete));
        waitUntil(detail::isFinishing);
        assertEquals("Removed", ShadowToast.getTextOfLatestToast());
        next(detail, MainActivity.class);
        // The server must confirm the link is gone, not just the screen.
        assertTrue(api().getPharmacy(doctor).execute().body().getPharmacyList().isEmpty());
    }

    /**
     * One shared order opened from the detail screen: header amounts, medicine rows, the sheet
     * shown as PDF, and the status history dialog.
     */
    @Test
    public void orderShowsItsMedicinesPdfPrescriptionAndHistory() throws Exception {
        String doctor = registerDoctor("Asha Rao", "9876543210", "asha@example.com", "secret1");
        String lotus = link(doctor, "DDPH1002", "Preferred");
        String[] c = consultation(doctor, "Meena Iyer", "9000000001", 1);
        sharePharmacy(doctor, c, lotus, "Deliver by evening");
        PharmacyDetailActivity detail = openDetail(doctor);
        RecyclerView orders = detail.findViewById(R.id.order_recyclerview);
        waitUntil(() -> orders.getChildCount() == 1);
        tap(orders, 0);
        SingleOrderActivity order = next(detail, SingleOrderActivity.class);
        View v = order.getWindow().getDecorView();
        waitUntil(() -> order.findViewById(R.id.detail_lay).getVisibility() == View.VISIBLE);
        assertEquals("Lotus Medicals", text(v, R.id.pharmacy_name_txt));
        assertEquals("Meena Iyer", text(v, R.id.pat_name_txt));
        assertEquals("Confirmed by the patient", text(v, R.id.orderstatus_txt));
        assertEquals("Deliver by evening", text(v, R.id.comment_txt));
        assertEquals("र 55", text(v, R.id.total_amt_txt));
        assertEquals("र 30", text(v, R.id.delivery_amt_txt));
        // The grand total is the medicine total plus delivery: 55 + 30 = 85.
        assertEquals("र 85", text(v, R.id.grand_amt_txt));
        RecyclerView medicines = order.findViewById(R.id.order_recyclerview);
        waitUntil(() -> medicines.getChildCount() == 2);
        assertEquals("Paracetamol", text(row(medicines, 0), R.id.medicine_name_txt));
        assertEquals("6", text(row(medicines, 0), R.id.count_txt));
        assertEquals("र 30", text(row(medicines, 0), R.id.amount_txt));
        // A PDF sheet is shown in the web view, so the image layout stays hidden.
        assertEquals(View.VISIBLE, order.findViewById(R.id.pdf_view_lay).getVisibility());
        assertEquals(View.GONE, order.findViewById(R.id.image_view_lay).getVisibility());
        String url = shadowOf((WebView) order.findViewById(R.id.webview)).getLastLoadedUrl();
        // The web view loads the sheet through an embedding viewer URL, with the sheet URL from
        // ended() encoded as a query value.
        assertEquals("https://docs.google.com/gview?embedded=true&url=" + Uri.encode(c[3]), url);

        click(order.findViewById(R.id.history_btn));
        // The history button opens an AlertDialog only after its request answers, so the test
        // polls for it.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        RecyclerView log = ShadowDialog.getLatestDialog().findViewById(R.id.orderlogrecyclerview);
        waitUntil(() -> log.getChildCount() > 0);
        // Three log entries exist for this order; only the first entry's text is checked.
        assertEquals(3, log.getAdapter().getItemCount());
        assertEquals("Change from: Initiated to Processing by Pharmacist", text(row(log, 0), R.id.detail_txt));
    }

    /**
     * An empty result shows empty_lay in place of the lists, and on the add screen it closes the
     * screen with a toast.
     */
    @Test
    public void searchesThatFindNothingShowTheEmptyListOrCloseTheAddScreen() throws Exception {
        String doctor = registerDoctor("Asha Rao", "9876543210", "asha@example.com", "secret1");
        link(doctor, "DDPH1002", "Preferred");
        MainActivity main = home(doctor);
        View list = section(main, R.id.pharmacy_txt, PharmacyFragment.class).getView();
        waitUntil(() -> list.findViewById(R.id.detail_lay).getVisibility() == View.VISIBLE);
        ((TextView) list.findViewById(R.id.search_edt)).setText("Mumbai");
        click(list.findViewById(R.id.search_btn));
        // Only one pharmacy is linked, and the city search matches none of them.
        waitUntil(() -> list.findViewById(R.id.empty_lay).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.findViewById(R.id.detail_lay).getVisibility());
        assertEquals("Mumbai", text(list, R.id.search_edt));

        // With the list empty, add_pharmacy_txt inside the empty layout is the way onto the add
        // screen.
        click(list.findViewById(R.id.add_pharmacy_txt));
        AddPharmacyActivity add = next(main, AddPharmacyActivity.class);
        click(add.findViewById(R.id.search_btn));
        // The add screen's empty-search toast differs from the list's, because it accepts only an
        // id or a mobile number.
        assertEquals("Enter pharmacy id or mobile number", ShadowToast.getTextOfLatestToast());
        type(add, R.id.search_edt, "9999999999");
        click(add.findViewById(R.id.search_btn));
        waitForToast("No pharmacy found for 9999999999");
        // A lookup with no match ends the add screen instead of leaving it open with nothing to
        // pick.
        assertTrue(add.isFinishing());
    }

    /**
     * The prescription is an uploaded photo instead of typed medicines, so the order shows an
     * image and no medicine rows.
     */
    @Test
    public void orderOfAPhotographedPrescriptionShowsThePhoto() throws Exception {
        String doctor = registerDoctor("Asha Rao", "9876543210", "asha@example.com", "secret1");
        String lotus = link(doctor, "DDPH1002", "Preferred");
        String[] b = booked(doctor, "Meena Iyer", "9000000001", 1);
        api().addPrescriptionImage(part(doctor), part(b[1]), part(b[0]), part(LocalDate.now().toString()), part("Asha Rao"),
                part(doctor), photo("prescription.png")).execute();
        // Ended without typed medicines, and shared with an empty comment.
        sharePharmacy(doctor, ended(doctor, b), lotus, "");
        PharmacyDetailActivity detail = openDetail(doctor);
        RecyclerView orders = detail.findViewById(R.id.order_recyclerview);
        waitUntil(() -> orders.getChildCount() == 1);
        tap(orders, 0);
        SingleOrderActivity order = next(detail, SingleOrderActivity.class);
        waitUntil(() -> order.findViewById(R.id.detail_lay).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, order.findViewById(R.id.image_view_lay).getVisibility());
        assertEquals(View.GONE, order.findViewById(R.id.pdf_view_lay).getVisibility());
        // The progress bar hides once the image load finishes, so the drawable is only checked
        // after that.
        waitUntil(() -> order.findViewById(R.id.imageprogress_bar).getVisibility() == View.GONE);
        assertTrue(((ImageView) order.findViewById(R.id.imageview)).getDrawable() != null);
        assertEquals(0, ((RecyclerView) order.findViewById(R.id.order_recyclerview)).getAdapter().getItemCount());
    }

    // ---- helpers ----

    /** Home after sign-in: the session as LoginActivity creates it for a doctor, then MainActivity. */
    static MainActivity home(String doctorId) {
        // buildActivity creates the activity without running its lifecycle, so the session can be
        // written through it before setup() runs onCreate.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        new Validation(controller.get()).createLoginSession(doctorId, "Asha Rao", "9876543210", "asha@example.com", "", "1",
                doctorId, "asha@example.com");
        // setup() runs create, start and resume; MainActivity then finds a signed-in session.
        return controller.setup().get();
    }

    /** Taps a section of home and answers the fragment it shows. */
    static <T extends Fragment> T section(MainActivity main, int tab, Class<T> type) {
        // Clicking a home tab swaps the fragment in container_body; the cast throws if the tab
        // shows a fragment of another type.
        click(main.findViewById(tab));
        return type.cast(main.getSupportFragmentManager().findFragmentById(R.id.container_body));
    }

    static View row(RecyclerView list, int position) {
        // Returns null for a position that is not laid out, so callers wait for the rows first.
        return list.getLayoutManager().findViewByPosition(position);
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // Waits until every adapter item has a laid-out row, since row() would otherwise give null
        // and the name read would fail.
        waitUntil(() -> list.getChildCount() == list.getAdapter().getItemCount());
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) names.add(text(row(list, i), R.id.phar_name_txt));
        return names;
    }

    static int favourite(View row) {
        // The favourite state is read from the resource id the icon's background drawable was made
        // from, as the shadow records it.
        return shadowOf(row.findViewById(R.id.favourite_image).getBackground()).getCreatedFromResId();
    }

    /** Links the pharmacy (found by its DigiDoc id or name) to the doctor as the add screen does; answers its id. */
    static String link(String doctor, String digidocId, String type) throws IOException {
        // Takes the first search result, so the DigiDoc id must match at least one pharmacy or
        // get(0) throws.
        String id = api().getSearchPharmacy(digidocId, doctor).execute().body().getData().get(0).getId();
        // Status 1 is the server's success answer; any other value fails the test here, before any
        // screen is opened.
        assertEquals(1, (int) api().doctor_add_pharmacy(doctor, id, type, doctor).execute().body().getStatus());
        return id;
    }

    /** Opens the doctor's first preferred pharmacy from its row in the list. */
    private PharmacyDetailActivity openDetail(String doctor) {
        // Opens a fresh home for the doctor each time, so tests can call this after seeding
        // without leaving any screens open.
        MainActivity main = home(doctor);
        View list = section(main, R.id.pharmacy_txt, PharmacyFragment.class).getView();
        RecyclerView preferred = list.findViewById(R.id.preferred_recyclerview);
        // Waits for at least one preferred row; the detail always opens from row 0.
        waitUntil(() -> preferred.getChildCount() > 0);
        click(row(preferred, 0).findViewById(R.id.click_lay));
        PharmacyDetailActivity detail = next(main, PharmacyDetailActivity.class);
        // The detail screen fills its views only after its own request returns.
        waitUntil(() -> detail.findViewById(R.id.detail_lay).getVisibility() == View.VISIBLE);
        return detail;
    }

    /** A patient booked with the doctor on today + day, as the patient and calendar screens do; answers {patient id, appointment id}. */
    static String[] booked(String doctor, String name, String mobile, int day) throws IOException {
        ApiInterface api = api();
        // The patient is added with an empty file part, which stands for no photo.
        String patient = api.AddPatient(part(doctor), part(name), part("1990-05-01"), part("Female"), part(mobile),
                part(mobile + "@mail.example"), part("5 Beach Road"), part("Chennai"), part("Tamil Nadu"), part("600001"),
                part(doctor), MultipartBody.Part.createFormData("file", "", part(""))).execute().body().getPatientId();
        // day offsets the booking from today; for example 1 books tomorrow's date in ISO form.
        String date = LocalDate.now().plusDays(day).toString();
        // A single 10:00 to 10:30 slot is created; the lookup below takes the first slot of that
        // date, so the date should have no earlier slot.
        api.AddDoctorSlot(doctor, date, "10:00:00", "Morning", "Offline", "10:30:00", doctor).execute();
        String slot = api.getDoctorSlot(doctor, date).execute().body().getData().get(0).getId();
        api.AddAppointment(doctor, patient, slot, "Fever", date, "Offline", "New", "Cash", doctor).execute();
        // The appointment id is not in the booking answer, so it is found among upcoming
        // appointments by patient id; get() throws if none matches.
        String appointment = api.getUpcomingAppointment_service(doctor, "", "").execute().body().getData().stream()
                .filter(a -> a.getPatient_id().equals(patient)).findFirst().get().getId();
        // Index 0 is the patient id and index 1 the appointment id, the layout that ended() and
        // the upload call expect.
        return new String[]{patient, appointment};
    }

    /**
     * A consultation as the consultation screens (another job) leave it: the patient booked, two
     * medicines and two tests typed, the appointment ended with both sheets made.
     */
    static String[] consultation(String doctor, String name, String mobile, int day) throws IOException {
        String[] b = booked(doctor, name, mobile, day);
        // Two medicines typed for the appointment; the single-order test expects exactly two
        // medicine rows from these.
        api().FillPrescription(doctor, b[1], b[0], "Paracetamol", "500 mg", "3", "1-0-1", "After food", "1", "0", "1", doctor).execute();
        api().FillPrescription(doctor, b[1], b[0], "Cetirizine", "10 mg", "5", "0-0-1", "After food", "0", "0", "1", doctor).execute();
        api().AddappTest(doctor, b[1], b[0], "Complete blood count", LocalDate.now().toString(), "Fever for 3 days", "1", doctor).execute();
        api().AddappTest(doctor, b[1], b[0], "Chest X-ray", LocalDate.now().toString(), "Cough", "1", doctor).execute();
        // The six-element array from ended() is what sharePharmacy reads: 0 patient, 1
        // appointment, 2 prescription id, 3 its URL.
        return ended(doctor, b);
    }

    /**
     * Ends the booked appointment asking for both sheets, as StartAppointmentActivity does; answers
     * {patient id, appointment id, prescription sheet id, its URL, test sheet id, its URL}.
     */
    static String[] ended(String doctor, String[] booked) throws IOException {
        // The two "1" flags ask the server for both sheets, so the answer carries prescription and
        // test ids with their file paths.
        CommonResponse end = api().EndAppointment(booked[1], doctor, booked[0], "Viral fever", "Rest and fluids", "1", "1", doctor)
                .execute().body();
        return new String[]{booked[0], booked[1], end.getPrescription_id(), end.getFile_path(), end.getTest_id(), end.getTest_filepath()};
    }

    static RequestBody part(String value) {
        // Every multipart text field is sent as text/plain.
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    /** A photo of a handwritten sheet, as the consultation screen uploads it. */
    static MultipartBody.Part photo(String name) throws IOException {
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        // A blank 40×30 RGB image encoded with the JVM's ImageIO, since these tests run on a
        // desktop JVM; its content doesn't matter.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(40, 30, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", png);
        // Sent under the form field name "file" with the given file name and an image/png body.
        return MultipartBody.Part.createFormData("file", name, RequestBody.create(MediaType.parse("image/png"), png.toByteArray()));
    }

    /** Shares the consultation's prescription with the pharmacy as ConfirmShareDialogFragment does. */
    private static void sharePharmacy(String doctor, String[] c, String pharmacy, String comments) throws IOException {
        // The sheet type is chosen from the URL: one ending in .pdf is sent as "pdf", anything
        // else as "link".
        CommonResponse answer = api().ShareConfirmPharmacy(c[0], doctor, c[2], pharmacy, comments, c[3], c[1],
                c[3].endsWith(".pdf") ? "pdf" : "link", "9000000001", "Meena Iyer", doctor).execute().body();
        // On failure the server's message becomes the assertion text, so the cause shows in the
        // test report.
        assertEquals(answer.getMessage(), 1, (int) answer.getStatus());
    }
}
