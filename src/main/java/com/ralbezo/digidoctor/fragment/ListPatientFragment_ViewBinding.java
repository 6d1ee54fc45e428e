/*
 * Finds the eight views ListPatientFragment declares with @BindView inside the given root and
 * assigns them to its fields. Four of them get click listeners, and each listener calls the
 * fragment's Onclick. unbind reverses this once: it clears the fragment's fields, removes the four
 * listeners and drops its own references, and a second call throws.
 */
package com.ralbezo.digidoctor.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralbezo.digidoctor.R;

public class ListPatientFragment_ViewBinding implements Unbinder {
  private ListPatientFragment target;

  /**
   * Clickable views are kept here as well as in the fragment, so unbind can remove their listeners
   * after the fragment's fields are nulled.
   */
  private View view7f0a02c1;

  private View view7f0a004c;

  private View view7f0a004e;

  private View view7f0a02b8;

  @UiThread
  public ListPatientFragment_ViewBinding(final ListPatientFragment target, View source) {
    this.target = target;

    View view;
    target.search_edt = Utils.findRequiredViewAsType(source, R.id.search_edt, "field 'search_edt'", EditText.class);
    // A lookup throws if the id is missing or the view has the wrong class. The quoted text names
    // the field and the method in that error.
    view = Utils.findRequiredView(source, R.id.search_btn, "field 'search_btn' and method 'Onclick'");
    target.search_btn = Utils.castView(view, R.id.search_btn, "field 'search_btn'", Button.class);
    view7f0a02c1 = view;
    // The debouncing listener forwards the clicked view, so the switch on getId in Onclick picks
    // the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.add_patient_recyclerview = Utils.findRequiredViewAsType(source, R.id.add_patient_recyclerview, "field 'add_patient_recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.add_patient_lay, "field 'add_patient_lay' and method 'Onclick'");
    target.add_patient_lay = view;
    view7f0a004c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.empty_lay = Utils.findRequiredView(source, R.id.empty_lay, "field 'empty_lay'");
    target.det_lay = Utils.findRequiredView(source, R.id.det_lay, "field 'det_lay'");
    view = Utils.findRequiredView(source, R.id.add_patiernt_txt, "field 'add_patiernt_txt' and method 'Onclick'");
    target.add_patiernt_txt = Utils.castView(view, R.id.add_patiernt_txt, "field 'add_patiernt_txt'", TextView.class);
    view7f0a004e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.scan_icon, "field 'scan_icon' and method 'Onclick'");
    target.scan_icon = Utils.castView(view, R.id.scan_icon, "field 'scan_icon'", ImageView.class);
    view7f0a02b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ListPatientFragment target = this.target;
    // The first call nulls target, so this check catches a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search_edt = null;
    target.search_btn = null;
    target.add_patient_recyclerview = null;
    target.add_patient_lay = null;
    target.empty_lay = null;
    target.det_lay = null;
    target.add_patiernt_txt = null;
    target.scan_icon = null;

    // Detaching each listener removes the path from the view back to the fragment that the
    // listener captured.
    view7f0a02c1.setOnClickListener(null);
    view7f0a02c1 = null;
    view7f0a004c.setOnClickListener(null);
    view7f0a004c = null;
    view7f0a004e.setOnClickListener(null);
    view7f0a004e = null;
    view7f0a02b8.setOnClickListener(null);
    view7f0a02b8 = null;
  }
}
