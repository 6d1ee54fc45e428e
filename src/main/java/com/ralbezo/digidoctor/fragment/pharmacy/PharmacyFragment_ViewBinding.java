/*
 * Connects PharmacyFragment's annotated fields to the views found under a given root view and
 * sends clicks on the two add views and the search button to its Onclick method. The constructor
 * does all lookups and listener setup at once. unbind undoes it: it nulls the target's fields and
 * removes the three listeners, and it may run only once.
 */
package com.ralbezo.digidoctor.fragment.pharmacy;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralbezo.digidoctor.R;

public class PharmacyFragment_ViewBinding implements Unbinder {
  private PharmacyFragment target;

  /**
   * These three clickable views are kept here so unbind can still remove their listeners after the
   * target's own fields have been nulled.
   */
  private View view7f0a004f;

  private View view7f0a0050;

  private View view7f0a02c1;

  public PharmacyFragment_ViewBinding(final PharmacyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the message names the field so
    // the failure points to the missing view.
    target.inhouse_lay = Utils.findRequiredView(source, R.id.inhouse_lay, "field 'inhouse_lay'");
    target.prefeered_lay = Utils.findRequiredView(source, R.id.prefeered_lay, "field 'prefeered_lay'");
    target.detail_lay = Utils.findRequiredView(source, R.id.detail_lay, "field 'detail_lay'");
    target.empty_lay = Utils.findRequiredView(source, R.id.empty_lay, "field 'empty_lay'");
    view = Utils.findRequiredView(source, R.id.add_pharmacy_lay, "field 'add_pharmacy_lay' and method 'Onclick'");
    target.add_pharmacy_lay = view;
    view7f0a004f = view;
    // The debouncing listener drops a click that arrives while an earlier debounced click is still
    // being handled, so a fast double tap does not open AddPharmacyActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_pharmacy_txt, "field 'add_pharmacy_txt' and method 'Onclick'");
    // castView checks that the found view is a TextView and throws with the field name if it is
    // not.
    target.add_pharmacy_txt = Utils.castView(view, R.id.add_pharmacy_txt, "field 'add_pharmacy_txt'", TextView.class);
    view7f0a0050 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.search_edt = Utils.findRequiredViewAsType(source, R.id.search_edt, "field 'search_edt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search_btn, "field 'search_btn' and method 'Onclick'");
    target.search_btn = Utils.castView(view, R.id.search_btn, "field 'search_btn'", Button.class);
    view7f0a02c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.inhouse_recyclerview = Utils.findRequiredViewAsType(source, R.id.inhouse_recyclerview, "field 'inhouse_recyclerview'", RecyclerView.class);
    target.preferred_recyclerview = Utils.findRequiredViewAsType(source, R.id.preferred_recyclerview, "field 'preferred_recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PharmacyFragment target = this.target;
    // target is cleared before the fields, so a second call to unbind fails here instead of
    // touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inhouse_lay = null;
    target.prefeered_lay = null;
    target.detail_lay = null;
    target.empty_lay = null;
    target.add_pharmacy_lay = null;
    target.add_pharmacy_txt = null;
    target.search_edt = null;
    target.search_btn = null;
    target.inhouse_recyclerview = null;
    target.preferred_recyclerview = null;

    // Removing the listeners means the views no longer call into the fragment once it is unbound.
    view7f0a004f.setOnClickListener(null);
    view7f0a004f = null;
    view7f0a0050.setOnClickListener(null);
    view7f0a0050 = null;
    view7f0a02c1.setOnClickListener(null);
    view7f0a02c1 = null;
  }
}
