/*
 * Starts the app's launcher activity under Robolectric and checks what its first screen shows. The
 * launch intent from the package manager gives the activity class, and Robolectric takes that
 * activity through setup(). A depth-first walk then collects the text of every visible view in
 * layout order. The list is printed and compared with the expected entry screen.
 */
package com.ralbezo.digidoctor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * The start: the launcher activity of the manifest, run under Robolectric, prints what its first
 * screen shows. The app talks to the server named by -Ddigidoctor.base_url (default this machine).
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void launcherShowsTheEntryScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The class named in the launch intent is loaded by reflection, and asSubclass throws if
        // that class is not an Activity.
        Class<? extends Activity> type = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs the lifecycle through resume and makes the activity visible, so the
        // window's decor view is laid out before it is read.
        Activity activity = Robolectric.buildActivity(type, launch).setup().get();

        List<String> shown = new ArrayList<>();
        texts(activity.getWindow().getDecorView(), shown);
        System.out.println(type.getSimpleName() + " shows: " + shown);
        assertEquals("[DigiDoctor, field: Email id, Continue]", shown.toString());
    }

    private static void texts(View view, List<String> out) {
        // A view that is INVISIBLE or GONE is skipped along with its whole subtree, so hidden text
        // never reaches the list.
        if (view.getVisibility() != View.VISIBLE) return;
        // EditText must be tested before TextView because it is a subclass; fields are listed by
        // their hint, with a "field: " prefix, rather than their content.
        if (view instanceof EditText) out.add("field: " + ((EditText) view).getHint());
        else if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
    }
}
