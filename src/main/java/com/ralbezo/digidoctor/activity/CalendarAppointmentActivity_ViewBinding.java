/*
 * Binds CalendarAppointmentActivity's views from its layout and sends clicks on two of them to the
 * activity's OnClick. The constructor finds each required view under source and stores it in the
 * target's fields. It also keeps the two clickable views in its own fields so that unbind can
 * detach their listeners later. Construction must come after the layout is set, and unbind may run
 * only once.
 */
package com.ralbezo.digidoctor.activity;

import android.view.View;
import android.widget.CalendarView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.ralbezo.digidoctor.R;

public class CalendarAppointmentActivity_ViewBinding implements Unbinder {
  private CalendarAppointmentActivity target;

  private View view7f0a0060;

  private View view7f0a0049;

  public CalendarAppointmentActivity_ViewBinding(CalendarAppointmentActivity target) {
    // With no source given, lookups run against the window's decor view, which holds the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  public CalendarAppointmentActivity_ViewBinding(final CalendarAppointmentActivity target, View source) {
    this.target = target;

    View view;
    // back_tool is both a field and a click target, so it is found once and cast to ImageView
    // rather than looked up twice.
    view = Utils.findRequiredView(source, R.id.back_tool, "field 'back_tool' and method 'OnClick'");
    target.back_tool = Utils.castView(view, R.id.back_tool, "field 'back_tool'", ImageView.class);
    view7f0a0060 = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so a double tap
    // does not run OnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.calendar_view = Utils.findRequiredViewAsType(source, R.id.calendar_view, "field 'calendar_view'", CalendarView.class);
    target.count_txt = Utils.findRequiredViewAsType(source, R.id.count_txt, "field 'count_txt'", TextView.class);
    target.dates_txt = Utils.findRequiredViewAsType(source, R.id.dates_txt, "field 'dates_txt'", TextView.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    // add_slot_btn has no field in the activity; only its listener is set, and the view is kept so
    // unbind can clear it.
    view = Utils.findRequiredView(source, R.id.add_slot_btn, "method 'OnClick'");
    view7f0a0049 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CalendarAppointmentActivity target = this.target;
    // A second unbind throws instead of running on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_tool = null;
    target.calendar_view = null;
    target.count_txt = null;
    target.dates_txt = null;
    target.tabs = null;
    target.viewpager = null;

    view7f0a0060.setOnClickListener(null);
    view7f0a0060 = null;
    view7f0a0049.setOnClickListener(null);
    view7f0a0049 = null;
  }
}
