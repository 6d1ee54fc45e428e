/*
 * Fills AppointmentFragment's two view fields from an inflated layout and clears them again on
 * unbind. Each lookup fails with the quoted field name if the id is absent or the view has the
 * wrong type.
 */
package com.ralbezo.digidoctor.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbezo.digidoctor.R;

public class AppointmentFragment_ViewBinding implements Unbinder {
  private AppointmentFragment target;

  public AppointmentFragment_ViewBinding(AppointmentFragment target, View source) {
    this.target = target;

    target.empty_lay = Utils.findRequiredView(source, R.id.empty_lay, "field 'empty_lay'");
    target.appointment_recyclerview = Utils.findRequiredViewAsType(source, R.id.appointment_recyclerview, "field 'appointment_recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AppointmentFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.empty_lay = null;
    target.appointment_recyclerview = null;
  }
}
