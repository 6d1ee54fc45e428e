/*
 * Connects PastAppointmentFragment to its inflated layout. The constructor, reached through
 * ButterKnife.bind, fills the four annotated fields and sends clicks on search_btn to the
 * fragment's OnClick. unbind nulls those fields and removes the single listener, and it may run
 * only once.
 */
package com.ralbezo.digidoctor.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralbezo.digidoctor.R;

public class PastAppointmentFragment_ViewBinding implements Unbinder {
  private PastAppointmentFragment target;

  /**
   * Kept so that unbind can remove the search button's listener.
   */
  private View view7f0a02c1;

  @UiThread
  public PastAppointmentFragment_ViewBinding(final PastAppointmentFragment target, View source) {
    this.target = target;

    View view;
    // empty_lay is declared as a plain View, so no cast is needed.
    target.empty_lay = Utils.findRequiredView(source, R.id.empty_lay, "field 'empty_lay'");
    target.app_recyclerview = Utils.findRequiredViewAsType(source, R.id.app_recyclerview, "field 'app_recyclerview'", RecyclerView.class);
    target.search_edt = Utils.findRequiredViewAsType(source, R.id.search_edt, "field 'search_edt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search_btn, "field 'search_btn' and method 'OnClick'");
    target.search_btn = Utils.castView(view, R.id.search_btn, "field 'search_btn'", Button.class);
    view7f0a02c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PastAppointmentFragment target = this.target;
    // Calling unbind again throws, since target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.empty_lay = null;
    target.app_recyclerview = null;
    target.search_edt = null;
    target.search_btn = null;

    // Removing the listener drops its hold on the fragment.
    view7f0a02c1.setOnClickListener(null);
    view7f0a02c1 = null;
  }
}
