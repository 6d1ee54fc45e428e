/*
 * Binds BankDetailFragment's content container and its four bank text views from the inflated
 * layout; unbind sets all five fields back to null. Each lookup throws with the quoted field name
 * when an id is missing or, for the text views, when the view is not a TextView.
 */
package com.ralbezo.digidoctor.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbezo.digidoctor.R;

public class BankDetailFragment_ViewBinding implements Unbinder {
  private BankDetailFragment target;

  public BankDetailFragment_ViewBinding(BankDetailFragment target, View source) {
    this.target = target;

    target.full_lay = Utils.findRequiredView(source, R.id.full_lay, "field 'full_lay'");
    target.bank_name_txt = Utils.findRequiredViewAsType(source, R.id.bank_name_txt, "field 'bank_name_txt'", TextView.class);
    target.ifsc_txt = Utils.findRequiredViewAsType(source, R.id.ifsc_txt, "field 'ifsc_txt'", TextView.class);
    target.account_txt = Utils.findRequiredViewAsType(source, R.id.account_txt, "field 'account_txt'", TextView.class);
    target.gst_txt = Utils.findRequiredViewAsType(source, R.id.gst_txt, "field 'gst_txt'", TextView.class);
  }

  @Override
  public void unbind() {
    BankDetailFragment target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.full_lay = null;
    target.bank_name_txt = null;
    target.ifsc_txt = null;
    target.account_txt = null;
    target.gst_txt = null;
  }
}
