/*
 * Binds the registration screen's inputs, buttons and layouts to fields of a RegisterActivity,
 * using ButterKnife's lookup helpers. Taps on five views are routed to the activity's single
 * Onclick method. The constructor looks up each view under a root view, casts it where a type is
 * declared, and keeps each clickable view in a private field. unbind clears the activity's fields
 * and those listeners, and it may run only once. The activity's view fields are null until a
 * binding has been built.
 */
package com.ralbezo.digidoctor.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralbezo.digidoctor.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * References the activity until unbind and is null afterwards. That null state is how a repeated
   * unbind is detected.
   */
  private RegisterActivity target;

  /**
   * This field and the four after it hold the clickable views, so unbind can remove their
   * listeners directly.
   */
  private View view7f0a0085;

  private View view7f0a037a;

  private View view7f0a01fb;

  private View view7f0a01e0;

  private View view7f0a010f;

  /**
   * Searches from the window's decor view, so the activity's layout must already be set or the
   * required lookups throw.
   */
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners below capture it.
   */
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // Throws if no view with this id exists under source. The description string appears only in
    // the error message.
    view = Utils.findRequiredView(source, R.id.back_tool, "field 'back_tool' and method 'Onclick'");
    // Throws if the view is not an ImageView.
    target.back_tool = Utils.castView(view, R.id.back_tool, "field 'back_tool'", ImageView.class);
    view7f0a0085 = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every clickable view here calls the same Onclick, which must tell them apart by
        // clickedView.
        target.Onclick(clickedView);
      }
    });
    // The profile image is both bound as a field and given a click handler.
    view = Utils.findRequiredView(source, R.id.user_profile_image, "field 'user_profile_image' and method 'Onclick'");
    target.user_profile_image = Utils.castView(view, R.id.user_profile_image, "field 'user_profile_image'", ImageView.class);
    view7f0a037a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.Onclick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_step_btn, "field 'next_step_btn' and method 'Onclick'");
    target.next_step_btn = Utils.castView(view, R.id.next_step_btn, "field 'next_step_btn'", Button.class);
    view7f0a01fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.Onclick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.medinext_step_btn, "field 'medinext_step_btn' and method 'Onclick'");
    target.medinext_step_btn = Utils.castView(view, R.id.medinext_step_btn, "field 'medinext_step_btn'", Button.class);
    view7f0a01e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.Onclick(clickedView);
      }
    });
    // These two layouts are bound only as plain Views, with no cast and no listener.
    target.personal_lay = Utils.findRequiredView(source, R.id.personal_lay, "field 'personal_lay'");
    target.medicals_lay = Utils.findRequiredView(source, R.id.medicals_lay, "field 'medicals_lay'");
    // Each field is looked up and cast in one call. A missing view or a type other than EditText
    // throws.
    target.username_edt = Utils.findRequiredViewAsType(source, R.id.username_edt, "field 'username_edt'", EditText.class);
    target.phone_num_edt = Utils.findRequiredViewAsType(source, R.id.phone_num_edt, "field 'phone_num_edt'", EditText.class);
    target.email_edt = Utils.findRequiredViewAsType(source, R.id.email_edt, "field 'email_edt'", EditText.class);
    target.password_edt = Utils.findRequiredViewAsType(source, R.id.password_edt, "field 'password_edt'", EditText.class);
    target.cnfirm_password_edt = Utils.findRequiredViewAsType(source, R.id.cnfirm_password_edt, "field 'cnfirm_password_edt'", EditText.class);
    target.clinicname_edt = Utils.findRequiredViewAsType(source, R.id.clinicname_edt, "field 'clinicname_edt'", EditText.class);
    target.clinic_address_edt = Utils.findRequiredViewAsType(source, R.id.clinic_address_edt, "field 'clinic_address_edt'", EditText.class);
    target.city_edt = Utils.findRequiredViewAsType(source, R.id.city_edt, "field 'city_edt'", EditText.class);
    target.state_edt = Utils.findRequiredViewAsType(source, R.id.state_edt, "field 'state_edt'", EditText.class);
    target.pincode_edt = Utils.findRequiredViewAsType(source, R.id.pincode_edt, "field 'pincode_edt'", EditText.class);
    target.mci_num_edt = Utils.findRequiredViewAsType(source, R.id.mci_num_edt, "field 'mci_num_edt'", EditText.class);
    target.title_edt = Utils.findRequiredViewAsType(source, R.id.title_edt, "field 'title_edt'", EditText.class);
    target.depart_edt = Utils.findRequiredViewAsType(source, R.id.depart_edt, "field 'depart_edt'", EditText.class);
    target.specialization_edt = Utils.findRequiredViewAsType(source, R.id.specialization_edt, "field 'specialization_edt'", EditText.class);
    // Bound with RadioGroup as its type, so the layout must use a RadioGroup or a subclass of it
    // for this id.
    target.radio_grp = Utils.findRequiredViewAsType(source, R.id.radio_grp, "field 'radio_grp'", RadioGroup.class);
    // dob_txt is a TextView that responds to clicks, unlike the EditText fields, so it gets a
    // listener and a private field.
    view = Utils.findRequiredView(source, R.id.dob_txt, "field 'dob_txt' and method 'Onclick'");
    target.dob_txt = Utils.castView(view, R.id.dob_txt, "field 'dob_txt'", TextView.class);
    view7f0a010f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.Onclick(clickedView);
      }
    });
    // The remaining views are bound without listeners, so unbind only nulls them.
    target.selectedmap_edt = Utils.findRequiredViewAsType(source, R.id.selectedmap_edt, "field 'selectedmap_edt'", EditText.class);
    target.clinic_selectedmap_edt = Utils.findRequiredViewAsType(source, R.id.clinic_selectedmap_edt, "field 'clinic_selectedmap_edt'", EditText.class);
    target.doc_covid_checkbox = Utils.findRequiredViewAsType(source, R.id.doc_covid_checkbox, "field 'doc_covid_checkbox'", CheckBox.class);
    target.clinic_covid_checkbox = Utils.findRequiredViewAsType(source, R.id.clinic_covid_checkbox, "field 'clinic_covid_checkbox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeat call is caught by the check above.
    this.target = null;

    // Drops the activity's references to every bound view.
    target.back_tool = null;
    target.user_profile_image = null;
    target.next_step_btn = null;
    target.medinext_step_btn = null;
    target.personal_lay = null;
    target.medicals_lay = null;
    target.username_edt = null;
    target.phone_num_edt = null;
    target.email_edt = null;
    target.password_edt = null;
    target.cnfirm_password_edt = null;
    target.clinicname_edt = null;
    target.clinic_address_edt = null;
    target.city_edt = null;
    target.state_edt = null;
    target.pincode_edt = null;
    target.mci_num_edt = null;
    target.title_edt = null;
    target.depart_edt = null;
    target.specialization_edt = null;
    target.radio_grp = null;
    target.dob_txt = null;
    target.selectedmap_edt = null;
    target.clinic_selectedmap_edt = null;
    target.doc_covid_checkbox = null;
    target.clinic_covid_checkbox = null;

    // Removing the listeners breaks each view's reference back to the activity through the
    // captured target.
    view7f0a0085.setOnClickListener(null);
    view7f0a0085 = null;
    view7f0a037a.setOnClickListener(null);
    view7f0a037a = null;
    view7f0a01fb.setOnClickListener(null);
    view7f0a01fb = null;
    view7f0a01e0.setOnClickListener(null);
    view7f0a01e0 = null;
    view7f0a010f.setOnClickListener(null);
    view7f0a010f = null;
  }
}
