/*
 * Connects LoginActivity's annotated fields and its Onclick handler to views from the layout, and
 * undoes that wiring in unbind. The constructor looks up each view by id, casts it to the field's
 * type and attaches a debouncing click listener that forwards to Onclick. The view references are
 * kept so that unbind can detach those listeners, and a second unbind throws.
 */
package com.ralbezo.digidoctor.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralbezo.digidoctor.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view7f0a016a;

  private View view7f0a02df;

  private View view7f0a01c9;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when binding.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.username_edt = Utils.findRequiredViewAsType(source, R.id.username_edt, "field 'username_edt'", EditText.class);
    target.password_edt = Utils.findRequiredViewAsType(source, R.id.password_edt, "field 'password_edt'", EditText.class);
    // signup_txt and forgot_txt are each stored on the target and wired to Onclick, while
    // login_btn gets a listener but no field.
    view = Utils.findRequiredView(source, R.id.signup_txt, "field 'signup_txt' and method 'Onclick'");
    target.signup_txt = Utils.castView(view, R.id.signup_txt, "field 'signup_txt'", TextView.class);
    view7f0a02df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forgot_txt, "field 'forgot_txt' and method 'Onclick'");
    target.forgot_txt = Utils.castView(view, R.id.forgot_txt, "field 'forgot_txt'", TextView.class);
    view7f0a016a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_btn, "method 'Onclick'");
    view7f0a01c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A cleared target marks the binding as already undone, so a repeated unbind throws instead of
    // touching views that were set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.username_edt = null;
    target.password_edt = null;
    target.signup_txt = null;
    target.forgot_txt = null;

    view7f0a02df.setOnClickListener(null);
    view7f0a02df = null;
    view7f0a016a.setOnClickListener(null);
    view7f0a016a = null;
    view7f0a01c9.setOnClickListener(null);
    view7f0a01c9 = null;
  }
}
