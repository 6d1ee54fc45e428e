/*
 * Plays one video from the URL passed in the "video_url" extra, inside a VideoView that has a
 * MediaController. onCreate binds the views first. Only when the extra is present and not empty
 * does it attach the controller, set the URI and install the prepared and error listeners.
 * Whichever listener fires first hides the layout's spinner. With no usable URL nothing is loaded
 * and the spinner keeps showing. The toolbar back icon and the system back key both just finish
 * the screen.
 */
package com.ralbezo.digidoctor.activity.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralbezo.digidoctor.R;

/**
 * Streams the video at the "video_url" extra in a VideoView with playback controls.
 */
public class VideoActivity extends AppCompatActivity {

    Activity activity;
    Context context;

    String video_url = "";

    @BindView(R.id.back_tool)
    ImageView back_tool;
    @BindView(R.id.videoview)
    VideoView videoview;
    @BindView(R.id.progress_bar)
    ProgressBar progress_bar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);

        activity = this;
        context = getApplicationContext();

        // Binding must follow setContentView, because back_tool, videoview and progress_bar are
        // looked up in the window and a missing one makes the bind fail.
        ButterKnife.bind(this);

        Intent intent = getIntent();
        if (intent != null) {
            video_url = intent.getStringExtra("video_url");
            // getStringExtra gives null when the extra is absent, so both null and "" skip all of
            // the playback setup.
            if (video_url != null && !video_url.equals("")) {
                MediaController mediaController = new MediaController(activity);
                // Anchoring to the VideoView places the controller's play and seek bar over the
                // video.
                mediaController.setAnchorView(videoview);
                videoview.setMediaController(mediaController);
                videoview.setVideoURI(Uri.parse(video_url));
                // The spinner stays until the stream is ready to play, or fails.
                videoview.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        progress_bar.setVisibility(View.GONE);
                        // start() is called only here, so playback begins once preparation has
                        // finished and never before.
                        videoview.start();
                    }
                });
                videoview.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        progress_bar.setVisibility(View.GONE);
                        // Returning false lets VideoView go on with its own error handling after
                        // the spinner is hidden.
                        return false;
                    }
                });
            }
        }
    }

    /**
     * Finishes directly, so the back key and the toolbar icon behave the same.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @OnClick(R.id.back_tool)
    public void Onclick(View view) {

        //back
        if (view.getId() == R.id.back_tool) {
            finish();
        }
    }
}
