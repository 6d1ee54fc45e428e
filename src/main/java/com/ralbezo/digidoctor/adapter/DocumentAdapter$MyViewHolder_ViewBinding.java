/*
 * Binds the document row's icon and three text views from the source view into
 * DocumentAdapter.MyViewHolder, and clears them again on unbind.
 */
package com.ralbezo.digidoctor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbezo.digidoctor.R;

public class DocumentAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private DocumentAdapter.MyViewHolder target;

  public DocumentAdapter$MyViewHolder_ViewBinding(DocumentAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws during construction if the id is absent or the view is not of
    // the given class, and the field name appears in the message.
    target.type_icon = Utils.findRequiredViewAsType(source, R.id.type_icon, "field 'type_icon'", ImageView.class);
    target.doc_name_txt = Utils.findRequiredViewAsType(source, R.id.doc_name_txt, "field 'doc_name_txt'", TextView.class);
    target.date_txt = Utils.findRequiredViewAsType(source, R.id.date_txt, "field 'date_txt'", TextView.class);
    target.name_txt = Utils.findRequiredViewAsType(source, R.id.name_txt, "field 'name_txt'", TextView.class);
  }

  @Override
  public void unbind() {
    DocumentAdapter.MyViewHolder target = this.target;
    // The reference is nulled before the fields, so a repeat unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.type_icon = null;
    target.doc_name_txt = null;
    target.date_txt = null;
    target.name_txt = null;
  }
}
