/*
 * Connects EditClinicProfileFragment to its layout. The constructor finds each required view by id
 * and assigns it to the matching fragment field. It sends clicks on the submit button, the profile
 * image and the edit icon to the fragment's OnClick through debouncing listeners. unbind undoes
 * this by nulling the fragment fields and removing the three listeners, and it can run only once.
 */
package com.ralbezo.digidoctor.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralbezo.digidoctor.R;

public class EditClinicProfileFragment_ViewBinding implements Unbinder {
  private EditClinicProfileFragment target;

  /**
   * The three clickable views are kept so unbind can remove their listeners after the fragment
   * fields have been nulled.
   */
  private View view7f0a030d;

  private View view7f0a037a;

  private View view7f0a0123;

  public EditClinicProfileFragment_ViewBinding(final EditClinicProfileFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description if the id is missing from the layout, so
    // a view removed from the layout is caught when binding.
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submit_btn' and method 'OnClick'");
    target.submit_btn = Utils.castView(view, R.id.submit_btn, "field 'submit_btn'", Button.class);
    view7f0a030d = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled, so a quick double tap reaches OnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mci_num_edt = Utils.findRequiredViewAsType(source, R.id.mci_num_edt, "field 'mci_num_edt'", EditText.class);
    target.title_edt = Utils.findRequiredViewAsType(source, R.id.title_edt, "field 'title_edt'", EditText.class);
    target.depart_edt = Utils.findRequiredViewAsType(source, R.id.depart_edt, "field 'depart_edt'", EditText.class);
    target.name_edt = Utils.findRequiredViewAsType(source, R.id.name_edt, "field 'name_edt'", EditText.class);
    target.no_staff_edt = Utils.findRequiredViewAsType(source, R.id.no_staff_edt, "field 'no_staff_edt'", EditText.class);
    target.address_edt = Utils.findRequiredViewAsType(source, R.id.address_edt, "field 'address_edt'", EditText.class);
    target.phone_edt = Utils.findRequiredViewAsType(source, R.id.phone_edt, "field 'phone_edt'", EditText.class);
    target.email_edt = Utils.findRequiredViewAsType(source, R.id.email_edt, "field 'email_edt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.user_profile_image, "field 'user_profile_image' and method 'OnClick'");
    target.user_profile_image = Utils.castView(view, R.id.user_profile_image, "field 'user_profile_image'", ImageView.class);
    view7f0a037a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_icon, "field 'edit_icon' and method 'OnClick'");
    target.edit_icon = Utils.castView(view, R.id.edit_icon, "field 'edit_icon'", ImageView.class);
    view7f0a0123 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.doc_covid_checkbox = Utils.findRequiredViewAsType(source, R.id.doc_covid_checkbox, "field 'doc_covid_checkbox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    EditClinicProfileFragment target = this.target;
    // target is set to null on the first call, so a second unbind throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.submit_btn = null;
    target.mci_num_edt = null;
    target.title_edt = null;
    target.depart_edt = null;
    target.name_edt = null;
    target.no_staff_edt = null;
    target.address_edt = null;
    target.phone_edt = null;
    target.email_edt = null;
    target.user_profile_image = null;
    target.edit_icon = null;
    target.doc_covid_checkbox = null;

    view7f0a030d.setOnClickListener(null);
    view7f0a030d = null;
    view7f0a037a.setOnClickListener(null);
    view7f0a037a = null;
    view7f0a0123.setOnClickListener(null);
    view7f0a0123 = null;
  }
}
