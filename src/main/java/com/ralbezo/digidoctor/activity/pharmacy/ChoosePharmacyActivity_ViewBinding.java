/*
 * Binds ChoosePharmacyActivity's annotated fields to views found under a root view, and routes
 * clicks on back_tool, map_nearby_lay and choose_btn to target.OnClick through debouncing
 * listeners. unbind reverses this and may run only once.
 */
package com.ralbezo.digidoctor.activity.pharmacy;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralbezo.digidoctor.R;

public class ChoosePharmacyActivity_ViewBinding implements Unbinder {
  private ChoosePharmacyActivity target;

  /**
   * These fields hold the clickable views so that unbind can detach their listeners after the
   * target's own fields are nulled.
   */
  private View view7f0a0085;

  private View view7f0a01d0;

  private View view7f0a00b4;

  public ChoosePharmacyActivity_ViewBinding(ChoosePharmacyActivity target) {
    // Uses the window's decor view as the root, so every id must exist somewhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public ChoosePharmacyActivity_ViewBinding(final ChoosePharmacyActivity target, View source) {
    this.target = target;

    View view;
    
    // findRequiredView throws when the id is absent, using this description in the error message.
    view = Utils.findRequiredView(source, R.id.back_tool, "field 'back_tool' and method 'OnClick'");
            target.back_tool = Utils.castView(view, R.id.back_tool, "field 'back_tool'", ImageView.class);
    view7f0a0085 = view;
            // The debouncing listener drops a click that arrives while another click is still
            // being dispatched, which limits double taps.
            view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
              target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.map_nearby_lay, "field 'map_nearby_lay' and method 'OnClick'");
    target.map_nearby_lay = view;
    view7f0a01d0 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
              target.OnClick(p0);
      }
    });
            target.prefeered_lay = Utils.findRequiredView(source, R.id.prefeered_lay, "field 'prefeered_lay'");
            target.inhouse_lay = Utils.findRequiredView(source, R.id.inhouse_lay, "field 'inhouse_lay'");
    view = Utils.findRequiredView(source, R.id.choose_btn, "field 'choose_btn' and method 'OnClick'");
    target.choose_btn = view;
    view7f0a00b4 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
              target.OnClick(p0);
      }
    });
            target.inhouse_recyclerview = Utils.findRequiredViewAsType(source, R.id.inhouse_recyclerview, "field 'inhouse_recyclerview'", RecyclerView.class);
            target.preferred_recyclerview = Utils.findRequiredViewAsType(source, R.id.preferred_recyclerview, "field 'preferred_recyclerview'", RecyclerView.class);
        }

  @Override
  public void unbind() {
    ChoosePharmacyActivity target = this.target;
        // A second call throws, because target was set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back_tool = null;
        target.map_nearby_lay = null;
        target.prefeered_lay = null;
        target.inhouse_lay = null;
        target.choose_btn = null;
        target.inhouse_recyclerview = null;
        target.preferred_recyclerview = null;

        // Removing the listeners drops their references to the activity, so the views no longer
        // keep it reachable.
        view7f0a0085.setOnClickListener(null);
    view7f0a0085 = null;
        view7f0a01d0.setOnClickListener(null);
    view7f0a01d0 = null;
        view7f0a00b4.setOnClickListener(null);
    view7f0a00b4 = null;
  }
}
