/*
 * Connects a CheckMobEMailActivity to its layout. The constructor fills email_edt and sends
 * continue_btn clicks to OnClick through a debouncing listener, keeping that button in
 * view7f0a00c4 so unbind can detach the listener later. unbind works once: it drops the target and
 * every reference, so the views stop holding the activity.
 */
package com.ralbezo.digidoctor.activity.user;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralbezo.digidoctor.R;

public class CheckMobEMailActivity_ViewBinding implements Unbinder {
  private CheckMobEMailActivity target;

  private View view7f0a00c4;

  public CheckMobEMailActivity_ViewBinding(CheckMobEMailActivity target) {
    // The views are looked up in the window's decor view, so this form works only after
    // setContentView has put the layout there; otherwise findRequiredView throws.
    this(target, target.getWindow().getDecorView());
  }

  public CheckMobEMailActivity_ViewBinding(final CheckMobEMailActivity target, View source) {
    this.target = target;

    View view;
    target.email_edt = Utils.findRequiredViewAsType(source, R.id.email_edt, "field 'email_edt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.continue_btn, "method 'OnClick'");
    view7f0a00c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CheckMobEMailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.email_edt = null;

    view7f0a00c4.setOnClickListener(null);
    view7f0a00c4 = null;
  }
}
