/*
 * Binds a PatientAdapter row holder to its views. The constructor looks up the name text, EMR
 * text, last-date text, click area and image by id and stores them in the holder, and unbind()
 * sets the target and each field back to null. A second unbind() throws.
 */
package com.ralbezo.digidoctor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbezo.digidoctor.R;

public class PatientAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private PatientAdapter.MyViewHolder target;

  public PatientAdapter$MyViewHolder_ViewBinding(PatientAdapter.MyViewHolder target, View source) {
    this.target = target;

    // A missing id or a mismatched view type throws here, when the holder is created.
    target.pat_name_txt = Utils.findRequiredViewAsType(source, R.id.pat_name_txt, "field 'pat_name_txt'", TextView.class);
    target.digidocid_txt = Utils.findRequiredViewAsType(source, R.id.digidocid_txt, "field 'digidocid_txt'", TextView.class);
    target.last_app_date_txt = Utils.findRequiredViewAsType(source, R.id.last_app_date_txt, "field 'last_app_date_txt'", TextView.class);
    target.click_lay = Utils.findRequiredView(source, R.id.click_lay, "field 'click_lay'");
    target.patient_image = Utils.findRequiredViewAsType(source, R.id.patient_image, "field 'patient_image'", ImageView.class);
  }

  @Override
  public void unbind() {
    PatientAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pat_name_txt = null;
    target.digidocid_txt = null;
    target.last_app_date_txt = null;
    target.click_lay = null;
    target.patient_image = null;
  }
}
