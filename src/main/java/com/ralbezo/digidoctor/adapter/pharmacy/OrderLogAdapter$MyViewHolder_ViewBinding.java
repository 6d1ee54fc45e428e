/*
 * Attaches the icon and four text views of OrderLogAdapter.MyViewHolder to its fields when
 * ButterKnife.bind runs in the holder's constructor, and nulls them in unbind. unbind can run only
 * once: it takes target, sets it to null, and a repeat call throws IllegalStateException.
 */
package com.ralbezo.digidoctor.adapter.pharmacy;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbezo.digidoctor.R;

public class OrderLogAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private OrderLogAdapter.MyViewHolder target;

  public OrderLogAdapter$MyViewHolder_ViewBinding(OrderLogAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // type_check_icon is looked up as ImageView because the adapter sets its background. The
    // lookup throws if the view has a different class.
    target.type_check_icon = Utils.findRequiredViewAsType(source, R.id.type_check_icon, "field 'type_check_icon'", ImageView.class);
    target.date_txt = Utils.findRequiredViewAsType(source, R.id.date_txt, "field 'date_txt'", TextView.class);
    target.name_txt = Utils.findRequiredViewAsType(source, R.id.name_txt, "field 'name_txt'", TextView.class);
    target.filed_txt = Utils.findRequiredViewAsType(source, R.id.filed_txt, "field 'filed_txt'", TextView.class);
    target.detail_txt = Utils.findRequiredViewAsType(source, R.id.detail_txt, "field 'detail_txt'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderLogAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.type_check_icon = null;
    target.date_txt = null;
    target.name_txt = null;
    target.filed_txt = null;
    target.detail_txt = null;
  }
}
