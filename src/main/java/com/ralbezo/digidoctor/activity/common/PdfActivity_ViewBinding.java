/*
 * Binds PdfActivity's back button, WebView and progress bar, and sends back-button clicks to
 * Onclick, spelled as the activity spells it. unbind clears the three fields and the listener, and
 * it throws if run twice.
 */
package com.ralbezo.digidoctor.activity.common;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralbezo.digidoctor.R;

public class PdfActivity_ViewBinding implements Unbinder {
  private PdfActivity target;

  private View viewSource;

  public PdfActivity_ViewBinding(PdfActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PdfActivity_ViewBinding(final PdfActivity target, View source) {
    this.target = target;

    View view;
    // back_tool is found once, cast to ImageView, and kept in viewSource so that unbind can detach
    // its listener.
    view = Utils.findRequiredView(source, R.id.back_tool, "field 'back_tool' and method 'Onclick'");
    target.back_tool = Utils.castView(view, R.id.back_tool, "field 'back_tool'", ImageView.class);
    viewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    // The layout id "webview" fills the field named pdfView.
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'pdfView'", WebView.class);
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    PdfActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_tool = null;
    target.pdfView = null;
    target.progress_bar = null;

    // Removing the listener drops its reference to the activity.
    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
