/*
 * Drives sign-in end to end under Robolectric. A doctor is registered on the server first, then
 * the test goes from the e-mail entry screen to the password screen to home. A second case takes
 * the sub-user route instead. Each screen is reached by waiting until the previous activity
 * finishes and then taking the activity it started. The session that home reads back is checked
 * through Validation.
 */
package com.ralbezo.digidoctor;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralbezo.digidoctor.activity.MainActivity;
import com.ralbezo.digidoctor.activity.user.CheckMobEMailActivity;
import com.ralbezo.digidoctor.activity.user.LoginActivity;
import com.ralbezo.digidoctor.helperclass.Validation;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The start: the launcher, the e-mail check, sign-in and home. */
public class SignInTest extends AppTest {

    @Test
    public void doctorSignsInFromTheLauncherAndSeesHome() throws Exception {
        // The doctor exists on the server before any screen opens, so the e-mail typed below
        // belongs to a known account.
        registerDoctor("Asha Rao", "9876543210", "asha@example.com", "secret1");

        CheckMobEMailActivity entry = Robolectric.buildActivity(CheckMobEMailActivity.class).setup().get();
        // Continue with an empty e-mail is refused at once with a toast, and the entry screen
        // stays open.
        click(entry.findViewById(R.id.continue_btn));
        assertEquals("Enter email id", ShadowToast.getTextOfLatestToast());

        type(entry, R.id.email_edt, "asha@example.com");
        click(entry.findViewById(R.id.continue_btn));
        // The password screen is taken only after the entry finishes, since that is when the entry
        // has started it.
        waitUntil(entry::isFinishing);
        LoginActivity login = next(entry, LoginActivity.class);
        assertEquals("asha@example.com", ((TextView) login.findViewById(R.id.username_edt)).getText().toString());

        click(login.findViewById(R.id.login_btn));
        assertEquals("Enter password", ShadowToast.getTextOfLatestToast());

        type(login, R.id.password_edt, "wrong");
        click(login.findViewById(R.id.login_btn));
        // A wrong password needs the server's answer, hence the wait. It gives only a toast: the
        // screen stays open and starts nothing.
        waitForToast("Wrong password");
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());

        type(login, R.id.password_edt, "secret1");
        click(login.findViewById(R.id.login_btn));
        waitUntil(login::isFinishing);
        MainActivity main = next(login, MainActivity.class);
        // The test waits for the name view before reading it, because home may not have it right
        // after start.
        waitUntil(() -> main.findViewById(R.id.patient_name_txt) != null);
        assertEquals("Asha Rao", ((TextView) main.findViewById(R.id.patient_name_txt)).getText().toString());
        assertEquals("DDDR100008", ((TextView) main.findViewById(R.id.digidocid_txt)).getText().toString());
        assertEquals("asha@example.com", new Validation(main).getUserDetails().get("usermail"));
    }

    @Test
    public void subUserIsOfferedAndSignsIn() throws Exception {
        String doctorId = registerDoctor("Asha Rao", "9876543210", "asha@example.com", "secret1");
        // Status 1 from AddSubuser is required before the UI steps, so the sub-user is stored
        // under the doctor's id.
        assertEquals(1, (int) api().AddSubuser("Ravi Kumar", "Nurse", "9123456780", "ravi@example.com", doctorId, "ravi12")
                .execute().body().getStatus());

        CheckMobEMailActivity entry = Robolectric.buildActivity(CheckMobEMailActivity.class).setup().get();
        type(entry, R.id.email_edt, "asha@example.com");
        click(entry.findViewById(R.id.continue_btn));
        // An e-mail with a sub-user shows a fragment to choose who signs in, so the test waits for
        // that fragment rather than for the entry to finish.
        waitUntil(() -> !entry.getSupportFragmentManager().getFragments().isEmpty());
        RecyclerView subUsers = entry.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.subuser_recyclerview);
        waitUntil(() -> subUsers.getChildCount() == 1);
        // Tapping the only row moves on to the password screen for that sub-user.
        tap(subUsers, 0);
        LoginActivity login = next(entry, LoginActivity.class);

        type(login, R.id.password_edt, "ravi12");
        click(login.findViewById(R.id.login_btn));
        waitUntil(login::isFinishing);
        MainActivity main = next(login, MainActivity.class);
        HashMap<String, String> session = new Validation(main).getUserDetails();
        // The session keeps the doctor's id as userid, while sub_id must hold a different id, and
        // usertype must read 4.
        assertEquals(doctorId, session.get("userid"));
        assertEquals("4", session.get("usertype"));
        assertFalse(session.get("sub_id").equals(doctorId));
    }
}
