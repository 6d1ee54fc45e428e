/*
 * Connects VideoMainActivity's fields and clicks to its layout. The constructor looks up each view
 * by id, casts it into the matching field, and routes both clicks to target.OnClick; unbind undoes
 * all of this. The one-argument constructor searches the window's decor view, so setContentView
 * must have run first.
 */
package com.ralbezo.digidoctor.VideoChat;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralbezo.digidoctor.R;

public class VideoMainActivity_ViewBinding implements Unbinder {
  private VideoMainActivity target;

  /**
   * The two clickable views are kept here so unbind can take their listeners off once the fields
   * are nulled.
   */
  private View viewSource;

  private View viewSource1;

  public VideoMainActivity_ViewBinding(VideoMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoMainActivity_ViewBinding(final VideoMainActivity target, View source) {
    this.target = target;

    View view;
    // Throws with this text in the message if the layout lacks the id, so a missing view fails at
    // bind time instead of later.
    view = Utils.findRequiredView(source, R.id.back_tool, "field 'back_tool' and method 'OnClick'");
    target.back_tool = Utils.castView(view, R.id.back_tool, "field 'back_tool'", ImageView.class);
    viewSource = view;
    // DebouncingOnClickListener passes one click on and drops repeats that arrive immediately
    // after it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.channel_txt = Utils.findRequiredViewAsType(source, R.id.channel_txt, "field 'channel_txt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.consultation_btn, "field 'consultation_btn' and method 'OnClick'");
    target.consultation_btn = Utils.castView(view, R.id.consultation_btn, "field 'consultation_btn'", Button.class);
    viewSource1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VideoMainActivity target = this.target;
    // Nulling target first means a second unbind finds it null and throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_tool = null;
    target.channel_txt = null;
    target.consultation_btn = null;

    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource1.setOnClickListener(null);
    viewSource1 = null;
  }
}
