/*
 * Connects the views of an appointment edit dialog's layout to an EditAppointmentDialogFragment's
 * fields and sends clicks on four of them to its Onclick method. The constructor looks up every
 * view by id under source and casts it to the field's type where one is declared. Each clickable
 * view is also stored here, which lets unbind detach its listener after it has nulled the fragment
 * fields. unbind works only once per instance.
 */
package com.ralbezo.digidoctor.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralbezo.digidoctor.R;

public class EditAppointmentDialogFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null signals that the bindings were already cleared.
   */
  private EditAppointmentDialogFragment target;

  private View view7f0a0082;

  private View view7f0a0072;

  private View view7f0a0052;

  private View view7f0a029c;

  public EditAppointmentDialogFragment_ViewBinding(final EditAppointmentDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // Back icon, appointment date text, add slot button and reschedule layout are the four views
    // whose clicks all go to Onclick with the tapped view.
    view = Utils.findRequiredView(source, R.id.back_icon, "field 'back_icon' and method 'Onclick'");
    target.back_icon = Utils.castView(view, R.id.back_icon, "field 'back_icon'", ImageView.class);
    view7f0a0082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.Onclick(clicked);
      }
    });
    target.date_txt = Utils.findRequiredViewAsType(source, R.id.date_txt, "field 'date_txt'", TextView.class);
    target.time_txt = Utils.findRequiredViewAsType(source, R.id.time_txt, "field 'time_txt'", TextView.class);
    target.apptype_txt = Utils.findRequiredViewAsType(source, R.id.apptype_txt, "field 'apptype_txt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.appoint_date_txt, "field 'appoint_date_txt' and method 'Onclick'");
    target.appoint_date_txt = Utils.castView(view, R.id.appoint_date_txt, "field 'appoint_date_txt'", TextView.class);
    view7f0a0072 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.Onclick(clicked);
      }
    });
    // empty_slot_txt is bound as a plain View with no cast, so its field type can be any View.
    target.empty_slot_txt = Utils.findRequiredView(source, R.id.empty_slot_txt, "field 'empty_slot_txt'");
    view = Utils.findRequiredView(source, R.id.add_slot_btn, "field 'add_slot_btn' and method 'Onclick'");
    target.add_slot_btn = Utils.castView(view, R.id.add_slot_btn, "field 'add_slot_btn'", Button.class);
    view7f0a0052 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.Onclick(clicked);
      }
    });
    target.reason_edt = Utils.findRequiredViewAsType(source, R.id.reason_edt, "field 'reason_edt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.reschedule_lay, "field 'reschedule_lay' and method 'Onclick'");
    // reschedule_lay also needs no cast, because its field takes the View as found.
    target.reschedule_lay = view;
    view7f0a029c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.Onclick(clicked);
      }
    });
    // The spinner and the recycler view are only bound to fields here and get no listeners from
    // this class.
    target.spin_appointment_type = Utils.findRequiredViewAsType(source, R.id.spin_appointment_type, "field 'spin_appointment_type'", Spinner.class);
    target.slot_time_recyclerview = Utils.findRequiredViewAsType(source, R.id.slot_time_recyclerview, "field 'slot_time_recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EditAppointmentDialogFragment target = this.target;
    // Throws on a repeated unbind instead of failing later on the null listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_icon = null;
    target.date_txt = null;
    target.time_txt = null;
    target.apptype_txt = null;
    target.appoint_date_txt = null;
    target.empty_slot_txt = null;
    target.add_slot_btn = null;
    target.reason_edt = null;
    target.reschedule_lay = null;
    target.spin_appointment_type = null;
    target.slot_time_recyclerview = null;

    // Detaching each listener releases the anonymous listeners that hold target, then the view
    // references are dropped.
    view7f0a0082.setOnClickListener(null);
    view7f0a0082 = null;
    view7f0a0072.setOnClickListener(null);
    view7f0a0072 = null;
    view7f0a0052.setOnClickListener(null);
    view7f0a0052 = null;
    view7f0a029c.setOnClickListener(null);
    view7f0a029c = null;
  }
}
