/*
 * Runs the diagnostic centre screens: the list in MainActivity's diagnostic section, adding a
 * centre by search, a centre's detail with its orders, and one order with its tests, reports and
 * history. Each test registers its own doctor. Centres are tied to that doctor with link(), and
 * orders come from PharmacyTest's consultation, booked and ended helpers followed by
 * shareDiagnostic. Loads are asynchronous, so rows are read with row() and names() only after a
 * visibility or child-count wait. link() is also used by ConsultationTest.
 */
package com.ralbezo.digidoctor;

import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.ralbezo.digidoctor.activity.MainActivity;
import com.ralbezo.digidoctor.activity.common.PdfActivity;
import com.ralbezo.digidoctor.activity.diagnostic.AddDiagnosticActivity;
import com.ralbezo.digidoctor.activity.diagnostic.DiagnosticDetailActivity;
import com.ralbezo.digidoctor.activity.diagnostic.SingleDiangosticOrderActivity;
import com.ralbezo.digidoctor.activity.pharmacy.ViewMapActivity;
import com.ralbezo.digidoctor.fragment.diagnostic.DiagnosticFragment;
import com.ralbezo.digidoctor.helperclass.CustomDialog;
import com.ralbezo.digidoctor.retrofit.CommonResponse;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;

import static com.ralbezo.digidoctor.PharmacyTest.booked;
import static com.ralbezo.digidoctor.PharmacyTest.consultation;
import static com.ralbezo.digidoctor.PharmacyTest.ended;
import static com.ralbezo.digidoctor.PharmacyTest.favourite;
import static com.ralbezo.digidoctor.PharmacyTest.home;
import static com.ralbezo.digidoctor.PharmacyTest.names;
import static com.ralbezo.digidoctor.PharmacyTest.part;
import static com.ralbezo.digidoctor.PharmacyTest.photo;
import static com.ralbezo.digidoctor.PharmacyTest.row;
import static com.ralbezo.digidoctor.PharmacyTest.section;
import static com.ralbezo.digidoctor.PharmacyTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Diagnostic centres: the list (in-house, preferred, search, favourite, map), adding one, its detail with orders, one order with reports. */
public class DiagnosticTest extends AppTest {

    @Test
    public void listShowsInHouseAndPreferredCentresSearchesFavouritesMapsAndOpensOne() throws Exception {
        String doctor = registerDoctor("Asha Rao", "9876543210", "asha@example.com", "secret1");
        // One centre is linked in-house and two as preferred, so both sections of the list are
        // filled.
        link(doctor, "DDDC2001", "Inhouse");
        link(doctor, "DDDC2002", "Preferred");
        link(doctor, "DDDC2003", "Preferred");
        MainActivity main = home(doctor);
        View list = section(main, R.id.diagnostic_txt, DiagnosticFragment.class).getView();
        waitUntil(() -> list.findViewById(R.id.detail_lay).getVisibility() == View.VISIBLE);
        RecyclerView inhouse = list.findViewById(R.id.inhouse_recyclerview), preferred = list.findViewById(R.id.preferred_recyclerview);
        assertEquals(List.of("Precision Diagnostics"), names(inhouse));
        assertEquals(List.of("Apex Scan Centre", "Wellness Labs"), names(preferred));
        assertEquals("7 Velachery Main Road,\nChennai, Tamil Nadu,600042.", text(row(preferred, 0), R.id.location_txt));

        // Marks the first preferred centre as a favourite. Row 0 is fetched again on each poll,
        // because the list rebinds when the answer arrives, while the second row stays unselected.
        click(row(preferred, 0).findViewById(R.id.favourite_image));
        waitUntil(() -> row(preferred, 0) != null && favourite(row(preferred, 0)) == R.drawable.favourite_select);
        assertEquals(R.drawable.favourite_unselected, favourite(row(preferred, 1)));

        // The map row opens ViewMapActivity with the centre's name and coordinates.
        click(row(preferred, 1).findViewById(R.id.map_lay));
        ViewMapActivity map = next(main, ViewMapActivity.class);
        assertEquals("Wellness Labs", text(map.getWindow().getDecorView(), R.id.title_txt));
        assertEquals("12.9665, 77.6033", text(map.getWindow().getDecorView(), R.id.location_txt));

        // An empty search is refused with a toast.
        click(list.findViewById(R.id.search_btn));
        assertEquals("Enter diagnostic name, id or mobile number", ShadowToast.getTextOfLatestToast());
        ((TextView) list.findViewById(R.id.search_edt)).setText("Chennai");
        click(list.findViewById(R.id.search_btn));
        waitUntil(() -> list.findViewById(R.id.detail_lay).getVisibility() == View.VISIBLE);
        assertEquals(List.of("Precision Diagnostics", "Apex Scan Centre"), names(preferred));
        assertEquals(View.GONE, list.findViewById(R.id.inhouse_lay).getVisibility());

        click(list.findViewById(R.id.add_diagnostic_txt));
        next(main, AddDiagnosticActivity.class);

        // After the search, row 1 is the second match, and its detail screen opens with that
        // centre's name.
        click(row(preferred, 1).findViewById(R.id.click_lay));
        DiagnosticDetailActivity detail = next(main, DiagnosticDetailActivity.class);
        waitUntil(() -> detail.findViewById(R.id.detail_lay).getVisibility() == View.VISIBLE);
        assertEquals("Apex Scan Centre", text(detail.getWindow().getDecorView(), R.id.prmcy_name_txt));
    }

    @Test
    public void doctorFindsACentreByIdAndLinksItAsInHouse() throws Exception {
        String doctor = registerDoctor("Asha Rao", "9876543210", "asha@example.com", "secret1");
        MainActivity main = home(doctor);
        View list = section(main, R.id.diagnostic_txt, DiagnosticFragment.class).getView();
        // A new doctor has no centres, so the empty layout shows and its add button is used.
        waitUntil(() -> list.findViewById(R.id.empty_lay).getVisibility() == View.VISIBLE);
        click(list.findViewById(R.id.add_diagnostic_lay));
        AddDiagnosticActivity add = next(main, AddDiagnosticActivity.class);

        // Adding before any search is refused with a toast.
        click(add.findViewById(R.id.add_doctor_btn));
        assertEquals("Search the diagnostic", ShadowToast.getTextOfLatestToast());

        type(add, R.id.search_edt, "DDDC2003");
        click(add.findViewById(R.id.search_btn));
        waitUntil(() -> add.findViewById(R.id.doctor_detail_lay).getVisibility() == View.VISIBLE);
        View v = add.getWindow().getDecorView();
        assertEquals("Wellness Labs", text(v, R.id.pharmacy_txt));
        assertEquals("19 Residency Road,Bengaluru,Karnataka,560025.", text(v, R.id.address_txt));
        // For this centre the delivery layout shows and the credit layout stays hidden.
        assertEquals(View.VISIBLE, add.findViewById(R.id.delivery_lay).getVisibility());
        assertEquals(View.GONE, add.findViewById(R.id.credit_lay).getVisibility());

        // Adding after a search still needs a type: without the radio button it is refused, and
        // after choosing it the screen closes with a toast naming the type.
        click(add.findViewById(R.id.add_doctor_btn));
        assertEquals("Select diagnostic type", ShadowToast.getTextOfLatestToast());
        click(add.findViewById(R.id.inhouse_radio_btn));
        click(add.findViewById(R.id.add_doctor_btn));
        waitUntil(add::isFinishing);
        assertEquals("Wellness Labs added as Inhouse", ShadowToast.getTextOfLatestToast());

        MainActivity back = next(add, MainActivity.class);
        View again = back.getSupportFragmentManager().findFragmentById(R.id.container_body).getView();
        waitUntil(() -> again.findViewById(R.id.detail_lay).getVisibility() == View.VISIBLE);
        assertEquals(List.of("Wellness Labs"), names(again.findViewById(R.id.inhouse_recyclerview)));
        // The only linked centre is in-house, so the preferred section stays hidden when
        // MainActivity comes back.
        assertEquals(View.GONE, again.findViewById(R.id.prefeered_lay).getVisibility());
    }

    @Test
    public void detailShowsTheCentreAndItsOrdersMapsAndUnlinks() throws Exception {
        String doctor = registerDoctor("Asha Rao", "9876543210", "asha@example.com", "secret1");
        String precision = link(doctor, "DDDC2001", "Preferred");
        // Two consultations share with the same centre, giving it two orders.
        shareDiagnostic(doctor, consultation(doctor, "Meena Iyer", "9000000001", 1), precision, "Fasting sample");
        shareDiagnostic(doctor, consultation(doctor, "Ravi Das", "9000000002", 2), precision, "Urgent");
        DiagnosticDetailActivity detail = openDetail(doctor);
        View v = detail.getWindow().getDecorView();
        assertEquals("DDDC2001", text(v, R.id.digidocid_txt));
        assertEquals("9840000201", text(v, R.id.mobile_txt));
        assertEquals("22 Poonamallee High Road, Chennai,Tamil Nadu, 600010.", text(v, R.id.location_txt));
        assertEquals("2", text(v, R.id.order_count_txt));
        // Each shared order totals 800, which the single-order test shows, so two orders make
        // 1600.
        assertEquals("र 1600", text(v, R.id.order_value_txt));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.credit_lay).getVisibility());
        RecyclerView orders = detail.findViewById(R.id.order_recyclerview);
        waitUntil(() -> orders.getChildCount() == 2);
        // Row 0 holds the second share, as its "Urgent" comment shows.
        View newest = row(orders, 0);
        assertEquals("Comment : Urgent", text(newest, R.id.comment_txt));
        assertEquals("Asha Rao", text(newest, R.id.doctor_txt));
        assertEquals("Home test", text(newest, R.id.test_type_txt));
        assertEquals(day(1), text(newest, R.id.slot_date_txt));
        assertEquals("10:00 AM", text(newest, R.id.slot_time_txt));

        click(detail.findViewById(R.id.location_map_lay));
        assertEquals("Precision Diagnostics", text(next(detail, ViewMapActivity.class).getWindow().getDecorView(), R.id.title_txt));

        click(detail.findViewById(R.id.menu_icon));
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The popup menu is driven through its shadow's click listener. Choosing delete unlinks
        // the centre, closes the detail, and leaves the list empty.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.delete));
        waitUntil(detail::isFinishing);
        assertEquals("Removed", ShadowToast.getTextOfLatestToast());
        View list = next(detail, MainActivity.class).getSupportFragmentManager().findFragmentById(R.id.container_body).getView();
        waitUntil(() -> list.findViewById(R.id.empty_lay).getVisibility() == View.VISIBLE);
    }

    @Test
    public void orderShowsItsTestsReportsFileAndHistory() throws Exception {
        String doctor = registerDoctor("Asha Rao", "9876543210", "asha@example.com", "secret1");
        String precision = link(doctor, "DDDC2001", "Preferred");
        String[] c = consultation(doctor, "Meena Iyer", "9000000001", 1);
        shareDiagnostic(doctor, c, precision, "Fasting sample");
        DiagnosticDetailActivity detail = openDetail(doctor);
        RecyclerView orders = detail.findViewById(R.id.order_recyclerview);
        waitUntil(() -> orders.getChildCount() == 1);
        // The order number is read from the row so the report's link can be matched against it
        // later.
        String orderNo = text(row(orders, 0), R.id.orderid_txt);
        click(row(orders, 0).findViewById(R.id.click_lay));
        SingleDiangosticOrderActivity order = next(detail, SingleDiangosticOrderActivity.class);
        waitUntil(() -> order.findViewById(R.id.full_lay).getVisibility() == View.VISIBLE);
        View v = order.getWindow().getDecorView();
        assertEquals("Precision Diagnostics", text(v, R.id.diagnostic_name_txt));
        assertEquals("Meena Iyer", text(v, R.id.name_txt));
        assertEquals("Completed", text(v, R.id.order_status_txt));
        assertEquals("Paid", text(v, R.id.pay_status_txt));
        assertEquals("र 800", text(v, R.id.test_tot_amt));
        assertEquals(View.VISIBLE, order.findViewById(R.id.slot_lay).getVisibility());
        assertEquals(day(1), text(v, R.id.other_pickdate_txt));
        assertEquals(View.VISIBLE, order.findViewById(R.id.pdf_view_lay).getVisibility());
        // A shared PDF sheet loads in the WebView as a viewer URL carrying the encoded sheet link
        // c[5].
        assertEquals("https://docs.google.com/gview?embedded=true&url=" + Uri.encode(c[5]),
                shadowOf((WebView) order.findViewById(R.id.webview)).getLastLoadedUrl());
        RecyclerView tests = order.findViewById(R.id.test_recycelerview), reports = order.findViewById(R.id.report_recyclerview);
        waitUntil(() -> tests.getChildCount() == 2 && reports.getChildCount() == 1);
        assertEquals("Chest X-ray", text(row(tests, 1), R.id.testname_txt));

        click(row(reports, 0).findViewById(R.id.click_lay));
        PdfActivity report = next(order, PdfActivity.class);
        // Opening a report hands PdfActivity a link that ends with "_report_" plus the order
        // number.
        assertTrue(report.getIntent().getStringExtra("link").endsWith("_report_" + orderNo + ".pdf"));

        click(order.findViewById(R.id.history_btn));
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        RecyclerView log = ShadowDialog.getLatestDialog().findViewById(R.id.orderlogrecyclerview);
        waitUntil(() -> log.getChildCount() > 0);
        // The history dialog lists three log entries, with the first status change at row 0.
        assertEquals(3, log.getAdapter().getItemCount());
        assertEquals("Change from: Order initiated to Order Processing by Diagnostic", text(row(log, 0), R.id.detail_txt));
    }

    @Test
    public void searchesThatFindNothingShowTheEmptyListOrCloseTheAddScreen() throws Exception {
        String doctor = registerDoctor("Asha Rao", "9876543210", "asha@example.com", "secret1");
        link(doctor, "DDDC2002", "Preferred");
        MainActivity main = home(doctor);
        View list = section(main, R.id.diagnostic_txt, DiagnosticFragment.class).getView();
        waitUntil(() -> list.findViewById(R.id.detail_lay).getVisibility() == View.VISIBLE);
        ((TextView) list.findViewById(R.id.search_edt)).setText("Mumbai");
        click(list.findViewById(R.id.search_btn));
        // A search with no match shows the empty layout instead of the list, and keeps the typed
        // text in the search field.
        waitUntil(() -> list.findViewById(R.id.empty_lay).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.findViewById(R.id.detail_lay).getVisibility());
        assertEquals("Mumbai", text(list, R.id.search_edt));

        click(list.findViewById(R.id.add_diagnostic_lay));
        AddDiagnosticActivity add = next(main, AddDiagnosticActivity.class);
        click(add.findViewById(R.id.search_btn));
        assertEquals("Enter diagnostic id or mobile number", ShadowToast.getTextOfLatestToast());
        type(add, R.id.search_edt, "9999999999");
        click(add.findViewById(R.id.search_btn));
        // On the add screen, a number that finds no centre toasts and closes the screen.
        waitForToast("No diagnostic centre found for 9999999999");
        assertTrue(add.isFinishing());
    }

    @Test
    public void orderOfPhotographedTestsShowsThePhoto() throws Exception {
        String doctor = registerDoctor("Asha Rao", "9876543210", "asha@example.com", "secret1");
        String precision = link(doctor, "DDDC2001", "Preferred");
        String[] b = booked(doctor, "Meena Iyer", "9000000001", 1);
        // A test photo is uploaded before the consultation ends. Shares built from it carry an
        // image, not a PDF.
        api().addTestImage(part(doctor), part(b[1]), part(b[0]), part(LocalDate.now().toString()), part("Asha Rao"),
                part(doctor), photo("tests.png")).execute();
        shareDiagnostic(doctor, ended(doctor, b), precision, "");
        DiagnosticDetailActivity detail = openDetail(doctor);
        RecyclerView orders = detail.findViewById(R.id.order_recyclerview);
        waitUntil(() -> orders.getChildCount() == 1);
        click(row(orders, 0).findViewById(R.id.click_lay));
        SingleDiangosticOrderActivity order = next(detail, SingleDiangosticOrderActivity.class);
        waitUntil(() -> order.findViewById(R.id.full_lay).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, order.findViewById(R.id.image_view_lay).getVisibility());
        assertEquals(View.GONE, order.findViewById(R.id.pdf_view_lay).getVisibility());
        // The photo loads asynchronously: the progress bar hides once it arrives, and only then is
        // the drawable checked.
        waitUntil(() -> order.findViewById(R.id.imageprogress_bar).getVisibility() == View.GONE);
        assertTrue(((ImageView) order.findViewById(R.id.imageview)).getDrawable() != null);
        // The photographed order lists no priced tests, so its total is zero.
        assertEquals("र 0", text(order.getWindow().getDecorView(), R.id.test_tot_amt));
    }

    @Test
    public void orderLeftBeforeItsDetailsArriveIgnoresThem() throws Exception {
        String doctor = registerDoctor("Asha Rao", "9876543210", "asha@example.com", "secret1");
        String precision = link(doctor, "DDDC2001", "Preferred");
        // The patient has a photo: booking by the same mobile keeps the registered patient.
        api().AddPatient(part(doctor), part("Meena Iyer"), part("1990-05-01"), part("Female"), part("9000000001"), part(""),
                part(""), part(""), part(""), part(""), part(doctor), photo("meena.png")).execute();
        // The shared order belongs to the patient added above with a photo.
        shareDiagnostic(doctor, consultation(doctor, "Meena Iyer", "9000000001", 1), precision, "");
        DiagnosticDetailActivity detail = openDetail(doctor);
        RecyclerView orders = detail.findViewById(R.id.order_recyclerview);
        waitUntil(() -> orders.getChildCount() == 1);
        click(row(orders, 0).findViewById(R.id.click_lay));
        // The user goes back before the order's details arrive.
        server.holdingAnswers(() -> Robolectric.buildActivity(SingleDiangosticOrderActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().pause().stop().destroy());
        // The order screen is built from the intent the row click recorded. Its whole lifecycle
        // runs while the server's answers are held back. Once they are released, the test passes
        // when the CustomDialog progress flag drops.
        waitUntil(() -> !CustomDialog.cus_dialog);
    }

    // ---- helpers ----

    private static String day(int fromToday) {
        // Formats with zero-padded day and month, unlike the unpadded review date label in
        // ConsultationTest.
        return LocalDate.now().plusDays(fromToday).format(DateTimeFormatter.ofPattern("dd-MM-yyyy"));
    }

    /** Links the centre (found by its DigiDoc id or name) to the doctor as the add screen does; answers its id. */
    static String link(String doctor, String digidocId, String type) throws IOException {
        // Takes the first search hit and asserts that the add answered status 1. The centre's id
        // is returned so orders can be shared with it and looked up.
        String id = api().getSearchDiagnostic(digidocId, doctor).execute().body().getData().get(0).getId();
        assertEquals(1, (int) api().doctor_add_diagnostic(doctor, id, type, doctor).execute().body().getStatus());
        return id;
    }

    /** Shares the consultation's test sheet with the centre as ConfirmShareDialogFragment does. */
    private static void shareDiagnostic(String doctor, String[] c, String centre, String comments) throws IOException {
        // The kind is "pdf" when the sheet link c[5] ends in .pdf and "link" otherwise. The
        // server's message becomes the assertion message if the status is not 1.
        CommonResponse answer = api().patient_share_diagnostic(c[0], doctor, c[4], centre, comments, c[5], c[1],
                c[5].endsWith(".pdf") ? "pdf" : "link", "9000000001", "Meena Iyer", doctor).execute().body();
        assertEquals(answer.getMessage(), 1, (int) answer.getStatus());
    }

    /** Opens the doctor's first preferred centre from its row in the list. */
    private DiagnosticDetailActivity openDetail(String doctor) {
        MainActivity main = home(doctor);
        View list = section(main, R.id.diagnostic_txt, DiagnosticFragment.class).getView();
        RecyclerView preferred = list.findViewById(R.id.preferred_recyclerview);
        // Waits for the preferred rows to appear before clicking the first one, then waits for the
        // detail screen's own load.
        waitUntil(() -> preferred.getChildCount() > 0);
        click(row(preferred, 0).findViewById(R.id.click_lay));
        DiagnosticDetailActivity detail = next(main, DiagnosticDetailActivity.class);
        waitUntil(() -> detail.findViewById(R.id.detail_lay).getVisibility() == View.VISIBLE);
        return detail;
    }
}
