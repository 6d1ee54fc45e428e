/*
 * Connects OtpVerifyBottomDialogFragment to its inflated layout. The constructor, reached through
 * ButterKnife.bind, looks up the five annotated views, stores them in the fragment's fields and
 * routes clicks on back_tool, resend_txt and submit_btn to the fragment's Onclick. unbind undoes
 * this by nulling those fields and removing the three listeners, and it may run only once.
 */
package com.ralbezo.digidoctor.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chaos.view.PinView;
import com.ralbezo.digidoctor.R;

public class OtpVerifyBottomDialogFragment_ViewBinding implements Unbinder {
  private OtpVerifyBottomDialogFragment target;

  /**
   * The three clickable views are kept so that unbind can remove their listeners.
   */
  private View view7f0a0085;

  private View view7f0a029d;

  private View view7f0a030d;

  @UiThread
  public OtpVerifyBottomDialogFragment_ViewBinding(final OtpVerifyBottomDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, and its message names the
    // field and the method.
    view = Utils.findRequiredView(source, R.id.back_tool, "field 'back_tool' and method 'Onclick'");
    target.back_tool = Utils.castView(view, R.id.back_tool, "field 'back_tool'", ImageView.class);
    view7f0a0085 = view;
    // The debouncing listener drops a further click that arrives before the current one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    // The pin view and the countdown label get no listener, only a typed lookup.
    target.firstPinView = Utils.findRequiredViewAsType(source, R.id.firstPinView, "field 'firstPinView'", PinView.class);
    target.count_time_txt = Utils.findRequiredViewAsType(source, R.id.count_time_txt, "field 'count_time_txt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.resend_txt, "field 'resend_txt' and method 'Onclick'");
    target.resend_txt = Utils.castView(view, R.id.resend_txt, "field 'resend_txt'", TextView.class);
    view7f0a029d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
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
    OtpVerifyBottomDialogFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_tool = null;
    target.firstPinView = null;
    target.count_time_txt = null;
    target.resend_txt = null;
    target.submit_btn = null;

    // Removing the listeners releases the fragment, which each listener captures.
    view7f0a0085.setOnClickListener(null);
    view7f0a0085 = null;
    view7f0a029d.setOnClickListener(null);
    view7f0a029d = null;
    view7f0a030d.setOnClickListener(null);
    view7f0a030d = null;
  }
}
