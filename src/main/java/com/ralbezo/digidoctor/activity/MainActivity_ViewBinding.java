/*
 * Connects MainActivity's badge text and ten menu entries to the activity. count_txt is filled in,
 * and each entry gets a listener that forwards the clicked view to OnClick, where its id picks the
 * section or sign-out. Every clickable view is kept in its own field so that unbind can remove the
 * listeners. The binding holds the activity until unbind clears the badge field and all ten
 * listeners. unbind may run only once.
 */
package com.ralbezo.digidoctor.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralbezo.digidoctor.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View view7f0a0190;

  private View view7f0a02b8;

  private View view7f0a0290;

  private View view7f0a0058;

  private View view7f0a0262;

  private View view7f0a00f3;

  private View view7f0a0086;

  private View view7f0a02a6;

  private View view7f0a0104;

  private View view7f0a0316;

  public MainActivity_ViewBinding(MainActivity target) {
    // With no source given, the decor view is searched, so every id must be somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // count_txt is only a field, with no listener; it is filled here so setCountText can use it
    // once binding returns.
    target.count_txt = Utils.findRequiredViewAsType(source, R.id.count_txt, "field 'count_txt'", TextView.class);
    // None of the menu entries have fields in the activity. findRequiredView fails with an
    // exception whose message carries the given description if the id is not in the layout.
    view = Utils.findRequiredView(source, R.id.home_txt, "method 'OnClick'");
    view7f0a0190 = view;
    // All ten listeners forward to the same OnClick; p0 is the clicked view, and its id is what
    // OnClick switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_txt, "method 'OnClick'");
    view7f0a02b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.patients_txt, "method 'OnClick'");
    view7f0a0290 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.appointments_txt, "method 'OnClick'");
    view7f0a0058 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.notifications_lay, "method 'OnClick'");
    view7f0a0262 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dashboard_txt, "method 'OnClick'");
    view7f0a00f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.calendar_txt, "method 'OnClick'");
    view7f0a0086 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pharmacy_txt, "method 'OnClick'");
    view7f0a02a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.diagnostic_txt, "method 'OnClick'");
    view7f0a0104 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // signout_txt is bound the same way as the sections; OnClick sends it to logout instead of
    // displayView.
    view = Utils.findRequiredView(source, R.id.signout_txt, "method 'OnClick'");
    view7f0a0316 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws instead of touching views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The field is cleared first; then every listener is detached and its view dropped, so no view
    // keeps a reference to the activity through an anonymous listener.
    target.count_txt = null;

    view7f0a0190.setOnClickListener(null);
    view7f0a0190 = null;
    view7f0a02b8.setOnClickListener(null);
    view7f0a02b8 = null;
    view7f0a0290.setOnClickListener(null);
    view7f0a0290 = null;
    view7f0a0058.setOnClickListener(null);
    view7f0a0058 = null;
    view7f0a0262.setOnClickListener(null);
    view7f0a0262 = null;
    view7f0a00f3.setOnClickListener(null);
    view7f0a00f3 = null;
    view7f0a0086.setOnClickListener(null);
    view7f0a0086 = null;
    view7f0a02a6.setOnClickListener(null);
    view7f0a02a6 = null;
    view7f0a0104.setOnClickListener(null);
    view7f0a0104 = null;
    view7f0a0316.setOnClickListener(null);
    view7f0a0316 = null;
  }
}
