/*
 * Connects the five prescription row text views to FillPrescriptionAdapter.MyViewHolder and nulls
 * them on unbind. The constructor runs from MyViewHolder's ButterKnife.bind call, so the fields
 * are set before onBindViewHolder reads them.
 */
package com.ralbezo.digidoctor.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbezo.digidoctor.R;

public class FillPrescriptionAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private FillPrescriptionAdapter.MyViewHolder target;

  public FillPrescriptionAdapter$MyViewHolder_ViewBinding(FillPrescriptionAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws at once if the id is absent from the source view or the view
    // found is not a TextView, and the message names the field.
    target.category_name_txt = Utils.findRequiredViewAsType(source, R.id.category_name_txt, "field 'category_name_txt'", TextView.class);
    target.detail_txt = Utils.findRequiredViewAsType(source, R.id.detail_txt, "field 'detail_txt'", TextView.class);
    target.day_txt = Utils.findRequiredViewAsType(source, R.id.day_txt, "field 'day_txt'", TextView.class);
    target.noon_txt = Utils.findRequiredViewAsType(source, R.id.noon_txt, "field 'noon_txt'", TextView.class);
    target.night_txt = Utils.findRequiredViewAsType(source, R.id.night_txt, "field 'night_txt'", TextView.class);
  }

  @Override
  public void unbind() {
    FillPrescriptionAdapter.MyViewHolder target = this.target;
    // A second unbind fails here with an exception because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.category_name_txt = null;
    target.detail_txt = null;
    target.day_txt = null;
    target.noon_txt = null;
    target.night_txt = null;
  }
}
