/*
 * Looks up the prescription row's delete icon and prescription image by resource id when the
 * holder calls ButterKnife.bind, and nulls both on unbind. unbind drops the stored target before
 * clearing, so a second call throws rather than running again. A missing or mistyped view fails
 * with an error naming the quoted field.
 */
package com.ralbezo.digidoctor.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbezo.digidoctor.R;

public class PrescriptionImageAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private PrescriptionImageAdapter.MyViewHolder target;

  public PrescriptionImageAdapter$MyViewHolder_ViewBinding(PrescriptionImageAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.delete_icon = Utils.findRequiredViewAsType(source, R.id.delete_icon, "field 'delete_icon'", ImageView.class);
    target.image_prescrip = Utils.findRequiredViewAsType(source, R.id.image_prescrip, "field 'image_prescrip'", ImageView.class);
  }

  @Override
  public void unbind() {
    PrescriptionImageAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.delete_icon = null;
    target.image_prescrip = null;
  }
}
