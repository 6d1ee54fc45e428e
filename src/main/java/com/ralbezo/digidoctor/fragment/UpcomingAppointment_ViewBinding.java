/*
 * Connects the annotated fields and the OnClick method of UpcomingAppointment to views in the
 * inflated layout, and undoes this in unbind. The constructor finds each required view by id,
 * casting where a specific type is needed, and keeps the search button in view7f0a02c1 so that its
 * listener can be removed later.
 */
package com.ralbezo.digidoctor.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralbezo.digidoctor.R;

public class UpcomingAppointment_ViewBinding implements Unbinder {
  private UpcomingAppointment target;

  private View view7f0a02c1;

  public UpcomingAppointment_ViewBinding(final UpcomingAppointment target, View source) {
    this.target = target;

    View view;
    target.empty_lay = Utils.findRequiredView(source, R.id.empty_lay, "field 'empty_lay'");
    target.app_recyclerview = Utils.findRequiredViewAsType(source, R.id.app_recyclerview, "field 'app_recyclerview'", RecyclerView.class);
    target.search_edt = Utils.findRequiredViewAsType(source, R.id.search_edt, "field 'search_edt'", EditText.class);
    // One lookup serves both the search_btn field and the click handler, which is why the error
    // text names both.
    view = Utils.findRequiredView(source, R.id.search_btn, "field 'search_btn' and method 'OnClick'");
    target.search_btn = Utils.castView(view, R.id.search_btn, "field 'search_btn'", Button.class);
    view7f0a02c1 = view;
    // Each click is forwarded to target.OnClick through a debouncing listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpcomingAppointment target = this.target;
    // unbind may run only once; a second call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.empty_lay = null;
    target.app_recyclerview = null;
    target.search_edt = null;
    target.search_btn = null;

    view7f0a02c1.setOnClickListener(null);
    view7f0a02c1 = null;
  }
}
