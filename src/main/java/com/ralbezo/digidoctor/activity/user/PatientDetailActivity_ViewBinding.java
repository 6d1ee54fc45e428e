/*
 * Connects the patient detail screen's views to fields of a PatientDetailActivity and sends taps
 * on six of them to the activity's single OnClick method, using ButterKnife's lookup helpers. The
 * constructor finds each view under a root view, stores it in the activity, and keeps each
 * clickable view in a private field so its listener can be removed later. unbind reverses this by
 * clearing the activity's view fields and detaching those listeners, and it may run only once per
 * binding. The activity's fields stay null until a binding has been built.
 */
package com.ralbezo.digidoctor.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralbezo.digidoctor.R;

public class PatientDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. A null value marks bindings that were already cleared.
   */
  private PatientDetailActivity target;

  /**
   * This field and the five like it keep the clickable views, so unbind can detach their listeners
   * without searching the layout again.
   */
  private View view7f0a0090;

  private View view7f0a0085;

  private View view7f0a01db;

  private View view7f0a006a;

  private View view7f0a01d7;

  private View view7f0a01e3;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or every required lookup fails.
   */
  public PatientDetailActivity_ViewBinding(PatientDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous click listener below captures it.
   */
  public PatientDetailActivity_ViewBinding(final PatientDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if no view with this id exists under source. The description string
    // only feeds that error message.
    view = Utils.findRequiredView(source, R.id.book_appointment_btn, "field 'book_appointment_btn' and method 'OnClick'");
    // castView checks that the found view is a Button and throws with the field description if it
    // is not.
    target.book_appointment_btn = Utils.castView(view, R.id.book_appointment_btn, "field 'book_appointment_btn'", Button.class);
    view7f0a0090 = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every clickable view here calls the same OnClick, so that method must tell the views
        // apart by clickedView.
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_tool, "field 'back_tool' and method 'OnClick'");
    target.back_tool = Utils.castView(view, R.id.back_tool, "field 'back_tool'", ImageView.class);
    view7f0a0085 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    // Views with no click handling are looked up and cast in one call and are not kept in a
    // private field, because there is no listener to remove.
    target.pat_images = Utils.findRequiredViewAsType(source, R.id.pat_images, "field 'pat_images'", ImageView.class);
    target.pat_name_txt = Utils.findRequiredViewAsType(source, R.id.pat_name_txt, "field 'pat_name_txt'", TextView.class);
    target.digidocid_txt = Utils.findRequiredViewAsType(source, R.id.digidocid_txt, "field 'digidocid_txt'", TextView.class);
    target.mobile_txt = Utils.findRequiredViewAsType(source, R.id.mobile_txt, "field 'mobile_txt'", TextView.class);
    target.email_txt = Utils.findRequiredViewAsType(source, R.id.email_txt, "field 'email_txt'", TextView.class);
    target.address_txt = Utils.findRequiredViewAsType(source, R.id.address_txt, "field 'address_txt'", TextView.class);
    target.blood_grp_txt = Utils.findRequiredViewAsType(source, R.id.blood_grp_txt, "field 'blood_grp_txt'", TextView.class);
    target.blood_pressure_txt = Utils.findRequiredViewAsType(source, R.id.blood_pressure_txt, "field 'blood_pressure_txt'", TextView.class);
    target.heart_prblm_txt = Utils.findRequiredViewAsType(source, R.id.heart_prblm_txt, "field 'heart_prblm_txt'", TextView.class);
    target.diabete_txt = Utils.findRequiredViewAsType(source, R.id.diabete_txt, "field 'diabete_txt'", TextView.class);
    target.allergies_txt = Utils.findRequiredViewAsType(source, R.id.allergies_txt, "field 'allergies_txt'", TextView.class);
    target.ashtma_txt = Utils.findRequiredViewAsType(source, R.id.ashtma_txt, "field 'ashtma_txt'", TextView.class);
    target.medi_txt = Utils.findRequiredViewAsType(source, R.id.medi_txt, "field 'medi_txt'", TextView.class);
    target.no_appoint_txt = Utils.findRequiredViewAsType(source, R.id.no_appoint_txt, "field 'no_appoint_txt'", TextView.class);
    // Stored as a plain View without a cast, so the layout may use any view type for this id.
    view = Utils.findRequiredView(source, R.id.medical_lay, "field 'medical_lay' and method 'OnClick'");
    target.medical_lay = view;
    view7f0a01db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_click_lay, "field 'app_click_lay' and method 'OnClick'");
    target.app_click_lay = view;
    view7f0a006a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.medi_doc_click_lay, "field 'medi_doc_click_lay' and method 'OnClick'");
    target.medi_doc_click_lay = view;
    view7f0a01d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    // These two layouts are bound only as plain Views, with no listener.
    target.medi_viewlay = Utils.findRequiredView(source, R.id.medi_viewlay, "field 'medi_viewlay'");
    target.app_lay = Utils.findRequiredView(source, R.id.app_lay, "field 'app_lay'");
    target.med_icon = Utils.findRequiredViewAsType(source, R.id.med_icon, "field 'med_icon'", ImageView.class);
    target.app_icon = Utils.findRequiredViewAsType(source, R.id.app_icon, "field 'app_icon'", ImageView.class);
    target.mdoc_icon = Utils.findRequiredViewAsType(source, R.id.mdoc_icon, "field 'mdoc_icon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.menu_icon, "field 'menu_icon' and method 'OnClick'");
    target.menu_icon = Utils.castView(view, R.id.menu_icon, "field 'menu_icon'", ImageView.class);
    view7f0a01e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    // The lookup throws if the view with this id is not a RecyclerView.
    target.appointment_recyclerview = Utils.findRequiredViewAsType(source, R.id.appointment_recyclerview, "field 'appointment_recyclerview'", RecyclerView.class);
    target.medidoc_recyclerview = Utils.findRequiredViewAsType(source, R.id.medidoc_recyclerview, "field 'medidoc_recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PatientDetailActivity target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeat call is caught by the check above.
    this.target = null;

    // Nulling the activity's fields drops its references to the views.
    target.book_appointment_btn = null;
    target.back_tool = null;
    target.pat_images = null;
    target.pat_name_txt = null;
    target.digidocid_txt = null;
    target.mobile_txt = null;
    target.email_txt = null;
    target.address_txt = null;
    target.blood_grp_txt = null;
    target.blood_pressure_txt = null;
    target.heart_prblm_txt = null;
    target.diabete_txt = null;
    target.allergies_txt = null;
    target.ashtma_txt = null;
    target.medi_txt = null;
    target.no_appoint_txt = null;
    target.medical_lay = null;
    target.app_click_lay = null;
    target.medi_doc_click_lay = null;
    target.medi_viewlay = null;
    target.app_lay = null;
    target.med_icon = null;
    target.app_icon = null;
    target.mdoc_icon = null;
    target.menu_icon = null;
    target.appointment_recyclerview = null;
    target.medidoc_recyclerview = null;

    // Each listener captures the activity, so removing it breaks the reference from the view back
    // to the activity.
    view7f0a0090.setOnClickListener(null);
    view7f0a0090 = null;
    view7f0a0085.setOnClickListener(null);
    view7f0a0085 = null;
    view7f0a01db.setOnClickListener(null);
    view7f0a01db = null;
    view7f0a006a.setOnClickListener(null);
    view7f0a006a = null;
    view7f0a01d7.setOnClickListener(null);
    view7f0a01d7 = null;
    view7f0a01e3.setOnClickListener(null);
    view7f0a01e3 = null;
  }
}
