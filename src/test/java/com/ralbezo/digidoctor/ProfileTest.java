/*
 * Drives the profile screen end to end under Robolectric: each test registers a doctor, signs in
 * through profileOf, opens the profile tab and acts on its views, dialogs and toasts. page and
 * fragment find tab pages, which sit in a child fragment manager, and wait until their content has
 * loaded. api() then reads back what the server stored, so each step is checked both on screen and
 * on the server. takePhoto and pickLocation feed the camera and map screens with activity results
 * and a proxied map delegate. APIClient.BASE_URL is static and shared, so a test that points it at
 * a closed port must restore it before later requests can succeed.
 */
package com.ralbezo.digidoctor;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.LatLng;
import com.ralbezo.digidoctor.activity.MainActivity;
import com.ralbezo.digidoctor.activity.common.MapActivity;
import com.ralbezo.digidoctor.activity.user.CheckMobEMailActivity;
import com.ralbezo.digidoctor.activity.user.EditProfileActivity;
import com.ralbezo.digidoctor.activity.user.LoginActivity;
import com.ralbezo.digidoctor.fragment.BankDetailFragment;
import com.ralbezo.digidoctor.fragment.ClinicProfileFragment;
import com.ralbezo.digidoctor.fragment.DoctorProfileFragment;
import com.ralbezo.digidoctor.fragment.EditClinicProfileFragment;
import com.ralbezo.digidoctor.fragment.EditProfileFragment;
import com.ralbezo.digidoctor.fragment.SubuserFragment;
import com.ralbezo.digidoctor.helperclass.Validation;
import com.ralbezo.digidoctor.retrofit.APIClient;
import com.ralbezo.digidoctor.retrofit.Resonse.ClinicProfileRes.ClinicProfile;
import com.ralbezo.digidoctor.retrofit.Resonse.SubuserResp.Subuser;
import com.ralbezo.digidoctor.retrofit.Resonse.UserProfileRes.UserProfile;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.ServerSocket;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The profile: header and tabs, fees, password change, sub-users, editing the profile and the clinic. */
@Config(qualifiers = "h1200dp") // tall enough for every row of a list to be laid out
public class ProfileTest extends AppTest {

    /**
     * Checks the header and two tabs right after registration, then the fees dialog: validation
     * keeps it open, and a valid submit closes it and refreshes both fee lines.
     */
    @Test
    public void doctorSeesProfileTabsAndEditsFees() throws Exception {
        String id = registerDoctor("Asha Rao", "9876543210", "asha@example.com", "secret1");
        MainActivity main = profileOf("asha@example.com", "secret1");
        assertEquals("Asha Rao", text(main, R.id.username_txt));
        // The shown id is the registered id plus 100000 behind the prefix; for an id of "7" the
        // expected text is "DDDR100007".
        assertEquals("DDDR" + (100000 + Integer.parseInt(id)), text(main, R.id.digidocid_txt));
        assertEquals(View.VISIBLE, main.findViewById(R.id.update_profile_btn).getVisibility());

        View doctor = page(main, DoctorProfileFragment.class);
        assertEquals("Physician", text(doctor, R.id.specialization_txt));
        assertEquals("Asha Rao Clinic", text(doctor, R.id.hospital_txt));
        // A newly registered doctor has no fee yet, so the online line shows zero.
        assertEquals("Fee : \u0930 0", text(doctor, R.id.online_txt));
        View clinic = page(main, ClinicProfileFragment.class);
        assertEquals("Asha Rao Clinic", text(clinic, R.id.name_txt));
        assertEquals("asha@example.com", text(clinic, R.id.email_txt));

        click(doctor.findViewById(R.id.edit_online_icon));
        Dialog fees = ShadowDialog.getLatestDialog();
        assertEquals("0", text(fees, R.id.online_fees_edt));
        click(fees.findViewById(R.id.submit_btn));
        // An empty offline field is reported first; the next toast shows the online field is
        // checked only after offline passes.
        assertEquals("Enter offline fees", ShadowToast.getTextOfLatestToast());
        type(fees, R.id.offline_edt, "400");
        click(fees.findViewById(R.id.submit_btn));
        assertEquals("Enter online fees", ShadowToast.getTextOfLatestToast());
        assertTrue(fees.isShowing());

        type(fees, R.id.online_fees_edt, "250");
        click(fees.findViewById(R.id.submit_btn));
        // The fee lines update only after the server answers, so this polls rather than asserting
        // at once.
        waitUntil(() -> text(doctor, R.id.online_txt).equals("Fee : \u0930 250"));
        assertEquals("Fee : \u0930 400", text(doctor, R.id.offline_txt));
        assertFalse(fees.isShowing());
        assertEquals("Fees updated", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Walks through a local mismatch, a wrong old password rejected by the server, and a
     * successful change that clears the session and leaves only the new password able to log in.
     */
    @Test
    public void changedPasswordReachesTheServerAndSignsOut() throws Exception {
        registerDoctor("Asha Rao", "9876543210", "asha@example.com", "secret1");
        MainActivity main = profileOf("asha@example.com", "secret1");
        View doctor = page(main, DoctorProfileFragment.class);

        click(doctor.findViewById(R.id.change_pass_btn));
        Dialog change = ShadowDialog.getLatestDialog();
        type(change, R.id.old_pss, "secret1");
        type(change, R.id.new_pass, "better22");
        // The confirmation differs from the new password by one character.
        type(change, R.id.cnfrm_pass, "better2");
        click(change.findViewById(R.id.submit_btn));
        // This toast is read without waiting, which shows the mismatch is caught before any
        // request is sent.
        assertEquals("Password Missmatch", ShadowToast.getTextOfLatestToast());
        assertTrue(change.isShowing());

        type(change, R.id.old_pss, "secret");
        type(change, R.id.cnfrm_pass, "better22");
        click(change.findViewById(R.id.submit_btn));
        waitForToast("The old password is wrong");
        // A rejected old password must not sign the user out.
        assertFalse(main.isFinishing());

        // The dialog is fetched again after reopening rather than reusing the first one.
        click(doctor.findViewById(R.id.change_pass_btn));
        Dialog again = ShadowDialog.getLatestDialog();
        type(again, R.id.old_pss, "secret1");
        type(again, R.id.new_pass, "better22");
        type(again, R.id.cnfrm_pass, "better22");
        click(again.findViewById(R.id.submit_btn));
        waitForToast("Password changed");
        assertTrue(main.isFinishing());
        assertEquals(CheckMobEMailActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The stored user id is blank after sign-out.
        assertEquals("", new Validation(main).getUserDetails().get("userid"));
        // The same login call gives status 1 for the new password and 0 for the old one, which
        // proves the change reached the server.
        assertEquals(1, (int) api().getLogin("asha@example.com", "better22", "1", "", "", "ANDROID").execute().body().getStatus());
        assertEquals(0, (int) api().getLogin("asha@example.com", "secret1", "1", "", "", "ANDROID").execute().body().getStatus());
    }

    /**
     * Adds two sub-users, edits one and deletes both, checking the list after each server round
     * trip and once against the server directly.
     */
    @Test
    public void doctorAddsEditsAndDeletesSubUsers() throws Exception {
        String doctorId = registerDoctor("Asha Rao", "9876543210", "asha@example.com", "secret1");
        MainActivity main = profileOf("asha@example.com", "secret1");
        View subusers = page(main, SubuserFragment.class);
        RecyclerView list = subusers.findViewById(R.id.subuser_recyclerview);

        Dialog add = addSubUser(subusers, "Ravi Kumar", "Nurse", "9123456780", "ravi@example.com", "ravi12", "ravi13");
        // A mismatched confirmation is caught in the dialog, which stays open, so the same dialog
        // is corrected and submitted again.
        assertEquals("Password mismatch", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isShowing());
        type(add, R.id.confrmpassword_edt_edt, "ravi12");
        click(add.findViewById(R.id.submit_btn));
        waitUntil(() -> list.getChildCount() == 1);
        assertFalse(add.isShowing());
        addSubUser(subusers, "Meena Iyer", "Receptionist", "9123456781", "meena@example.com", "meena1", "meena1");
        waitUntil(() -> list.getChildCount() == 2);
        // New sub-users are appended, so the second one added sits at position 1.
        assertEquals("Meena Iyer", text(list.getChildAt(1), R.id.sub_name_txt));
        assertEquals("Receptionist", text(list.getChildAt(1), R.id.designation_txt));

        click(list.getChildAt(0).findViewById(R.id.edit_icon));
        Dialog edit = ShadowDialog.getLatestDialog();
        assertEquals("Ravi Kumar", text(edit, R.id.sub_name_txt));
        type(edit, R.id.designation_txt, "");
        click(edit.findViewById(R.id.submit_btn));
        // A cleared designation is rejected before any request is made.
        assertEquals("Enter designation", ShadowToast.getTextOfLatestToast());
        type(edit, R.id.designation_txt, "Head nurse");
        click(edit.findViewById(R.id.submit_btn));
        // The list reloads after an edit, so both the row count and the new text are awaited
        // together.
        waitUntil(() -> list.getChildCount() == 2 && text(list.getChildAt(0), R.id.designation_txt).equals("Head nurse"));

        // A long press on a row opens a confirmation whose positive button deletes that sub-user.
        list.getChildAt(0).performLongClick();
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE));
        waitUntil(() -> list.getChildCount() == 1);
        assertEquals("Meena Iyer", text(list.getChildAt(0), R.id.sub_name_txt));
        // After deleting the first row, the server holds only the remaining sub-user.
        List<Subuser> left = api().getSubuser(doctorId, "4").execute().body().getData();
        assertEquals(1, left.size());
        assertEquals("Meena Iyer", left.get(0).getName());

        list.getChildAt(0).performLongClick();
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE));
        waitForToast("Sub-user deleted");
        waitUntil(() -> list.getChildCount() == 0);
    }

    /**
     * Points the client at a port with no listener at each stage of the sub-user flow and checks
     * that each failure is reported and leaves the list as it was.
     */
    @Test
    public void subUserRequestsLostOnTheNetworkSaySo() throws Exception {
        registerDoctor("Asha Rao", "9876543210", "asha@example.com", "secret1");
        MainActivity main = profileOf("asha@example.com", "secret1");
        View subusers = page(main, SubuserFragment.class);
        RecyclerView list = subusers.findViewById(R.id.subuser_recyclerview);
        String live = APIClient.BASE_URL;
        String unreachable;
        // Binding to port 0 picks a free port; closing the socket straight away leaves an address
        // that refuses connections.
        try (ServerSocket closed = new ServerSocket(0)) {
            unreachable = "http://127.0.0.1:" + closed.getLocalPort() + "/";
        }

        // The add reaches the server; the list reload after it does not.
        server.holdingAnswers(() -> {
            // The URL is switched inside the held block, so the list reload that follows the add
            // is sent to the closed port.
            addSubUser(subusers, "Ravi Kumar", "Nurse", "9123456780", "ravi@example.com", "ravi12", "ravi12");
            APIClient.BASE_URL = unreachable;
        });
        waitForToast("Subusers not loaded. Please try again");
        // The add itself did succeed, but the failed reload leaves the list empty.
        assertEquals(0, list.getChildCount());

        APIClient.BASE_URL = live;
        addSubUser(subusers, "Meena Iyer", "Receptionist", "9123456781", "meena@example.com", "meena1", "meena1");
        // Two rows appear after this add, which shows the earlier sub-user really was stored.
        waitUntil(() -> list.getChildCount() == 2);
        APIClient.BASE_URL = unreachable;
        Dialog add = addSubUser(subusers, "Arun Das", "Nurse", "9123456782", "arun@example.com", "arun12", "arun12");
        waitForToast("Subuser not added. Please try again");
        // A failed add keeps the dialog open; back_icon closes it so the list rows can be tapped.
        assertTrue(add.isShowing());
        click(add.findViewById(R.id.back_icon));

        click(list.getChildAt(0).findViewById(R.id.edit_icon));
        Dialog edit = ShadowDialog.getLatestDialog();
        type(edit, R.id.designation_txt, "Head nurse");
        click(edit.findViewById(R.id.submit_btn));
        waitForToast("Subuser not changed. Please try again");

        list.getChildAt(0).performLongClick();
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE));
        waitForToast("Subuser not deleted. Please try again");
        // The failed delete leaves both rows in place.
        assertEquals(2, list.getChildCount());
    }

    /**
     * Builds a sub-user's session directly and checks that the profile then hides the update
     * button.
     */
    @Test
    public void subUserSeesNoEditButton() throws Exception {
        String doctorId = registerDoctor("Asha Rao", "9876543210", "asha@example.com", "secret1");
        // The sub-user is created through the API rather than the screen, and its id is read back
        // for the session.
        api().AddSubuser("Ravi Kumar", "Nurse", "9123456780", "ravi@example.com", doctorId, "ravi12").execute();
        String subId = api().getSubuser(doctorId, "4").execute().body().getData().get(0).getId();
        // The session as LoginActivity makes it for a sub-user chosen after the e-mail check.
        new Validation(Robolectric.buildActivity(Activity.class).setup().get()).createLoginSession(doctorId, "Asha Rao", "9876543210",
                "asha@example.com", "", "4", subId, "ravi@example.com");
        // MainActivity is built after the session is stored, so it starts with the sub-user's
        // details.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.profile_txt));
        assertEquals(View.GONE, main.findViewById(R.id.update_profile_btn).getVisibility());
    }

    /**
     * Fills the profile editor, including a photo and a map location, then checks the refreshed
     * tabs and the stored record.
     */
    @Test
    public void editedProfileShowsInTheProfileTabs() throws Exception {
        String id = registerDoctor("Asha Rao", "9876543210", "asha@example.com", "secret1");
        MainActivity main = profileOf("asha@example.com", "secret1");
        click(main.findViewById(R.id.update_profile_btn));
        EditProfileActivity edit = next(main, EditProfileActivity.class);
        EditProfileFragment form = fragment(edit, EditProfileFragment.class);
        View v = form.getView();
        assertEquals("Asha Rao", text(v, R.id.name_edt));
        click(v.findViewById(R.id.submit_btn));
        // Submitting with only the prefilled fields stops at the years-of-service check.
        assertEquals("Enter years of service", ShadowToast.getTextOfLatestToast());

        type(v, R.id.yearofservice_edt, "12");
        type(v, R.id.education_edt, "MBBS, MD");
        type(v, R.id.memberships_edt, "IMA");
        type(v, R.id.services_edt, "Diabetes care");
        type(v, R.id.experience_edt, "12 years at City Hospital");
        type(v, R.id.bankname_edt, "State Bank");
        type(v, R.id.ifsc_edt, "SBIN0001234");
        type(v, R.id.acc_no_edt, "123456789012");
        takePhoto(edit, v);
        // The form fragment is the map callback that the helper drives.
        pickLocation(edit, form, 12.97, 77.59);
        click(v.findViewById(R.id.submit_btn));
        // The editor finishes once the server accepts the update.
        waitUntil(edit::isFinishing);
        assertEquals("Profile updated", ShadowToast.getTextOfLatestToast());

        MainActivity back = next(edit, MainActivity.class);
        // edu_txt may not exist until the page loads, so this waits for the view before reading
        // its text.
        waitUntil(() -> back.findViewById(R.id.edu_txt) != null && text(back, R.id.edu_txt).equals("MBBS, MD"));
        assertEquals("Diabetes care", text(back, R.id.services_txt));
        View bank = page(back, BankDetailFragment.class);
        assertEquals("State Bank", text(bank, R.id.bank_name_txt));
        assertEquals("123456789012", text(bank, R.id.account_txt));
        UserProfile saved = api().UserProfile(id, "1").execute().body().getData();
        // The saved coordinates are the simulated device location given to pickLocation, stored as
        // text.
        assertEquals("12.97", saved.getLatitude());
        assertEquals("77.59", saved.getLongitude());
        // A non-empty image field shows that the camera bitmap was uploaded with the profile.
        assertNotEquals("", saved.getUser_image());
    }

    /**
     * Edits the clinic form and checks that the clinic tab and the stored clinic record both show
     * the changes.
     */
    @Test
    public void editedClinicShowsInTheClinicTab() throws Exception {
        String id = registerDoctor("Asha Rao", "9876543210", "asha@example.com", "secret1");
        MainActivity main = profileOf("asha@example.com", "secret1");
        // The editor's form is filled from what the clinic tab loaded.
        page(main, ClinicProfileFragment.class);
        click(main.findViewById(R.id.update_profile_btn));
        EditProfileActivity edit = next(main, EditProfileActivity.class);
        EditClinicProfileFragment form = fragment(edit, EditClinicProfileFragment.class);
        View v = form.getView();
        assertEquals("Asha Rao Clinic", text(v, R.id.name_edt));
        click(v.findViewById(R.id.submit_btn));
        // With only the name prefilled, validation stops at the staff count.
        assertEquals("Enter number of staff", ShadowToast.getTextOfLatestToast());

        type(v, R.id.name_edt, "Lake View Clinic");
        type(v, R.id.no_staff_edt, "8");
        type(v, R.id.phone_edt, "04422334455");
        pickLocation(edit, form, 13.05, 80.25);
        click(v.findViewById(R.id.submit_btn));
        waitUntil(edit::isFinishing);
        assertEquals("Clinic updated", ShadowToast.getTextOfLatestToast());

        MainActivity back = next(edit, MainActivity.class);
        View clinic = page(back, ClinicProfileFragment.class);
        waitUntil(() -> text(clinic, R.id.name_txt).equals("Lake View Clinic"));
        assertEquals("8", text(clinic, R.id.no_staff_txt));
        assertEquals("04422334455", text(clinic, R.id.phone_txt));
        ClinicProfile saved = api().ClinicProfile(id).execute().body().getData();
        // The stored coordinates match the location given to pickLocation.
        assertEquals("13.05", saved.getLatitude());
        assertEquals("80.25", saved.getLongitude());
    }

    /** Signs in from the launcher as SignInTest does and opens the profile. */
    private static MainActivity profileOf(String email, String password) {
        // The sign-in steps run in order: e-mail check, then password, then the main screen, each
        // started by the activity before it finishing.
        CheckMobEMailActivity entry = Robolectric.buildActivity(CheckMobEMailActivity.class).setup().get();
        type(entry, R.id.email_edt, email);
        click(entry.findViewById(R.id.continue_btn));
        waitUntil(entry::isFinishing);
        LoginActivity login = next(entry, LoginActivity.class);
        type(login, R.id.password_edt, password);
        click(login.findViewById(R.id.login_btn));
        waitUntil(login::isFinishing);
        MainActivity main = next(login, MainActivity.class);
        // The profile tab must be opened before page or any profile view can be found.
        click(main.findViewById(R.id.profile_txt));
        return main;
    }

    /** The view of a tab page once its content has loaded (pages load when they come into view). */
    private static View page(MainActivity main, Class<? extends Fragment> type) {
        // The loop does not stop at the first match, so if several pages match, the last one stays
        // selected.
        ViewPager pager = main.findViewById(R.id.viewpager);
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            // getItem is called only to test each page's type; the page shown is looked up
            // afterwards through the fragment manager.
            if (type.isInstance(((FragmentPagerAdapter) pager.getAdapter()).getItem(i))) pager.setCurrentItem(i);
        }
        // A page with no full_lay counts as loaded once it has a view; otherwise full_lay must be
        // visible.
        waitUntil(() -> fragment(main, type).getView() != null
                && (fragment(main, type).getView().findViewById(R.id.full_lay) == null
                || fragment(main, type).getView().findViewById(R.id.full_lay).getVisibility() == View.VISIBLE));
        return fragment(main, type).getView();
    }

    /**
     * Searches the activity's fragments, then one level of each fragment's children, and returns
     * the first fragment of the requested type.
     */
    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            // The profile's tab pages live in its own child manager.
            for (Fragment page : f.getChildFragmentManager().getFragments()) if (type.isInstance(page)) return type.cast(page);
        }
        // Failing here ends the test with the missing type's name rather than returning null.
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Opens the add dialog, fills every field, submits, and returns the dialog so the caller can
     * check whether it stayed open.
     */
    private static Dialog addSubUser(View subusers, String name, String designation, String mobile, String email,
                                     String password, String confirm) {
        click(subusers.findViewById(R.id.add_btn));
        Dialog add = ShadowDialog.getLatestDialog();
        type(add, R.id.sub_name_txt, name);
        type(add, R.id.designation_txt, designation);
        type(add, R.id.phone_number_edt, mobile);
        type(add, R.id.email_edt, email);
        type(add, R.id.password_edt_edt, password);
        type(add, R.id.confrmpassword_edt_edt, confirm);
        click(add.findViewById(R.id.submit_btn));
        return add;
    }

    /** Takes a photo through the image picker sheet; the camera hands back a small bitmap. */
    private static void takePhoto(Activity host, View form) {
        // Permissions are granted up front so the picker goes straight to the camera instead of
        // asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(form.findViewById(R.id.edit_icon));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.camera_btn));
        Intent camera = shadowOf(host).getNextStartedActivity();
        // The camera request must use the standard image-capture action for the helper to answer
        // it.
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Bitmap photo = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        // The bitmap travels in the "data" extra, where the standard capture action returns its
        // thumbnail.
        shadowOf(host).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", photo));
    }

    /**
     * Taps the screen's map and confirms the place in MapActivity, the device being at lat, lng.
     * Google's map can't be shown here (no Play services), so this hands the screen a map object as
     * the library would, over a delegate that only notes the click listener.
     */
    private static void pickLocation(Activity host, OnMapReadyCallback screen, double lat, double lng) throws Exception {
        // Location permissions are granted so the screen can read the simulated position set
        // below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = (LocationManager) host.getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(lat);
        here.setLongitude(lng);
        // The fix is given the current time so it counts as recent.
        here.setTime(System.currentTimeMillis());
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).simulateLocation(here);

        // Stores the map click listener object and its onMapClick method, both read by reflection.
        Object[] listener = new Object[2];
        java.lang.reflect.InvocationHandler delegate = (proxy, method, args) -> {
            if (method.getName().equals("setOnMapClickListener")) {
                listener[0] = args[0];
                // onMapClick is looked up on the listener's declared interface so it can be
                // invoked without compiling against that type.
                listener[1] = method.getParameterTypes()[0].getMethod("onMapClick", LatLng.class);
            }
            // Calls that return IObjectWrapper get an empty wrapper; any other call returns null.
            return method.getReturnType() == IObjectWrapper.class ? ObjectWrapper.wrap(null) : null;
        };
        ClassLoader loader = ProfileTest.class.getClassLoader();
        // The camera update factory is given the same proxy before the map is created.
        CameraUpdateFactory.zza((ICameraUpdateFactoryDelegate) Proxy.newProxyInstance(loader,
                new Class[]{ICameraUpdateFactoryDelegate.class}, delegate));
        // Handing the screen a map built on the proxy lets it register its click listener the way
        // the library would.
        screen.onMapReady(new GoogleMap((IGoogleMapDelegate) Proxy.newProxyInstance(loader,
                new Class[]{IGoogleMapDelegate.class}, delegate)));
        ((Method) listener[1]).invoke(listener[0], new LatLng(0, 0));

        // Peeking reads the request without removing it, and the same intent is needed later to
        // send MapActivity's result back to the host.
        Intent request = shadowOf(host).peekNextStartedActivityForResult().intent;
        MapActivity map = next(host, MapActivity.class);
        // Confirming sets MapActivity's result code and data, which are then passed to the host as
        // the answer to its request.
        click(map.findViewById(R.id.confirm_btn));
        shadowOf(host).receiveResult(request, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
    }

    /**
     * Activity, View and Dialog each have their own findViewById, so text and type come in
     * separate overloads; casting to TextView also covers edit fields.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * Sets the text directly rather than sending key events.
     */
    private static void type(Dialog dialog, int id, String value) {
        ((TextView) dialog.findViewById(id)).setText(value);
    }

    private static void type(View view, int id, String value) {
        ((TextView) view.findViewById(id)).setText(value);
    }
}
