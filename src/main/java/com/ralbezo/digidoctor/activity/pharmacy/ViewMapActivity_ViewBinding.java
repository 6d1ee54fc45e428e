/*
 * Binds back_tool, title_txt and location_txt of ViewMapActivity from the given view tree and
 * sends back_tool clicks to its Onclick. unbind() clears the three fields and the listener. It is
 * a one-time call: a second one throws because target is already null.
 */
package com.ralbezo.digidoctor.activity.pharmacy;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralbezo.digidoctor.R;

public class ViewMapActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind() to mark the bindings as cleared.
   */
  private ViewMapActivity target;

  /**
   * Remembered so unbind() can detach back_tool's click listener.
   */
  private View viewSource;

  public ViewMapActivity_ViewBinding(ViewMapActivity target) {
    // The decor view search needs setContentView to have run already.
    this(target, target.getWindow().getDecorView());
  }

  public ViewMapActivity_ViewBinding(final ViewMapActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_tool, "field 'back_tool' and method 'Onclick'");
    target.back_tool = Utils.castView(view, R.id.back_tool, "field 'back_tool'", ImageView.class);
    viewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.title_txt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'title_txt'", TextView.class);
    target.location_txt = Utils.findRequiredViewAsType(source, R.id.location_txt, "field 'location_txt'", TextView.class);
  }

  @Override
  public void unbind() {
    ViewMapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_tool = null;
    target.title_txt = null;
    target.location_txt = null;

    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
