/*
 * Finds the title, description and date text views in a notification row and stores them in
 * NotificationListAdapter.MyViewHolder, then nulls them on unbind.
 */
package com.ralbezo.digidoctor.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbezo.digidoctor.R;

public class NotificationListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private NotificationListAdapter.MyViewHolder target;

  public NotificationListAdapter$MyViewHolder_ViewBinding(
      NotificationListAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view that is not a TextView throws here, and the
    // message carries the field name.
    target.title_txt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'title_txt'", TextView.class);
    target.descrip_txt = Utils.findRequiredViewAsType(source, R.id.descrip_txt, "field 'descrip_txt'", TextView.class);
    target.date_txt = Utils.findRequiredViewAsType(source, R.id.date_txt, "field 'date_txt'", TextView.class);
  }

  @Override
  public void unbind() {
    NotificationListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields means a second unbind hits the check above.
    this.target = null;

    target.title_txt = null;
    target.descrip_txt = null;
    target.date_txt = null;
  }
}
