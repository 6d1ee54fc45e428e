/*
 * Attaches the six views of InhousePharmacyAdapter.MyViewHolder to its fields when
 * ButterKnife.bind runs in the holder's constructor, and clears them all in unbind. unbind sets
 * this binding's own target to null first, so it works once and a repeat call throws
 * IllegalStateException.
 */
package com.ralbezo.digidoctor.adapter.pharmacy;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbezo.digidoctor.R;

public class InhousePharmacyAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private InhousePharmacyAdapter.MyViewHolder target;

  public InhousePharmacyAdapter$MyViewHolder_ViewBinding(InhousePharmacyAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.pharmacy_txt = Utils.findRequiredViewAsType(source, R.id.pharmacy_txt, "field 'pharmacy_txt'", TextView.class);
    target.address_txt = Utils.findRequiredViewAsType(source, R.id.address_txt, "field 'address_txt'", TextView.class);
    target.mobile_txt = Utils.findRequiredViewAsType(source, R.id.mobile_txt, "field 'mobile_txt'", TextView.class);
    // delivery_lay and credit_lay are looked up as plain View with no class check, since the
    // adapter only toggles their visibility. The other lookups also check the view's class.
    target.delivery_lay = Utils.findRequiredView(source, R.id.delivery_lay, "field 'delivery_lay'");
    target.credit_lay = Utils.findRequiredView(source, R.id.credit_lay, "field 'credit_lay'");
    target.select_lay = Utils.findRequiredViewAsType(source, R.id.select_lay, "field 'select_lay'", CardView.class);
  }

  @Override
  public void unbind() {
    InhousePharmacyAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pharmacy_txt = null;
    target.address_txt = null;
    target.mobile_txt = null;
    target.delivery_lay = null;
    target.credit_lay = null;
    target.select_lay = null;
  }
}
