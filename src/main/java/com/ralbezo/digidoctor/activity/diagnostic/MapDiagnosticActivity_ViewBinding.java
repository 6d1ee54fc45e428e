/*
 * Looks up back_tool, map_recyclerview and empty_lay in the given view tree and stores them in
 * MapDiagnosticActivity's fields. It also sends back_tool clicks to the activity's OnClick.
 * unbind() takes all of this back and works only once, because a second call finds target already
 * null and throws.
 */
package com.ralbezo.digidoctor.activity.diagnostic;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralbezo.digidoctor.R;

public class MapDiagnosticActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind() has run, which is how a repeated unbind() is detected.
   */
  private MapDiagnosticActivity target;

  /**
   * Kept so unbind() can remove the click listener it put on back_tool.
   */
  private View viewSource;

  public MapDiagnosticActivity_ViewBinding(MapDiagnosticActivity target) {
    // The one-argument form searches the window's whole decor view, so setContentView must already
    // have run.
    this(target, target.getWindow().getDecorView());
  }

  public MapDiagnosticActivity_ViewBinding(final MapDiagnosticActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_tool, "field 'back_tool' and method 'OnClick'");
    target.back_tool = Utils.castView(view, R.id.back_tool, "field 'back_tool'", ImageView.class);
    viewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.map_recyclerview = Utils.findRequiredViewAsType(source, R.id.map_recyclerview, "field 'map_recyclerview'", RecyclerView.class);
    target.empty_lay = Utils.findRequiredView(source, R.id.empty_lay, "field 'empty_lay'");
  }

  @Override
  public void unbind() {
    MapDiagnosticActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_tool = null;
    target.map_recyclerview = null;
    target.empty_lay = null;

    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
