/*
 * Fills the eight views of one pharmacy-order row when PharmacyOrderAdapter builds a MyViewHolder,
 * finding each by id in the row view. Any missing or wrongly typed view makes construction fail
 * with a message that names the field. unbind reverses this exactly once; calling it again throws.
 */
package com.ralbezo.digidoctor.adapter.pharmacy;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbezo.digidoctor.R;

/**
 * Assigns every MyViewHolder field from the row view and clears them on unbind.
 */
public class PharmacyOrderAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private PharmacyOrderAdapter.MyViewHolder target;

  public PharmacyOrderAdapter$MyViewHolder_ViewBinding(PharmacyOrderAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // slot_time_lay is kept as a plain View with no cast, because the adapter only sets its
    // visibility.
    target.slot_time_lay = Utils.findRequiredView(source, R.id.slot_time_lay, "field 'slot_time_lay'");
    target.back_lay = Utils.findRequiredViewAsType(source, R.id.back_lay, "field 'back_lay'", CardView.class);
    target.document_image = Utils.findRequiredViewAsType(source, R.id.document_image, "field 'document_image'", ImageView.class);
    target.orderid_txt = Utils.findRequiredViewAsType(source, R.id.orderid_txt, "field 'orderid_txt'", TextView.class);
    target.total_value_txt = Utils.findRequiredViewAsType(source, R.id.total_value_txt, "field 'total_value_txt'", TextView.class);
    target.comment_txt = Utils.findRequiredViewAsType(source, R.id.comment_txt, "field 'comment_txt'", TextView.class);
    target.date_txt = Utils.findRequiredViewAsType(source, R.id.date_txt, "field 'date_txt'", TextView.class);
    target.order_status_txt = Utils.findRequiredViewAsType(source, R.id.order_status_txt, "field 'order_status_txt'", TextView.class);
  }

  @Override
  public void unbind() {
    PharmacyOrderAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second call fails the null check above instead of
    // running again.
    this.target = null;

    target.slot_time_lay = null;
    target.back_lay = null;
    target.document_image = null;
    target.orderid_txt = null;
    target.total_value_txt = null;
    target.comment_txt = null;
    target.date_txt = null;
    target.order_status_txt = null;
  }
}
