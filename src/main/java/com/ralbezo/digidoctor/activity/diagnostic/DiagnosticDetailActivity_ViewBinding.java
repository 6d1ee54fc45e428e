/*
 * Performs the view lookups and click wiring for DiagnosticDetailActivity; it is the binding that
 * ButterKnife.bind(activity) in onCreate creates. The constructor must run after the activity's
 * content view is set, because every lookup is required and throws when its id is absent. Three
 * clickable views lead to the single OnCLick handler, which tells them apart by id. The other
 * views are only assigned to fields.
 */
package com.ralbezo.digidoctor.activity.diagnostic;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralbezo.digidoctor.R;

/**
 * Links DiagnosticDetailActivity's fields to views in its layout and routes clicks on back_tool,
 * menu_icon and location_map_lay to OnCLick. unbind() reverses all of it.
 */
public class DiagnosticDetailActivity_ViewBinding implements Unbinder {
  private DiagnosticDetailActivity target;

  /**
   * Holds back_tool's view so that unbind() can detach its listener; the next two fields do the
   * same for menu_icon and location_map_lay.
   */
  private View view7f0a0085;

  private View view7f0a01e3;

  private View view7f0a01c6;

  public DiagnosticDetailActivity_ViewBinding(DiagnosticDetailActivity target) {
    // Uses the window's decor view as the root, so every id is searched in the whole content.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each clickable view is found, cast, remembered and given a listener, in that order. Plain
   * views are only found and typed.
   */
  public DiagnosticDetailActivity_ViewBinding(final DiagnosticDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. The text names the field and method for that
    // error.
    view = Utils.findRequiredView(source, R.id.back_tool, "field 'back_tool' and method 'OnCLick'");
    target.back_tool = Utils.castView(view, R.id.back_tool, "field 'back_tool'", ImageView.class);
    // The view is kept so unbind() can remove its click listener.
    view7f0a0085 = view;
    // The debouncing listener drops rapid repeat clicks before they reach OnCLick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnCLick(v);
      }
    });
    // menu_icon follows the same pattern as back_tool, and its taps reach OnCLick, which opens the
    // delete popup.
    view = Utils.findRequiredView(source, R.id.menu_icon, "field 'menu_icon' and method 'OnCLick'");
    target.menu_icon = Utils.castView(view, R.id.menu_icon, "field 'menu_icon'", ImageView.class);
    view7f0a01e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnCLick(v);
      }
    });
    // findRequiredViewAsType combines the lookup and the cast, so it throws if the id is missing
    // or the view is not of the given class.
    target.pat_images = Utils.findRequiredViewAsType(source, R.id.pat_images, "field 'pat_images'", ImageView.class);
    target.prmcy_name_txt = Utils.findRequiredViewAsType(source, R.id.prmcy_name_txt, "field 'prmcy_name_txt'", TextView.class);
    target.digidocid_txt = Utils.findRequiredViewAsType(source, R.id.digidocid_txt, "field 'digidocid_txt'", TextView.class);
    target.mobile_txt = Utils.findRequiredViewAsType(source, R.id.mobile_txt, "field 'mobile_txt'", TextView.class);
    target.email_txt = Utils.findRequiredViewAsType(source, R.id.email_txt, "field 'email_txt'", TextView.class);
    target.location_txt = Utils.findRequiredViewAsType(source, R.id.location_txt, "field 'location_txt'", TextView.class);
    target.order_count_txt = Utils.findRequiredViewAsType(source, R.id.order_count_txt, "field 'order_count_txt'", TextView.class);
    target.order_value_txt = Utils.findRequiredViewAsType(source, R.id.order_value_txt, "field 'order_value_txt'", TextView.class);
    // location_map_lay is a plain View field, so no cast is needed before it is stored.
    view = Utils.findRequiredView(source, R.id.location_map_lay, "field 'location_map_lay' and method 'OnCLick'");
    target.location_map_lay = view;
    view7f0a01c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnCLick(v);
      }
    });
    // The activity only shows or hides these three, so they stay untyped Views.
    target.delivery_lay = Utils.findRequiredView(source, R.id.delivery_lay, "field 'delivery_lay'");
    target.credit_lay = Utils.findRequiredView(source, R.id.credit_lay, "field 'credit_lay'");
    target.detail_lay = Utils.findRequiredView(source, R.id.detail_lay, "field 'detail_lay'");
    target.order_recyclerview = Utils.findRequiredViewAsType(source, R.id.order_recyclerview, "field 'order_recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DiagnosticDetailActivity target = this.target;
    // A second unbind() throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first so any later unbind() hits the check above.
    this.target = null;

    // The fields are nulled so the activity no longer refers to the views after unbinding.
    target.back_tool = null;
    target.menu_icon = null;
    target.pat_images = null;
    target.prmcy_name_txt = null;
    target.digidocid_txt = null;
    target.mobile_txt = null;
    target.email_txt = null;
    target.location_txt = null;
    target.order_count_txt = null;
    target.order_value_txt = null;
    target.location_map_lay = null;
    target.delivery_lay = null;
    target.credit_lay = null;
    target.detail_lay = null;
    target.order_recyclerview = null;

    // Removing the listeners stops these views from holding the activity through OnCLick.
    view7f0a0085.setOnClickListener(null);
    view7f0a0085 = null;
    view7f0a01e3.setOnClickListener(null);
    view7f0a01e3 = null;
    view7f0a01c6.setOnClickListener(null);
    view7f0a01c6 = null;
  }
}
