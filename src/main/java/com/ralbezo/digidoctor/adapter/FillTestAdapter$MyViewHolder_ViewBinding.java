/*
 * Wires the title and description text views into FillTestAdapter.MyViewHolder when the holder is
 * created, and clears both on unbind.
 */
package com.ralbezo.digidoctor.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbezo.digidoctor.R;

public class FillTestAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private FillTestAdapter.MyViewHolder target;

  public FillTestAdapter$MyViewHolder_ViewBinding(FillTestAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Throws during construction if either id is missing or the view found is not a TextView.
    target.title_txt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'title_txt'", TextView.class);
    target.descrip_txt = Utils.findRequiredViewAsType(source, R.id.descrip_txt, "field 'descrip_txt'", TextView.class);
  }

  @Override
  public void unbind() {
    FillTestAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes a repeat unbind throw at the check above.
    this.target = null;

    target.title_txt = null;
    target.descrip_txt = null;
  }
}
