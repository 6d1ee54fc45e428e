/*
 * Connects FullImageActivity's bound fields and its click handler to views in a layout, and undoes
 * that in unbind. The constructor finds each view by id under the source root, failing if one is
 * absent, and assigns it straight into the activity's fields.
 */
package com.ralbezo.digidoctor.activity.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralbezo.digidoctor.R;

public class FullImageActivity_ViewBinding implements Unbinder {
  private FullImageActivity target;

  private View view7f0a0085;

  public FullImageActivity_ViewBinding(FullImageActivity target) {
    // Uses the window's decor view as root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public FullImageActivity_ViewBinding(final FullImageActivity target, View source) {
    this.target = target;

    View view;
    target.imageview = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'imageview'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back_tool, "field 'back_tool' and method 'Onclick'");
    target.back_tool = Utils.castView(view, R.id.back_tool, "field 'back_tool'", ImageView.class);
    // Kept so unbind can detach the click listener.
    view7f0a0085 = view;
    // The debouncing listener ignores repeat clicks until the main thread re-enables it after the
    // first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
    target.title_txt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'title_txt'", TextView.class);
  }

  @Override
  public void unbind() {
    FullImageActivity target = this.target;
    // A second unbind throws, since the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageview = null;
    target.back_tool = null;
    target.progress_bar = null;
    target.title_txt = null;

    view7f0a0085.setOnClickListener(null);
    view7f0a0085 = null;
  }
}
