/*
 * Connects ClinicProfileFragment's container, five text views and profile image to their views in
 * the inflated layout, and unbind nulls all seven fields. Each lookup throws with the quoted field
 * name if the id is absent or the view has the wrong type, so a layout without one of these ids
 * fails at bind time.
 */
package com.ralbezo.digidoctor.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbezo.digidoctor.R;

public class ClinicProfileFragment_ViewBinding implements Unbinder {
  private ClinicProfileFragment target;

  public ClinicProfileFragment_ViewBinding(ClinicProfileFragment target, View source) {
    this.target = target;

    target.full_lay = Utils.findRequiredView(source, R.id.full_lay, "field 'full_lay'");
    target.name_txt = Utils.findRequiredViewAsType(source, R.id.name_txt, "field 'name_txt'", TextView.class);
    target.no_staff_txt = Utils.findRequiredViewAsType(source, R.id.no_staff_txt, "field 'no_staff_txt'", TextView.class);
    target.address_txt = Utils.findRequiredViewAsType(source, R.id.address_txt, "field 'address_txt'", TextView.class);
    target.phone_txt = Utils.findRequiredViewAsType(source, R.id.phone_txt, "field 'phone_txt'", TextView.class);
    target.email_txt = Utils.findRequiredViewAsType(source, R.id.email_txt, "field 'email_txt'", TextView.class);
    // The image field is checked as an ImageView, so the fragment's Glide load always has an
    // ImageView target.
    target.user_profile_image = Utils.findRequiredViewAsType(source, R.id.user_profile_image, "field 'user_profile_image'", ImageView.class);
  }

  @Override
  public void unbind() {
    ClinicProfileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Unbind is single-use: target is nulled first, so a repeated call hits the exception above.
    this.target = null;

    target.full_lay = null;
    target.name_txt = null;
    target.no_staff_txt = null;
    target.address_txt = null;
    target.phone_txt = null;
    target.email_txt = null;
    target.user_profile_image = null;
  }
}
