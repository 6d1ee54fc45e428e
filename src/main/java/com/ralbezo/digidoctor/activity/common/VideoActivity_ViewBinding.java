/*
 * Connects VideoActivity's three view fields to the views in its window and routes taps on
 * back_tool to Onclick through a debouncing listener. The one-argument constructor searches from
 * the window's decor view. unbind() clears the fields and the listener, and it may be called only
 * once.
 */
package com.ralbezo.digidoctor.activity.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralbezo.digidoctor.R;

public class VideoActivity_ViewBinding implements Unbinder {
  private VideoActivity target;

  private View viewSource;

  public VideoActivity_ViewBinding(VideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoActivity_ViewBinding(final VideoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_tool, "field 'back_tool' and method 'Onclick'");
    target.back_tool = Utils.castView(view, R.id.back_tool, "field 'back_tool'", ImageView.class);
    // Kept so that unbind() can detach the click listener from back_tool.
    viewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.videoview = Utils.findRequiredViewAsType(source, R.id.videoview, "field 'videoview'", VideoView.class);
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    VideoActivity target = this.target;
    // target is nulled on the first unbind(), so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_tool = null;
    target.videoview = null;
    target.progress_bar = null;

    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
