/*
 * Shows the online consultation screen. It takes patient_id and app_id from the starting intent,
 * writes them to SharedHelper under the same keys, labels the call area with
 * Validation.KEY_CHANNELNAME_AGORA, and opens OnlineAppoint_DialogFragment straight away. Back
 * closes the screen, and the consultation button opens the sheet again through the same display
 * call.
 */
package com.ralbezo.digidoctor.VideoChat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralbezo.digidoctor.R;
import com.ralbezo.digidoctor.fragment.OnlineAppoint_DialogFragment;
import com.ralbezo.digidoctor.helperclass.SharedHelper;
import com.ralbezo.digidoctor.helperclass.Validation;

/**
 * The online consultation screen, opened by UpcomingAppointmentActivity for an "Online"
 * appointment once the room (Validation.KEY_*_AGORA) exists. It hosts OnlineAppoint_DialogFragment,
 * which reads the appointment and patient from SharedHelper "app_id" / "patient_id" and finishes
 * this screen when the appointment ends.
 */
public class VideoMainActivity extends AppCompatActivity {

    Activity activity;
    Context context;

    /**
     * These stay "" only when there is no intent; with an intent, getStringExtra gives null for a
     * missing extra, and that null is what gets stored.
     */
    String patient_id = "", app_id = "";

    @BindView(R.id.back_tool)
    ImageView back_tool;
    // No media engine runs here: the call area is a plain stand-in that names the channel.
    @BindView(R.id.channel_txt)
    TextView channel_txt;
    @BindView(R.id.consultation_btn)
    Button consultation_btn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_main);
        activity = VideoMainActivity.this;
        context = getApplicationContext();
        // Fills the three view fields and routes both clicks to OnClick. It must come after
        // setContentView, because it searches the window's views.
        ButterKnife.bind(this);

        Intent intent = getIntent();
        if (intent != null) {
            patient_id = intent.getStringExtra("patient_id");
            app_id = intent.getStringExtra("app_id");
        }
        // The consultation sheet reads these two keys, so they are written before it is shown.
        SharedHelper.putkey(activity, "app_id", app_id);
        SharedHelper.putkey(activity, "patient_id", patient_id);

        channel_txt.setText(Validation.KEY_CHANNELNAME_AGORA);

        OnlineAppoint_DialogFragment.display(getSupportFragmentManager());
    }

    /**
     * One handler serves both bound views and tells them apart by id; any other id does nothing.
     */
    @OnClick({R.id.back_tool, R.id.consultation_btn})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back_tool:
                finish();
                break;
            case R.id.consultation_btn:
                // The sheet closes on its back button; this shows it again.
                OnlineAppoint_DialogFragment.display(getSupportFragmentManager());
                break;
        }
    }
}
