/*
 * Fills the appointment row holder's view fields from an inflated row and clears them again on
 * request. The constructor runs when the holder calls ButterKnife.bind and looks up each field by
 * its resource id. unbind nulls the same fields and the stored target, so it may run only once.
 */
package com.ralbezo.digidoctor.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbezo.digidoctor.R;

public class PatientAppointment_adapter$MyViewHolder_ViewBinding implements Unbinder {
  private PatientAppointment_adapter.MyViewHolder target;

  public PatientAppointment_adapter$MyViewHolder_ViewBinding(PatientAppointment_adapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the layout lacks that id or holds
    // a view of another type.
    target.app_type_txt = Utils.findRequiredViewAsType(source, R.id.app_type_txt, "field 'app_type_txt'", TextView.class);
    target.appoint_date_txt = Utils.findRequiredViewAsType(source, R.id.appoint_date_txt, "field 'appoint_date_txt'", TextView.class);
    target.reason_txt = Utils.findRequiredViewAsType(source, R.id.reason_txt, "field 'reason_txt'", TextView.class);
    target.appoint_time_txt = Utils.findRequiredViewAsType(source, R.id.appoint_time_txt, "field 'appoint_time_txt'", TextView.class);
    target.detail_lay = Utils.findRequiredView(source, R.id.detail_lay, "field 'detail_lay'");
  }

  @Override
  public void unbind() {
    PatientAppointment_adapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.app_type_txt = null;
    target.appoint_date_txt = null;
    target.reason_txt = null;
    target.appoint_time_txt = null;
    target.detail_lay = null;
  }
}
