/*
 * Wires the view fields of DiagnosticOrderAdapter.MyViewHolder to the views of one inflated order
 * row, and later releases them. The constructor looks up thirteen views by resource id in the row
 * and stores each one on the holder. It fails with an error naming the field if an id is missing
 * or a view has the wrong type. unbind clears the same fields and can succeed only once per
 * binding object.
 */
package com.ralbezo.digidoctor.adapter.diagnostic;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbezo.digidoctor.R;

public class DiagnosticOrderAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder that receives the views. unbind sets this to null, which is how a second unbind call is
   * detected.
   */
  private DiagnosticOrderAdapter.MyViewHolder target;

  public DiagnosticOrderAdapter$MyViewHolder_ViewBinding(DiagnosticOrderAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredView fails when the id is not in source, and the quoted field name goes into the
    // error message. click_lay and slot_time_lay stay plain Views, so they get no type check.
    target.click_lay = Utils.findRequiredView(source, R.id.click_lay, "field 'click_lay'");
    target.slot_time_lay = Utils.findRequiredView(source, R.id.slot_time_lay, "field 'slot_time_lay'");
    // The AsType variant also casts the found view to the given class. It fails if the layout puts
    // a different kind of view under this id.
    target.back_lay = Utils.findRequiredViewAsType(source, R.id.back_lay, "field 'back_lay'", CardView.class);
    target.document_image = Utils.findRequiredViewAsType(source, R.id.document_image, "field 'document_image'", ImageView.class);
    target.orderid_txt = Utils.findRequiredViewAsType(source, R.id.orderid_txt, "field 'orderid_txt'", TextView.class);
    target.doctor_txt = Utils.findRequiredViewAsType(source, R.id.doctor_txt, "field 'doctor_txt'", TextView.class);
    target.test_type_txt = Utils.findRequiredViewAsType(source, R.id.test_type_txt, "field 'test_type_txt'", TextView.class);
    target.total_value_txt = Utils.findRequiredViewAsType(source, R.id.total_value_txt, "field 'total_value_txt'", TextView.class);
    target.comment_txt = Utils.findRequiredViewAsType(source, R.id.comment_txt, "field 'comment_txt'", TextView.class);
    target.date_txt = Utils.findRequiredViewAsType(source, R.id.date_txt, "field 'date_txt'", TextView.class);
    target.order_status_txt = Utils.findRequiredViewAsType(source, R.id.order_status_txt, "field 'order_status_txt'", TextView.class);
    target.slot_date_txt = Utils.findRequiredViewAsType(source, R.id.slot_date_txt, "field 'slot_date_txt'", TextView.class);
    target.slot_time_txt = Utils.findRequiredViewAsType(source, R.id.slot_time_txt, "field 'slot_time_txt'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared before the views are released. A
    // repeated call therefore sees null and throws instead of silently doing nothing.
    DiagnosticOrderAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views once the binding is no
    // longer used.
    target.click_lay = null;
    target.slot_time_lay = null;
    target.back_lay = null;
    target.document_image = null;
    target.orderid_txt = null;
    target.doctor_txt = null;
    target.test_type_txt = null;
    target.total_value_txt = null;
    target.comment_txt = null;
    target.date_txt = null;
    target.order_status_txt = null;
    target.slot_date_txt = null;
    target.slot_time_txt = null;
  }
}
