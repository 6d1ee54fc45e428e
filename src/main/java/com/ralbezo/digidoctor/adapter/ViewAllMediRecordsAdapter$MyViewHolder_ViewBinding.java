/*
 * Binds the medical-record category row's three views into the holder when constructed, and nulls
 * them on unbind. Because target is cleared first, a second unbind throws IllegalStateException.
 */
package com.ralbezo.digidoctor.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbezo.digidoctor.R;

public class ViewAllMediRecordsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ViewAllMediRecordsAdapter.MyViewHolder target;

  public ViewAllMediRecordsAdapter$MyViewHolder_ViewBinding(
      ViewAllMediRecordsAdapter.MyViewHolder target, View source) {
    this.target = target;

    // view_lay is looked up without a type check. The two text views must be TextView, or the
    // lookup throws.
    target.view_lay = Utils.findRequiredView(source, R.id.view_lay, "field 'view_lay'");
    target.category_name_txt = Utils.findRequiredViewAsType(source, R.id.category_name_txt, "field 'category_name_txt'", TextView.class);
    target.doc_count_txt = Utils.findRequiredViewAsType(source, R.id.doc_count_txt, "field 'doc_count_txt'", TextView.class);
  }

  @Override
  public void unbind() {
    ViewAllMediRecordsAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_lay = null;
    target.category_name_txt = null;
    target.doc_count_txt = null;
  }
}
