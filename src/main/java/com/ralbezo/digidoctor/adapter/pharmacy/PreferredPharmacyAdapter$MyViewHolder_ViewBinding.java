/*
 * Runs when PreferredPharmacyAdapter constructs a MyViewHolder. Each field is looked up by id in
 * the row view: the text fields and the card are checked against their types, while delivery_lay
 * and credit_lay stay plain Views because the adapter only shows or hides them. unbind clears the
 * same six fields, and a second call throws IllegalStateException.
 */
package com.ralbezo.digidoctor.adapter.pharmacy;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbezo.digidoctor.R;

/**
 * Fills the six views of the pharmacy row and clears them on unbind.
 */
public class PreferredPharmacyAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private PreferredPharmacyAdapter.MyViewHolder target;

  public PreferredPharmacyAdapter$MyViewHolder_ViewBinding(PreferredPharmacyAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.pharmacy_txt = Utils.findRequiredViewAsType(source, R.id.pharmacy_txt, "field 'pharmacy_txt'", TextView.class);
    target.address_txt = Utils.findRequiredViewAsType(source, R.id.address_txt, "field 'address_txt'", TextView.class);
    target.mobile_txt = Utils.findRequiredViewAsType(source, R.id.mobile_txt, "field 'mobile_txt'", TextView.class);
    target.delivery_lay = Utils.findRequiredView(source, R.id.delivery_lay, "field 'delivery_lay'");
    target.credit_lay = Utils.findRequiredView(source, R.id.credit_lay, "field 'credit_lay'");
    target.select_lay = Utils.findRequiredViewAsType(source, R.id.select_lay, "field 'select_lay'", CardView.class);
  }

  @Override
  public void unbind() {
    PreferredPharmacyAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail the null check rather than repeat the
    // work.
    this.target = null;

    target.pharmacy_txt = null;
    target.address_txt = null;
    target.mobile_txt = null;
    target.delivery_lay = null;
    target.credit_lay = null;
    target.select_lay = null;
  }
}
