/*
 * Looks up AddNotificationActivity's views by id, stores them in its fields, and sends taps on the
 * back icon, the send button and the search button to the activity's OnClick. The constructor must
 * run after the layout is set, and unbind clears the fields and listeners once, throwing if it is
 * called again.
 */
package com.ralbezo.digidoctor.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralbezo.digidoctor.R;

public class AddNotificationActivity_ViewBinding implements Unbinder {
  private AddNotificationActivity target;

  /**
   * Saved views of the three clickable controls, kept so unbind can remove their listeners after
   * the activity's fields are nulled.
   */
  private View view7f0a0085;

  private View view7f0a02d4;

  private View view7f0a02c1;

  /**
   * Binds against the window's decor view, so setContentView must already have run.
   */
  public AddNotificationActivity_ViewBinding(AddNotificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required and type-checked, so a layout that lacks one of these ids, or uses
   * another widget type for it, fails here with the field name in the message.
   */
  public AddNotificationActivity_ViewBinding(final AddNotificationActivity target,
      View source) {
    this.target = target;
    View view;
    view = Utils.findRequiredView(source, R.id.back_tool, "field 'back_tool' and method 'OnClick'");
    target.back_tool = Utils.castView(view, R.id.back_tool, "field 'back_tool'", ImageView.class);
    view7f0a0085 = view;
    // The debouncing listener collapses rapid repeat taps before they reach OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_btn, "field 'send_btn' and method 'OnClick'");
    target.send_btn = Utils.castView(view, R.id.send_btn, "field 'send_btn'", Button.class);
    view7f0a02d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_btn, "field 'search_btn' and method 'OnClick'");
    target.search_btn = Utils.castView(view, R.id.search_btn, "field 'search_btn'", Button.class);
    view7f0a02c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The remaining views get no listener here. The checkbox's change listener is set by the
    // activity itself in onCreate.
    target.title_edt = Utils.findRequiredViewAsType(source, R.id.title_edt, "field 'title_edt'", EditText.class);
    target.msg_edt = Utils.findRequiredViewAsType(source, R.id.msg_edt, "field 'msg_edt'", EditText.class);
    target.search_edt = Utils.findRequiredViewAsType(source, R.id.search_edt, "field 'search_edt'", EditText.class);
    target.select_txt = Utils.findRequiredViewAsType(source, R.id.select_txt, "field 'select_txt'", TextView.class);
    target.text_patient_select = Utils.findRequiredViewAsType(source, R.id.text_patient_select, "field 'text_patient_select'", TextView.class);
    target.checked_option = Utils.findRequiredViewAsType(source, R.id.checked_option, "field 'checked_option'", CheckBox.class);
    target.patient_recyclerview = Utils.findRequiredViewAsType(source, R.id.patient_recyclerview, "field 'patient_recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AddNotificationActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_tool = null;
    target.send_btn = null;
    target.search_btn = null;
    target.title_edt = null;
    target.msg_edt = null;
    target.search_edt = null;
    target.select_txt = null;
    target.text_patient_select = null;
    target.checked_option = null;
    target.patient_recyclerview = null;

    // Listeners are removed through the saved views, since the activity's fields are already null
    // here.
    view7f0a0085.setOnClickListener(null);
    view7f0a0085 = null;
    view7f0a02d4.setOnClickListener(null);
    view7f0a02d4 = null;
    view7f0a02c1.setOnClickListener(null);
    view7f0a02c1 = null;
  }
}
