/*
 * Connects the views of one sub-user row to the fields of a SubuserAdapter.MyViewHolder and later
 * releases them. The constructor finds each view by id under the given root, typed as TextView or
 * ImageView. unbind clears target and then sets the same fields back to null.
 */
package com.ralbezo.digidoctor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbezo.digidoctor.R;

public class SubuserAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SubuserAdapter.MyViewHolder target;

  public SubuserAdapter$MyViewHolder_ViewBinding(SubuserAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Every lookup is required, so a layout missing any of these ids fails here with the field's
    // name.
    target.sub_name_txt = Utils.findRequiredViewAsType(source, R.id.sub_name_txt, "field 'sub_name_txt'", TextView.class);
    target.mobile_txt = Utils.findRequiredViewAsType(source, R.id.mobile_txt, "field 'mobile_txt'", TextView.class);
    target.designation_txt = Utils.findRequiredViewAsType(source, R.id.designation_txt, "field 'designation_txt'", TextView.class);
    target.created_txt = Utils.findRequiredViewAsType(source, R.id.created_txt, "field 'created_txt'", TextView.class);
    target.user_profile_image = Utils.findRequiredViewAsType(source, R.id.user_profile_image, "field 'user_profile_image'", ImageView.class);
    target.edit_icon = Utils.findRequiredViewAsType(source, R.id.edit_icon, "field 'edit_icon'", ImageView.class);
  }

  @Override
  public void unbind() {
    SubuserAdapter.MyViewHolder target = this.target;
    // A second unbind sees target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sub_name_txt = null;
    target.mobile_txt = null;
    target.designation_txt = null;
    target.created_txt = null;
    target.user_profile_image = null;
    target.edit_icon = null;
  }
}
