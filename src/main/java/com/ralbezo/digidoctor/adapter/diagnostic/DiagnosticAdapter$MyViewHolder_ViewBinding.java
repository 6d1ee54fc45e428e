/*
 * Connects the diagnostic row's ten views to the holder fields by id when constructed, and nulls
 * the same ten fields on unbind. Two image views and six text views are type-checked, while
 * map_lay and click_lay are stored as plain views. A second unbind throws because target is
 * cleared first.
 */
package com.ralbezo.digidoctor.adapter.diagnostic;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbezo.digidoctor.R;

public class DiagnosticAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private DiagnosticAdapter.MyViewHolder target;

  public DiagnosticAdapter$MyViewHolder_ViewBinding(DiagnosticAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Throws if the id is missing from the row or the view is not an ImageView.
    target.favourite_image = Utils.findRequiredViewAsType(source, R.id.favourite_image, "field 'favourite_image'", ImageView.class);
    target.phar_image = Utils.findRequiredViewAsType(source, R.id.phar_image, "field 'phar_image'", ImageView.class);
    // No type check here, so any view with this id serves as the map tap area.
    target.map_lay = Utils.findRequiredView(source, R.id.map_lay, "field 'map_lay'");
    target.click_lay = Utils.findRequiredView(source, R.id.click_lay, "field 'click_lay'");
    target.phar_name_txt = Utils.findRequiredViewAsType(source, R.id.phar_name_txt, "field 'phar_name_txt'", TextView.class);
    target.digidocid_txt = Utils.findRequiredViewAsType(source, R.id.digidocid_txt, "field 'digidocid_txt'", TextView.class);
    target.location_txt = Utils.findRequiredViewAsType(source, R.id.location_txt, "field 'location_txt'", TextView.class);
    target.order_status_txt = Utils.findRequiredViewAsType(source, R.id.order_status_txt, "field 'order_status_txt'", TextView.class);
    target.order_count_txt = Utils.findRequiredViewAsType(source, R.id.order_count_txt, "field 'order_count_txt'", TextView.class);
    target.order_value_txt = Utils.findRequiredViewAsType(source, R.id.order_value_txt, "field 'order_value_txt'", TextView.class);
  }

  @Override
  public void unbind() {
    DiagnosticAdapter.MyViewHolder target = this.target;
    // Guards against clearing bindings that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.favourite_image = null;
    target.phar_image = null;
    target.map_lay = null;
    target.click_lay = null;
    target.phar_name_txt = null;
    target.digidocid_txt = null;
    target.location_txt = null;
    target.order_status_txt = null;
    target.order_count_txt = null;
    target.order_value_txt = null;
  }
}
