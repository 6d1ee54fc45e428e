/*
 * Connects the annotated views and the Onclick method of ViewMedirecordsDialogFragment to views in
 * the inflated layout, and clears them again in unbind. The constructor keeps the back button in
 * view7f0a0085 so its click listener can be removed when unbinding.
 */
package com.ralbezo.digidoctor.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralbezo.digidoctor.R;

public class ViewMedirecordsDialogFragment_ViewBinding implements Unbinder {
  private ViewMedirecordsDialogFragment target;

  private View view7f0a0085;

  public ViewMedirecordsDialogFragment_ViewBinding(final ViewMedirecordsDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // A single lookup of back_tool provides both the field and the view for the click listener.
    view = Utils.findRequiredView(source, R.id.back_tool, "field 'back_tool' and method 'Onclick'");
    target.back_tool = Utils.castView(view, R.id.back_tool, "field 'back_tool'", ImageView.class);
    view7f0a0085 = view;
    // Each click is forwarded to target.Onclick, which dismisses the dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    // Each required lookup throws, naming the field, if the layout lacks the id or the view has
    // the wrong type.
    target.category_name_txt = Utils.findRequiredViewAsType(source, R.id.category_name_txt, "field 'category_name_txt'", TextView.class);
    target.view_medi_recyclerview = Utils.findRequiredViewAsType(source, R.id.view_medi_recyclerview, "field 'view_medi_recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ViewMedirecordsDialogFragment target = this.target;
    // A second unbind throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_tool = null;
    target.category_name_txt = null;
    target.view_medi_recyclerview = null;

    view7f0a0085.setOnClickListener(null);
    view7f0a0085 = null;
  }
}
