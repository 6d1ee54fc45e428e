/*
 * Binds the views of an edit-profile layout to the fields of an EditProfileFragment and sends
 * clicks on five of them to the fragment's OnClick method. The constructor looks up each view by
 * resource id in the given source view, casts it to the field's widget type and, for the clickable
 * ones, also keeps the view in a field of this object. unbind reverses that work: it nulls every
 * field it set on the fragment and detaches the five click listeners. unbind may run only once,
 * because it clears the target reference and a second call finds it null and throws.
 */
package com.ralbezo.digidoctor.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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

public class EditProfileFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in; unbind sets it to null, and that null is what later calls
   * use to detect cleared bindings.
   */
  private EditProfileFragment target;

  /**
   * Holds the submit button so unbind can remove its listener; the four view fields below do the
   * same for the edit icon, date icon, profile image and date-of-birth text.
   */
  private View view7f0a030d;

  private View view7f0a0123;

  private View view7f0a00d7;

  private View view7f0a037a;

  private View view7f0a010f;

  @UiThread
  public EditProfileFragment_ViewBinding(final EditProfileFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submit_btn' and method 'OnClick'");
    target.submit_btn = Utils.castView(view, R.id.submit_btn, "field 'submit_btn'", Button.class);
    view7f0a030d = view;
    // The debouncing listener drops a click that arrives while its shared enabled flag is still
    // off, so a fast double tap reaches OnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five listeners call the same OnClick with the clicked view, so the fragment must
        // tell them apart by the view's id.
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_icon, "field 'edit_icon' and method 'OnClick'");
    target.edit_icon = Utils.castView(view, R.id.edit_icon, "field 'edit_icon'", ImageView.class);
    view7f0a0123 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.date_icon, "field 'date_icon' and method 'OnClick'");
    target.date_icon = Utils.castView(view, R.id.date_icon, "field 'date_icon'", ImageView.class);
    view7f0a00d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // Views that take no click handler are looked up and cast in one call and not kept here, since
    // unbind has no listener to remove from them.
    target.name_edt = Utils.findRequiredViewAsType(source, R.id.name_edt, "field 'name_edt'", EditText.class);
    target.clinic_address_edt = Utils.findRequiredViewAsType(source, R.id.clinic_address_edt, "field 'clinic_address_edt'", EditText.class);
    target.clinicname_edt = Utils.findRequiredViewAsType(source, R.id.clinicname_edt, "field 'clinicname_edt'", EditText.class);
    target.city_edt = Utils.findRequiredViewAsType(source, R.id.city_edt, "field 'city_edt'", EditText.class);
    target.state_edt = Utils.findRequiredViewAsType(source, R.id.state_edt, "field 'state_edt'", EditText.class);
    target.yearofservice_edt = Utils.findRequiredViewAsType(source, R.id.yearofservice_edt, "field 'yearofservice_edt'", EditText.class);
    target.education_edt = Utils.findRequiredViewAsType(source, R.id.education_edt, "field 'education_edt'", EditText.class);
    target.memberships_edt = Utils.findRequiredViewAsType(source, R.id.memberships_edt, "field 'memberships_edt'", EditText.class);
    target.services_edt = Utils.findRequiredViewAsType(source, R.id.services_edt, "field 'services_edt'", EditText.class);
    target.experience_edt = Utils.findRequiredViewAsType(source, R.id.experience_edt, "field 'experience_edt'", EditText.class);
    target.bankname_edt = Utils.findRequiredViewAsType(source, R.id.bankname_edt, "field 'bankname_edt'", EditText.class);
    target.ifsc_edt = Utils.findRequiredViewAsType(source, R.id.ifsc_edt, "field 'ifsc_edt'", EditText.class);
    target.acc_no_edt = Utils.findRequiredViewAsType(source, R.id.acc_no_edt, "field 'acc_no_edt'", EditText.class);
    target.gst_edt = Utils.findRequiredViewAsType(source, R.id.gst_edt, "field 'gst_edt'", EditText.class);
    target.specialization_edt = Utils.findRequiredViewAsType(source, R.id.specialization_edt, "field 'specialization_edt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.user_profile_image, "field 'user_profile_image' and method 'OnClick'");
    target.user_profile_image = Utils.castView(view, R.id.user_profile_image, "field 'user_profile_image'", ImageView.class);
    view7f0a037a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.radio_grp = Utils.findRequiredViewAsType(source, R.id.radio_grp, "field 'radio_grp'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.dob_txt, "field 'dob_txt' and method 'OnClick'");
    target.dob_txt = Utils.castView(view, R.id.dob_txt, "field 'dob_txt'", TextView.class);
    view7f0a010f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.radioMale = Utils.findRequiredViewAsType(source, R.id.radioMale, "field 'radioMale'", RadioButton.class);
    target.radioFemale = Utils.findRequiredViewAsType(source, R.id.radioFemale, "field 'radioFemale'", RadioButton.class);
    target.radioOthers = Utils.findRequiredViewAsType(source, R.id.radioOthers, "field 'radioOthers'", RadioButton.class);
    target.doc_covid_checkbox = Utils.findRequiredViewAsType(source, R.id.doc_covid_checkbox, "field 'doc_covid_checkbox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditProfileFragment target = this.target;
    // A second unbind lands here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields below, so a repeated call fails at the check above.
    this.target = null;

    // Nulling the fragment's fields lets these views be freed while the fragment object itself
    // lives on.
    target.submit_btn = null;
    target.edit_icon = null;
    target.date_icon = null;
    target.name_edt = null;
    target.clinic_address_edt = null;
    target.clinicname_edt = null;
    target.city_edt = null;
    target.state_edt = null;
    target.yearofservice_edt = null;
    target.education_edt = null;
    target.memberships_edt = null;
    target.services_edt = null;
    target.experience_edt = null;
    target.bankname_edt = null;
    target.ifsc_edt = null;
    target.acc_no_edt = null;
    target.gst_edt = null;
    target.specialization_edt = null;
    target.user_profile_image = null;
    target.radio_grp = null;
    target.dob_txt = null;
    target.radioMale = null;
    target.radioFemale = null;
    target.radioOthers = null;
    target.doc_covid_checkbox = null;

    // Removing each listener drops the anonymous class, which holds a reference to the fragment,
    // from the view.
    view7f0a030d.setOnClickListener(null);
    view7f0a030d = null;
    view7f0a0123.setOnClickListener(null);
    view7f0a0123 = null;
    view7f0a00d7.setOnClickListener(null);
    view7f0a00d7 = null;
    view7f0a037a.setOnClickListener(null);
    view7f0a037a = null;
    view7f0a010f.setOnClickListener(null);
    view7f0a010f = null;
  }
}
