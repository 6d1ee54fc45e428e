/*
 * Connects UpcomingAppointmentActivity's annotated fields to the views in its layout and routes
 * clicks on the back, cancel, reschedule and start views to its Onclick method. The constructor
 * looks up each id under a root view and keeps the four clickable views, so unbind can detach
 * their listeners. unbind then clears every field the constructor set. Binding is one-shot: a
 * second unbind throws.
 */
package com.ralbezo.digidoctor.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralbezo.digidoctor.R;

public class UpcomingAppointmentActivity_ViewBinding implements Unbinder {
  private UpcomingAppointmentActivity target;

  private View backToolView;
  private View cancelBtnView;
  private View rescheduleBtnView;
  private View startBtnView;

  /**
   * Uses the window's decor view as root, so the content view must already be set before binding.
   */
  public UpcomingAppointmentActivity_ViewBinding(UpcomingAppointmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpcomingAppointmentActivity_ViewBinding(final UpcomingAppointmentActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field in its message, when the id is missing under the
    // root. Every bound id must therefore exist in the layout.
    target.detail_lay = Utils.findRequiredView(source, R.id.detail_lay, "field 'detail_lay'");
    view = Utils.findRequiredView(source, R.id.back_tool, "field 'back_tool' and method 'Onclick'");
    // castView checks that the found view is an ImageView and names the field in the error if it
    // is not.
    target.back_tool = Utils.castView(view, R.id.back_tool, "field 'back_tool'", ImageView.class);
    // Kept so unbind can remove the listener attached next.
    backToolView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click through such a
    // listener is still pending, so a quick double tap calls Onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclick(v);
      }
    });
    // Views without click handlers are found and cast in one step and need no stored reference.
    target.patient_image = Utils.findRequiredViewAsType(source, R.id.patient_image, "field 'patient_image'", ImageView.class);
    target.app_type_icon = Utils.findRequiredViewAsType(source, R.id.app_type_icon, "field 'app_type_icon'", ImageView.class);
    target.patient_name_txt = Utils.findRequiredViewAsType(source, R.id.patient_name_txt, "field 'patient_name_txt'", TextView.class);
    target.patientid_txt = Utils.findRequiredViewAsType(source, R.id.patientid_txt, "field 'patientid_txt'", TextView.class);
    target.appoint_date_txt = Utils.findRequiredViewAsType(source, R.id.appoint_date_txt, "field 'appoint_date_txt'", TextView.class);
    target.appoint_time_txt = Utils.findRequiredViewAsType(source, R.id.appoint_time_txt, "field 'appoint_time_txt'", TextView.class);
    target.app_type_txt = Utils.findRequiredViewAsType(source, R.id.app_type_txt, "field 'app_type_txt'", TextView.class);
    target.mobile_txt = Utils.findRequiredViewAsType(source, R.id.mobile_txt, "field 'mobile_txt'", TextView.class);
    target.email_txt = Utils.findRequiredViewAsType(source, R.id.email_txt, "field 'email_txt'", TextView.class);
    target.address_txt = Utils.findRequiredViewAsType(source, R.id.address_txt, "field 'address_txt'", TextView.class);
    target.appoints_date_txt = Utils.findRequiredViewAsType(source, R.id.appoints_date_txt, "field 'appoints_date_txt'", TextView.class);
    target.appoints_time_txt = Utils.findRequiredViewAsType(source, R.id.appoints_time_txt, "field 'appoints_time_txt'", TextView.class);
    target.reason_txt = Utils.findRequiredViewAsType(source, R.id.reason_txt, "field 'reason_txt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancel_btn, "field 'cancel_btn' and method 'Onclick'");
    target.cancel_btn = Utils.castView(view, R.id.cancel_btn, "field 'cancel_btn'", Button.class);
    cancelBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.reschedule_btn, "field 'reschedule_btn' and method 'Onclick'");
    target.reschedule_btn = Utils.castView(view, R.id.reschedule_btn, "field 'reschedule_btn'", Button.class);
    rescheduleBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_btn, "field 'start_btn' and method 'Onclick'");
    target.start_btn = Utils.castView(view, R.id.start_btn, "field 'start_btn'", Button.class);
    startBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading target and then nulling it makes unbind one-shot: a second call finds null and
    // throws.
    UpcomingAppointmentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views. The fields are null
    // afterwards, so any later use of them fails.
    target.detail_lay = null;
    target.back_tool = null;
    target.patient_image = null;
    target.app_type_icon = null;
    target.patient_name_txt = null;
    target.patientid_txt = null;
    target.appoint_date_txt = null;
    target.appoint_time_txt = null;
    target.app_type_txt = null;
    target.mobile_txt = null;
    target.email_txt = null;
    target.address_txt = null;
    target.appoints_date_txt = null;
    target.appoints_time_txt = null;
    target.reason_txt = null;
    target.cancel_btn = null;
    target.reschedule_btn = null;
    target.start_btn = null;

    // Listeners are removed from the stored views so they no longer call back into the activity.
    backToolView.setOnClickListener(null);
    backToolView = null;
    cancelBtnView.setOnClickListener(null);
    cancelBtnView = null;
    rescheduleBtnView.setOnClickListener(null);
    rescheduleBtnView = null;
    startBtnView.setOnClickListener(null);
    startBtnView = null;
  }
}
