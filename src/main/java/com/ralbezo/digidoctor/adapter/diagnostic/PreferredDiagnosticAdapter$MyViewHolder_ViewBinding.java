/*
 * Connects the six view fields of PreferredDiagnosticAdapter.MyViewHolder to the views of one
 * preferred-centre row by resource id, and clears them again on unbind. The constructor fails on a
 * missing id or a mismatched view type. unbind throws on a repeated call.
 */
package com.ralbezo.digidoctor.adapter.diagnostic;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbezo.digidoctor.R;

public class PreferredDiagnosticAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private PreferredDiagnosticAdapter.MyViewHolder target;

  public PreferredDiagnosticAdapter$MyViewHolder_ViewBinding(
      PreferredDiagnosticAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.pharmacy_txt = Utils.findRequiredViewAsType(source, R.id.pharmacy_txt, "field 'pharmacy_txt'", TextView.class);
    target.address_txt = Utils.findRequiredViewAsType(source, R.id.address_txt, "field 'address_txt'", TextView.class);
    target.mobile_txt = Utils.findRequiredViewAsType(source, R.id.mobile_txt, "field 'mobile_txt'", TextView.class);
    // The two badge layouts stay plain Views because only their visibility changes. select_lay
    // must be a CardView for its background colour to be set.
    target.delivery_lay = Utils.findRequiredView(source, R.id.delivery_lay, "field 'delivery_lay'");
    target.credit_lay = Utils.findRequiredView(source, R.id.credit_lay, "field 'credit_lay'");
    target.select_lay = Utils.findRequiredViewAsType(source, R.id.select_lay, "field 'select_lay'", CardView.class);
  }

  @Override
  public void unbind() {
    // Nulling the target before the fields lets the check above detect a second unbind.
    PreferredDiagnosticAdapter.MyViewHolder target = this.target;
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
