/*
 * Connects a PastAppointmentAdapter row holder to its views. The constructor finds each of the
 * eight required children of the row by id, casting the image and text ones to their widget types,
 * and stores them in the holder. unbind() clears the stored target and every field, so the holder
 * no longer references any views. Each instance unbinds once.
 */
package com.ralbezo.digidoctor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbezo.digidoctor.R;

public class PastAppointmentAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private PastAppointmentAdapter.MyViewHolder target;

  public PastAppointmentAdapter$MyViewHolder_ViewBinding(PastAppointmentAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or the view has another type, so the row
    // layout must keep these ids and widget types.
    target.patient_image = Utils.findRequiredViewAsType(source, R.id.patient_image, "field 'patient_image'", ImageView.class);
    target.app_type_image = Utils.findRequiredViewAsType(source, R.id.app_type_image, "field 'app_type_image'", ImageView.class);
    target.patient_name_txt = Utils.findRequiredViewAsType(source, R.id.patient_name_txt, "field 'patient_name_txt'", TextView.class);
    target.patientid_txt = Utils.findRequiredViewAsType(source, R.id.patientid_txt, "field 'patientid_txt'", TextView.class);
    target.appoint_date_txt = Utils.findRequiredViewAsType(source, R.id.appoint_date_txt, "field 'appoint_date_txt'", TextView.class);
    target.appoint_time_txt = Utils.findRequiredViewAsType(source, R.id.appoint_time_txt, "field 'appoint_time_txt'", TextView.class);
    target.appoint_type_txt = Utils.findRequiredViewAsType(source, R.id.appoint_type_txt, "field 'appoint_type_txt'", TextView.class);
    target.click_lay = Utils.findRequiredView(source, R.id.click_lay, "field 'click_lay'");
  }

  @Override
  public void unbind() {
    PastAppointmentAdapter.MyViewHolder target = this.target;
    // Calling unbind twice throws, because the first call cleared the target.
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
