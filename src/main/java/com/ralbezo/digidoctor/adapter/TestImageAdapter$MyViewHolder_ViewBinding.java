/*
 * Fills and clears the two image fields of a TestImageAdapter.MyViewHolder. The constructor finds
 * the delete icon and the file image by id under the row's root, both as required ImageViews.
 * unbind clears target, nulls both fields, and throws if it is called a second time.
 */
package com.ralbezo.digidoctor.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbezo.digidoctor.R;

public class TestImageAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private TestImageAdapter.MyViewHolder target;

  public TestImageAdapter$MyViewHolder_ViewBinding(TestImageAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.delete_icon = Utils.findRequiredViewAsType(source, R.id.delete_icon, "field 'delete_icon'", ImageView.class);
    target.image_prescrip = Utils.findRequiredViewAsType(source, R.id.image_prescrip, "field 'image_prescrip'", ImageView.class);
  }

  @Override
  public void unbind() {
    TestImageAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.delete_icon = null;
    target.image_prescrip = null;
  }
}
