/*
 * Binds an AddDocumentActivity's views to its fields and sends clicks on six of those views to its
 * OnCLick method, following ButterKnife's Unbinder contract. The constructor looks up each view by
 * id under a root view, which is the window's decor view by default. Where the activity has a
 * matching field, it casts the view into that field. For each clickable view it also attaches a
 * DebouncingOnClickListener that forwards to OnCLick. unbind reverses all of this once: it nulls
 * the fields and detaches every listener, and a second call throws.
 */
package com.ralbezo.digidoctor.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralbezo.digidoctor.R;

public class AddDocumentActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; null here is how unbind detects that the bindings were already
   * cleared.
   */
  private AddDocumentActivity target;

  /**
   * Kept only so unbind can detach the click listeners; add_btn and next_btn have no field on the
   * activity, so these are the only references to them.
   */
  private View clearBtnView;
  private View backToolView;
  private View dateEdtView;
  private View eduLayView;
  private View addBtnView;
  private View nextBtnView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set when
   * this runs.
   */
  public AddDocumentActivity_ViewBinding(AddDocumentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddDocumentActivity_ViewBinding(final AddDocumentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is not found under source; the description string names the
    // field and method for that error message.
    view = Utils.findRequiredView(source, R.id.clear_btn, "field 'clear_btn' and method 'OnCLick'");
    target.clear_btn = Utils.castView(view, R.id.clear_btn, "field 'clear_btn'", Button.class);
    clearBtnView = view;
    // ButterKnife's debouncing listener ignores repeated clicks that arrive in quick succession,
    // then forwards the clicked view to OnCLick, which tells the sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnCLick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_tool, "field 'back_tool' and method 'OnCLick'");
    target.back_tool = Utils.castView(view, R.id.back_tool, "field 'back_tool'", ImageView.class);
    backToolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnCLick(p0);
      }
    });
    target.select_image = Utils.findRequiredViewAsType(source, R.id.select_image, "field 'select_image'", ImageView.class);
    target.type_image = Utils.findRequiredViewAsType(source, R.id.type_image, "field 'type_image'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.date_edt, "field 'date_edt' and method 'OnCLick'");
    target.date_edt = Utils.castView(view, R.id.date_edt, "field 'date_edt'", TextView.class);
    dateEdtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnCLick(p0);
      }
    });
    target.file_name_txt = Utils.findRequiredViewAsType(source, R.id.file_name_txt, "field 'file_name_txt'", TextView.class);
    target.file_size_txt = Utils.findRequiredViewAsType(source, R.id.file_size_txt, "field 'file_size_txt'", TextView.class);
    target.doc_hosp_edt = Utils.findRequiredViewAsType(source, R.id.doc_hosp_edt, "field 'doc_hosp_edt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.edu_lay, "field 'edu_lay' and method 'OnCLick'");
    // edu_lay is stored as a plain View, so no cast is needed.
    target.edu_lay = view;
    eduLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnCLick(p0);
      }
    });
    target.select_lay = Utils.findRequiredView(source, R.id.select_lay, "field 'select_lay'");
    target.doc_recyclerview = Utils.findRequiredViewAsType(source, R.id.doc_recyclerview, "field 'doc_recyclerview'", RecyclerView.class);
    // add_btn gets only a click handler and no field, so the activity can reach it only through
    // OnCLick's argument.
    view = Utils.findRequiredView(source, R.id.add_btn, "method 'OnCLick'");
    addBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnCLick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_btn, "method 'OnCLick'");
    nextBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnCLick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddDocumentActivity target = this.target;
    // A second unbind call ends here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clear_btn = null;
    target.back_tool = null;
    target.select_image = null;
    target.type_image = null;
    target.date_edt = null;
    target.file_name_txt = null;
    target.file_size_txt = null;
    target.doc_hosp_edt = null;
    target.edu_lay = null;
    target.select_lay = null;
    target.doc_recyclerview = null;

    // Each anonymous listener captures target, so removing it keeps the views from holding the
    // activity after unbind.
    clearBtnView.setOnClickListener(null);
    clearBtnView = null;
    backToolView.setOnClickListener(null);
    backToolView = null;
    dateEdtView.setOnClickListener(null);
    dateEdtView = null;
    eduLayView.setOnClickListener(null);
    eduLayView = null;
    addBtnView.setOnClickListener(null);
    addBtnView = null;
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;
  }
}
