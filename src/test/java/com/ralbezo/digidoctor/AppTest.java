/*
 * Sets up every app test on Robolectric. Before each test, Firebase is initialised, a fresh
 * BackendServer is started and APIClient.BASE_URL is pointed at it, and after each test the server
 * is stopped. Seeding helpers call the same ApiInterface the app uses, synchronously through
 * execute(), so data exists before any screen opens. The UI helpers drive views and then drain the
 * main looper, because the app's Retrofit callbacks and click handlers only run when that looper
 * is idled. waitUntil is the common primitive: it repeatedly idles the looper and polls a
 * condition until it holds or 20 seconds pass.
 */
package com.ralbezo.digidoctor;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.FirebaseApp;
import com.ralbezo.digidoctor.retrofit.APIClient;
import com.ralbezo.digidoctor.retrofit.ApiInterface;
import com.ralbezo.digidoctor.retrofit.CommonResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the replacement backend runs in-process on a free port and the app's
 * APIClient points at it; helpers wait for the app's Retrofit callbacks on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * Replaced before every test and read by subclasses only after startServer has run.
     */
    protected BackendServer server;

    @Before
    public void startServer() {
        // On a device FirebaseInitProvider does this at start; Robolectric starts no providers.
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        // Port 0 lets the server choose any free port, and baseUrl then reports the address
        // actually bound, so parallel or repeated runs do not collide.
        server = BackendServer.start(0);
        // Must be assigned before any screen or api() call talks to the server, which is why it
        // sits in the @Before method that JUnit runs ahead of each test body.
        APIClient.BASE_URL = server.baseUrl();
    }

    @After
    public void stopServer() {
        // Paired with start in startServer, so every test gets its own server for its whole run.
        server.stop();
    }

    /** Registers a doctor on the server through the app's own API, as RegisterActivity does; answers the id. */
    protected static String registerDoctor(String name, String mobile, String email, String password) throws IOException {
        // The 21 values are passed to Create_Doctor by position, so their order must match its
        // parameters. The mobile number is first, the name second, the email at index 13 and the
        // password at 14. "MCI-" plus the mobile gives each registered doctor a distinct value
        // derived from its number.
        String[] values = {mobile, name, "1980-04-12", "Female", name + " Clinic", "12 Lake Road", "Chennai", "Tamil Nadu",
                "600001", "MCI-" + mobile, "Dr", "General medicine", "Physician", email, password, "No", "13.08", "80.27",
                "No", "13.08", "80.27"};
        RequestBody[] parts = new RequestBody[values.length];
        for (int i = 0; i < values.length; i++) parts[i] = RequestBody.create(MediaType.parse("text/plain"), values[i]);
        // An empty "file" part with an empty file name keeps the multipart request the same shape
        // as one that carries an upload.
        MultipartBody.Part file = MultipartBody.Part.createFormData("file", "",
                RequestBody.create(MediaType.parse("text/plain"), ""));
        // execute() runs the call synchronously on the test thread and returns the parsed body, so
        // no looper wait is needed here, unlike the app's own enqueued calls.
        CommonResponse answer = api().Create_Doctor(parts[0], parts[1], parts[2], parts[3], parts[4], parts[5], parts[6],
                parts[7], parts[8], parts[9], parts[10], parts[11], parts[12], parts[13], parts[14], parts[15], parts[16],
                parts[17], parts[18], parts[19], parts[20], file).execute().body();
        // Status 1 is treated as success. Any other status fails the test with the server's own
        // message.
        if (answer.getStatus() != 1) throw new AssertionError(answer.getMessage());
        return answer.getDoctor_id();
    }

    /**
     * Builds a fresh ApiInterface on each call from whatever client APIClient hands out, after
     * BASE_URL has been set by startServer.
     */
    protected static ApiInterface api() {
        return APIClient.getClient().create(ApiInterface.class);
    }

    /** Runs the main looper until the condition holds (Retrofit answers arrive on it). */
    public static void waitUntil(BooleanSupplier condition) {
        // A 20-second deadline. A condition still false by then fails with "timed out waiting"
        // rather than hanging the build.
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            // Idling runs every task queued on the main looper, which is where Retrofit delivers
            // the app's callbacks. Without this step the condition would never change.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                // The short sleep lets the network and server threads make progress between polls,
                // without spinning the CPU.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt is rethrown unchecked so callers need no throws clause.
                throw new RuntimeException(e);
            }
        }
    }

    /** Waits until the toast with this text was shown. */
    public static void waitForToast(String text) {
        // Compares with the latest toast only. An earlier toast with the same text does not count
        // once another toast has replaced it.
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    public static void click(View view) {
        view.performClick();
        // Idling after the click runs whatever the click handler posted, such as fragment
        // transactions or dialogs, before the caller looks at the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a row of a list the way a finger does (the screens listen to touches, not clicks). */
    public static void tap(RecyclerView list, int position) {
        // The row must already be laid out. findViewByPosition returns null for a position that is
        // off screen, and the next line would then throw.
        View row = list.getLayoutManager().findViewByPosition(position);
        int[] at = new int[2];
        row.getLocationInWindow(at);
        // getLeft and getTop are relative to the list, which is what the list's dispatchTouchEvent
        // expects, so x and y are the row's centre in list coordinates. For example, a row at top
        // 120 with height 80 gives y = 160.
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Down and up land at the same point with event times 50 ms apart, short enough to count
        // as a tap rather than a long press or a drag.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The gesture only completes on ACTION_UP, so the row's touch listener acts here, and the
        // following idle runs its effects.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sets the text directly without key events, so any text watchers fire but no keyboard input
     * is simulated.
     */
    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Starts the activity that the given activity started last, as the system would. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent from the shadow's queue. A second call sees
        // the activity started after it, which is why tests that only wait use
        // peekNextStartedActivity instead.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !intent.getComponent().getClassName().equals(type.getName()))
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + intent);
        // The captured intent is passed through, so the new activity sees the same extras. setup()
        // carries it through create, start and resume so its views are ready to inspect.
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
