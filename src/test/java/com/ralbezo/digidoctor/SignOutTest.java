/*
 * Checks that signing out from home empties the stored session and restarts the app at the e-mail
 * entry in a fresh task. The session is written through Validation before MainActivity is created,
 * so home opens already signed in without the sign-in screens.
 */
package com.ralbezo.digidoctor;

import android.content.Intent;
import android.widget.TextView;

import com.ralbezo.digidoctor.activity.MainActivity;
import com.ralbezo.digidoctor.activity.user.CheckMobEMailActivity;
import com.ralbezo.digidoctor.helperclass.Validation;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Signing out from the home screen (the sign-out after a password change is in ProfileTest). */
public class SignOutTest extends AppTest {

    @Test
    public void signOutEndsTheSessionAndLeavesNoWayBack() throws Exception {
        String id = registerDoctor("Asha Rao", "9876543210", "asha@example.com", "secret1");
        // The activity is built but not yet created, so the session can be stored before its
        // start-up code reads it.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        // The session as LoginActivity makes it after a sign-in.
        new Validation(controller.get()).createLoginSession(id, "Asha Rao", "9876543210", "asha@example.com", "", "1", id, "asha@example.com");
        MainActivity main = controller.setup().get();
        // The test waits until the name from the session is actually shown, so sign-out is tapped
        // on a fully loaded home.
        waitUntil(() -> main.findViewById(R.id.patient_name_txt) != null
                && ((TextView) main.findViewById(R.id.patient_name_txt)).getText().toString().equals("Asha Rao"));

        click(main.findViewById(R.id.signout_txt));
        // After sign-out the session values read back as empty strings, not null.
        assertEquals("", new Validation(main).getUserDetails().get("userid"));
        assertEquals("", new Validation(main).getUserDetails().get("usermail"));
        assertTrue(main.isFinishing());
        Intent entry = shadowOf(main).getNextStartedActivity();
        assertEquals(CheckMobEMailActivity.class.getName(), entry.getComponent().getClassName());
        // The entry starts a fresh task with the app's screens cleared, so Back leaves the app.
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        assertEquals(flags, entry.getFlags() & flags);
        // The entry opened with that intent starts with an empty e-mail field, so nothing from the
        // old session is prefilled.
        CheckMobEMailActivity screen = Robolectric.buildActivity(CheckMobEMailActivity.class, entry).setup().get();
        assertEquals("", ((TextView) screen.findViewById(R.id.email_edt)).getText().toString());
    }
}
