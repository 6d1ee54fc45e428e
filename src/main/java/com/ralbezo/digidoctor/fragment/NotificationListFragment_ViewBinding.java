/*
 * Binds NotificationListFragment's fields to the views in its layout and sends clicks on
 * add_notification_lay and add_noti_txt to the fragment's Onclick. The constructor throws if a
 * required view is missing or has the wrong type. unbind clears every field and both listeners,
 * and throws if it is called a second time.
 */
package com.ralbezo.digidoctor.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralbezo.digidoctor.R;

public class NotificationListFragment_ViewBinding implements Unbinder {
  private NotificationListFragment target;

  /**
   * Keeps the add_notification_lay view so unbind can detach its listener after the field has been
   * nulled.
   */
  private View view7f0a004a;

  /**
   * Keeps the add_noti_txt view for the same reason.
   */
  private View view7f0a0049;

  @UiThread
  public NotificationListFragment_ViewBinding(final NotificationListFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.add_notification_lay, "field 'add_notification_lay' and method 'Onclick'");
    // The field is declared as a plain View, so no cast is needed.
    target.add_notification_lay = view;
    view7f0a004a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    // empty_lay is also a plain View; full_lay and the RecyclerView are checked and cast to their
    // declared types.
    target.empty_lay = Utils.findRequiredView(source, R.id.empty_lay, "field 'empty_lay'");
    target.full_lay = Utils.findRequiredViewAsType(source, R.id.full_lay, "field 'full_lay'", CardView.class);
    target.notification_list_recyclerview = Utils.findRequiredViewAsType(source, R.id.notification_list_recyclerview, "field 'notification_list_recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.add_noti_txt, "field 'add_noti_txt' and method 'Onclick'");
    target.add_noti_txt = Utils.castView(view, R.id.add_noti_txt, "field 'add_noti_txt'", TextView.class);
    view7f0a0049 = view;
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
    NotificationListFragment target = this.target;
    // target becomes null after the first unbind, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.add_notification_lay = null;
    target.empty_lay = null;
    target.full_lay = null;
    target.notification_list_recyclerview = null;
    target.add_noti_txt = null;

    // Listeners are detached through the kept views, because the target's fields were cleared just
    // above.
    view7f0a004a.setOnClickListener(null);
    view7f0a004a = null;
    view7f0a0049.setOnClickListener(null);
    view7f0a0049 = null;
  }
}
