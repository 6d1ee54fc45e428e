/*
 * Finds the dialog's views in source by id, stores them in the fragment's fields and sends clicks
 * on back_tool and confirm_btn to the fragment's single OnClick, which tells them apart by the
 * view it is given. The constructor binds everything at once. unbind must then be called exactly
 * once, when the views go away, and a second call throws. The two viewSource fields exist only so
 * that unbind can detach the listeners again.
 */
package com.ralbezo.digidoctor.fragment.pharmacy;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralbezo.digidoctor.R;

/**
 * Binds the dialog's views; back_tool and confirm_btn reach OnClick through a listener that
 * ignores rapid repeat clicks.
 */
public class ConfirmShareDialogFragment_ViewBinding implements Unbinder {
  private ConfirmShareDialogFragment target;

  private View viewSource;

  private View viewSource1;

  public ConfirmShareDialogFragment_ViewBinding(final ConfirmShareDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // Utils.findRequiredView throws when the id is not in source, and the quoted text names the
    // field in that error, so a layout without back_tool fails here at bind time.
    view = Utils.findRequiredView(source, R.id.back_tool, "field 'back_tool' and method 'OnClick'");
    target.back_tool = Utils.castView(view, R.id.back_tool, "field 'back_tool'", ImageView.class);
    viewSource = view;
    // The listener holds the constructor's target parameter, not the field, so it keeps reaching
    // the fragment until unbind removes it from the view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.name_txt = Utils.findRequiredViewAsType(source, R.id.name_txt, "field 'name_txt'", TextView.class);
    target.address_txt = Utils.findRequiredViewAsType(source, R.id.address_txt, "field 'address_txt'", TextView.class);
    target.mobile_txt = Utils.findRequiredViewAsType(source, R.id.mobile_txt, "field 'mobile_txt'", TextView.class);
    target.comment_edt = Utils.findRequiredViewAsType(source, R.id.comment_edt, "field 'comment_edt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'confirm_btn' and method 'OnClick'");
    target.confirm_btn = Utils.castView(view, R.id.confirm_btn, "field 'confirm_btn'", Button.class);
    viewSource1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmShareDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before anything else, so the null check above catches a repeated call.
    this.target = null;

    target.back_tool = null;
    target.name_txt = null;
    target.address_txt = null;
    target.mobile_txt = null;
    target.comment_edt = null;
    target.confirm_btn = null;

    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource1.setOnClickListener(null);
    viewSource1 = null;
  }
}
