/*
 * Shows one image from a link passed in the launching Intent, full screen with pinch zoom and a
 * title, and closes on back or on the toolbar arrow. onCreate inflates the layout, binds the view
 * fields through ButterKnife, reads the image_link and title_str extras, starts an asynchronous
 * Glide load into imageview and attaches a PhotoViewAttacher to that same view. The progress bar
 * stays visible until the Glide listener reports either success or failure.
 */
package com.ralbezo.digidoctor.activity.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.github.chrisbanes.photoview.PhotoViewAttacher;
import com.ralbezo.digidoctor.R;

public class FullImageActivity extends AppCompatActivity {

    Activity activity;
    Context context;


    String image_link = "", title_str = "";

    @BindView(R.id.back_tool)
    ImageView back_tool;
    @BindView(R.id.imageview)
    ImageView imageview;
    @BindView(R.id.progress_bar)
    ProgressBar progress_bar;

    @BindView(R.id.title_txt)
    TextView title_txt;

    /**
     * Adds zoom gestures to imageview; held in a field so the attacher stays referenced while the
     * activity lives.
     */
    PhotoViewAttacher photoViewAttacher;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_image);

        activity = this;
        context = getApplicationContext();

        // Must come after setContentView, since binding looks views up in the inflated layout;
        // until then the view fields are null.
        ButterKnife.bind(this);

        Intent intent = getIntent();
        if (intent != null) {
            image_link = intent.getStringExtra("image_link");
            title_str = intent.getStringExtra("title_str");

            // An empty link skips the load, the zoom setup and the title, leaving the layout's
            // defaults; the extra must be present, as equals is called on it.
            if (!image_link.equals("")) {

                Glide.with(activity)
                        .load(image_link)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

                                progress_bar.setVisibility(View.GONE);
                                imageview.setVisibility(View.VISIBLE);
                                // Returning false lets Glide carry on with its normal failure
                                // handling on the target.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                                progress_bar.setVisibility(View.GONE);
                                imageview.setVisibility(View.VISIBLE);
                                // Returning false lets Glide set the drawable into imageview
                                // itself; this listener only swaps the spinner for the image.
                                return false;
                            }
                        }).into(imageview);

                photoViewAttacher = new PhotoViewAttacher(imageview);
                photoViewAttacher.update();

                title_txt.setText(title_str);
            }
        }
    }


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
