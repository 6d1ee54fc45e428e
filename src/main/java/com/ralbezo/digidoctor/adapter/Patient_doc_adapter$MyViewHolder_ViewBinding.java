/*
 * Binds the document row holder's two image views and three text views from an inflated row, and
 * releases them again. The constructor looks up each field by resource id when the holder calls
 * ButterKnife.bind. unbind clears the target first, so a second call throws instead of nulling the
 * fields twice.
 */
package com.ralbezo.digidoctor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbezo.digidoctor.R;

public class Patient_doc_adapter$MyViewHolder_ViewBinding implements Unbinder {
  private Patient_doc_adapter.MyViewHolder target;

  public Patient_doc_adapter$MyViewHolder_ViewBinding(Patient_doc_adapter.MyViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another type stops the lookup with an error that names the quoted
    // field.
    target.type_icon = Utils.findRequiredViewAsType(source, R.id.type_icon, "field 'type_icon'", ImageView.class);
    target.doc_name_txt = Utils.findRequiredViewAsType(source, R.id.doc_name_txt, "field 'doc_name_txt'", TextView.class);
    target.date_txt = Utils.findRequiredViewAsType(source, R.id.date_txt, "field 'date_txt'", TextView.class);
    target.name_txt = Utils.findRequiredViewAsType(source, R.id.name_txt, "field 'name_txt'", TextView.class);
    target.delete_icon = Utils.findRequiredViewAsType(source, R.id.delete_icon, "field 'delete_icon'", ImageView.class);
  }

  @Override
  public void unbind() {
    Patient_doc_adapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.type_icon = null;
    target.doc_name_txt = null;
    target.date_txt = null;
    target.name_txt = null;
    target.delete_icon = null;
  }
}
