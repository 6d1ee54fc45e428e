/*
 * Wires a NotificationSendAdapter row holder to its views: the constructor finds each required
 * child of the row by id and stores it in the holder's fields, and unbind() drops those references
 * again. Each instance binds one holder and may be unbound once.
 */
package com.ralbezo.digidoctor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbezo.digidoctor.R;

public class NotificationSendAdapter$RecyclerViewHolder_ViewBinding implements Unbinder {
  private NotificationSendAdapter.RecyclerViewHolder target;

  public NotificationSendAdapter$RecyclerViewHolder_ViewBinding(
      NotificationSendAdapter.RecyclerViewHolder target, View source) {
    this.target = target;

    // ButterKnife's findRequiredView throws if the row layout lacks this id, and the AsType
    // lookups also check the widget type, so the layout must keep every id and type used here.
    target.slected_lay = Utils.findRequiredView(source, R.id.slected_lay, "field 'slected_lay'");
    target.patient_name_txt = Utils.findRequiredViewAsType(source, R.id.patient_name_txt, "field 'patient_name_txt'", TextView.class);
    target.mobile_txt = Utils.findRequiredViewAsType(source, R.id.mobile_txt, "field 'mobile_txt'", TextView.class);
    target.email_txt = Utils.findRequiredViewAsType(source, R.id.email_txt, "field 'email_txt'", TextView.class);
    target.user_profile_image = Utils.findRequiredViewAsType(source, R.id.user_profile_image, "field 'user_profile_image'", ImageView.class);
  }

  @Override
  public void unbind() {
    NotificationSendAdapter.RecyclerViewHolder target = this.target;
    // A second unbind() throws, because the first call already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slected_lay = null;
    target.patient_name_txt = null;
    target.mobile_txt = null;
    target.email_txt = null;
    target.user_profile_image = null;
  }
}
