/*
 * Binds OfficialProofActivity to its layout: the constructor finds each view by id under a source
 * view and stores it in the activity's matching field. The seven clickable views also get a
 * debouncing listener that forwards the tapped view to the activity's Onclick, and each is kept in
 * a private field so its listener can be removed later. unbind clears the activity's fields and
 * those listeners, and it may run only once; a second call throws.
 */
package com.ralbezo.digidoctor.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralbezo.digidoctor.R;

public class OfficialProofActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so null here means the bindings are already
   * cleared.
   */
  private OfficialProofActivity target;

  /**
   * This field and the six below exist only so unbind can detach their click listeners.
   */
  private View viewNextStep;

  private View viewEduLay;

  private View viewIdLay;

  private View viewAddressLay;

  private View viewEduUpIcon;

  private View viewIdUpIcon;

  private View viewAddressUpIcon;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * or the required lookups fail.
   */
  public OfficialProofActivity_ViewBinding(OfficialProofActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  public OfficialProofActivity_ViewBinding(final OfficialProofActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent; the description string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.next_step_btn, "field 'next_step_btn' and method 'Onclick'");
    // castView checks that the found view really is a Button before assigning it.
    target.next_step_btn = Utils.castView(view, R.id.next_step_btn, "field 'next_step_btn'", Button.class);
    viewNextStep = view;
    // DebouncingOnClickListener drops rapid repeat taps, and the tapped view is passed on so
    // Onclick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edu_lay, "field 'edu_lay' and method 'Onclick'");
    // The row fields are typed as plain View, so no cast is needed here.
    target.edu_lay = view;
    viewEduLay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_lay, "field 'id_lay' and method 'Onclick'");
    target.id_lay = view;
    viewIdLay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_lay, "field 'address_lay' and method 'Onclick'");
    target.address_lay = view;
    viewAddressLay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    // Views without a click handler are found and type-checked in one call.
    target.edu_image = Utils.findRequiredViewAsType(source, R.id.edu_image, "field 'edu_image'", ImageView.class);
    target.id_image = Utils.findRequiredViewAsType(source, R.id.id_image, "field 'id_image'", ImageView.class);
    target.address_image = Utils.findRequiredViewAsType(source, R.id.address_image, "field 'address_image'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.edu_up_icon, "field 'edu_up_icon' and method 'Onclick'");
    target.edu_up_icon = Utils.castView(view, R.id.edu_up_icon, "field 'edu_up_icon'", ImageView.class);
    viewEduUpIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_up_icon, "field 'id_up_icon' and method 'Onclick'");
    target.id_up_icon = Utils.castView(view, R.id.id_up_icon, "field 'id_up_icon'", ImageView.class);
    viewIdUpIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_up_icon, "field 'address_up_icon' and method 'Onclick'");
    target.address_up_icon = Utils.castView(view, R.id.address_up_icon, "field 'address_up_icon'", ImageView.class);
    viewAddressUpIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    // The remaining text views only receive text and visibility changes from the activity, so no
    // listeners are attached.
    target.title_edu = Utils.findRequiredViewAsType(source, R.id.title_edu, "field 'title_edu'", TextView.class);
    target.detail_edu = Utils.findRequiredViewAsType(source, R.id.detail_edu, "field 'detail_edu'", TextView.class);
    target.id_title = Utils.findRequiredViewAsType(source, R.id.id_title, "field 'id_title'", TextView.class);
    target.detail_id = Utils.findRequiredViewAsType(source, R.id.detail_id, "field 'detail_id'", TextView.class);
    target.title_address = Utils.findRequiredViewAsType(source, R.id.title_address, "field 'title_address'", TextView.class);
    target.detail_address = Utils.findRequiredViewAsType(source, R.id.detail_address, "field 'detail_address'", TextView.class);
    target.edu_upre_txt = Utils.findRequiredViewAsType(source, R.id.edu_upre_txt, "field 'edu_upre_txt'", TextView.class);
    target.idre_txt = Utils.findRequiredViewAsType(source, R.id.idre_txt, "field 'idre_txt'", TextView.class);
    target.add_re_txt = Utils.findRequiredViewAsType(source, R.id.add_re_txt, "field 'add_re_txt'", TextView.class);
  }

  @Override
  public void unbind() {
    OfficialProofActivity target = this.target;
    // A second unbind call throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later call fails at the check above.
    this.target = null;

    target.next_step_btn = null;
    target.edu_lay = null;
    target.id_lay = null;
    target.address_lay = null;
    target.edu_image = null;
    target.id_image = null;
    target.address_image = null;
    target.edu_up_icon = null;
    target.id_up_icon = null;
    target.address_up_icon = null;
    target.title_edu = null;
    target.detail_edu = null;
    target.id_title = null;
    target.detail_id = null;
    target.title_address = null;
    target.detail_address = null;
    target.edu_upre_txt = null;
    target.idre_txt = null;
    target.add_re_txt = null;

    // Removing each listener drops the reference the anonymous listener holds to target, and the
    // view field is then cleared.
    viewNextStep.setOnClickListener(null);
    viewNextStep = null;
    viewEduLay.setOnClickListener(null);
    viewEduLay = null;
    viewIdLay.setOnClickListener(null);
    viewIdLay = null;
    viewAddressLay.setOnClickListener(null);
    viewAddressLay = null;
    viewEduUpIcon.setOnClickListener(null);
    viewEduUpIcon = null;
    viewIdUpIcon.setOnClickListener(null);
    viewIdUpIcon = null;
    viewAddressUpIcon.setOnClickListener(null);
    viewAddressUpIcon = null;
  }
}
