/*
 * Links the five view fields of DiagnosticOrderLogAdapter.MyViewHolder to the views of one log row
 * by resource id, and releases them on unbind. The constructor fails if an id is missing or a view
 * is not the declared type. unbind clears the fields and throws if called again.
 */
package com.ralbezo.digidoctor.adapter.diagnostic;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbezo.digidoctor.R;

public class DiagnosticOrderLogAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private DiagnosticOrderLogAdapter.MyViewHolder target;

  public DiagnosticOrderLogAdapter$MyViewHolder_ViewBinding(
      DiagnosticOrderLogAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup casts to the field's type. A layout that put a non-ImageView under
    // type_check_icon would fail here.
    target.type_check_icon = Utils.findRequiredViewAsType(source, R.id.type_check_icon, "field 'type_check_icon'", ImageView.class);
    target.date_txt = Utils.findRequiredViewAsType(source, R.id.date_txt, "field 'date_txt'", TextView.class);
    target.name_txt = Utils.findRequiredViewAsType(source, R.id.name_txt, "field 'name_txt'", TextView.class);
    target.filed_txt = Utils.findRequiredViewAsType(source, R.id.filed_txt, "field 'filed_txt'", TextView.class);
    target.detail_txt = Utils.findRequiredViewAsType(source, R.id.detail_txt, "field 'detail_txt'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is nulled before the fields are cleared, so the null check catches repeated
    // unbind calls.
    DiagnosticOrderLogAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.type_check_icon = null;
    target.date_txt = null;
    target.name_txt = null;
    target.filed_txt = null;
    target.detail_txt = null;
  }
}
