/*
 * Attaches the three row views of ReportAdapter.MyViewHolder to its fields and detaches them
 * again. ButterKnife.bind in the holder's constructor finds this class by the holder's class name
 * and runs its constructor. Calling unbind on the returned Unbinder clears the fields.
 */
package com.ralbezo.digidoctor.adapter.diagnostic;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbezo.digidoctor.R;

public class ReportAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ReportAdapter.MyViewHolder target;

  public ReportAdapter$MyViewHolder_ViewBinding(ReportAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.type_icon = Utils.findRequiredViewAsType(source, R.id.type_icon, "field 'type_icon'", ImageView.class);
    target.click_lay = Utils.findRequiredView(source, R.id.click_lay, "field 'click_lay'");
    target.name_txt = Utils.findRequiredViewAsType(source, R.id.name_txt, "field 'name_txt'", TextView.class);
  }

  @Override
  public void unbind() {
    ReportAdapter.MyViewHolder target = this.target;
    // A second unbind call fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.type_icon = null;
    target.click_lay = null;
    target.name_txt = null;
  }
}
