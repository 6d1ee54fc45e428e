/*
 * Called from the MyViewHolder constructor of SubuserAdapterCheck. It looks up user_profile_image,
 * name_txt and relation_txt in the row by id, checks each against its expected type, and fails
 * during construction if one is missing. unbind is one-shot: it forgets the holder, then nulls the
 * three fields.
 */
package com.ralbezo.digidoctor.adapter.subuser;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbezo.digidoctor.R;

/**
 * Assigns the three view fields of SubuserAdapterCheck.MyViewHolder and sets them back to null in
 * unbind.
 */
public class SubuserAdapterCheck$MyViewHolder_ViewBinding implements Unbinder {
  private SubuserAdapterCheck.MyViewHolder target;

  public SubuserAdapterCheck$MyViewHolder_ViewBinding(SubuserAdapterCheck.MyViewHolder target,
      View source) {
    this.target = target;

    target.user_profile_image = Utils.findRequiredViewAsType(source, R.id.user_profile_image, "field 'user_profile_image'", ImageView.class);
    target.name_txt = Utils.findRequiredViewAsType(source, R.id.name_txt, "field 'name_txt'", TextView.class);
    target.relation_txt = Utils.findRequiredViewAsType(source, R.id.relation_txt, "field 'relation_txt'", TextView.class);
  }

  @Override
  public void unbind() {
    SubuserAdapterCheck.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is nulled before the fields, a repeat call throws at the check above.
    this.target = null;

    target.user_profile_image = null;
    target.name_txt = null;
    target.relation_txt = null;
  }
}
