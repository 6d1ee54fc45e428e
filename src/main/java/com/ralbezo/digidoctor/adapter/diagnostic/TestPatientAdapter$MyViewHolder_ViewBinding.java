/*
 * Attaches the four views of TestPatientAdapter.MyViewHolder to its fields when ButterKnife.bind
 * runs in the holder's constructor. unbind nulls them so the holder no longer refers to the row's
 * views. unbind may be called only once; a second call throws.
 */
package com.ralbezo.digidoctor.adapter.diagnostic;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbezo.digidoctor.R;

public class TestPatientAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private TestPatientAdapter.MyViewHolder target;

  public TestPatientAdapter$MyViewHolder_ViewBinding(TestPatientAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception if the layout lacks the id or if the view is not of the
    // requested class, such as CardView here.
    target.click_lay = Utils.findRequiredViewAsType(source, R.id.click_lay, "field 'click_lay'", CardView.class);
    target.testname_txt = Utils.findRequiredViewAsType(source, R.id.testname_txt, "field 'testname_txt'", TextView.class);
    target.testdescription_txt = Utils.findRequiredViewAsType(source, R.id.testdescription_txt, "field 'testdescription_txt'", TextView.class);
    target.testamt_txt = Utils.findRequiredViewAsType(source, R.id.testamt_txt, "field 'testamt_txt'", TextView.class);
  }

  @Override
  public void unbind() {
    TestPatientAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.click_lay = null;
    target.testname_txt = null;
    target.testdescription_txt = null;
    target.testamt_txt = null;
  }
}
