/*
 * Runs the doctor's consultation flow end to end under Robolectric, against the server that api()
 * calls. Each test first calls book(), which creates a new doctor, patient, slot and appointment
 * and signs the doctor in. The test then opens the appointment's detail screen and starts it,
 * types or uploads prescriptions and tests, and ends the consultation. It follows every activity
 * the app launches through next(). The fields doctorId, patientId and appId are set only by
 * book(), so it must run before startOffline(), detail() or any API check. Server answers arrive
 * asynchronously, so steps poll with waitUntil or waitForRows, and frame() lets new rows be laid
 * out before one is touched. Each result is checked twice: once on screen, and again through the
 * same API the app uses.
 */
package com.ralbezo.digidoctor;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ralbezo.digidoctor.VideoChat.VideoMainActivity;
import com.ralbezo.digidoctor.activity.MainActivity;
import com.ralbezo.digidoctor.activity.SingleAppointmentActivity;
import com.ralbezo.digidoctor.activity.StartAppointmentActivity;
import com.ralbezo.digidoctor.activity.UpcomingAppointmentActivity;
import com.ralbezo.digidoctor.activity.diagnostic.ChooseDiagnosticActivity;
import com.ralbezo.digidoctor.activity.diagnostic.MapDiagnosticActivity;
import com.ralbezo.digidoctor.activity.pharmacy.ChoosePharmacyActivity;
import com.ralbezo.digidoctor.activity.pharmacy.MapPharmacyActivity;
import com.ralbezo.digidoctor.fragment.PastAppointmentFragment;
import com.ralbezo.digidoctor.helperclass.Validation;
import com.ralbezo.digidoctor.retrofit.Resonse.DoctorViewRes.DiagnosticOrderDetail;
import com.ralbezo.digidoctor.retrofit.Resonse.PatientViewPharmacyRes.OrderDetail;
import com.ralbezo.digidoctor.retrofit.Resonse.PrescriptionRes.Prescription;
import com.ralbezo.digidoctor.retrofit.Resonse.UpcominAppointmentRes.UpcominAppointment;
import com.vincent.filepicker.filter.entity.NormalFile;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import static com.ralbezo.digidoctor.PharmacyTest.favourite;
import static com.ralbezo.digidoctor.PharmacyTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The consultation: StartAppointmentActivity for an offline appointment (started from the
 * appointment's detail screen), sharing with a pharmacy and a diagnostic centre after the end, the
 * nearby maps, and the online consultation in VideoMainActivity.
 */
public class ConsultationTest extends AppTest {

    /**
     * Ids of the doctor, patient and appointment that book() creates. They stay null until book()
     * runs. The helpers put them into intents and API calls, so every test must call book() before
     * anything else.
     */
    private String doctorId, patientId, appId;

    @Test
    public void offlineConsultationIsWrittenEndedAndThenShownAsPast() throws Exception {
        book("Offline");
        // A document is added for the patient before the screen opens. The Documents category then
        // counts one file, and its viewer lists the hospital name given here.
        api().addDocument(text(doctorId), text(patientId), text("2026-01-10"), text("City Hospital"), text("discharge.pdf"),
                text(""), MultipartBody.Part.createFormData("file", "discharge.pdf", text("%PDF-1.4"))).execute();
        StartAppointmentActivity start = startOffline();
        assertEquals("Meena Iyer", textOf(start, R.id.patient_name_txt));
        assertEquals("O+", textOf(start, R.id.blood_grp_txt));
        assertEquals("Penicillin", textOf(start, R.id.allergies_txt));
        assertEquals("4 Beach Road,\nChennai, Tamil Nadu,\n600004", textOf(start, R.id.address_txt));
        // The records panel lists four categories in a fixed order, and only the fourth
        // (Documents) holds a file. That is why the count is read at index 3 and row 3 is the one
        // opened.
        click(start.findViewById(R.id.document_lay));
        RecyclerView records = start.findViewById(R.id.medidoc_recyclerview);
        assertEquals(List.of("Prescriptions", "Tests", "Reports", "Documents"), rows(records, R.id.category_name_txt));
        assertEquals("1 files", rows(records, R.id.doc_count_txt).get(3));
        // findViewByPosition returns null until the row has been laid out, so a frame must pass
        // before row 3 is clicked.
        frame();
        click(records.getLayoutManager().findViewByPosition(3).findViewById(R.id.view_lay));
        DialogFragment documents = (DialogFragment) start.getSupportFragmentManager().findFragmentByTag("View");
        assertEquals(List.of("City Hospital"), rows(documents.getView().findViewById(R.id.view_medi_recyclerview), R.id.doc_name_txt));
        documents.dismiss();
        // Waits for the detail layout to show again after the viewer is dismissed, so the next
        // clicks land on a settled screen.
        waitUntil(() -> start.findViewById(R.id.detail_lay).getVisibility() == View.VISIBLE);

        click(start.findViewById(R.id.pres_lay));
        type(start, R.id.medicine_edt, "Paracetamol");
        type(start, R.id.power_edt, "500 mg");
        type(start, R.id.no_ofdays_edt, "5");
        // The first add has no dose time chosen, so it is refused with a toast and no row is
        // added. Pressing a plus icon picks a time, and the second add succeeds.
        click(start.findViewById(R.id.add_medi_btn));
        assertEquals("Select time", ShadowToast.getTextOfLatestToast());
        click(start.findViewById(R.id.day_plus_icon));
        click(start.findViewById(R.id.nt_plus_icon));
        click(start.findViewById(R.id.add_medi_btn));
        RecyclerView medicines = start.findViewById(R.id.fill_recyclerview);
        waitForRows(medicines, 1);
        type(start, R.id.medicine_edt, "Cetirizine");
        type(start, R.id.power_edt, "10 mg");
        type(start, R.id.no_ofdays_edt, "3");
        // The second medicine gets only the nt time and After food, with no day dose. Its row
        // therefore reads "3, After food" and shows "-" in the day column, while the first reads
        // "5, Before food" and "1".
        click(start.findViewById(R.id.nt_plus_icon));
        click(start.findViewById(R.id.after_food_txt));
        click(start.findViewById(R.id.add_medi_btn));
        waitForRows(medicines, 2);
        assertEquals(List.of("Paracetamol 500 mg", "Cetirizine 10 mg"), rows(medicines, R.id.category_name_txt));
        assertEquals(List.of("5, Before food", "3, After food"), rows(medicines, R.id.detail_txt));
        assertEquals(List.of("1", "-"), rows(medicines, R.id.day_txt));
        // Once typed lines exist, the upload card refuses with a toast. A prescription is either
        // typed or uploaded, never both.
        click(start.findViewById(R.id.upload_card));
        assertEquals("Prescription details already been filled.", ShadowToast.getTextOfLatestToast());

        click(start.findViewById(R.id.test_lay));
        type(start, R.id.test_title_edt, "CBC");
        // A test title alone is refused, because the description is required too.
        click(start.findViewById(R.id.add_test_btn));
        assertEquals("Enter description", ShadowToast.getTextOfLatestToast());
        type(start, R.id.testdescrip_edt, "Check for infection");
        click(start.findViewById(R.id.add_test_btn));
        RecyclerView tests = start.findViewById(R.id.filltest_recyclerview);
        waitForRows(tests, 1);
        type(start, R.id.test_title_edt, "Chest X-ray");
        type(start, R.id.testdescrip_edt, "Persistent cough");
        click(start.findViewById(R.id.add_test_btn));
        waitForRows(tests, 2);
        assertEquals(List.of("CBC", "Chest X-ray"), rows(tests, R.id.title_txt));

        click(start.findViewById(R.id.notes_lay));
        type(start, R.id.title_edt, "Viral fever");
        type(start, R.id.summary_edt, "Rest and fluids");
        // Pressing back opens the end dialog. Its end button finishes the consultation, and the
        // app then opens MainActivity, where the past list is read.
        start.onBackPressed();
        click(latestAlert().findViewById(R.id.end_btn));
        waitUntil(start::isFinishing);
        MainActivity main = next(start, MainActivity.class);

        click(main.findViewById(R.id.appointments_txt));
        waitUntil(() -> main.findViewById(R.id.viewpager) != null);
        ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(1);
        waitUntil(() -> pastList(main) != null && pastList(main).getAdapter() != null && pastList(main).getAdapter().getItemCount() > 0);
        frame();
        // Row 0 is the appointment just ended, because book() created only one appointment for
        // this doctor.
        click(pastList(main).getLayoutManager().findViewByPosition(0).findViewById(R.id.click_lay));
        SingleAppointmentActivity past = next(main, SingleAppointmentActivity.class);
        waitUntil(() -> past.findViewById(R.id.detail_lay).getVisibility() == View.VISIBLE);
        // "Fever" is the reason book() gave the appointment, so this confirms the past screen
        // loaded the same appointment.
        assertEquals("Fever", textOf(past, R.id.reason_txt));
        assertEquals("Viral fever", textOf(past, R.id.note_title_txt));
        assertEquals("Rest and fluids", textOf(past, R.id.note_summary_txt));
        // The typed lines show as one sheet each.
        assertEquals(1, ((RecyclerView) past.findViewById(R.id.pres_recyclerview)).getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) past.findViewById(R.id.test_recyclerview)).getAdapter().getItemCount());
    }

    @Test
    public void uploadedPrescriptionsAndTestsAreListedDeletedAndKeepTheirMode() throws Exception {
        book("Offline");
        // Granting these permissions lets the camera, gallery and document choices start their
        // intents directly, without a permission request in between.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        StartAppointmentActivity start = startOffline();
        ShadowActivity screen = shadowOf(start);
        click(start.findViewById(R.id.pres_lay));
        click(start.findViewById(R.id.upload_card));
        RecyclerView images = start.findViewById(R.id.upload_pres_recyclerview);
        // The upload list gets an adapter only after the first server answer, so clicks wait for
        // it.
        waitUntil(() -> images.getAdapter() != null);

        click(start.findViewById(R.id.up_image_lay));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.gallery_btn));
        // ShadowActivity records each activity started for result. receiveResult then hands the
        // screen a picked file, as if the gallery had answered.
        Intent gallery = screen.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        screen.receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file(start, "rx.jpg"))));
        waitForRows(images, 1);
        click(start.findViewById(R.id.up_image_lay));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.document_btn));
        Intent picker = screen.getNextStartedActivityForResult().intent;
        // The document picker returns its choice as a NormalFile list under the "ResultPickFILE"
        // extra. file() writes a small placeholder file so the path exists.
        ArrayList<NormalFile> picked = new ArrayList<>(List.of(new NormalFile(file(start, "old_rx.pdf").getPath())));
        screen.receiveResult(picker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("ResultPickFILE", picked));
        waitForRows(images, 2);

        // Uploads are now present, so the type card refuses with a toast and the upload layout
        // stays visible.
        click(start.findViewById(R.id.type_card));
        assertEquals("Prescription details already uploaded.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, start.findViewById(R.id.prescrip_upload_lay).getVisibility());

        frame();
        // Row 0 is the gallery image. After the delete is confirmed only the PDF is left, which
        // the server query below confirms by its file type.
        click(images.getLayoutManager().findViewByPosition(0).findViewById(R.id.delete_icon));
        click(latestAlert().getButton(DialogInterface.BUTTON_POSITIVE));
        waitForRows(images, 1);
        // The "Image" mode query returns the remaining upload. Its type is pdf, which shows the
        // picked document was stored in the same mode as the images.
        List<Prescription> left = api().getPrescription(doctorId, appId, patientId, "Image").execute().body().getData();
        assertEquals("pdf", left.get(0).getFile_type());

        click(start.findViewById(R.id.test_lay));
        click(start.findViewById(R.id.uploadtest_card));
        click(start.findViewById(R.id.test_image_lay));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.camera_btn));
        Intent camera = screen.getNextStartedActivityForResult().intent;
        // The camera result carries its picture as a 40×30 bitmap in the "data" extra, the way a
        // thumbnail capture answers.
        screen.receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)));
        RecyclerView testImages = start.findViewById(R.id.upload_test_recyclerview);
        waitForRows(testImages, 1);
        click(start.findViewById(R.id.typetest_card));
        assertEquals("Test details already uploaded.", ShadowToast.getTextOfLatestToast());
        // With a test image uploaded, the typed test form stays hidden.
        assertEquals(View.GONE, start.findViewById(R.id.test_fill_lay).getVisibility());

        // With its last image deleted, the tests may be typed instead.
        frame();
        // The adapter is kept because each answer installs a new adapter. Waiting for a different
        // adapter with zero items tells the delete's answer apart from the list that was already
        // shown.
        RecyclerView.Adapter<?> shown = testImages.getAdapter();
        click(testImages.getLayoutManager().findViewByPosition(0).findViewById(R.id.delete_icon));
        click(latestAlert().getButton(DialogInterface.BUTTON_POSITIVE));
        waitUntil(() -> testImages.getAdapter() != shown && testImages.getAdapter().getItemCount() == 0);
        click(start.findViewById(R.id.typetest_card));
        assertEquals(View.VISIBLE, start.findViewById(R.id.test_fill_lay).getVisibility());
    }

    @Test
    public void reviewAppointmentIsBookedOnANewSlot() throws Exception {
        book("Offline");
        StartAppointmentActivity start = startOffline();
        // The review panel loads today's slots. book() made one Offline slot and booked it, so
        // that slot is the only one listed.
        click(start.findViewById(R.id.review_lay));
        Spinner type = start.findViewById(R.id.spin_appointment_type);
        RecyclerView slots = start.findViewById(R.id.slot_time_recyclerview);
        showSlots(type, "Offline", slots, 1);
        frame();
        // The only slot is the one already booked, so tapping it is refused with a toast and no
        // slot is selected. The next toast comes from booking without a slot.
        tap(slots, 0);
        assertEquals("Appointment already booked", ShadowToast.getTextOfLatestToast());
        click(start.findViewById(R.id.review_book_lay));
        assertEquals("Select slot", ShadowToast.getTextOfLatestToast());

        // The first of next month: the pickers send the date unpadded ("2027-1-1").
        LocalDate review = LocalDate.now().withDayOfMonth(1).plusMonths(1);
        click(start.findViewById(R.id.reviewappoint_date_txt));
        pickDate(review);
        // No slots exist yet on the chosen date, so the empty-slot text shows.
        waitUntil(() -> start.findViewById(R.id.empty_slot_txt).getVisibility() == View.VISIBLE);
        // The label is built from unpadded day, month and year joined by dashes, matching what the
        // date picker sends.
        assertEquals(review.getDayOfMonth() + "-" + review.getMonthValue() + "-" + review.getYear(), textOf(start, R.id.reviewappoint_date_txt));

        click(start.findViewById(R.id.add_slot_btn));
        // The add-slot dialog checks its date before anything else: a name alone gets "Select
        // Date". The date, a 09:30 to 09:45 span and the offline type are then filled before
        // submit.
        AlertDialog add = latestAlert();
        ((TextView) add.findViewById(R.id.slot_name_edt)).setText("Review");
        click(add.findViewById(R.id.submit_btn));
        assertEquals("Select Date", ShadowToast.getTextOfLatestToast());
        click(add.findViewById(R.id.slot_date_edt));
        pickDate(review);
        click(add.findViewById(R.id.time_edt));
        pickTime(9, 30);
        click(add.findViewById(R.id.timeend_edt));
        pickTime(9, 45);
        click(add.findViewById(R.id.offline_select_image));
        click(add.findViewById(R.id.submit_btn));
        waitForToast("Slot added");
        assertFalse(add.isShowing());

        // Adding the slot reloads the date's slots, which resets the type spinner. showSlots
        // therefore chooses Offline again until the new 09:30 slot is listed.
        showSlots(type, "Offline", slots, 1);
        assertEquals(List.of("09:30:00"), rows(slots, R.id.time_txt));
        frame();
        tap(slots, 0);
        // The selected slot is accepted, but booking also needs a reason. Only after the reason is
        // typed does the booking go through and the review layout hide.
        click(start.findViewById(R.id.review_book_lay));
        assertEquals("Enter appointment reason", ShadowToast.getTextOfLatestToast());
        type(start, R.id.reviewreason_edt, "Review with the X-ray");
        click(start.findViewById(R.id.review_book_lay));
        waitForToast("Appointment booked");
        assertEquals(View.GONE, start.findViewById(R.id.review_click_lay).getVisibility());

        // The doctor now has two upcoming appointments: today's, and the review at index 1. The
        // server stores the review date in ISO form, unlike the unpadded label on screen.
        List<UpcominAppointment> upcoming = api().getUpcomingAppointment_service(doctorId, "", "").execute().body().getData();
        assertEquals(2, upcoming.size());
        assertEquals(review.toString(), upcoming.get(1).getAppointmentDate());
        assertEquals("09:30:00", upcoming.get(1).getSlotTime());
        assertEquals("Offline", upcoming.get(1).getApp_type());
    }

    @Test
    public void endingWithPrescriptionAndTestsSharesWithAPharmacyThenADiagnosticCentre() throws Exception {
        book("Offline");
        // Two pharmacies are linked as preferred. Of the centres, one is in-house and one
        // preferred, so the pharmacy chooser has no in-house section while the centre chooser
        // does.
        PharmacyTest.link(doctorId, "Lotus", "Preferred");
        String cityCare = PharmacyTest.link(doctorId, "City Care", "Preferred");
        String precision = DiagnosticTest.link(doctorId, "Precision", "Inhouse");
        DiagnosticTest.link(doctorId, "Apex", "Preferred");
        // A prescription line and a test are saved through the API before the screen opens, so
        // ending the consultation has something to share.
        api().FillPrescription(doctorId, appId, patientId, "Amoxicillin", "250 mg", "5", "", "After food", "1", "0", "1", doctorId).execute();
        api().AddappTest(doctorId, appId, patientId, "CBC", LocalDate.now().toString(), "Infection", "1", doctorId).execute();
        StartAppointmentActivity start = startOffline();
        click(start.findViewById(R.id.submit_btn));
        AlertDialog end = latestAlert();
        // With both share boxes ticked, ending opens ChoosePharmacyActivity first and, once that
        // share is confirmed, ChooseDiagnosticActivity.
        click(end.findViewById(R.id.prescription_share_checkbox));
        click(end.findViewById(R.id.diagnostic_sare_checkbox));
        click(end.findViewById(R.id.end_btn));
        waitUntil(start::isFinishing);

        ChoosePharmacyActivity pharmacies = next(start, ChoosePharmacyActivity.class);
        RecyclerView preferred = pharmacies.findViewById(R.id.preferred_recyclerview);
        waitForRows(preferred, 2);
        assertEquals(View.GONE, pharmacies.findViewById(R.id.inhouse_lay).getVisibility());
        assertEquals(List.of("Lotus Medicals", "City Care Chemists"), rows(preferred, R.id.pharmacy_txt));
        // Choose is refused until a row is selected. Row 1, the second linked pharmacy, is then
        // tapped, and choose opens the "Confirm share" dialog fragment with that pharmacy's name.
        click(pharmacies.findViewById(R.id.choose_btn));
        assertEquals("Pharmacy details missing", ShadowToast.getTextOfLatestToast());
        frame();
        tap(preferred, 1);
        click(pharmacies.findViewById(R.id.choose_btn));
        View confirm = ((DialogFragment) pharmacies.getSupportFragmentManager().findFragmentByTag("Confirm share")).getView();
        assertEquals("City Care Chemists", ((TextView) confirm.findViewById(R.id.name_txt)).getText().toString());
        ((TextView) confirm.findViewById(R.id.comment_edt)).setText("Deliver by evening");
        click(confirm.findViewById(R.id.confirm_btn));
        waitUntil(pharmacies::isFinishing);
        assertEquals("Shared with City Care Chemists", ShadowToast.getTextOfLatestToast());
        // The order as the server stores it for that pharmacy carries the comment typed in the
        // confirm dialog.
        OrderDetail order = api().PatientDoctorViewpharmacy(cityCare, doctorId).execute().body().getOrderDetails().get(0);
        assertEquals("Deliver by evening", order.getComments());
        assertEquals("50", order.getTotalAmount());

        ChooseDiagnosticActivity centres = next(pharmacies, ChooseDiagnosticActivity.class);
        RecyclerView inhouseCentres = centres.findViewById(R.id.inhouse_recyclerview);
        // Only the in-house list is awaited and read here. Its single centre is the one linked as
        // "Inhouse" above.
        waitForRows(inhouseCentres, 1);
        assertEquals(List.of("Precision Diagnostics"), rows(inhouseCentres, R.id.pharmacy_txt));
        frame();
        tap(inhouseCentres, 0);
        click(centres.findViewById(R.id.choose_btn));
        click(((DialogFragment) centres.getSupportFragmentManager().findFragmentByTag("Confirm share")).getView().findViewById(R.id.confirm_btn));
        waitUntil(centres::isFinishing);
        assertEquals("Shared with Precision Diagnostics", ShadowToast.getTextOfLatestToast());
        // After the last share, the app returns to MainActivity.
        next(centres, MainActivity.class);
        DiagnosticOrderDetail test = api().DoctorViewDiagnostic(precision, doctorId).execute().body().getOrderDetails().get(0);
        assertEquals("400", test.getTotalAmount());
        assertEquals(patientId, test.getPatient_id());
    }

    @Test
    public void nearbyPharmaciesAndCentresAreListedNearestFirst() throws Exception {
        book("Offline");
        // With location permissions granted but both providers off, the map screen shows the "GPS
        // settings" dialog and never gets a list adapter.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        // The chooser is built without intent extras, because the nearby map needs only the device
        // location.
        ChoosePharmacyActivity pharmacies = Robolectric.buildActivity(ChoosePharmacyActivity.class).setup().get();
        click(pharmacies.findViewById(R.id.map_nearby_lay));
        MapPharmacyActivity gpsOff = next(pharmacies, MapPharmacyActivity.class);
        assertEquals("GPS settings", shadowOf(ShadowDialog.getLatestDialog()).getTitle().toString());
        assertNull(((RecyclerView) gpsOff.findViewById(R.id.map_recyclerview)).getAdapter());

        Location bengaluru = new Location(LocationManager.GPS_PROVIDER);
        bengaluru.setLatitude(12.97);
        bengaluru.setLongitude(77.59);
        bengaluru.setTime(System.currentTimeMillis());
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Once GPS is on and a fix is simulated, the map lists four pharmacies, nearest first, so
        // row 0 is the closest.
        shadowOf(locations).simulateLocation(bengaluru);
        click(pharmacies.findViewById(R.id.map_nearby_lay));
        MapPharmacyActivity map = next(pharmacies, MapPharmacyActivity.class);
        RecyclerView nearPharmacies = map.findViewById(R.id.map_recyclerview);
        waitForRows(nearPharmacies, 4);
        assertEquals("Sunrise Pharma", rows(nearPharmacies, R.id.phar_name_txt).get(0));

        ChooseDiagnosticActivity centres = Robolectric.buildActivity(ChooseDiagnosticActivity.class).setup().get();
        click(centres.findViewById(R.id.map_nearby_lay));
        MapDiagnosticActivity mapCentres = next(centres, MapDiagnosticActivity.class);
        RecyclerView nearCentres = mapCentres.findViewById(R.id.map_recyclerview);
        waitForRows(nearCentres, 3);
        assertEquals("Wellness Labs", rows(nearCentres, R.id.phar_name_txt).get(0));
        frame();
        // Marking the nearest centre as a favourite toasts first, then the list rebinds. Row 0 is
        // fetched again on every poll until its icon shows the selected drawable.
        click(row(nearCentres, 0).findViewById(R.id.favourite_image));
        waitForToast("Added to favourites");
        waitUntil(() -> row(nearCentres, 0) != null && favourite(row(nearCentres, 0)) == R.drawable.favourite_select);
    }

    @Test
    public void onlineConsultationRunsInTheVideoScreenAndSharesItsTests() throws Exception {
        book("Online");
        DiagnosticTest.link(doctorId, "Precision", "Preferred");
        DiagnosticTest.link(doctorId, "Wellness", "Preferred");
        UpcomingAppointmentActivity detail = detail();
        // Start waits on the server before launching, so the test polls until an activity has been
        // recorded as started.
        click(detail.findViewById(R.id.start_btn));
        waitUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        VideoMainActivity video = next(detail, VideoMainActivity.class);
        // For an online appointment the video channel name is "digidoc_" followed by the
        // appointment id.
        assertEquals("digidoc_" + appId, textOf(video, R.id.channel_txt));
        // The consultation form lives in a DialogFragment tagged "online appointment" inside the
        // video screen. Its fields are set with setText on that sheet's views, since type() takes
        // an activity.
        View sheet = ((DialogFragment) video.getSupportFragmentManager().findFragmentByTag("online appointment")).getView();
        waitUntil(() -> sheet.findViewById(R.id.detail_lay).getVisibility() == View.VISIBLE);
        assertEquals("Meena Iyer", ((TextView) sheet.findViewById(R.id.patient_name_txt)).getText().toString());
        assertEquals("Online", ((TextView) sheet.findViewById(R.id.app_type_txt)).getText().toString());

        click(sheet.findViewById(R.id.pres_lay));
        ((TextView) sheet.findViewById(R.id.medicine_edt)).setText("Azithromycin");
        ((TextView) sheet.findViewById(R.id.power_edt)).setText("500 mg");
        ((TextView) sheet.findViewById(R.id.no_ofdays_edt)).setText("3");
        click(sheet.findViewById(R.id.add_medi_btn));
        assertEquals("Select time", ShadowToast.getTextOfLatestToast());
        click(sheet.findViewById(R.id.day_plus_icon));
        click(sheet.findViewById(R.id.add_medi_btn));
        waitForRows(sheet.findViewById(R.id.fill_recyclerview), 1);
        click(sheet.findViewById(R.id.test_lay));
        ((TextView) sheet.findViewById(R.id.test_title_edt)).setText("Throat swab");
        ((TextView) sheet.findViewById(R.id.testdescrip_edt)).setText("Tonsillitis");
        click(sheet.findViewById(R.id.add_test_btn));
        waitForRows(sheet.findViewById(R.id.filltest_recyclerview), 1);
        ((TextView) sheet.findViewById(R.id.title_edt)).setText("Tonsillitis");
        ((TextView) sheet.findViewById(R.id.summary_edt)).setText("Warm gargles");

        click(sheet.findViewById(R.id.submit_btn));
        AlertDialog end = latestAlert();
        // Only the diagnostic box is ticked, so ending goes straight to ChooseDiagnosticActivity
        // and no pharmacy chooser opens.
        click(end.findViewById(R.id.diagnostic_sare_checkbox));
        click(end.findViewById(R.id.end_btn));
        waitUntil(video::isFinishing);
        ChooseDiagnosticActivity centres = next(video, ChooseDiagnosticActivity.class);
        RecyclerView preferred = centres.findViewById(R.id.preferred_recyclerview);
        waitForRows(preferred, 2);
        frame();
        // Row 1 of the two preferred centres is chosen; the toast names the centre that received
        // the share.
        tap(preferred, 1);
        click(centres.findViewById(R.id.choose_btn));
        click(((DialogFragment) centres.getSupportFragmentManager().findFragmentByTag("Confirm share")).getView().findViewById(R.id.confirm_btn));
        waitForToast("Shared with Wellness Labs");

        // The past screen is built directly with the same extras the lists pass, to check what the
        // online consultation saved.
        SingleAppointmentActivity past = Robolectric.buildActivity(SingleAppointmentActivity.class,
                new Intent().putExtra("app_id", appId).putExtra("patient_id", patientId)).setup().get();
        waitUntil(() -> past.findViewById(R.id.detail_lay).getVisibility() == View.VISIBLE);
        assertEquals("Tonsillitis", textOf(past, R.id.note_title_txt));
        assertEquals(1, ((RecyclerView) past.findViewById(R.id.pres_recyclerview)).getAdapter().getItemCount());
    }

    // ---- helpers ----

    /**
     * A doctor signed in (the session as LoginActivity makes it), a patient with medical details,
     * and an appointment of the given type today at 10:00.
     */
    private void book(String type) throws Exception {
        // registerDoctor is called again on every book(), so each test works with its own doctor
        // and its own data.
        doctorId = registerDoctor("Asha Rao", "9876543210", "asha@example.com", "secret1");
        // The patient is added with an empty file part, so this patient has no photo.
        patientId = api().AddPatient(text(doctorId), text("Meena Iyer"), text("1990-02-03"), text("Female"), text("9000000001"),
                text("meena@example.com"), text("4 Beach Road"), text("Chennai"), text("Tamil Nadu"), text("600004"), text(doctorId),
                MultipartBody.Part.createFormData("file", "", text(""))).execute().body().getPatientId();
        api().AddPatientMedical(patientId, "120/80", "No", "No", "No", "O+", "Penicillin", "None").execute();
        String today = LocalDate.now().toString();
        // Sets up today's single 10:00 to 10:30 slot of the requested type. Index 0 is safe
        // because this doctor has no other slot today.
        api().AddDoctorSlot(doctorId, today, "10:00:00", "Morning", type, "10:30:00", doctorId).execute();
        String slot = api().getDoctorSlot(doctorId, today).execute().body().getData().get(0).getId();
        // The appointment's reason "Fever" is what the past screen later shows. appId is then read
        // back as the doctor's only upcoming appointment.
        api().AddAppointment(doctorId, patientId, slot, "Fever", today, type, "Pay", "Online", doctorId).execute();
        appId = api().getUpcomingAppointment_service(doctorId, "", "").execute().body().getData().get(0).getId();
        // Writes the signed-in session through Validation, using a bare Activity only as the
        // Context. Screens built afterwards read this doctor from the session.
        new Validation(Robolectric.buildActivity(Activity.class).get()).createLoginSession(doctorId, "Asha Rao", "9876543210",
                "asha@example.com", "", "1", doctorId, "asha@example.com");
    }

    /** The upcoming appointment's detail screen, as the appointments list opens it. */
    private UpcomingAppointmentActivity detail() {
        // Builds the detail screen with the patient and appointment extras and waits until its
        // server answer has filled the detail layout.
        UpcomingAppointmentActivity detail = Robolectric.buildActivity(UpcomingAppointmentActivity.class,
                new Intent().putExtra("patient_id", patientId).putExtra("app_id", appId)).setup().get();
        waitUntil(() -> detail.findViewById(R.id.detail_lay).getVisibility() == View.VISIBLE);
        return detail;
    }

    private StartAppointmentActivity startOffline() {
        UpcomingAppointmentActivity detail = detail();
        click(detail.findViewById(R.id.start_btn));
        // start_btn may wait on a server answer before launching, so next() runs only once an
        // intent has been recorded.
        waitUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        StartAppointmentActivity start = next(detail, StartAppointmentActivity.class);
        // The start screen loads the patient separately, and its detail layout shows only after
        // that answer.
        waitUntil(() -> start.findViewById(R.id.detail_lay).getVisibility() == View.VISIBLE);
        return start;
    }

    private static RecyclerView pastList(MainActivity main) {
        // Walks the child fragments of the container's current fragment. It returns null until a
        // PastAppointmentFragment with a view exists, so callers poll it.
        for (Fragment f : main.getSupportFragmentManager().findFragmentById(R.id.container_body).getChildFragmentManager().getFragments())
            if (f instanceof PastAppointmentFragment && f.getView() != null) return f.getView().findViewById(R.id.app_recyclerview);
        return null;
    }

    /** Lets a frame pass, so that new rows are laid out and can be touched. */
    private static void frame() {
        // Idles the main looper for 100 ms, which runs any queued layout and posted work.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Waits until the list shows this many rows (each answer replaces the list's adapter). */
    private static void waitForRows(RecyclerView list, int count) {
        // Matches an exact count, so a list that first shows stale rows keeps being polled until
        // the expected answer lands.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
    }

    /** The text of the view with this id in each row of the list, as its adapter binds them. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static List<String> rows(RecyclerView list, int id) {
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // A fresh view holder is created and bound for every item instead of reading on-screen
            // children. Rows outside the visible area are therefore included, and the list itself
            // is left untouched.
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            // The item layout must contain a TextView with this id. Otherwise the cast or the
            // lookup throws.
            texts.add(((TextView) row.itemView.findViewById(id)).getText().toString());
        }
        return texts;
    }

    private static String textOf(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Chooses the slot type until the slots show: a reload of the date's slots puts the spinner back
     * on "Select type", and the doctor chooses again.
     */
    private static void showSlots(Spinner type, String item, RecyclerView slots, int count) {
        waitUntil(() -> {
            // Runs on every poll. Whenever a reload has put the spinner back on another item, the
            // wanted item is chosen again, and this repeats until the list shows count rows.
            if (!item.equals(type.getSelectedItem())) {
                for (int i = 0; i < type.getCount(); i++) if (item.equals(type.getItemAtPosition(i))) type.setSelection(i);
            }
            return slots.getVisibility() == View.VISIBLE && slots.getAdapter() != null && slots.getAdapter().getItemCount() == count;
        });
    }

    private static AlertDialog latestAlert() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void pickDate(LocalDate date) {
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog counts months from zero, so March (month 3) is passed as 2.
        picker.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private static void pickTime(int hour, int minute) {
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private static File file(Activity activity, String name) throws Exception {
        File f = new File(activity.getCacheDir(), name);
        // Four placeholder bytes are enough, because only the file's path and name are used.
        Files.write(f.toPath(), new byte[]{1, 2, 3, 4});
        return f;
    }

    private static RequestBody text(String value) {
        // Wraps a value as a text/plain body for the multipart fields that addDocument and
        // AddPatient take.
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }
}
