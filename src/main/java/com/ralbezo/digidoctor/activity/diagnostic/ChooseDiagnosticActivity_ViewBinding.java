/*
 * Connects ChooseDiagnosticActivity's @BindView fields and its OnClick handler to the views in its
 * layout, and undoes that in unbind. The one-argument constructor uses the window's decor view as
 * the root. The two-argument constructor looks up each id, fails on a missing view with the quoted
 * field name in the error, and routes clicks on back_tool, map_nearby_lay and choose_btn to
 * target.OnClick. It keeps those three views so unbind can remove their listeners.
 */
package com.ralbezo.digidoctor.activity.diagnostic;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralbezo.digidoctor.R;

public class ChooseDiagnosticActivity_ViewBinding implements Unbinder {
  private ChooseDiagnosticActivity target;

  private View backToolView;
  private View mapNearbyLayView;
  private View chooseBtnView;

  public ChooseDiagnosticActivity_ViewBinding(ChooseDiagnosticActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChooseDiagnosticActivity_ViewBinding(final ChooseDiagnosticActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_tool, "field 'back_tool' and method 'OnClick'");
    target.back_tool = Utils.castView(view, R.id.back_tool, "field 'back_tool'", ImageView.class);
    backToolView = view;
    // DebouncingOnClickListener drops a click that follows another before the first is handled, so
    // a double tap does not run OnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.map_nearby_lay, "field 'map_nearby_lay' and method 'OnClick'");
    target.map_nearby_lay = view;
    mapNearbyLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.prefeered_lay = Utils.findRequiredView(source, R.id.prefeered_lay, "field 'prefeered_lay'");
    target.inhouse_lay = Utils.findRequiredView(source, R.id.inhouse_lay, "field 'inhouse_lay'");
    view = Utils.findRequiredView(source, R.id.choose_btn, "field 'choose_btn' and method 'OnClick'");
    target.choose_btn = view;
    chooseBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.inhouse_recyclerview = Utils.findRequiredViewAsType(source, R.id.inhouse_recyclerview, "field 'inhouse_recyclerview'", RecyclerView.class);
    target.preferred_recyclerview = Utils.findRequiredViewAsType(source, R.id.preferred_recyclerview, "field 'preferred_recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChooseDiagnosticActivity target = this.target;
    // Unbinding is allowed once; target is nulled here, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_tool = null;
    target.map_nearby_lay = null;
    target.prefeered_lay = null;
    target.inhouse_lay = null;
    target.choose_btn = null;
    target.inhouse_recyclerview = null;
    target.preferred_recyclerview = null;

    // Clearing the listeners stops the views from calling back into the activity after it is
    // unbound.
    backToolView.setOnClickListener(null);
    backToolView = null;
    mapNearbyLayView.setOnClickListener(null);
    mapNearbyLayView = null;
    chooseBtnView.setOnClickListener(null);
    chooseBtnView = null;
  }
}
