/*
 * Attaches the seven text views of MedicineAdapter.MyViewHolder to its fields when
 * ButterKnife.bind runs in the holder's constructor, and nulls the same seven in unbind. Each
 * lookup throws if the row layout lacks the id or the view is not a TextView, so an id renamed in
 * medicine_adap must be renamed here too.
 */
package com.ralbezo.digidoctor.adapter.pharmacy;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbezo.digidoctor.R;

public class MedicineAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; it is set in the constructor and set to null by unbind.
   */
  private MedicineAdapter.MyViewHolder target;

  public MedicineAdapter$MyViewHolder_ViewBinding(MedicineAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.medicine_name_txt = Utils.findRequiredViewAsType(source, R.id.medicine_name_txt, "field 'medicine_name_txt'", TextView.class);
    target.altermedicine_txt = Utils.findRequiredViewAsType(source, R.id.altermedicine_txt, "field 'altermedicine_txt'", TextView.class);
    target.power_txt = Utils.findRequiredViewAsType(source, R.id.power_txt, "field 'power_txt'", TextView.class);
    target.count_txt = Utils.findRequiredViewAsType(source, R.id.count_txt, "field 'count_txt'", TextView.class);
    target.amount_txt = Utils.findRequiredViewAsType(source, R.id.amount_txt, "field 'amount_txt'", TextView.class);
    target.unit_contains_txt = Utils.findRequiredViewAsType(source, R.id.unit_contains_txt, "field 'unit_contains_txt'", TextView.class);
    target.amt_perunit_txt = Utils.findRequiredViewAsType(source, R.id.amt_perunit_txt, "field 'amt_perunit_txt'", TextView.class);
  }

  @Override
  public void unbind() {
    MedicineAdapter.MyViewHolder target = this.target;
    // target is set to null before the fields are cleared, so a second unbind throws instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.medicine_name_txt = null;
    target.altermedicine_txt = null;
    target.power_txt = null;
    target.count_txt = null;
    target.amount_txt = null;
    target.unit_contains_txt = null;
    target.amt_perunit_txt = null;
  }
}
