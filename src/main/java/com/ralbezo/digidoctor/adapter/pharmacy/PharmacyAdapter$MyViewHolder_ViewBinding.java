/*
 * Finds each view of a pharmacy row by its resource id and stores it in the matching field of a
 * PharmacyAdapter.MyViewHolder, then clears those fields on unbind. The constructor does every
 * lookup up front, so the holder's fields are set before any bind reads them, and unbind undoes
 * this once.
 */
package com.ralbezo.digidoctor.adapter.pharmacy;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbezo.digidoctor.R;

public class PharmacyAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It is set to null by unbind, which is how a second unbind call is
   * detected.
   */
  private PharmacyAdapter.MyViewHolder target;

  public PharmacyAdapter$MyViewHolder_ViewBinding(PharmacyAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the row layout has no view with this id or
    // the view is not of the given class.
    target.favourite_image = Utils.findRequiredViewAsType(source, R.id.favourite_image, "field 'favourite_image'", ImageView.class);
    target.phar_image = Utils.findRequiredViewAsType(source, R.id.phar_image, "field 'phar_image'", ImageView.class);
    // The two tap areas are kept as plain View, so no class check is made for them.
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
    PharmacyAdapter.MyViewHolder target = this.target;
    // A second unbind call lands here and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field drops the holder's references to the row's views.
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
