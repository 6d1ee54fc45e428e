/*
 * Builds the main screen. onCreate binds views, shows the notification count and opens the section
 * stored under "display_pos". After that, every section switch goes through displayView, called
 * from OnClick. Fragment sections replace whatever is in container_body, while position 6 leaves
 * the container alone and opens the calendar screen on top. Sign-out is handed to
 * Validation.logoutUser and does not touch the container.
 */
package com.ralbezo.digidoctor.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralbezo.digidoctor.R;
import com.ralbezo.digidoctor.fragment.AppointmentListFragment;
import com.ralbezo.digidoctor.fragment.DashFragment;
import com.ralbezo.digidoctor.fragment.HomeFragment;
import com.ralbezo.digidoctor.fragment.ListPatientFragment;
import com.ralbezo.digidoctor.fragment.NotificationListFragment;
import com.ralbezo.digidoctor.fragment.ProfileFragment;
import com.ralbezo.digidoctor.fragment.diagnostic.DiagnosticFragment;
import com.ralbezo.digidoctor.fragment.pharmacy.PharmacyFragment;
import com.ralbezo.digidoctor.helperclass.SharedHelper;
import com.ralbezo.digidoctor.helperclass.Validation;

/**
 * The shell after sign-in: a row of sections above one container. displayView shows a section by
 * position; screens that come back here choose the section through SharedHelper "display_pos".
 */
public class MainActivity extends AppCompatActivity {

    Activity activity;
    Context context;

    @BindView(R.id.count_txt)
    TextView count_txt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding must follow setContentView, because count_txt is looked up in the layout it
        // inflates, and must come before setCountText uses that field.
        ButterKnife.bind(this);
        activity = this;
        context = getApplicationContext();

        setCountText(String.valueOf(Validation.noti_count));

        // The section asked for is read once and cleared, so a later plain start shows home.
        String display_pos = SharedHelper.getkey(activity, "display_pos");
        SharedHelper.putkey(activity, "display_pos", "");
        int position = 0;
        // A null, empty or non-numeric value makes parseInt throw NumberFormatException and falls
        // back to 0, home; for example "3" opens appointments, while "" shows home.
        try {
            position = Integer.parseInt(display_pos);
        } catch (NumberFormatException e) {
            position = 0;
        }
        displayView(position);
    }

    /**
     * 0 home, 1 profile, 2 patients, 3 appointments, 4 notifications, 5 dashboard, 6 calendar (its
     * own screen), 7 pharmacy, 8 diagnostic. Any other value shows home.
     */
    public void displayView(int position) {
        Fragment fragment;
        switch (position) {
            case 1:
                fragment = new ProfileFragment();
                break;
            case 2:
                fragment = new ListPatientFragment();
                break;
            case 3:
                fragment = new AppointmentListFragment();
                break;
            case 4:
                fragment = new NotificationListFragment();
                break;
            case 5:
                fragment = new DashFragment();
                break;
            // Returns before the transaction, so the fragment already in the container stays
            // beneath the calendar screen.
            case 6:
                calendarActivityIntent();
                return;
            case 7:
                fragment = new PharmacyFragment();
                break;
            case 8:
                fragment = new DiagnosticFragment();
                break;
            default:
                fragment = new HomeFragment();
                break;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace removes the fragment already in container_body, and no back stack entry is
        // added, so Back leaves the activity instead of returning to the previous section.
        transaction.replace(R.id.container_body, fragment);
        // commit schedules the change rather than applying it at once, and it throws if the
        // activity's state has already been saved.
        transaction.commit();
    }

    /**
     * Sets the badge text and hides the badge for "" or "0", so a zero count takes no space; any
     * other text, even non-numeric, is shown. A null count would fail at equals after setText.
     */
    public void setCountText(String count) {
        count_txt.setText(count);
        if (count.equals("") || count.equals("0")) {
            count_txt.setVisibility(View.GONE);
        } else {
            count_txt.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The same intent as HomeFragment's calendar card: no patient, "check" is "no".
     */
    private void calendarActivityIntent() {
        Intent calendarIntent = new Intent(activity, CalendarAppointmentActivity.class);
        // Every patient extra is put as the empty string rather than left out, so the calendar
        // screen reads "" and not null for each of them.
        calendarIntent.putExtra("patient_id", "");
        calendarIntent.putExtra("patient_image", "");
        calendarIntent.putExtra("patient_name", "");
        calendarIntent.putExtra("patient_emrnumber", "");
        calendarIntent.putExtra("patient_mob", "");
        calendarIntent.putExtra("patient_email", "");
        calendarIntent.putExtra("patient_address", "");
        calendarIntent.putExtra("patient_city", "");
        calendarIntent.putExtra("patient_state", "");
        calendarIntent.putExtra("patient_pincode", "");
        calendarIntent.putExtra("check", "no");
        startActivity(calendarIntent);
    }

    /**
     * Each listed id maps to one displayView position; an id not listed here gets no listener, so
     * the switch needs no default.
     */
    @OnClick({R.id.home_txt, R.id.profile_txt, R.id.patients_txt, R.id.appointments_txt, R.id.notifications_lay,
            R.id.dashboard_txt, R.id.calendar_txt, R.id.pharmacy_txt, R.id.diagnostic_txt, R.id.signout_txt})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.home_txt:
                displayView(0);
                break;
            case R.id.profile_txt:
                displayView(1);
                break;
            case R.id.patients_txt:
                displayView(2);
                break;
            case R.id.appointments_txt:
                displayView(3);
                break;
            case R.id.notifications_lay:
                displayView(4);
                break;
            case R.id.dashboard_txt:
                displayView(5);
                break;
            case R.id.calendar_txt:
                displayView(6);
                break;
            case R.id.pharmacy_txt:
                displayView(7);
                break;
            case R.id.diagnostic_txt:
                displayView(8);
                break;
            case R.id.signout_txt:
                // Sign-out leaves the current section in place; everything that follows is up to
                // Validation.logoutUser.
                Validation.logoutUser(activity);
                break;
        }
    }
}
