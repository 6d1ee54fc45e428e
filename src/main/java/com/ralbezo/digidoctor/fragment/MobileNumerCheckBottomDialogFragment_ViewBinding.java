/*
 * Binds the views of MobileNumerCheckBottomDialogFragment's layout to its annotated fields and
 * sends clicks on back_tool and submit_btn to its Onclick method. The constructor does all lookups
 * and throws if a required view is missing or has the wrong type. unbind reverses this and may run
 * only once.
 */
package com.ralbezo.digidoctor.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralbezo.digidoctor.R;

public class MobileNumerCheckBottomDialogFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; set to null there, which is how a second unbind is detected.
   */
  private MobileNumerCheckBottomDialogFragment target;

  /**
   * Keeps the back_tool view so unbind can remove its listener after the fragment's own field has
   * been cleared.
   */
  private View view7f0a0085;

  /**
   * Keeps the submit_btn view for the same reason.
   */
  private View view7f0a030d;

  @UiThread
  public MobileNumerCheckBottomDialogFragment_ViewBinding(
      final MobileNumerCheckBottomDialogFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_tool, "field 'back_tool' and method 'Onclick'");
    target.back_tool = Utils.castView(view, R.id.back_tool, "field 'back_tool'", ImageView.class);
    view7f0a0085 = view;
    // The debouncing listener drops a repeat click that arrives before the previous one is
    // handled, so a double tap does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    // These views have no click handler, so they are only looked up and cast to their declared
    // types.
    target.mob_edt = Utils.findRequiredViewAsType(source, R.id.mob_edt, "field 'mob_edt'", EditText.class);
    target.email_edt = Utils.findRequiredViewAsType(source, R.id.email_edt, "field 'email_edt'", EditText.class);
    target.email_check = Utils.findRequiredViewAsType(source, R.id.email_check, "field 'email_check'", CheckBox.class);
    target.mobile_check = Utils.findRequiredViewAsType(source, R.id.mobile_check, "field 'mobile_check'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submit_btn' and method 'Onclick'");
    target.submit_btn = Utils.castView(view, R.id.submit_btn, "field 'submit_btn'", Button.class);
    view7f0a030d = view;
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
    MobileNumerCheckBottomDialogFragment target = this.target;
    // A second call throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_tool = null;
    target.mob_edt = null;
    target.email_edt = null;
    target.email_check = null;
    target.mobile_check = null;
    target.submit_btn = null;

    // Listeners are removed through the kept views, since the target's fields are already null at
    // this point.
    view7f0a0085.setOnClickListener(null);
    view7f0a0085 = null;
    view7f0a030d.setOnClickListener(null);
    view7f0a030d = null;
  }
}
