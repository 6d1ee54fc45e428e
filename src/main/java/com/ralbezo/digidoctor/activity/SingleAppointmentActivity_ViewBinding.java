/*
 * Connects SingleAppointmentActivity's annotated fields to views in a source view. The default
 * source is the activity window's decor view. The constructor resolves every required view,
 * assigns it to the target, and gives the five clickable views a debouncing listener that forwards
 * to target.Onclick. unbind reverses this once: it nulls the target's fields and detaches the
 * listeners, using the view references kept here.
 */
package com.ralbezo.digidoctor.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralbezo.digidoctor.R;

public class SingleAppointmentActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. That doubles as the marker that bindings are already cleared.
   */
  private SingleAppointmentActivity target;

  /**
   * Kept separately so unbind can still remove the listeners after it has nulled the target's
   * fields.
   */
  private View patient_lay_view;
  private View pres_lay_view;
  private View notes_lay_view;
  private View test_lay_view;
  private View back_tool_view;

  /**
   * Uses the decor view, so it only finds the views once the activity's content view has been set.
   */
  public SingleAppointmentActivity_ViewBinding(SingleAppointmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SingleAppointmentActivity_ViewBinding(final SingleAppointmentActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the source. The description string names
    // the field and method to report in that error.
    view = Utils.findRequiredView(source, R.id.patient_lay, "field 'patient_lay' and method 'Onclick'");
    target.patient_lay = view;
    patient_lay_view = view;
    // The debouncing wrapper drops rapid repeat clicks before the call reaches Onclick, which
    // receives the clicked view so it can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.patient_click_lay = Utils.findRequiredView(source, R.id.patient_click_lay, "field 'patient_click_lay'");
    view = Utils.findRequiredView(source, R.id.pres_lay, "field 'pres_lay' and method 'Onclick'");
    target.pres_lay = view;
    pres_lay_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.pres_click_lay = Utils.findRequiredView(source, R.id.pres_click_lay, "field 'pres_click_lay'");
    view = Utils.findRequiredView(source, R.id.notes_lay, "field 'notes_lay' and method 'Onclick'");
    target.notes_lay = view;
    notes_lay_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.notes_click_lay = Utils.findRequiredView(source, R.id.notes_click_lay, "field 'notes_click_lay'");
    view = Utils.findRequiredView(source, R.id.test_lay, "field 'test_lay' and method 'Onclick'");
    target.test_lay = view;
    test_lay_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.test_click_lay = Utils.findRequiredView(source, R.id.test_click_lay, "field 'test_click_lay'");
    target.detail_lay = Utils.findRequiredView(source, R.id.detail_lay, "field 'detail_lay'");
    view = Utils.findRequiredView(source, R.id.back_tool, "field 'back_tool' and method 'Onclick'");
    // The looked-up view serves both as the click source and as the typed field. castView throws
    // if the view is not an ImageView.
    target.back_tool = Utils.castView(view, R.id.back_tool, "field 'back_tool'", ImageView.class);
    back_tool_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    // Combines the required lookup with a type check, so a missing view or wrong type fails here
    // rather than later at use.
    target.patient_image = Utils.findRequiredViewAsType(source, R.id.patient_image, "field 'patient_image'", ImageView.class);
    target.app_type_icon = Utils.findRequiredViewAsType(source, R.id.app_type_icon, "field 'app_type_icon'", ImageView.class);
    target.patient_name_txt = Utils.findRequiredViewAsType(source, R.id.patient_name_txt, "field 'patient_name_txt'", TextView.class);
    target.reason_txt = Utils.findRequiredViewAsType(source, R.id.reason_txt, "field 'reason_txt'", TextView.class);
    target.patientid_txt = Utils.findRequiredViewAsType(source, R.id.patientid_txt, "field 'patientid_txt'", TextView.class);
    target.appoint_date_txt = Utils.findRequiredViewAsType(source, R.id.appoint_date_txt, "field 'appoint_date_txt'", TextView.class);
    target.appoint_time_txt = Utils.findRequiredViewAsType(source, R.id.appoint_time_txt, "field 'appoint_time_txt'", TextView.class);
    target.app_type_txt = Utils.findRequiredViewAsType(source, R.id.app_type_txt, "field 'app_type_txt'", TextView.class);
    target.mobile_txt = Utils.findRequiredViewAsType(source, R.id.mobile_txt, "field 'mobile_txt'", TextView.class);
    target.email_txt = Utils.findRequiredViewAsType(source, R.id.email_txt, "field 'email_txt'", TextView.class);
    target.address_txt = Utils.findRequiredViewAsType(source, R.id.address_txt, "field 'address_txt'", TextView.class);
    target.note_summary_txt = Utils.findRequiredViewAsType(source, R.id.note_summary_txt, "field 'note_summary_txt'", TextView.class);
    target.note_title_txt = Utils.findRequiredViewAsType(source, R.id.note_title_txt, "field 'note_title_txt'", TextView.class);
    target.empty_test_txt = Utils.findRequiredViewAsType(source, R.id.empty_test_txt, "field 'empty_test_txt'", TextView.class);
    target.empty_prescrip_txt = Utils.findRequiredViewAsType(source, R.id.empty_prescrip_txt, "field 'empty_prescrip_txt'", TextView.class);
    target.pres_recyclerview = Utils.findRequiredViewAsType(source, R.id.pres_recyclerview, "field 'pres_recyclerview'", RecyclerView.class);
    target.test_recyclerview = Utils.findRequiredViewAsType(source, R.id.test_recyclerview, "field 'test_recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SingleAppointmentActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.patient_lay = null;
    target.patient_click_lay = null;
    target.pres_lay = null;
    target.pres_click_lay = null;
    target.notes_lay = null;
    target.notes_click_lay = null;
    target.test_lay = null;
    target.test_click_lay = null;
    target.detail_lay = null;
    target.back_tool = null;
    target.patient_image = null;
    target.app_type_icon = null;
    target.patient_name_txt = null;
    target.reason_txt = null;
    target.patientid_txt = null;
    target.appoint_date_txt = null;
    target.appoint_time_txt = null;
    target.app_type_txt = null;
    target.mobile_txt = null;
    target.email_txt = null;
    target.address_txt = null;
    target.note_summary_txt = null;
    target.note_title_txt = null;
    target.empty_test_txt = null;
    target.empty_prescrip_txt = null;
    target.pres_recyclerview = null;
    target.test_recyclerview = null;

    // Listeners are removed through the saved references, because the matching target fields were
    // already nulled above.
    patient_lay_view.setOnClickListener(null);
    patient_lay_view = null;
    pres_lay_view.setOnClickListener(null);
    pres_lay_view = null;
    notes_lay_view.setOnClickListener(null);
    notes_lay_view = null;
    test_lay_view.setOnClickListener(null);
    test_lay_view = null;
    back_tool_view.setOnClickListener(null);
    back_tool_view = null;
  }
}
