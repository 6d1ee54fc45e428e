/*
 * Connects DashFragment's annotated fields to views found in its inflated layout and sends
 * share-button clicks to DashFragment.Onclick. unbind undoes this by clearing the fields and the
 * listener, and it may run only once.
 */
package com.ralbezo.digidoctor.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralbezo.digidoctor.R;

public class DashFragment_ViewBinding implements Unbinder {
  private DashFragment target;

  /**
   * Keeps the share button so unbind can remove its click listener.
   */
  private View view7f0a02d9;

  public DashFragment_ViewBinding(final DashFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups fail with the given description if the id is missing from the layout, so a
    // layout change that drops a view shows up at bind time.
    view = Utils.findRequiredView(source, R.id.share_btn, "field 'share_btn' and method 'Onclick'");
    target.share_btn = Utils.castView(view, R.id.share_btn, "field 'share_btn'", Button.class);
    view7f0a02d9 = view;
    // The debouncing listener filters out rapid repeat taps before calling the fragment's click
    // method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.Onclick(clicked);
      }
    });
    target.tdy_app_txt = Utils.findRequiredViewAsType(source, R.id.tdy_app_txt, "field 'tdy_app_txt'", TextView.class);
    target.up_app_txt = Utils.findRequiredViewAsType(source, R.id.up_app_txt, "field 'up_app_txt'", TextView.class);
    target.patient_txt = Utils.findRequiredViewAsType(source, R.id.patient_txt, "field 'patient_txt'", TextView.class);
    target.earning_txt = Utils.findRequiredViewAsType(source, R.id.earning_txt, "field 'earning_txt'", TextView.class);
  }

  @Override
  public void unbind() {
    DashFragment target = this.target;
    // Clearing the target first means a second unbind throws instead of running on nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.share_btn = null;
    target.tdy_app_txt = null;
    target.up_app_txt = null;
    target.patient_txt = null;
    target.earning_txt = null;

    // Removing the listener drops the button's reference to the fragment through the anonymous
    // listener.
    view7f0a02d9.setOnClickListener(null);
    view7f0a02d9 = null;
  }
}
