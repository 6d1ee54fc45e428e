/*
 * Connects AddPharmacyActivity's fields to views in its layout and routes clicks on back_tool,
 * search_btn and add_doctor_btn to its OnClick method. The constructor looks up every id under a
 * root view, the window's decor view by default, and casts each to its field's type. unbind clears
 * all fields and removes the three click listeners, and can run just once per instance.
 */
package com.ralbezo.digidoctor.activity.pharmacy;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralbezo.digidoctor.R;

public class AddPharmacyActivity_ViewBinding implements Unbinder {
  private AddPharmacyActivity target;

  /**
   * view7f0a0085, view7f0a02c1 and view7f0a0046 keep the clickable views so unbind can remove
   * their listeners after the activity fields are cleared.
   */
  private View view7f0a0085;

  private View view7f0a02c1;

  private View view7f0a0046;

  @UiThread
  public AddPharmacyActivity_ViewBinding(AddPharmacyActivity target) {
    // The one-argument form searches the window's decor view, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddPharmacyActivity_ViewBinding(final AddPharmacyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, using the description string in its message;
    // castView then checks the type.
    view = Utils.findRequiredView(source, R.id.back_tool, "field 'back_tool' and method 'OnClick'");
    target.back_tool = Utils.castView(view, R.id.back_tool, "field 'back_tool'", ImageView.class);
    view7f0a0085 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling doClick, which forwards
    // the clicked view to target.OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.search_lay = Utils.findRequiredView(source, R.id.search_lay, "field 'search_lay'");
    target.doctor_detail_lay = Utils.findRequiredView(source, R.id.doctor_detail_lay, "field 'doctor_detail_lay'");
    target.full_lay = Utils.findRequiredView(source, R.id.full_lay, "field 'full_lay'");
    target.delivery_lay = Utils.findRequiredView(source, R.id.delivery_lay, "field 'delivery_lay'");
    target.credit_lay = Utils.findRequiredView(source, R.id.credit_lay, "field 'credit_lay'");
    target.search_edt = Utils.findRequiredViewAsType(source, R.id.search_edt, "field 'search_edt'", EditText.class);
    target.pharmacy_txt = Utils.findRequiredViewAsType(source, R.id.pharmacy_txt, "field 'pharmacy_txt'", TextView.class);
    target.address_txt = Utils.findRequiredViewAsType(source, R.id.address_txt, "field 'address_txt'", TextView.class);
    target.mobile_txt = Utils.findRequiredViewAsType(source, R.id.mobile_txt, "field 'mobile_txt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.search_btn, "field 'search_btn' and method 'OnClick'");
    target.search_btn = Utils.castView(view, R.id.search_btn, "field 'search_btn'", Button.class);
    view7f0a02c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_doctor_btn, "field 'add_doctor_btn' and method 'OnClick'");
    target.add_doctor_btn = Utils.castView(view, R.id.add_doctor_btn, "field 'add_doctor_btn'", Button.class);
    view7f0a0046 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.radio_grp = Utils.findRequiredViewAsType(source, R.id.radio_grp, "field 'radio_grp'", RadioGroup.class);
    target.inhouse_radio_btn = Utils.findRequiredViewAsType(source, R.id.inhouse_radio_btn, "field 'inhouse_radio_btn'", RadioButton.class);
    target.independent_radio_btn = Utils.findRequiredViewAsType(source, R.id.independent_radio_btn, "field 'independent_radio_btn'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddPharmacyActivity target = this.target;
    // A second unbind call throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_tool = null;
    target.search_lay = null;
    target.doctor_detail_lay = null;
    target.full_lay = null;
    target.delivery_lay = null;
    target.credit_lay = null;
    target.search_edt = null;
    target.pharmacy_txt = null;
    target.address_txt = null;
    target.mobile_txt = null;
    target.search_btn = null;
    target.add_doctor_btn = null;
    target.radio_grp = null;
    target.inhouse_radio_btn = null;
    target.independent_radio_btn = null;

    // Listeners are detached through the stored views, since the activity's own fields were
    // already set to null above.
    view7f0a0085.setOnClickListener(null);
    view7f0a0085 = null;
    view7f0a02c1.setOnClickListener(null);
    view7f0a02c1 = null;
    view7f0a0046.setOnClickListener(null);
    view7f0a0046 = null;
  }
}
