/*
 * Binds the add-patient form's views into an AddPatientActivity and releases them later. The
 * constructor finds each required view by id inside a source view, casts it and stores it in the
 * activity's fields. Seven of these views (the three image icons, the two buttons, the profile
 * image and the date-of-birth text) also get a debouncing click listener that forwards to the
 * activity's single Onclick method, and the binding keeps its own reference to each of them.
 * unbind undoes this: it nulls the activity's fields, detaches those seven listeners and drops its
 * own references, and it may run only once per binding.
 */
package com.ralbezo.digidoctor.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralbezo.digidoctor.R;

public class AddPatientActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; a null here marks the binding as cleared, and unbind checks for that.
   */
  private AddPatientActivity target;

  /**
   * These plain View references let unbind remove listeners after the activity's typed fields have
   * already been nulled.
   */
  private View viewNextStepBtn;

  private View viewBackTool;

  private View viewSearchBtn;

  private View viewScanIcon;

  private View viewEditIcon;

  private View viewUserProfileImage;

  private View viewDobTxt;

  public AddPatientActivity_ViewBinding(AddPatientActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set; otherwise
    // the required lookups below throw for the first missing id.
    this(target, target.getWindow().getDecorView());
  }

  public AddPatientActivity_ViewBinding(final AddPatientActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears only in the exception that is thrown when the id is absent or
    // the view has the wrong type, so binding fails fast instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.next_step_btn, "field 'next_step_btn' and method 'Onclick'");
    target.next_step_btn = Utils.castView(view, R.id.next_step_btn, "field 'next_step_btn'", Button.class);
    viewNextStepBtn = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has finished
    // being handled, so a quick double tap triggers Onclick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every listener passes the clicked view, which lets one Onclick method tell all seven
        // sources apart.
        target.Onclick(clicked);
      }
    });
    // Views that have no click handling use a single lookup-and-cast call, and the binding keeps
    // no reference to them because unbind has no listener to clear on them.
    target.search_edt = Utils.findRequiredViewAsType(source, R.id.search_edt, "field 'search_edt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search_btn, "field 'search_btn' and method 'Onclick'");
    target.search_btn = Utils.castView(view, R.id.search_btn, "field 'search_btn'", Button.class);
    viewSearchBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.Onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_tool, "field 'back_tool' and method 'Onclick'");
    target.back_tool = Utils.castView(view, R.id.back_tool, "field 'back_tool'", ImageView.class);
    viewBackTool = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.Onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.scan_icon, "field 'scan_icon' and method 'Onclick'");
    target.scan_icon = Utils.castView(view, R.id.scan_icon, "field 'scan_icon'", ImageView.class);
    viewScanIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.Onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_icon, "field 'edit_icon' and method 'Onclick'");
    target.edit_icon = Utils.castView(view, R.id.edit_icon, "field 'edit_icon'", ImageView.class);
    viewEditIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.Onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_profile_image, "field 'user_profile_image' and method 'Onclick'");
    target.user_profile_image = Utils.castView(view, R.id.user_profile_image, "field 'user_profile_image'", ImageView.class);
    viewUserProfileImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.Onclick(clicked);
      }
    });
    target.patient_name_edt = Utils.findRequiredViewAsType(source, R.id.patient_name_edt, "field 'patient_name_edt'", EditText.class);
    target.phone_num_edt = Utils.findRequiredViewAsType(source, R.id.phone_num_edt, "field 'phone_num_edt'", EditText.class);
    target.email_edt = Utils.findRequiredViewAsType(source, R.id.email_edt, "field 'email_edt'", EditText.class);
    target.address_edt = Utils.findRequiredViewAsType(source, R.id.address_edt, "field 'address_edt'", EditText.class);
    target.city_edt = Utils.findRequiredViewAsType(source, R.id.city_edt, "field 'city_edt'", EditText.class);
    target.state_edt = Utils.findRequiredViewAsType(source, R.id.state_edt, "field 'state_edt'", EditText.class);
    target.pincode_edt = Utils.findRequiredViewAsType(source, R.id.pincode_edt, "field 'pincode_edt'", EditText.class);
    // Although dob_txt is a TextView, it is clickable and routes taps to the same Onclick method
    // as the buttons.
    view = Utils.findRequiredView(source, R.id.dob_txt, "field 'dob_txt' and method 'Onclick'");
    target.dob_txt = Utils.castView(view, R.id.dob_txt, "field 'dob_txt'", TextView.class);
    viewDobTxt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.Onclick(clicked);
      }
    });
    // The radio group and its three buttons are bound as separate fields with no listeners
    // attached.
    target.radio_grp = Utils.findRequiredViewAsType(source, R.id.radio_grp, "field 'radio_grp'", RadioGroup.class);
    target.radioMale = Utils.findRequiredViewAsType(source, R.id.radioMale, "field 'radioMale'", RadioButton.class);
    target.radioFemale = Utils.findRequiredViewAsType(source, R.id.radioFemale, "field 'radioFemale'", RadioButton.class);
    target.radioOthers = Utils.findRequiredViewAsType(source, R.id.radioOthers, "field 'radioOthers'", RadioButton.class);
  }

  @Override
  public void unbind() {
    AddPatientActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These assignments remove the activity's references to the views, so the activity stops
    // holding on to the bound views.
    target.next_step_btn = null;
    target.search_edt = null;
    target.search_btn = null;
    target.back_tool = null;
    target.scan_icon = null;
    target.edit_icon = null;
    target.user_profile_image = null;
    target.patient_name_edt = null;
    target.phone_num_edt = null;
    target.email_edt = null;
    target.address_edt = null;
    target.city_edt = null;
    target.state_edt = null;
    target.pincode_edt = null;
    target.dob_txt = null;
    target.radio_grp = null;
    target.radioMale = null;
    target.radioFemale = null;
    target.radioOthers = null;

    // Each listener is an anonymous class that holds target, so clearing it from the view breaks
    // that link before the stored view reference is dropped.
    viewNextStepBtn.setOnClickListener(null);
    viewNextStepBtn = null;
    viewSearchBtn.setOnClickListener(null);
    viewSearchBtn = null;
    viewBackTool.setOnClickListener(null);
    viewBackTool = null;
    viewScanIcon.setOnClickListener(null);
    viewScanIcon = null;
    viewEditIcon.setOnClickListener(null);
    viewEditIcon = null;
    viewUserProfileImage.setOnClickListener(null);
    viewUserProfileImage = null;
    viewDobTxt.setOnClickListener(null);
    viewDobTxt = null;
  }
}
