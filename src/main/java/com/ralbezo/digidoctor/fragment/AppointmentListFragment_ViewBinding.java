/*
 * Assigns AppointmentListFragment's ViewPager and TabLayout fields from the inflated view and
 * nulls both on unbind. Binding fails with the named field if either id is missing or the view has
 * the wrong type.
 */
package com.ralbezo.digidoctor.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.ralbezo.digidoctor.R;

public class AppointmentListFragment_ViewBinding implements Unbinder {
  private AppointmentListFragment target;

  public AppointmentListFragment_ViewBinding(AppointmentListFragment target, View source) {
    this.target = target;

    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
  }

  @Override
  public void unbind() {
    AppointmentListFragment target = this.target;
    // Clearing this.target first makes the binder single-use: any later unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.tabs = null;
  }
}
