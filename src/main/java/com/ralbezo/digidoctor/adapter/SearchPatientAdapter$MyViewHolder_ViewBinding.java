/*
 * Fills the patient search row holder's text and image fields from an inflated row, looking each
 * one up by resource id when the holder calls ButterKnife.bind. unbind clears the stored target
 * before nulling the five fields, so calling it twice throws "Bindings already cleared." rather
 * than repeating.
 */
package com.ralbezo.digidoctor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbezo.digidoctor.R;

public class SearchPatientAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SearchPatientAdapter.MyViewHolder target;

  public SearchPatientAdapter$MyViewHolder_ViewBinding(SearchPatientAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup raises an error naming the quoted field when the row layout lacks the id or the
    // view has a different type.
    target.patient_name_txt = Utils.findRequiredViewAsType(source, R.id.patient_name_txt, "field 'patient_name_txt'", TextView.class);
    target.mobile_txt = Utils.findRequiredViewAsType(source, R.id.mobile_txt, "field 'mobile_txt'", TextView.class);
    target.email_txt = Utils.findRequiredViewAsType(source, R.id.email_txt, "field 'email_txt'", TextView.class);
    target.dob_txt = Utils.findRequiredViewAsType(source, R.id.dob_txt, "field 'dob_txt'", TextView.class);
    target.user_profile_image = Utils.findRequiredViewAsType(source, R.id.user_profile_image, "field 'user_profile_image'", ImageView.class);
  }

  @Override
  public void unbind() {
    SearchPatientAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.patient_name_txt = null;
    target.mobile_txt = null;
    target.email_txt = null;
    target.dob_txt = null;
    target.user_profile_image = null;
  }
}
