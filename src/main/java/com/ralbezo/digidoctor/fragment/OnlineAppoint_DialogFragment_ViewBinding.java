/*
 * Binds the views of an inflated appointment layout into fields of an OnlineAppoint_DialogFragment
 * and routes clicks on many of those views to that fragment's single Onclick method. The
 * constructor does all of the work in one pass: it looks each id up under the given root view,
 * casts it where the field is typed, and attaches a debouncing click listener where a click is
 * wanted. It must run after the layout exists and before the fragment reads any bound field.
 * unbind reverses this once: it nulls every fragment field, then detaches each listener through
 * the raw view references this class kept for that purpose.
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

/**
 * Holds the fragment being bound plus one raw View per click-enabled id, so the bindings can be
 * undone later through the Unbinder contract.
 */
public class OnlineAppoint_DialogFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind runs; unbind sets it to null, and that null is how a
   * second unbind call is detected.
   */
  private OnlineAppoint_DialogFragment target;

  /**
   * These copies exist because unbind nulls the fragment's fields before it removes listeners, and
   * some fragment fields hold cast types or do not exist at all, so the listeners could not be
   * reached through the fragment.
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
  private View back_tool_view;
  private View before_food_txt_view;
  private View after_food_txt_view;
  private View reviewappoint_date_txt_view;
  private View submit_btn_view;
  private View add_medi_btn_view;
  private View add_test_btn_view;
  private View add_slot_btn_view;
  private View day_min_icon_view;
  private View day_plus_icon_view;
  private View noon_min_coin_view;
  private View noon_plus_icon_view;
  private View nt_min_icon_view;
  private View nt_plus_icon_view;

  /**
   * Every id must be present under source: findRequiredView and its typed variants throw
   * IllegalStateException for a missing id, so one absent view fails the whole binding and leaves
   * the fragment partly filled.
   */
  public OnlineAppoint_DialogFragment_ViewBinding(final OnlineAppoint_DialogFragment target, View source) {
    this.target = target;

    // Reused scratch variable: each click-enabled id is stored here, then copied into the fragment
    // field, into this class's own field and used for setOnClickListener.
    View view;
    // Bound as a plain View with no listener; the quoted text exists only to name the field in the
    // exception thrown when the id is missing.
    target.detail_lay = Utils.findRequiredView(source, R.id.detail_lay, "field 'detail_lay'");
    // The description names both the field and Onclick, so a missing-view error points at every
    // binding that depends on this id.
    view = Utils.findRequiredView(source, R.id.patient_lay, "field 'patient_lay' and method 'Onclick'");
    target.patient_lay = view;
    patient_lay_view = view;
    // The anonymous listener captures the constructor's final target parameter, not this.target,
    // so it keeps calling the fragment even after unbind nulls this.target; that is why unbind
    // must remove the listener. DebouncingOnClickListener drops a second click that arrives before
    // the first one's re-enable post has run on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each click-enabled view forwards the clicked view itself, so Onclick has to tell the
        // sources apart, for example by comparing the view's id against the R.id values used here.
        target.Onclick(p0);
      }
    });
    // A separate view from patient_lay that gets no listener here; a touch that lands only on it
    // reaches Onclick only if the layout passes it on.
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
    // Same lookup as above, with no cast and no listener.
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
    // Each *_lay id that has a listener is followed by a matching *_click_lay id that is bound
    // without one; pres, test and review repeat this pairing.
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
    // The two prescription areas are bound as untyped Views with no listeners, so the fragment can
    // only show or hide them.
    target.prescrip_upload_lay = Utils.findRequiredView(source, R.id.prescrip_upload_lay, "field 'prescrip_upload_lay'");
    target.prescrip_fill_lay = Utils.findRequiredView(source, R.id.prescrip_fill_lay, "field 'prescrip_fill_lay'");
    // type_card and upload_card both forward to Onclick, so the fragment decides between the two
    // entry modes.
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
    // These are the test-section counterparts of type_card and upload_card and are bound the same
    // way.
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
    // Untyped, listener-free Views, just like prescrip_upload_lay and prescrip_fill_lay.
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
    // Bound here rather than next to document_lay; the order of lookups is the order of failure,
    // so the earliest missing id is the one reported.
    target.document_click_lay = Utils.findRequiredView(source, R.id.document_click_lay, "field 'document_click_lay'");
    view = Utils.findRequiredView(source, R.id.back_tool, "field 'back_tool' and method 'Onclick'");
    // The raw View is kept for the listener, while the fragment field receives the cast ImageView.
    // castView throws IllegalStateException with this description if the id resolves to a
    // non-ImageView.
    target.back_tool = Utils.castView(view, R.id.back_tool, "field 'back_tool'", ImageView.class);
    back_tool_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    // findRequiredViewAsType combines the lookup and the cast, so these display-only views need no
    // local variable and get no listener.
    target.app_type_icon = Utils.findRequiredViewAsType(source, R.id.app_type_icon, "field 'app_type_icon'", ImageView.class);
    target.patient_image = Utils.findRequiredViewAsType(source, R.id.patient_image, "field 'patient_image'", ImageView.class);
    target.pat_icon = Utils.findRequiredViewAsType(source, R.id.pat_icon, "field 'pat_icon'", ImageView.class);
    target.med_icon = Utils.findRequiredViewAsType(source, R.id.med_icon, "field 'med_icon'", ImageView.class);
    target.doc_icon = Utils.findRequiredViewAsType(source, R.id.doc_icon, "field 'doc_icon'", ImageView.class);
    target.notes_icon = Utils.findRequiredViewAsType(source, R.id.notes_icon, "field 'notes_icon'", ImageView.class);
    target.pres_icon = Utils.findRequiredViewAsType(source, R.id.pres_icon, "field 'pres_icon'", ImageView.class);
    target.test_icon = Utils.findRequiredViewAsType(source, R.id.test_icon, "field 'test_icon'", ImageView.class);
    target.review_icon = Utils.findRequiredViewAsType(source, R.id.review_icon, "field 'review_icon'", ImageView.class);
    // Plain TextViews that receive no listener, bound once and written to by the fragment.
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
    // A clickable TextView: the raw view gets the listener and the cast TextView goes to the
    // fragment. after_food_txt follows the same pattern, so Onclick receives both and must check
    // the id.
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
    // A clickable TextView as well; everything arrives through the same Onclick entry point as the
    // buttons.
    view = Utils.findRequiredView(source, R.id.reviewappoint_date_txt, "field 'reviewappoint_date_txt' and method 'Onclick'");
    target.reviewappoint_date_txt = Utils.castView(view, R.id.reviewappoint_date_txt, "field 'reviewappoint_date_txt'", TextView.class);
    reviewappoint_date_txt_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    // Bound as an untyped View even though the other *_txt fields are TextViews, so the fragment
    // can only treat it as a View.
    target.empty_slot_txt = Utils.findRequiredView(source, R.id.empty_slot_txt, "field 'empty_slot_txt'");
    // EditText fields with no listeners; their contents are read by the fragment, not pushed to it
    // by this class.
    target.title_edt = Utils.findRequiredViewAsType(source, R.id.title_edt, "field 'title_edt'", EditText.class);
    target.summary_edt = Utils.findRequiredViewAsType(source, R.id.summary_edt, "field 'summary_edt'", EditText.class);
    target.medicine_edt = Utils.findRequiredViewAsType(source, R.id.medicine_edt, "field 'medicine_edt'", EditText.class);
    target.power_edt = Utils.findRequiredViewAsType(source, R.id.power_edt, "field 'power_edt'", EditText.class);
    target.no_ofdays_edt = Utils.findRequiredViewAsType(source, R.id.no_ofdays_edt, "field 'no_ofdays_edt'", EditText.class);
    target.test_title_edt = Utils.findRequiredViewAsType(source, R.id.test_title_edt, "field 'test_title_edt'", EditText.class);
    target.testdescrip_edt = Utils.findRequiredViewAsType(source, R.id.testdescrip_edt, "field 'testdescrip_edt'", EditText.class);
    target.reviewreason_edt = Utils.findRequiredViewAsType(source, R.id.reviewreason_edt, "field 'reviewreason_edt'", EditText.class);
    // Inputs bound without listeners; the six click-only views near the end of this constructor
    // get their own listeners.
    target.day_edt = Utils.findRequiredViewAsType(source, R.id.day_edt, "field 'day_edt'", EditText.class);
    target.noon_edt = Utils.findRequiredViewAsType(source, R.id.noon_edt, "field 'noon_edt'", EditText.class);
    target.nt_edt = Utils.findRequiredViewAsType(source, R.id.nt_edt, "field 'nt_edt'", EditText.class);
    // Buttons go through the same find, cast and listener steps as back_tool; a layout that uses a
    // non-Button view for these ids fails in castView.
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submit_btn' and method 'Onclick'");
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
    // RecyclerView fields from androidx are bound without listeners; adapters and layout managers
    // are not set here.
    target.medidoc_recyclerview = Utils.findRequiredViewAsType(source, R.id.medidoc_recyclerview, "field 'medidoc_recyclerview'", RecyclerView.class);
    target.fill_recyclerview = Utils.findRequiredViewAsType(source, R.id.fill_recyclerview, "field 'fill_recyclerview'", RecyclerView.class);
    target.upload_pres_recyclerview = Utils.findRequiredViewAsType(source, R.id.upload_pres_recyclerview, "field 'upload_pres_recyclerview'", RecyclerView.class);
    target.upload_test_recyclerview = Utils.findRequiredViewAsType(source, R.id.upload_test_recyclerview, "field 'upload_test_recyclerview'", RecyclerView.class);
    target.filltest_recyclerview = Utils.findRequiredViewAsType(source, R.id.filltest_recyclerview, "field 'filltest_recyclerview'", RecyclerView.class);
    target.slot_time_recyclerview = Utils.findRequiredViewAsType(source, R.id.slot_time_recyclerview, "field 'slot_time_recyclerview'", RecyclerView.class);
    // The Spinner is only looked up and cast; no selection listener is attached in this class.
    target.spin_appointment_type = Utils.findRequiredViewAsType(source, R.id.spin_appointment_type, "field 'spin_appointment_type'", Spinner.class);
    // From here on, views have no field in the fragment, and the description mentions only the
    // method. The listener is the sole binding, and the fragment sees these views only as the
    // argument passed to Onclick.
    view = Utils.findRequiredView(source, R.id.day_min_icon, "method 'Onclick'");
    day_min_icon_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    // Same click-only binding as day_min_icon; the fragment can identify it only by id inside
    // Onclick.
    view = Utils.findRequiredView(source, R.id.day_plus_icon, "method 'Onclick'");
    day_plus_icon_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    // The id and field keep the spelling noon_min_coin; renaming it here alone would break the
    // lookup against R.id.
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
    // The last click-only pair; its references live only in nt_min_icon_view and
    // nt_plus_icon_view.
    view = Utils.findRequiredView(source, R.id.nt_min_icon, "method 'Onclick'");
    nt_min_icon_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    // The final lookup; if it throws, all the listeners above stay attached, because no binding
    // object is returned that could be unbound.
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
   * Single-use teardown: the first call clears everything, and any later call throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    // Copies the target into a local before clearing the field, so the rest of the method can
    // still write to the fragment.
    OnlineAppoint_DialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing happens before any other step, so even if a later step throws, a repeat call fails
    // fast instead of running a partial second teardown.
    this.target = null;

    // Nulling drops the fragment's references to views of the discarded layout; fragment code that
    // reads these fields after unbind gets null.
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
    // Only fields assigned in the constructor are cleared; the six click-only views have no
    // fragment field to clear.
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

    // Listener removal comes after the fragment fields are cleared and uses this class's own
    // references. Detaching drops each anonymous listener, along with the fragment reference it
    // captured, from views that may outlive this binding.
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
    // The clickable TextViews are detached through their raw View copies, not through the
    // fragment's TextView fields, which were already nulled above.
    before_food_txt_view.setOnClickListener(null);
    before_food_txt_view = null;
    after_food_txt_view.setOnClickListener(null);
    after_food_txt_view = null;
    reviewappoint_date_txt_view.setOnClickListener(null);
    reviewappoint_date_txt_view = null;
    // The buttons are handled the same way: detach, then drop this class's reference.
    submit_btn_view.setOnClickListener(null);
    submit_btn_view = null;
    add_medi_btn_view.setOnClickListener(null);
    add_medi_btn_view = null;
    add_test_btn_view.setOnClickListener(null);
    add_test_btn_view = null;
    add_slot_btn_view.setOnClickListener(null);
    add_slot_btn_view = null;
    // These six views had no fragment field, so detaching them here is the only cleanup they get.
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
    // After this line, no click on any view bound in the constructor reaches Onclick.
    nt_plus_icon_view.setOnClickListener(null);
    nt_plus_icon_view = null;
  }
}
