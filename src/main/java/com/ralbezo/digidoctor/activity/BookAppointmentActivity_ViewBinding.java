/*
 * Links BookAppointmentActivity's fields to its layout views and routes their clicks. The
 * one-argument constructor binds against the window's decor view. The two-argument constructor
 * looks up each required view, casts it to its field type, and gives back_tool, scan_icon,
 * search_btn and add_appointment_btn a listener that calls target.OnClick. unbind nulls every
 * field and removes those listeners.
 */
package com.ralbezo.digidoctor.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralbezo.digidoctor.R;

public class BookAppointmentActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private BookAppointmentActivity target;

  /**
   * These four hold the clickable views so that unbind can later remove their listeners.
   */
  private View view7f0a0085;

  private View view7f0a02c1;

  private View view7f0a02b8;

  private View view7f0a0042;

  public BookAppointmentActivity_ViewBinding(BookAppointmentActivity target) {
    // The window's decor view serves as the root under which every id is searched.
    this(target, target.getWindow().getDecorView());
  }

  public BookAppointmentActivity_ViewBinding(final BookAppointmentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.back_tool, "field 'back_tool' and method 'OnClick'");
    target.back_tool = Utils.castView(view, R.id.back_tool, "field 'back_tool'", ImageView.class);
    view7f0a0085 = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before doClick passes the click on
    // to OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.scan_icon, "field 'scan_icon' and method 'OnClick'");
    target.scan_icon = Utils.castView(view, R.id.scan_icon, "field 'scan_icon'", ImageView.class);
    view7f0a02b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    // Views without click handling are found and cast to their field type in a single call.
    target.user_profile_image = Utils.findRequiredViewAsType(source, R.id.user_profile_image, "field 'user_profile_image'", ImageView.class);
    target.search_edt = Utils.findRequiredViewAsType(source, R.id.search_edt, "field 'search_edt'", EditText.class);
    target.reason_edt = Utils.findRequiredViewAsType(source, R.id.reason_edt, "field 'reason_edt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search_btn, "field 'search_btn' and method 'OnClick'");
    target.search_btn = Utils.castView(view, R.id.search_btn, "field 'search_btn'", Button.class);
    view7f0a02c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_appointment_btn, "field 'add_appointment_btn' and method 'OnClick'");
    target.add_appointment_btn = Utils.castView(view, R.id.add_appointment_btn, "field 'add_appointment_btn'", Button.class);
    view7f0a0042 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.appoints_date_txt = Utils.findRequiredViewAsType(source, R.id.appoints_date_txt, "field 'appoints_date_txt'", TextView.class);
    target.appoints_time_txt = Utils.findRequiredViewAsType(source, R.id.appoints_time_txt, "field 'appoints_time_txt'", TextView.class);
    target.appoint_type_txt = Utils.findRequiredViewAsType(source, R.id.appoint_type_txt, "field 'appoint_type_txt'", TextView.class);
    target.amt_txt = Utils.findRequiredViewAsType(source, R.id.amt_txt, "field 'amt_txt'", TextView.class);
    target.patient_name_txt = Utils.findRequiredViewAsType(source, R.id.patient_name_txt, "field 'patient_name_txt'", TextView.class);
    target.mobile_txt = Utils.findRequiredViewAsType(source, R.id.mobile_txt, "field 'mobile_txt'", TextView.class);
    target.email_txt = Utils.findRequiredViewAsType(source, R.id.email_txt, "field 'email_txt'", TextView.class);
    target.address_txt = Utils.findRequiredViewAsType(source, R.id.address_txt, "field 'address_txt'", TextView.class);
    // detailed_lay is bound as a plain View, so no cast is needed.
    target.detailed_lay = Utils.findRequiredView(source, R.id.detailed_lay, "field 'detailed_lay'");
  }

  @Override
  public void unbind() {
    BookAppointmentActivity target = this.target;
    // Unbinding twice throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_tool = null;
    target.scan_icon = null;
    target.user_profile_image = null;
    target.search_edt = null;
    target.reason_edt = null;
    target.search_btn = null;
    target.add_appointment_btn = null;
    target.appoints_date_txt = null;
    target.appoints_time_txt = null;
    target.appoint_type_txt = null;
    target.amt_txt = null;
    target.patient_name_txt = null;
    target.mobile_txt = null;
    target.email_txt = null;
    target.address_txt = null;
    target.detailed_lay = null;

    // Removing the listeners means the views stop referring to the activity through the click
    // callbacks.
    view7f0a0085.setOnClickListener(null);
    view7f0a0085 = null;
    view7f0a02b8.setOnClickListener(null);
    view7f0a02b8 = null;
    view7f0a02c1.setOnClickListener(null);
    view7f0a02c1 = null;
    view7f0a0042.setOnClickListener(null);
    view7f0a0042 = null;
  }
}
