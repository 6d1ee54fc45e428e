/*
 * Binds SubuserFragment's add_btn and subuser_recyclerview from the inflated view, throwing
 * through ButterKnife's Utils if a required view is missing. add_btn clicks go through a
 * debouncing listener to the fragment's OnClick.
 */
package com.ralbezo.digidoctor.fragment;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralbezo.digidoctor.R;

public class SubuserFragment_ViewBinding implements Unbinder {
  private SubuserFragment target;

  private View addBtnView;

  public SubuserFragment_ViewBinding(final SubuserFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.add_btn, "field 'add_btn' and method 'OnClick'");
    target.add_btn = Utils.castView(view, R.id.add_btn, "field 'add_btn'", Button.class);
    addBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.subuser_recyclerview = Utils.findRequiredViewAsType(source, R.id.subuser_recyclerview, "field 'subuser_recyclerview'", RecyclerView.class);
  }

  /**
   * Clears both fields and the click listener so the fragment no longer holds its views.
   */
  @Override
  public void unbind() {
    SubuserFragment target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.add_btn = null;
    target.subuser_recyclerview = null;

    addBtnView.setOnClickListener(null);
    addBtnView = null;
  }
}
