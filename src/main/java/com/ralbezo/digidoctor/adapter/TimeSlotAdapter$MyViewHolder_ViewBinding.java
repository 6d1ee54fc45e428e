/*
 * Fills and clears the four view fields of a TimeSlotAdapter.MyViewHolder. The constructor looks
 * each one up by id under the row's root: the outer layout as a plain View and the three texts as
 * TextViews. A missing id fails with the field's name. unbind clears target and nulls the same
 * fields, and throws if target is already cleared.
 */
package com.ralbezo.digidoctor.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbezo.digidoctor.R;

public class TimeSlotAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private TimeSlotAdapter.MyViewHolder target;

  public TimeSlotAdapter$MyViewHolder_ViewBinding(TimeSlotAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.full_lay = Utils.findRequiredView(source, R.id.full_lay, "field 'full_lay'");
    target.slot_name_txt = Utils.findRequiredViewAsType(source, R.id.slot_name_txt, "field 'slot_name_txt'", TextView.class);
    target.time_txt = Utils.findRequiredViewAsType(source, R.id.time_txt, "field 'time_txt'", TextView.class);
    target.slot_date_txt = Utils.findRequiredViewAsType(source, R.id.slot_date_txt, "field 'slot_date_txt'", TextView.class);
  }

  @Override
  public void unbind() {
    TimeSlotAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.full_lay = null;
    target.slot_name_txt = null;
    target.time_txt = null;
    target.slot_date_txt = null;
  }
}
