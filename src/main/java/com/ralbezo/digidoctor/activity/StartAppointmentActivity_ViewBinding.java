/*
 * Connects the activity's layout to StartAppointmentActivity. The constructor looks up each view
 * by resource id in a source view tree and stores it in a field of the activity. Each clickable
 * view also gets a ButterKnife debouncing click listener that forwards the tap to the activity's
 * single Onclick method. Lookups use the required-view helpers, so a missing id or a view of the
 * wrong class makes construction throw instead of leaving a null field. The binding keeps its own
 * reference to every clickable view so that unbind can later detach the listeners and clear the
 * activity's fields; unbind works once, and a second call throws.
 */
package com.ralbezo.digidoctor.activity;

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

/**
 * Implements ButterKnife's Unbinder: the holder keeps this object and calls unbind when the views
 * should be released, after which the instance cannot be used again.
 */
public class StartAppointmentActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here as the sign that the bindings
   * are already cleared. The listeners capture the constructor's target parameter rather than this
   * field, so nulling this field alone does not cut their link to the activity.
   */
  private StartAppointmentActivity target;

  /**
   * Held as a plain View, separate from the activity's field, so that unbind can still reach the
   * view to remove its click listener; every clickable view below has a field of this kind.
   */
  private View patient_lay_view;

  private View medical_lay_view;

  private View document_lay_view;

  private View notes_lay_view;

  private View pres_lay_view;

  private View test_lay_view;

  private View review_lay_view;

  private View type_card_view;

  private View upload_card_view;

  private View up_image_lay_view;

  private View typetest_card_view;

  private View uploadtest_card_view;

  private View review_book_lay_view;

  private View test_image_lay_view;

  /**
   * Stored here as a plain View although the activity receives it cast to ImageView; unbind only
   * needs setOnClickListener, which View provides.
   */
  private View back_tool_view;

  private View before_food_txt_view;

  private View after_food_txt_view;

  private View reviewappoint_date_txt_view;

  private View submit_btn_view;

  private View add_medi_btn_view;

  private View add_test_btn_view;

  private View add_slot_btn_view;

  /**
   * The six minus and plus icon views have no field on the activity, so these binding fields are
   * the only references through which unbind can reach them. The noon minus field follows the id
   * noon_min_coin as it stands.
   */
  private View day_min_icon_view;

  private View day_plus_icon_view;

  private View noon_min_coin_view;

  private View noon_plus_icon_view;

  private View nt_min_icon_view;

  private View nt_plus_icon_view;

  /**
   * Convenience form that binds against the window's decor view, so every lookup searches the
   * whole window content. It must run after the activity's content view is set; otherwise the ids
   * are absent and the first required lookup throws.
   */
  public StartAppointmentActivity_ViewBinding(StartAppointmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds in a fixed order, one field at a time. If any lookup or cast throws, the fields already
   * assigned stay set on the activity, and since no instance is returned, no unbind will clear
   * them.
   */
  public StartAppointmentActivity_ViewBinding(final StartAppointmentActivity target, View source) {
    // Kept so that unbind can clear the activity's fields and can detect a repeated call.
    this.target = target;

    // Scratch variable reused for every clickable view. Each block assigns it, copies it into the
    // activity and into this binding's own field, and then attaches the listener, so those copies
    // must happen before the next lookup overwrites it.
    View view;
    // Plain required lookup: the view is stored as View with no class check and gets no listener.
    // The quoted description is used only to build the exception message when the id is not found
    // in source.
    target.detail_lay = Utils.findRequiredView(source, R.id.detail_lay, "field 'detail_lay'");
    // The description names both the field and the Onclick method because this one view serves
    // both bindings, so a failure message tells which binding could not be made.
    view = Utils.findRequiredView(source, R.id.patient_lay, "field 'patient_lay' and method 'Onclick'");
    target.patient_lay = view;
    patient_lay_view = view;
    // ButterKnife's debouncing listener shares one enabled flag across all its instances and
    // re-enables it on the next main-thread pass. Two quick taps on different views here therefore
    // produce a single Onclick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards to the same target.Onclick and passes the tapped view as
        // p0, which is the only thing that differs between these calls. The call goes through the
        // captured constructor parameter, not the binding's field.
        target.Onclick(p0);
      }
    });
    // patient_click_lay is stored as a plain View and gets no listener here; only patient_lay
    // above is wired to Onclick.
    target.patient_click_lay = Utils.findRequiredView(source, R.id.patient_click_lay, "field 'patient_click_lay'");
    view = Utils.findRequiredView(source, R.id.medical_lay, "field 'medical_lay' and method 'Onclick'");
    target.medical_lay = view;
    medical_lay_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    // medi_viewlay gets no listener and no binding field, so unbind only nulls the activity's
    // reference to it.
    target.medi_viewlay = Utils.findRequiredView(source, R.id.medi_viewlay, "field 'medi_viewlay'");
    view = Utils.findRequiredView(source, R.id.document_lay, "field 'document_lay' and method 'Onclick'");
    target.document_lay = view;
    document_lay_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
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
    view = Utils.findRequiredView(source, R.id.review_lay, "field 'review_lay' and method 'Onclick'");
    target.review_lay = view;
    review_lay_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.review_click_lay = Utils.findRequiredView(source, R.id.review_click_lay, "field 'review_click_lay'");
    // The prescription upload and fill layouts are plain, non-clickable views; the type_card and
    // upload_card views bound next are the ones wired to Onclick.
    target.prescrip_upload_lay = Utils.findRequiredView(source, R.id.prescrip_upload_lay, "field 'prescrip_upload_lay'");
    target.prescrip_fill_lay = Utils.findRequiredView(source, R.id.prescrip_fill_lay, "field 'prescrip_fill_lay'");
    view = Utils.findRequiredView(source, R.id.type_card, "field 'type_card' and method 'Onclick'");
    target.type_card = view;
    type_card_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.upload_card, "field 'upload_card' and method 'Onclick'");
    target.upload_card = view;
    upload_card_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.up_image_lay, "field 'up_image_lay' and method 'Onclick'");
    target.up_image_lay = view;
    up_image_lay_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.typetest_card, "field 'typetest_card' and method 'Onclick'");
    target.typetest_card = view;
    typetest_card_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.uploadtest_card, "field 'uploadtest_card' and method 'Onclick'");
    target.uploadtest_card = view;
    uploadtest_card_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    // The test upload and fill layouts mirror the prescription pair above: plain views with no
    // listener, next to the clickable typetest_card and uploadtest_card.
    target.test_upload_lay = Utils.findRequiredView(source, R.id.test_upload_lay, "field 'test_upload_lay'");
    target.test_fill_lay = Utils.findRequiredView(source, R.id.test_fill_lay, "field 'test_fill_lay'");
    view = Utils.findRequiredView(source, R.id.review_book_lay, "field 'review_book_lay' and method 'Onclick'");
    target.review_book_lay = view;
    review_book_lay_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.test_image_lay, "field 'test_image_lay' and method 'Onclick'");
    target.test_image_lay = view;
    test_image_lay_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    // document_click_lay is bound late in the order but, like the other click layouts, only as a
    // plain field with no listener.
    target.document_click_lay = Utils.findRequiredView(source, R.id.document_click_lay, "field 'document_click_lay'");
    view = Utils.findRequiredView(source, R.id.back_tool, "field 'back_tool' and method 'Onclick'");
    // Lookup and cast are split here. The uncast View from findRequiredView receives the listener
    // and fills the binding field. castView checks that it is an ImageView before storing it on
    // the activity and throws with the quoted description if it is not.
    target.back_tool = Utils.castView(view, R.id.back_tool, "field 'back_tool'", ImageView.class);
    back_tool_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the class check in one call. These icons get no
    // listener and no binding field, so unbind only clears them on the activity.
    target.app_type_icon = Utils.findRequiredViewAsType(source, R.id.app_type_icon, "field 'app_type_icon'", ImageView.class);
    target.patient_image = Utils.findRequiredViewAsType(source, R.id.patient_image, "field 'patient_image'", ImageView.class);
    target.pat_icon = Utils.findRequiredViewAsType(source, R.id.pat_icon, "field 'pat_icon'", ImageView.class);
    target.med_icon = Utils.findRequiredViewAsType(source, R.id.med_icon, "field 'med_icon'", ImageView.class);
    target.doc_icon = Utils.findRequiredViewAsType(source, R.id.doc_icon, "field 'doc_icon'", ImageView.class);
    target.notes_icon = Utils.findRequiredViewAsType(source, R.id.notes_icon, "field 'notes_icon'", ImageView.class);
    target.pres_icon = Utils.findRequiredViewAsType(source, R.id.pres_icon, "field 'pres_icon'", ImageView.class);
    target.test_icon = Utils.findRequiredViewAsType(source, R.id.test_icon, "field 'test_icon'", ImageView.class);
    target.review_icon = Utils.findRequiredViewAsType(source, R.id.review_icon, "field 'review_icon'", ImageView.class);
    // The patient detail text views are bound with a TextView check and no click handling, as
    // display fields only.
    target.patient_name_txt = Utils.findRequiredViewAsType(source, R.id.patient_name_txt, "field 'patient_name_txt'", TextView.class);
    target.patientid_txt = Utils.findRequiredViewAsType(source, R.id.patientid_txt, "field 'patientid_txt'", TextView.class);
    target.appoint_date_txt = Utils.findRequiredViewAsType(source, R.id.appoint_date_txt, "field 'appoint_date_txt'", TextView.class);
    target.appoint_time_txt = Utils.findRequiredViewAsType(source, R.id.appoint_time_txt, "field 'appoint_time_txt'", TextView.class);
    target.app_type_txt = Utils.findRequiredViewAsType(source, R.id.app_type_txt, "field 'app_type_txt'", TextView.class);
    target.blood_grp_txt = Utils.findRequiredViewAsType(source, R.id.blood_grp_txt, "field 'blood_grp_txt'", TextView.class);
    target.blood_pressure_txt = Utils.findRequiredViewAsType(source, R.id.blood_pressure_txt, "field 'blood_pressure_txt'", TextView.class);
    target.diabete_txt = Utils.findRequiredViewAsType(source, R.id.diabete_txt, "field 'diabete_txt'", TextView.class);
    target.heart_prblm_txt = Utils.findRequiredViewAsType(source, R.id.heart_prblm_txt, "field 'heart_prblm_txt'", TextView.class);
    target.allergies_txt = Utils.findRequiredViewAsType(source, R.id.allergies_txt, "field 'allergies_txt'", TextView.class);
    target.ashtma_txt = Utils.findRequiredViewAsType(source, R.id.ashtma_txt, "field 'ashtma_txt'", TextView.class);
    target.medi_txt = Utils.findRequiredViewAsType(source, R.id.medi_txt, "field 'medi_txt'", TextView.class);
    target.mobile_txt = Utils.findRequiredViewAsType(source, R.id.mobile_txt, "field 'mobile_txt'", TextView.class);
    target.email_txt = Utils.findRequiredViewAsType(source, R.id.email_txt, "field 'email_txt'", TextView.class);
    target.address_txt = Utils.findRequiredViewAsType(source, R.id.address_txt, "field 'address_txt'", TextView.class);
    // Unlike the display TextViews above, this one is clickable, so it follows the two-step
    // pattern: required lookup, cast for the activity field, and the uncast view kept for unbind.
    view = Utils.findRequiredView(source, R.id.before_food_txt, "field 'before_food_txt' and method 'Onclick'");
    target.before_food_txt = Utils.castView(view, R.id.before_food_txt, "field 'before_food_txt'", TextView.class);
    before_food_txt_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.after_food_txt, "field 'after_food_txt' and method 'Onclick'");
    target.after_food_txt = Utils.castView(view, R.id.after_food_txt, "field 'after_food_txt'", TextView.class);
    after_food_txt_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reviewappoint_date_txt, "field 'reviewappoint_date_txt' and method 'Onclick'");
    target.reviewappoint_date_txt = Utils.castView(view, R.id.reviewappoint_date_txt, "field 'reviewappoint_date_txt'", TextView.class);
    reviewappoint_date_txt_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    // empty_slot_txt is bound as a plain View with no TextView check, so its activity field is
    // typed as View.
    target.empty_slot_txt = Utils.findRequiredView(source, R.id.empty_slot_txt, "field 'empty_slot_txt'");
    // The EditText fields are looked up with a class check and get no listener; unbind only nulls
    // the activity's references to them.
    target.title_edt = Utils.findRequiredViewAsType(source, R.id.title_edt, "field 'title_edt'", EditText.class);
    target.summary_edt = Utils.findRequiredViewAsType(source, R.id.summary_edt, "field 'summary_edt'", EditText.class);
    target.medicine_edt = Utils.findRequiredViewAsType(source, R.id.medicine_edt, "field 'medicine_edt'", EditText.class);
    target.power_edt = Utils.findRequiredViewAsType(source, R.id.power_edt, "field 'power_edt'", EditText.class);
    target.no_ofdays_edt = Utils.findRequiredViewAsType(source, R.id.no_ofdays_edt, "field 'no_ofdays_edt'", EditText.class);
    target.test_title_edt = Utils.findRequiredViewAsType(source, R.id.test_title_edt, "field 'test_title_edt'", EditText.class);
    target.testdescrip_edt = Utils.findRequiredViewAsType(source, R.id.testdescrip_edt, "field 'testdescrip_edt'", EditText.class);
    target.reviewreason_edt = Utils.findRequiredViewAsType(source, R.id.reviewreason_edt, "field 'reviewreason_edt'", EditText.class);
    target.day_edt = Utils.findRequiredViewAsType(source, R.id.day_edt, "field 'day_edt'", EditText.class);
    target.noon_edt = Utils.findRequiredViewAsType(source, R.id.noon_edt, "field 'noon_edt'", EditText.class);
    target.nt_edt = Utils.findRequiredViewAsType(source, R.id.nt_edt, "field 'nt_edt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submit_btn' and method 'Onclick'");
    // Buttons are cast to Button for the activity field, while the listener goes on the uncast
    // view; both references point to the same object.
    target.submit_btn = Utils.castView(view, R.id.submit_btn, "field 'submit_btn'", Button.class);
    submit_btn_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_medi_btn, "field 'add_medi_btn' and method 'Onclick'");
    target.add_medi_btn = Utils.castView(view, R.id.add_medi_btn, "field 'add_medi_btn'", Button.class);
    add_medi_btn_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_test_btn, "field 'add_test_btn' and method 'Onclick'");
    target.add_test_btn = Utils.castView(view, R.id.add_test_btn, "field 'add_test_btn'", Button.class);
    add_test_btn_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_slot_btn, "field 'add_slot_btn' and method 'Onclick'");
    target.add_slot_btn = Utils.castView(view, R.id.add_slot_btn, "field 'add_slot_btn'", Button.class);
    add_slot_btn_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    // The RecyclerView check uses the androidx class, so the layout must hold an androidx
    // RecyclerView at this id or the cast check throws.
    target.medidoc_recyclerview = Utils.findRequiredViewAsType(source, R.id.medidoc_recyclerview, "field 'medidoc_recyclerview'", RecyclerView.class);
    target.fill_recyclerview = Utils.findRequiredViewAsType(source, R.id.fill_recyclerview, "field 'fill_recyclerview'", RecyclerView.class);
    target.upload_pres_recyclerview = Utils.findRequiredViewAsType(source, R.id.upload_pres_recyclerview, "field 'upload_pres_recyclerview'", RecyclerView.class);
    target.upload_test_recyclerview = Utils.findRequiredViewAsType(source, R.id.upload_test_recyclerview, "field 'upload_test_recyclerview'", RecyclerView.class);
    target.filltest_recyclerview = Utils.findRequiredViewAsType(source, R.id.filltest_recyclerview, "field 'filltest_recyclerview'", RecyclerView.class);
    target.slot_time_recyclerview = Utils.findRequiredViewAsType(source, R.id.slot_time_recyclerview, "field 'slot_time_recyclerview'", RecyclerView.class);
    // The Spinner is bound with a type check only; no selection listener is attached here.
    target.spin_appointment_type = Utils.findRequiredViewAsType(source, R.id.spin_appointment_type, "field 'spin_appointment_type'", Spinner.class);
    // Method-only binding: the description names just the Onclick method, and the view is stored
    // only in the binding field that unbind uses, not on the activity.
    view = Utils.findRequiredView(source, R.id.day_min_icon, "method 'Onclick'");
    day_min_icon_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.day_plus_icon, "method 'Onclick'");
    day_plus_icon_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    // The R.id constant keeps the spelling noon_min_coin; it must match the layout's id exactly,
    // or this required lookup throws.
    view = Utils.findRequiredView(source, R.id.noon_min_coin, "method 'Onclick'");
    noon_min_coin_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.noon_plus_icon, "method 'Onclick'");
    noon_plus_icon_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nt_min_icon, "method 'Onclick'");
    nt_min_icon_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nt_plus_icon, "method 'Onclick'");
    nt_plus_icon_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
  }

  /**
   * Releases the layout in two passes: first the activity's view fields, then the click listeners
   * reached through this binding's own references.
   */
  @Override
  public void unbind() {
    // Read into a local before the field is nulled, so the activity stays reachable while its
    // fields are cleared below.
    StartAppointmentActivity target = this.target;
    // A second call finds the field already null and throws IllegalStateException instead of doing
    // nothing, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so this binding no longer holds the activity once unbind finishes, whatever
    // the order of the clearing below.
    this.target = null;

    // Clears every view field the constructor set on the activity, including the ones without
    // listeners. After this, any use of these fields by the activity sees null.
    target.detail_lay = null;
    target.patient_lay = null;
    target.patient_click_lay = null;
    target.medical_lay = null;
    target.medi_viewlay = null;
    target.document_lay = null;
    target.notes_lay = null;
    target.notes_click_lay = null;
    target.pres_lay = null;
    target.pres_click_lay = null;
    target.test_lay = null;
    target.test_click_lay = null;
    target.review_lay = null;
    target.review_click_lay = null;
    target.prescrip_upload_lay = null;
    target.prescrip_fill_lay = null;
    target.type_card = null;
    target.upload_card = null;
    target.up_image_lay = null;
    target.typetest_card = null;
    target.uploadtest_card = null;
    target.test_upload_lay = null;
    target.test_fill_lay = null;
    target.review_book_lay = null;
    target.test_image_lay = null;
    target.document_click_lay = null;
    // back_tool was stored on the activity as an ImageView. Nulling it here does not touch its
    // listener; that comes off through back_tool_view below.
    target.back_tool = null;
    target.app_type_icon = null;
    target.patient_image = null;
    target.pat_icon = null;
    target.med_icon = null;
    target.doc_icon = null;
    target.notes_icon = null;
    target.pres_icon = null;
    target.test_icon = null;
    target.review_icon = null;
    target.patient_name_txt = null;
    target.patientid_txt = null;
    target.appoint_date_txt = null;
    target.appoint_time_txt = null;
    target.app_type_txt = null;
    target.blood_grp_txt = null;
    target.blood_pressure_txt = null;
    target.diabete_txt = null;
    target.heart_prblm_txt = null;
    target.allergies_txt = null;
    target.ashtma_txt = null;
    target.medi_txt = null;
    target.mobile_txt = null;
    target.email_txt = null;
    target.address_txt = null;
    target.before_food_txt = null;
    target.after_food_txt = null;
    target.reviewappoint_date_txt = null;
    target.empty_slot_txt = null;
    target.title_edt = null;
    target.summary_edt = null;
    target.medicine_edt = null;
    target.power_edt = null;
    target.no_ofdays_edt = null;
    target.test_title_edt = null;
    target.testdescrip_edt = null;
    target.reviewreason_edt = null;
    target.day_edt = null;
    target.noon_edt = null;
    target.nt_edt = null;
    target.submit_btn = null;
    target.add_medi_btn = null;
    target.add_test_btn = null;
    target.add_slot_btn = null;
    target.medidoc_recyclerview = null;
    target.fill_recyclerview = null;
    target.upload_pres_recyclerview = null;
    target.upload_test_recyclerview = null;
    target.filltest_recyclerview = null;
    target.slot_time_recyclerview = null;
    target.spin_appointment_type = null;

    // Each listener captured the activity through the constructor parameter, so a view still
    // holding one would keep reaching the activity. These fields were all set non-null by required
    // lookups, so after a successful construction these calls cannot hit null.
    patient_lay_view.setOnClickListener(null);
    patient_lay_view = null;
    medical_lay_view.setOnClickListener(null);
    medical_lay_view = null;
    document_lay_view.setOnClickListener(null);
    document_lay_view = null;
    notes_lay_view.setOnClickListener(null);
    notes_lay_view = null;
    pres_lay_view.setOnClickListener(null);
    pres_lay_view = null;
    test_lay_view.setOnClickListener(null);
    test_lay_view = null;
    review_lay_view.setOnClickListener(null);
    review_lay_view = null;
    type_card_view.setOnClickListener(null);
    type_card_view = null;
    upload_card_view.setOnClickListener(null);
    upload_card_view = null;
    up_image_lay_view.setOnClickListener(null);
    up_image_lay_view = null;
    typetest_card_view.setOnClickListener(null);
    typetest_card_view = null;
    uploadtest_card_view.setOnClickListener(null);
    uploadtest_card_view = null;
    review_book_lay_view.setOnClickListener(null);
    review_book_lay_view = null;
    test_image_lay_view.setOnClickListener(null);
    test_image_lay_view = null;
    back_tool_view.setOnClickListener(null);
    back_tool_view = null;
    before_food_txt_view.setOnClickListener(null);
    before_food_txt_view = null;
    after_food_txt_view.setOnClickListener(null);
    after_food_txt_view = null;
    reviewappoint_date_txt_view.setOnClickListener(null);
    reviewappoint_date_txt_view = null;
    submit_btn_view.setOnClickListener(null);
    submit_btn_view = null;
    add_medi_btn_view.setOnClickListener(null);
    add_medi_btn_view = null;
    add_test_btn_view.setOnClickListener(null);
    add_test_btn_view = null;
    add_slot_btn_view.setOnClickListener(null);
    add_slot_btn_view = null;
    // The six icon views are reachable only through these fields, so this is the only place where
    // their listeners come off.
    day_min_icon_view.setOnClickListener(null);
    day_min_icon_view = null;
    day_plus_icon_view.setOnClickListener(null);
    day_plus_icon_view = null;
    noon_min_coin_view.setOnClickListener(null);
    noon_min_coin_view = null;
    noon_plus_icon_view.setOnClickListener(null);
    noon_plus_icon_view = null;
    nt_min_icon_view.setOnClickListener(null);
    nt_min_icon_view = null;
    // With this last listener detached, the binding holds neither views nor the activity, and any
    // further unbind call fails at the guard above.
    nt_plus_icon_view.setOnClickListener(null);
    nt_plus_icon_view = null;
  }
}
