/*
 * Looks up the views a HomeFragment needs inside the given root view and stores them in the
 * fragment's fields. Five of those views are also wired to the fragment's single OnClick handler.
 * The constructor does all lookups and listener setup in one pass and keeps its own reference to
 * each clickable view. unbind later nulls the fragment's fields and detaches those listeners, and
 * it works only once per instance.
 */
package com.ralbezo.digidoctor.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kcode.autoscrollviewpager.view.AutoScrollViewPager;
import com.ralbezo.digidoctor.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * This is the fragment whose fields are filled. unbind sets it to null, which is how a second
   * unbind call is detected.
   */
  private HomeFragment target;

  /**
   * Each of these fields holds a clickable view apart from the fragment's own field, so unbind can
   * still remove its listener after the fragment's fields are cleared.
   */
  private View view7f0a038e;

  private View view7f0a023c;

  private View view7f0a0381;

  private View view7f0a0282;

  private View view7f0a02da;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is absent from source, and the AsType variant also
    // throws if the view is not of the given class. The quoted text names the field in that error.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", AutoScrollViewPager.class);
    target.user_profile_image = Utils.findRequiredViewAsType(source, R.id.user_profile_image, "field 'user_profile_image'", ImageView.class);
    target.sam_txt = Utils.findRequiredViewAsType(source, R.id.sam_txt, "field 'sam_txt'", TextView.class);
    target.patient_name_txt = Utils.findRequiredViewAsType(source, R.id.patient_name_txt, "field 'patient_name_txt'", TextView.class);
    target.digidocid_txt = Utils.findRequiredViewAsType(source, R.id.digidocid_txt, "field 'digidocid_txt'", TextView.class);
    target.upcoming_lay = Utils.findRequiredView(source, R.id.upcoming_lay, "field 'upcoming_lay'");
    // For clickable views the local variable view is reused. It is stored in the fragment field,
    // kept in a private field for unbind, and then given a debouncing listener that passes the
    // clicked view to target.OnClick. That one handler tells the five views apart by the view it
    // receives.
    view = Utils.findRequiredView(source, R.id.your_calendar_lay, "field 'your_calendar_lay' and method 'OnClick'");
    target.your_calendar_lay = view;
    view7f0a038e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.patient_lay, "field 'patient_lay' and method 'OnClick'");
    target.patient_lay = view;
    view7f0a023c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.slider_image_lay = Utils.findRequiredView(source, R.id.slider_image_lay, "field 'slider_image_lay'");
    target.upcoming_recyclerview = Utils.findRequiredViewAsType(source, R.id.upcoming_recyclerview, "field 'upcoming_recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.view_more_btn, "field 'view_more_btn' and method 'OnClick'");
    // castView checks that the view already found is a Button before assigning it to the field.
    // The uncast view is the one that keeps the listener.
    target.view_more_btn = Utils.castView(view, R.id.view_more_btn, "field 'view_more_btn'", Button.class);
    view7f0a0381 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_btn, "field 'profile_btn' and method 'OnClick'");
    target.profile_btn = Utils.castView(view, R.id.profile_btn, "field 'profile_btn'", Button.class);
    view7f0a0282 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_icon, "field 'share_icon' and method 'OnClick'");
    target.share_icon = Utils.castView(view, R.id.share_icon, "field 'share_icon'", ImageView.class);
    view7f0a02da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // Throws on any later call, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields drops its references into the view hierarchy.
    target.viewPager = null;
    target.user_profile_image = null;
    target.sam_txt = null;
    target.patient_name_txt = null;
    target.digidocid_txt = null;
    target.upcoming_lay = null;
    target.your_calendar_lay = null;
    target.patient_lay = null;
    target.slider_image_lay = null;
    target.upcoming_recyclerview = null;
    target.view_more_btn = null;
    target.profile_btn = null;
    target.share_icon = null;

    // Removing each listener breaks the link from the view back to the listener, which captured
    // the fragment as target.
    view7f0a038e.setOnClickListener(null);
    view7f0a038e = null;
    view7f0a023c.setOnClickListener(null);
    view7f0a023c = null;
    view7f0a0381.setOnClickListener(null);
    view7f0a0381 = null;
    view7f0a0282.setOnClickListener(null);
    view7f0a0282 = null;
    view7f0a02da.setOnClickListener(null);
    view7f0a02da = null;
  }
}
