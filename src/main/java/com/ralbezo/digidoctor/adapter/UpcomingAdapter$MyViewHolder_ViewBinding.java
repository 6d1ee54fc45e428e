/*
 * Looks up each view that UpcomingAdapter's row holder needs, by resource id inside the inflated
 * row, and stores it in the holder's fields. The constructor does every lookup once, and unbind
 * sets the same eight fields back to null so the holder stops referencing the row's views. The
 * call order is construction first, then unbind at most once, because a second unbind throws.
 */
package com.ralbezo.digidoctor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbezo.digidoctor.R;

public class UpcomingAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private UpcomingAdapter.MyViewHolder target;

  public UpcomingAdapter$MyViewHolder_ViewBinding(UpcomingAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found in the row or the view is not of the
    // given class. The quoted field name is used in that error message.
    target.patient_image = Utils.findRequiredViewAsType(source, R.id.patient_image, "field 'patient_image'", ImageView.class);
    target.app_type_image = Utils.findRequiredViewAsType(source, R.id.app_type_image, "field 'app_type_image'", ImageView.class);
    target.patient_name_txt = Utils.findRequiredViewAsType(source, R.id.patient_name_txt, "field 'patient_name_txt'", TextView.class);
    target.patientid_txt = Utils.findRequiredViewAsType(source, R.id.patientid_txt, "field 'patientid_txt'", TextView.class);
    target.appoint_date_txt = Utils.findRequiredViewAsType(source, R.id.appoint_date_txt, "field 'appoint_date_txt'", TextView.class);
    target.appoint_time_txt = Utils.findRequiredViewAsType(source, R.id.appoint_time_txt, "field 'appoint_time_txt'", TextView.class);
    target.appoint_type_txt = Utils.findRequiredViewAsType(source, R.id.appoint_type_txt, "field 'appoint_type_txt'", TextView.class);
    // Looked up without a type check, so any view carrying this id is accepted as the clickable
    // area.
    target.click_lay = Utils.findRequiredView(source, R.id.click_lay, "field 'click_lay'");
  }

  @Override
  public void unbind() {
    UpcomingAdapter.MyViewHolder target = this.target;
    // target is nulled before the fields are cleared, so a repeated unbind sees null here and
    // throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.patient_image = null;
    target.app_type_image = null;
    target.patient_name_txt = null;
    target.patientid_txt = null;
    target.appoint_date_txt = null;
    target.appoint_time_txt = null;
    target.appoint_type_txt = null;
    target.click_lay = null;
  }
}
