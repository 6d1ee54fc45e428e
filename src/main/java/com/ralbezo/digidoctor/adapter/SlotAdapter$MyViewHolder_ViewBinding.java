/*
 * Connects the views of one slot row to the fields of a SlotAdapter.MyViewHolder and releases them
 * again. The constructor finds each field's view by id under the given root view, typed as
 * TextView, ImageView or Button where the field needs it. unbind later sets every one of those
 * fields back to null. The holder is kept in target until unbind clears it.
 */
package com.ralbezo.digidoctor.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbezo.digidoctor.R;

public class SlotAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SlotAdapter.MyViewHolder target;

  public SlotAdapter$MyViewHolder_ViewBinding(SlotAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Every lookup is required: if the layout lacks the id, ButterKnife fails here and names the
    // quoted field.
    target.slot_name_txt = Utils.findRequiredViewAsType(source, R.id.slot_name_txt, "field 'slot_name_txt'", TextView.class);
    target.slot_date_txt = Utils.findRequiredViewAsType(source, R.id.slot_date_txt, "field 'slot_date_txt'", TextView.class);
    target.slot_time_txt = Utils.findRequiredViewAsType(source, R.id.slot_time_txt, "field 'slot_time_txt'", TextView.class);
    target.app_type_txt = Utils.findRequiredViewAsType(source, R.id.app_type_txt, "field 'app_type_txt'", TextView.class);
    target.app_type_icon = Utils.findRequiredViewAsType(source, R.id.app_type_icon, "field 'app_type_icon'", ImageView.class);
    target.delete_lay = Utils.findRequiredView(source, R.id.delete_lay, "field 'delete_lay'");
    target.edit_lay = Utils.findRequiredView(source, R.id.edit_lay, "field 'edit_lay'");
    target.full_lay = Utils.findRequiredView(source, R.id.full_lay, "field 'full_lay'");
    target.book_appointment_btn = Utils.findRequiredViewAsType(source, R.id.book_appointment_btn, "field 'book_appointment_btn'", Button.class);
  }

  @Override
  public void unbind() {
    SlotAdapter.MyViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slot_name_txt = null;
    target.slot_date_txt = null;
    target.slot_time_txt = null;
    target.app_type_txt = null;
    target.app_type_icon = null;
    target.delete_lay = null;
    target.edit_lay = null;
    target.full_lay = null;
    target.book_appointment_btn = null;
  }
}
