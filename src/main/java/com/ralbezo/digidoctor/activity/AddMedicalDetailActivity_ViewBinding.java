/*
 * Looks up the views of AddMedicalDetailActivity's layout by id, stores each in the activity's
 * matching field, and sends clicks on the next-step button, the back icon and the four condition
 * cards to the activity's single OnClick method. The constructor does all the binding at once.
 * unbind later clears every field and listener, and it may run only once per binding. Each
 * clickable view is also kept in a private field, so unbind can still detach its listener after
 * the activity's own fields have been nulled.
 */
package com.ralbezo.digidoctor.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralbezo.digidoctor.R;

public class AddMedicalDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; a null here marks the binding as already cleared.
   */
  private AddMedicalDetailActivity target;

  /**
   * Keeps the next_step_btn view so unbind can remove its click listener. The other view fields
   * below do the same for back_tool and the four cards.
   */
  private View view7f0a01fb;

  private View view7f0a0085;

  private View view7f0a00ff;

  private View view7f0a0181;

  private View view7f0a007e;

  private View view7f0a018d;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set
   * before this runs, or the required lookups fail.
   */
  public AddMedicalDetailActivity_ViewBinding(AddMedicalDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required: a missing id or a view of another type throws at once, naming
   * the field in the message, instead of leaving the field null.
   */
  public AddMedicalDetailActivity_ViewBinding(final AddMedicalDetailActivity target,
      View source) {
    this.target = target;
    View view;
    view = Utils.findRequiredView(source, R.id.next_step_btn, "field 'next_step_btn' and method 'OnClick'");
    target.next_step_btn = Utils.castView(view, R.id.next_step_btn, "field 'next_step_btn'", Button.class);
    view7f0a01fb = view;
    // Clicks pass through a debouncing listener, so rapid repeat taps are collapsed before they
    // reach OnClick. All six clickable views share that one method, which tells them apart by the
    // view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_tool, "field 'back_tool' and method 'OnClick'");
    target.back_tool = Utils.castView(view, R.id.back_tool, "field 'back_tool'", ImageView.class);
    view7f0a0085 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The four icon images get no listener; only their enclosing cards react to taps.
    target.diabets_img = Utils.findRequiredViewAsType(source, R.id.diabets_img, "field 'diabets_img'", ImageView.class);
    target.heart_image = Utils.findRequiredViewAsType(source, R.id.heart_image, "field 'heart_image'", ImageView.class);
    target.ashtma_image = Utils.findRequiredViewAsType(source, R.id.ashtma_image, "field 'ashtma_image'", ImageView.class);
    target.hyper_image = Utils.findRequiredViewAsType(source, R.id.hyper_image, "field 'hyper_image'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.diabet_lay, "field 'diabet_lay' and method 'OnClick'");
    target.diabet_lay = Utils.castView(view, R.id.diabet_lay, "field 'diabet_lay'", CardView.class);
    view7f0a00ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.heart_lay, "field 'heart_lay' and method 'OnClick'");
    target.heart_lay = Utils.castView(view, R.id.heart_lay, "field 'heart_lay'", CardView.class);
    view7f0a0181 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.asthma_lay, "field 'asthma_lay' and method 'OnClick'");
    target.asthma_lay = Utils.castView(view, R.id.asthma_lay, "field 'asthma_lay'", CardView.class);
    view7f0a007e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hyper_lay, "field 'hyper_lay' and method 'OnClick'");
    target.hyper_lay = Utils.castView(view, R.id.hyper_lay, "field 'hyper_lay'", CardView.class);
    view7f0a018d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // These text, edit and spinner views are only looked up for the activity to read and write;
    // none of them gets a listener.
    target.diabet_txt = Utils.findRequiredViewAsType(source, R.id.diabet_txt, "field 'diabet_txt'", TextView.class);
    target.heart_txt = Utils.findRequiredViewAsType(source, R.id.heart_txt, "field 'heart_txt'", TextView.class);
    target.ashtma_txt = Utils.findRequiredViewAsType(source, R.id.ashtma_txt, "field 'ashtma_txt'", TextView.class);
    target.hyper_txt = Utils.findRequiredViewAsType(source, R.id.hyper_txt, "field 'hyper_txt'", TextView.class);
    target.allergies_edt = Utils.findRequiredViewAsType(source, R.id.allergies_edt, "field 'allergies_edt'", EditText.class);
    target.current_med_edt = Utils.findRequiredViewAsType(source, R.id.current_med_edt, "field 'current_med_edt'", EditText.class);
    target.spin_blood_group = Utils.findRequiredViewAsType(source, R.id.spin_blood_group, "field 'spin_blood_group'", Spinner.class);
  }

  @Override
  public void unbind() {
    // Copying the target to a local and clearing the field first makes a second call fail fast
    // with IllegalStateException rather than touch views that are already nulled.
    AddMedicalDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.next_step_btn = null;
    target.back_tool = null;
    target.diabets_img = null;
    target.heart_image = null;
    target.ashtma_image = null;
    target.hyper_image = null;
    target.diabet_lay = null;
    target.heart_lay = null;
    target.asthma_lay = null;
    target.hyper_lay = null;
    target.diabet_txt = null;
    target.heart_txt = null;
    target.ashtma_txt = null;
    target.hyper_txt = null;
    target.allergies_edt = null;
    target.current_med_edt = null;
    target.spin_blood_group = null;

    // Listeners are removed through the saved views, since the activity's fields are already null
    // at this point.
    view7f0a01fb.setOnClickListener(null);
    view7f0a01fb = null;
    view7f0a0085.setOnClickListener(null);
    view7f0a0085 = null;
    view7f0a00ff.setOnClickListener(null);
    view7f0a00ff = null;
    view7f0a0181.setOnClickListener(null);
    view7f0a0181 = null;
    view7f0a007e.setOnClickListener(null);
    view7f0a007e = null;
    view7f0a018d.setOnClickListener(null);
    view7f0a018d = null;
  }
}
