/*
 * Covers the patients section of the main screen and the three-step add-patient flow: details,
 * medical details, then documents, ending on the patient's detail screen. Tests seed data with
 * signIn, registerDoctor and addPatient through api(), then drive screens through Robolectric
 * shadows. Dialogs come from ShadowDialog, and camera and gallery answers are fed back with
 * receiveResult. Scanning is fed through the digidoctor.scan_value system property, which the
 * After method clears. Several helpers are shared with other test classes, so their fixed values,
 * such as the birth date, gender and address addPatient sends, appear in assertions elsewhere.
 */
package com.ralbezo.digidoctor;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.ralbezo.digidoctor.activity.AddDocumentActivity;
import com.ralbezo.digidoctor.activity.AddMedicalDetailActivity;
import com.ralbezo.digidoctor.activity.AddPatientActivity;
import com.ralbezo.digidoctor.activity.MainActivity;
import com.ralbezo.digidoctor.activity.common.FullImageActivity;
import com.ralbezo.digidoctor.activity.user.PatientDetailActivity;
import com.ralbezo.digidoctor.helperclass.SharedHelper;
import com.ralbezo.digidoctor.helperclass.Validation;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Patients: the list with search, scan and delete; adding a patient with medical details and documents. */
public class PatientTest extends AppTest {

    @After
    public void noScan() {
        // System properties live for the whole JVM, so a scan value left by one test would
        // otherwise answer the next test's scan.
        System.clearProperty("digidoctor.scan_value");
    }

    @Test
    public void patientListSearchesByTextAndByScanAndOpensAPatient() throws Exception {
        String doctorId = signIn();
        String meera = addPatient(doctorId, "Meera Iyer", "9000000001");
        addPatient(doctorId, "Ravi Kumar", "9000000002");
        String other = registerDoctor("Kiran Das", "9876500000", "kiran@example.com", "secret2");
        addPatient(other, "Nila Sen", "9000000003");

        MainActivity main = patients();
        RecyclerView list = main.findViewById(R.id.add_patient_recyclerview);
        // Only the signed-in doctor's two patients are listed at first; the other doctor's patient
        // appears only through search.
        waitUntil(() -> list.getChildCount() == 2);
        assertEquals("Meera Iyer", text(list.getChildAt(0), R.id.pat_name_txt));
        assertEquals("Ravi Kumar", text(list.getChildAt(1), R.id.pat_name_txt));
        // The EMR number shown on the first row is kept to feed the scan later.
        String meeraEmr = text(list.getChildAt(0), R.id.digidocid_txt);

        click(main.findViewById(R.id.search_btn));
        assertEquals("Enter mobile number / EMR number to search", ShadowToast.getTextOfLatestToast());

        // Searching by the other doctor's patient's mobile finds that patient and clears the box.
        // A failed search below instead keeps the text and shows the empty layout.
        type(main, R.id.search_edt, "9000000003");
        click(main.findViewById(R.id.search_btn));
        waitUntil(() -> list.getChildCount() == 1 && text(list.getChildAt(0), R.id.pat_name_txt).equals("Nila Sen"));
        assertEquals("", text(main.findViewById(R.id.search_edt)));

        type(main, R.id.search_edt, "nobody");
        click(main.findViewById(R.id.search_btn));
        waitUntil(() -> main.findViewById(R.id.empty_lay).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getVisibility());
        assertEquals("nobody", text(main.findViewById(R.id.search_edt)));

        // These permissions are granted before the tap. The scan value is then the EMR read from
        // the first row, and the result must make the list visible again with just that patient.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        System.setProperty("digidoctor.scan_value", meeraEmr);
        click(main.findViewById(R.id.scan_icon));
        waitUntil(() -> list.getVisibility() == View.VISIBLE && list.getChildCount() == 1);
        assertEquals("Meera Iyer", text(list.getChildAt(0), R.id.pat_name_txt));

        click(list.getChildAt(0));
        // getNextStartedActivity consumes the queued intent, which carries the patient's id and
        // mobile as extras.
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(PatientDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(meera, detail.getStringExtra("patient_id"));
        assertEquals("9000000001", detail.getStringExtra("patient_mob"));
    }

    @Test
    public void deletingFromTheListAsksFirstAndReloadsTheList() throws Exception {
        String doctorId = signIn();
        addPatient(doctorId, "Meera Iyer", "9000000001");
        addPatient(doctorId, "Ravi Kumar", "9000000002");
        MainActivity main = patients();
        RecyclerView list = main.findViewById(R.id.add_patient_recyclerview);
        waitUntil(() -> list.getChildCount() == 2);

        list.getChildAt(0).performLongClick();
        // The long press asks first. The negative button leaves both patients in place; only the
        // positive button deletes, after which the server also holds one patient.
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        click(ask.getButton(AlertDialog.BUTTON_NEGATIVE));
        assertEquals(2, list.getAdapter().getItemCount());

        list.getChildAt(0).performLongClick();
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        waitForToast("Patient removed");
        waitUntil(() -> list.getChildCount() == 1);
        assertEquals("Ravi Kumar", text(list.getChildAt(0), R.id.pat_name_txt));
        assertEquals(1, api().getPatientList(doctorId).execute().body().getData().size());
    }

    @Test
    public void addingAPatientTakesDetailsMedicalDetailsAndDocumentsThenShowsThePatient() throws Exception {
        signIn();
        MainActivity main = patients();
        waitUntil(() -> main.findViewById(R.id.empty_lay).getVisibility() == View.VISIBLE);
        click(main.findViewById(R.id.add_patiernt_txt));
        AddPatientActivity add = next(main, AddPatientActivity.class);

        type(add, R.id.patient_name_edt, "Meera Iyer");
        // A five-digit number fails the phone check, so the first next-step tap stops with a
        // toast.
        type(add, R.id.phone_num_edt, "90000");
        type(add, R.id.email_edt, "meera@example.com");
        click(add.findViewById(R.id.next_step_btn));
        assertEquals("Enter valid phone number", ShadowToast.getTextOfLatestToast());
        type(add, R.id.phone_num_edt, "9000000001");
        click(add.findViewById(R.id.dob_txt));
        // DatePicker months count from zero, so month 4 is May, and the field shows 15-5-1990 with
        // no leading zero on the month.
        pickDate(1990, 4, 15);
        assertEquals("15-5-1990", text(add.findViewById(R.id.dob_txt)));
        click(add.findViewById(R.id.radioFemale));
        type(add, R.id.address_edt, "4 Beach Road");
        type(add, R.id.city_edt, "Chennai");
        type(add, R.id.state_edt, "Tamil Nadu");
        type(add, R.id.pincode_edt, "600002");
        // Tapping the photo opens the camera-or-gallery sheet that takePhoto then uses.
        click(add.findViewById(R.id.user_profile_image));
        takePhoto(add);
        click(add.findViewById(R.id.next_step_btn));
        // The details are saved before the screen finishes and moves on to the medical step.
        waitUntil(add::isFinishing);
        assertEquals("Patient added", ShadowToast.getTextOfLatestToast());

        AddMedicalDetailActivity medical = next(add, AddMedicalDetailActivity.class);
        Spinner bloodGroups = medical.findViewById(R.id.spin_blood_group);
        // The spinner fills asynchronously, and 9 entries mark it as loaded; with none chosen, the
        // next step asks for a blood group.
        waitUntil(() -> bloodGroups.getCount() == 9);
        click(medical.findViewById(R.id.next_step_btn));
        assertEquals("Select blood group", ShadowToast.getTextOfLatestToast());
        // Each layout toggles its answer. Diabetes tapped once ends Yes, asthma tapped twice ends
        // No, and hypertension tapped once ends Yes, as the detail screen checks at the end.
        click(medical.findViewById(R.id.diabet_lay));
        click(medical.findViewById(R.id.asthma_lay));
        click(medical.findViewById(R.id.asthma_lay));
        click(medical.findViewById(R.id.hyper_lay));
        // Position 7 is the entry the detail screen later shows as O+. The looper is idled so the
        // selection listener runs before the next tap reads the choice.
        bloodGroups.setSelection(7);
        shadowOf(Looper.getMainLooper()).idle();
        type(medical, R.id.allergies_edt, "Penicillin");
        click(medical.findViewById(R.id.next_step_btn));
        waitUntil(medical::isFinishing);

        AddDocumentActivity documents = next(medical, AddDocumentActivity.class);
        RecyclerView docs = documents.findViewById(R.id.doc_recyclerview);
        waitUntil(() -> docs.getAdapter() != null);
        // Adding with no file is refused with Upload document; a file has to be picked first, from
        // the sheet opened by edu_lay.
        click(documents.findViewById(R.id.add_btn));
        assertEquals("Upload document", ShadowToast.getTextOfLatestToast());
        click(documents.findViewById(R.id.edu_lay));
        pickFromGallery(documents, file("scan.jpg"));
        assertEquals("scan.jpg", text(documents.findViewById(R.id.file_name_txt)));
        type(documents, R.id.doc_hosp_edt, "City Hospital");
        click(documents.findViewById(R.id.add_btn));
        waitForToast("Document added");
        waitUntil(() -> docs.getChildCount() == 1);

        click(documents.findViewById(R.id.edu_lay));
        takePhoto(documents);
        type(documents, R.id.doc_hosp_edt, "Lake Clinic");
        click(documents.findViewById(R.id.add_btn));
        // The photo document lacks a date, so adding stops with Date until one is picked: month 0
        // is January, giving 09-01-2024.
        assertEquals("Date", ShadowToast.getTextOfLatestToast());
        click(documents.findViewById(R.id.date_edt));
        pickDate(2024, 0, 9);
        click(documents.findViewById(R.id.add_btn));
        waitUntil(() -> docs.getChildCount() == 2);
        assertEquals("Lake Clinic", text(docs.getChildAt(1), R.id.doc_name_txt));
        assertEquals("09-01-2024", text(docs.getChildAt(1), R.id.date_txt));

        // Deleting the first document goes through a confirm dialog. The camera document then
        // moves to the first row, and tapping its name opens the full-image screen titled with the
        // hospital.
        click(docs.getChildAt(0).findViewById(R.id.delete_icon));
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        waitForToast("Document deleted");
        waitUntil(() -> docs.getChildCount() == 1);
        assertEquals("Lake Clinic", text(docs.getChildAt(0), R.id.doc_name_txt));
        click(docs.getChildAt(0).findViewById(R.id.name_txt));
        Intent photo = shadowOf(documents).getNextStartedActivity();
        assertEquals(FullImageActivity.class.getName(), photo.getComponent().getClassName());
        assertEquals("Lake Clinic", photo.getStringExtra("title_str"));

        click(documents.findViewById(R.id.next_btn));
        // The detail screen starts only after a server answer, so nextWhenStarted waits for the
        // intent before taking it.
        PatientDetailActivity detail = nextWhenStarted(documents, PatientDetailActivity.class);
        assertEquals("Meera Iyer", text(detail.findViewById(R.id.pat_name_txt)));
        assertEquals("O+", text(detail.findViewById(R.id.blood_grp_txt)));
        assertEquals("Yes", text(detail.findViewById(R.id.diabete_txt)));
        assertEquals("No", text(detail.findViewById(R.id.ashtma_txt)));
        assertEquals("Yes", text(detail.findViewById(R.id.blood_pressure_txt)));
        assertEquals("Penicillin", text(detail.findViewById(R.id.allergies_txt)));
        // No medication was entered in the medical step, and the detail shows Nil for it.
        assertEquals("Nil", text(detail.findViewById(R.id.medi_txt)));
        // The image extra carries the stored upload path of the photo taken in the first step.
        assertTrue(detail.getIntent().getStringExtra("patient_image").contains("/uploads/"));
    }

    @Test
    public void addingAFoundPatientFillsTheFormAndAddsThemToTheDoctorsPatients() throws Exception {
        String doctorId = signIn();
        String other = registerDoctor("Kiran Das", "9876500000", "kiran@example.com", "secret2");
        String nila = addPatient(other, "Nila Sen", "9000000003");
        // The EMR number of the other doctor's patient is read from the server to feed the scan.
        String emr = api().getProfile(nila, "2").execute().body().getData().getEmrNumber();
        MainActivity main = patients();
        waitUntil(() -> main.findViewById(R.id.empty_lay).getVisibility() == View.VISIBLE);
        click(main.findViewById(R.id.add_patiernt_txt));
        AddPatientActivity add = next(main, AddPatientActivity.class);

        type(add, R.id.search_edt, "9111111111");
        click(add.findViewById(R.id.search_btn));
        waitForToast("No patient found for 9111111111");

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        // With no scan value set, the scan fails with Please try again; once the property holds
        // the EMR, the result list appears in an alert dialog.
        click(add.findViewById(R.id.scan_icon));
        assertEquals("Please try again", ShadowToast.getTextOfLatestToast());
        System.setProperty("digidoctor.scan_value", emr);
        click(add.findViewById(R.id.scan_icon));
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        RecyclerView found = ShadowDialog.getLatestDialog().findViewById(R.id.search_pateint_recyclerview);
        assertEquals(1, found.getChildCount());
        // Choosing the found patient fills the form from their profile, so the values match what
        // addPatient sent.
        tap(found, 0);
        assertEquals("Nila Sen", text(add.findViewById(R.id.patient_name_edt)));
        assertEquals("9000000003", text(add.findViewById(R.id.phone_num_edt)));
        assertEquals("01-01-1990", text(add.findViewById(R.id.dob_txt)));
        assertTrue(((RadioButton) add.findViewById(R.id.radioFemale)).isChecked());
        assertEquals("600002", text(add.findViewById(R.id.pincode_edt)));

        // Submitting a found patient links them to this doctor instead of creating a new one. The
        // toast says so, the medical step receives the existing id, and the doctor's list then
        // starts with them.
        click(add.findViewById(R.id.next_step_btn));
        waitUntil(add::isFinishing);
        assertEquals("Patient already registered: added to your patients", ShadowToast.getTextOfLatestToast());
        assertEquals(nila, next(add, AddMedicalDetailActivity.class).getIntent().getStringExtra("patient_id"));
        assertEquals("Nila Sen", api().getPatientList(doctorId).execute().body().getData().get(0).getName());
    }

    /** Home with the patients section shown, as a screen returning to it asks. */
    static MainActivity patients() {
        // The key is written before the activity is built, so the main screen opens on the
        // patients section. The wait is for the list view, which exists only once that section's
        // view is attached.
        SharedHelper.putkey(RuntimeEnvironment.getApplication(), "display_pos", "2");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> main.findViewById(R.id.add_patient_recyclerview) != null);
        return main;
    }

    /** Registers a doctor and creates the session as LoginActivity does; answers the doctor's id. */
    static String signIn() throws Exception {
        String doctorId = registerDoctor("Asha Rao", "9876543210", "asha@example.com", "secret1");
        // An Activity built without setup is enough to construct Validation; the session then
        // names the newly registered doctor, so later screens act for that id.
        new Validation(Robolectric.buildActivity(Activity.class).get()).createLoginSession(doctorId, "Asha Rao", "9876543210",
                "asha@example.com", "", "1", doctorId, "asha@example.com");
        return doctorId;
    }

    static String addPatient(String doctor, String name, String mobile) throws Exception {
        // Eleven text fields in the order AddPatient takes them, with the doctor's id both first
        // and last; the email's local part is the first word of the name, lowercased. Every
        // patient gets the same birth date, gender and address, which other tests assert.
        String[] v = {doctor, name, "1990-01-01", "Female", mobile, name.split(" ")[0].toLowerCase() + "@example.com",
                "4 Beach Road", "Chennai", "Tamil Nadu", "600002", doctor};
        RequestBody[] p = new RequestBody[v.length];
        for (int i = 0; i < v.length; i++) p[i] = RequestBody.create(MediaType.parse("text/plain"), v[i]);
        // The file part is empty: both its filename and its body hold no data.
        MultipartBody.Part file = MultipartBody.Part.createFormData("file", "", RequestBody.create(MediaType.parse("text/plain"), ""));
        // Retrofit's body() is null on an unsuccessful response, so a failed add surfaces here as
        // a NullPointerException.
        return api().AddPatient(p[0], p[1], p[2], p[3], p[4], p[5], p[6], p[7], p[8], p[9], p[10], file).execute().body().getPatientId();
    }

    static void pickDate(int year, int month, int day) {
        // The latest dialog must be the date picker opened by the preceding tap, or the cast
        // fails; the month is zero-based, as DatePicker expects.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** In the open camera-or-gallery sheet, takes a photo with the camera. */
    static void takePhoto(Activity screen) {
        // Camera permission is granted first, so the sheet's camera button leads straight to the
        // capture intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.camera_btn));
        Intent camera = shadowOf(screen).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The result carries a 40 by 30 bitmap in the data extra, the form in which an image
        // capture without an output file returns its thumbnail.
        Intent photo = new Intent().putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888));
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, photo);
    }

    /** In the open camera-or-gallery sheet, picks the file from the gallery. */
    static void pickFromGallery(Activity screen, File file) {
        // The gallery button is expected to start an activity once this permission is held; the
        // result carries the file's Uri as its data, and the screen shows the file's name.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.gallery_btn));
        Intent gallery = shadowOf(screen).getNextStartedActivity();
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /** A small picture file, as a gallery holds. */
    static File file(String name) throws IOException {
        // getExternalFilesDir(null) gives the root of the app's external files directory, and
        // FileOutputStream overwrites any file already there with that name.
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 60 by 40 JPEG at quality 90; the try block closes the stream before the path is
            // returned.
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** Waits until the screen started an activity of this type (after a server answer), then starts it. */
    static <T extends Activity> T nextWhenStarted(Activity from, Class<T> type) {
        // peekNextStartedActivity leaves the intent queued, so next can still consume it.
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from, type);
    }

    static String text(View view) {
        // Any view is cast to TextView, so edit fields read the same way; a view that is not a
        // TextView throws ClassCastException.
        return ((TextView) view).getText().toString();
    }

    static String text(View view, int id) {
        return text(view.findViewById(id));
    }
}
