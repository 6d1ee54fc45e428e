/*
 * Connects the views of a doctor profile layout to a DoctorProfileFragment's fields and sends
 * clicks on three of them to the fragment's Onclick method, then undoes all of it in unbind. The
 * constructor looks up each view by id under source, casting it where the field has a narrower
 * type such as Button or TextView. It also keeps the three clickable views in its own fields so
 * unbind can later detach their listeners. An instance can be unbound only once, because a second
 * unbind call throws.
 */
package com.ralbezo.digidoctor.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralbezo.digidoctor.R;

public class DoctorProfileFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here means the bindings have
   * already been released.
   */
  private DoctorProfileFragment target;

  /**
   * Holds the change_pass_btn view so unbind can remove its click listener.
   */
  private View view7f0a00b0;

  private View view7f0a0126;

  private View view7f0a0125;

  public DoctorProfileFragment_ViewBinding(final DoctorProfileFragment target, View source) {
    this.target = target;

    // Reused local for each view that both fills a fragment field and receives a click listener.
    View view;
    // findRequiredView throws, naming the field, if source has no view with this id, so a layout
    // missing any of these ids fails during binding instead of leaving a null field.
    target.full_lay = Utils.findRequiredView(source, R.id.full_lay, "field 'full_lay'");
    view = Utils.findRequiredView(source, R.id.change_pass_btn, "field 'change_pass_btn' and method 'Onclick'");
    target.change_pass_btn = Utils.castView(view, R.id.change_pass_btn, "field 'change_pass_btn'", Button.class);
    view7f0a00b0 = view;
    // Every listener hands the tapped view to the same Onclick method, so that method receives
    // which of the three views was clicked; the debouncing listener ignores rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.Onclick(clicked);
      }
    });
    target.doc_name_txt = Utils.findRequiredViewAsType(source, R.id.doc_name_txt, "field 'doc_name_txt'", TextView.class);
    target.hospital_txt = Utils.findRequiredViewAsType(source, R.id.hospital_txt, "field 'hospital_txt'", TextView.class);
    target.gender_txt = Utils.findRequiredViewAsType(source, R.id.gender_txt, "field 'gender_txt'", TextView.class);
    target.address_txt = Utils.findRequiredViewAsType(source, R.id.address_txt, "field 'address_txt'", TextView.class);
    target.phone_txt = Utils.findRequiredViewAsType(source, R.id.phone_txt, "field 'phone_txt'", TextView.class);
    target.email_txt = Utils.findRequiredViewAsType(source, R.id.email_txt, "field 'email_txt'", TextView.class);
    target.online_txt = Utils.findRequiredViewAsType(source, R.id.online_txt, "field 'online_txt'", TextView.class);
    target.offline_txt = Utils.findRequiredViewAsType(source, R.id.offline_txt, "field 'offline_txt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edit_offline_icon, "field 'edit_offline_icon' and method 'Onclick'");
    target.edit_offline_icon = Utils.castView(view, R.id.edit_offline_icon, "field 'edit_offline_icon'", ImageView.class);
    // The edit_offline_icon view is kept in view7f0a0125, so its listener can be removed in
    // unbind.
    view7f0a0125 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.Onclick(clicked);
      }
    });
    target.yearofservice_txt = Utils.findRequiredViewAsType(source, R.id.yearofservice_txt, "field 'yearofservice_txt'", TextView.class);
    target.edu_txt = Utils.findRequiredViewAsType(source, R.id.edu_txt, "field 'edu_txt'", TextView.class);
    target.memberships_txt = Utils.findRequiredViewAsType(source, R.id.memberships_txt, "field 'memberships_txt'", TextView.class);
    target.services_txt = Utils.findRequiredViewAsType(source, R.id.services_txt, "field 'services_txt'", TextView.class);
    target.experience_txt = Utils.findRequiredViewAsType(source, R.id.experience_txt, "field 'experience_txt'", TextView.class);
    target.specialization_txt = Utils.findRequiredViewAsType(source, R.id.specialization_txt, "field 'specialization_txt'", TextView.class);
    // edit_online_icon only gets a listener and fills no fragment field, so view7f0a0126 is the
    // only reference kept to it.
    view = Utils.findRequiredView(source, R.id.edit_online_icon, "method 'Onclick'");
    view7f0a0126 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.Onclick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // The fragment is copied into a local before the field is cleared, so the rest of the method
    // can still reach it.
    DoctorProfileFragment target = this.target;
    // Makes a second unbind fail loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.full_lay = null;
    target.change_pass_btn = null;
    target.doc_name_txt = null;
    target.hospital_txt = null;
    target.gender_txt = null;
    target.address_txt = null;
    target.phone_txt = null;
    target.email_txt = null;
    target.online_txt = null;
    target.offline_txt = null;
    target.edit_offline_icon = null;
    target.yearofservice_txt = null;
    target.edu_txt = null;
    target.memberships_txt = null;
    target.services_txt = null;
    target.experience_txt = null;
    target.specialization_txt = null;

    // Removing the listeners drops the anonymous listeners that capture target, so these views no
    // longer keep the fragment reachable.
    view7f0a00b0.setOnClickListener(null);
    view7f0a00b0 = null;
    view7f0a0125.setOnClickListener(null);
    view7f0a0125 = null;
    view7f0a0126.setOnClickListener(null);
    view7f0a0126 = null;
  }
}
