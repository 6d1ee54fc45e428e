/*
 * Tests that a patient's documents open in the viewer that matches their type. Three files (an
 * image, a PDF and a video) are uploaded through the API with upload(). The test then opens the
 * patient's detail screen, the medical-records list and the category dialog, and taps each
 * document in turn. For each tap it checks which activity starts and which link that activity
 * receives or loads.
 */
package com.ralbezo.digidoctor;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.VideoView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ralbezo.digidoctor.activity.common.FullImageActivity;
import com.ralbezo.digidoctor.activity.common.PdfActivity;
import com.ralbezo.digidoctor.activity.common.VideoActivity;
import com.ralbezo.digidoctor.activity.user.PatientDetailActivity;

import org.junit.Test;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import static com.ralbezo.digidoctor.PatientTest.addPatient;
import static com.ralbezo.digidoctor.PatientTest.signIn;
import static com.ralbezo.digidoctor.PatientTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The document viewers: a document opens in the viewer of its type, from the patient's medical records. */
public class DocumentViewerTest extends AppTest {

    @Test
    public void eachDocumentOpensInTheViewerOfItsType() throws Exception {
        String doctorId = signIn();
        String meera = addPatient(doctorId, "Meera Iyer", "9000000001");
        upload(doctorId, meera, "City Hospital", "xray.jpg");
        upload(doctorId, meera, "Lake Clinic", "blood report.pdf");
        upload(doctorId, meera, "Gait Lab", "walk.mp4");

        PatientDetailActivity detail = PatientDetailTest.open("Meera Iyer");
        click(detail.findViewById(R.id.medi_doc_click_lay));
        RecyclerView records = detail.findViewById(R.id.medidoc_recyclerview);
        // The records list should reach four rows. The fourth row (index 3) is the one that
        // gathers the three uploads, and its count text reads "3 files".
        waitUntil(() -> records.getChildCount() == 4);
        assertEquals("3 files", text(records.getChildAt(3), R.id.doc_count_txt));
        click(records.getChildAt(3).findViewById(R.id.view_lay));
        // The category dialog is looked up by its fragment tag "View" in the detail activity's
        // fragment manager. Its root view holds the category name and the document list.
        View category = ((DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("View")).getView();
        assertEquals("Documents", text(category.findViewById(R.id.category_name_txt)));
        RecyclerView documents = category.findViewById(R.id.view_medi_recyclerview);
        waitUntil(() -> documents.getChildCount() == 3);

        // The test assumes the documents are listed in upload order: index 0 is xray.jpg, 1 is the
        // PDF and 2 is the video. Taps go to either type_icon or name_txt, so both targets are
        // exercised.
        click(documents.getChildAt(0).findViewById(R.id.type_icon));
        FullImageActivity image = next(detail, FullImageActivity.class);
        assertEquals("City Hospital", text(image.findViewById(R.id.title_txt)));
        // The stored link has the form .../uploads/<digits>_xray.jpg, so the server adds a numeric
        // prefix and an underscore to the file name.
        assertTrue(image.getIntent().getStringExtra("image_link").matches(".*/uploads/\\d+_xray\\.jpg"));

        click(documents.getChildAt(1).findViewById(R.id.name_txt));
        PdfActivity pdf = next(detail, PdfActivity.class);
        String link = pdf.getIntent().getStringExtra("link");
        // The space in "blood report.pdf" comes back as an underscore in the stored name.
        assertTrue(link.endsWith("_blood_report.pdf"));
        // The PDF screen does not load the link directly. It loads the gview embed URL with the
        // link escaped by Uri.encode, and the WebView shadow records that URL.
        assertEquals("https://docs.google.com/gview?embedded=true&url=" + Uri.encode(link),
                shadowOf((WebView) pdf.findViewById(R.id.webview)).getLastLoadedUrl());

        click(documents.getChildAt(2).findViewById(R.id.type_icon));
        // Peeking leaves the started intent queued, so its video_url can be read here and still be
        // compared with the URI the player was given.
        Intent video = shadowOf(detail).peekNextStartedActivity();
        VideoView player = next(detail, VideoActivity.class).findViewById(R.id.videoview);
        assertEquals(video.getStringExtra("video_url"), shadowOf(player).getVideoURIString());
        assertTrue(video.getStringExtra("video_url").endsWith("_walk.mp4"));
    }

    /** Uploads a document for the patient as AddDocumentActivity sends it (the date left to the server). */
    static void upload(String doctorId, String patient, String hospital, String name) throws Exception {
        MediaType text = MediaType.parse("text/plain");
        // The file part is named "file" and holds 2048 zero bytes. The size text "0.01 Mb" is sent
        // as written, not worked out from the content.
        MultipartBody.Part file = MultipartBody.Part.createFormData("file", name,
                RequestBody.create(MediaType.parse("multipart/form-data"), new byte[2048]));
        // The text fields go in the order addDocument takes them, each as text/plain. The third
        // field is empty, and a status of 1 is what the test treats as success.
        assertEquals(1, (int) api().addDocument(RequestBody.create(text, doctorId), RequestBody.create(text, patient),
                RequestBody.create(text, ""), RequestBody.create(text, hospital), RequestBody.create(text, name),
                RequestBody.create(text, "0.01 Mb"), file).execute().body().getStatus());
    }
}
