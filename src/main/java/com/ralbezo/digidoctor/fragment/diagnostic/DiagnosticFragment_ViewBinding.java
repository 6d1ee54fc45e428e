/*
 * Links DiagnosticFragment's annotated fields to views in the inflated layout and sends clicks on
 * the add layout, the add text and the search button to its Onclick method. The constructor looks
 * up each required view by id and throws if one is missing or has the wrong type. It keeps the
 * three clickable views so unbind can detach their listeners later. unbind clears the fragment's
 * view fields, and calling it a second time throws IllegalStateException.
 */
package com.ralbezo.digidoctor.fragment.diagnostic;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralbezo.digidoctor.R;

public class DiagnosticFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, and that null is how a repeated unbind call is detected.
   */
  private DiagnosticFragment target;

  private View addDiagnosticLayClickView;

  private View addDiagnosticTxtClickView;

  private View searchBtnClickView;

  public DiagnosticFragment_ViewBinding(DiagnosticFragment target, View source) {
    this.target = target;

    View view;
    target.inhouse_lay = Utils.findRequiredView(source, R.id.inhouse_lay, "field 'inhouse_lay'");
    target.prefeered_lay = Utils.findRequiredView(source, R.id.prefeered_lay, "field 'prefeered_lay'");
    target.detail_lay = Utils.findRequiredView(source, R.id.detail_lay, "field 'detail_lay'");
    target.empty_lay = Utils.findRequiredView(source, R.id.empty_lay, "field 'empty_lay'");
    view = Utils.findRequiredView(source, R.id.add_diagnostic_lay, "field 'add_diagnostic_lay' and method 'Onclick'");
    target.add_diagnostic_lay = view;
    addDiagnosticLayClickView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so rapid taps do not start AddDiagnosticActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_diagnostic_txt, "field 'add_diagnostic_txt' and method 'Onclick'");
    // The view found above is reused and cast to TextView, so one lookup serves both the field and
    // the click listener.
    target.add_diagnostic_txt = Utils.castView(view, R.id.add_diagnostic_txt, "field 'add_diagnostic_txt'", TextView.class);
    addDiagnosticTxtClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.search_edt = Utils.findRequiredViewAsType(source, R.id.search_edt, "field 'search_edt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search_btn, "field 'search_btn' and method 'Onclick'");
    target.search_btn = Utils.castView(view, R.id.search_btn, "field 'search_btn'", Button.class);
    searchBtnClickView = view;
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
    DiagnosticFragment target = this.target;
    // Unbinding twice is an error, not a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inhouse_lay = null;
    target.prefeered_lay = null;
    target.detail_lay = null;
    target.empty_lay = null;
    target.add_diagnostic_lay = null;
    target.add_diagnostic_txt = null;
    target.search_edt = null;
    target.search_btn = null;
    target.inhouse_recyclerview = null;
    target.preferred_recyclerview = null;

    // Listeners are removed so the detached views no longer hold a reference back to the fragment
    // through the click callbacks.
    addDiagnosticLayClickView.setOnClickListener(null);
    addDiagnosticLayClickView = null;
    addDiagnosticTxtClickView.setOnClickListener(null);
    addDiagnosticTxtClickView = null;
    searchBtnClickView.setOnClickListener(null);
    searchBtnClickView = null;
  }
}
