/*
 * Binds SingleOrderActivity's views and clicks. The two-argument constructor looks up each
 * required view by id under the given root, checks it against the field's type, assigns it to the
 * activity, and wires back_tool and history_btn to OnCLick. unbind reverses this once, clearing
 * every field and both click listeners, and a second call throws.
 */
package com.ralbezo.digidoctor.activity.pharmacy;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralbezo.digidoctor.R;

public class SingleOrderActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which uses the null value to detect and reject a second unbind.
     */
    private SingleOrderActivity target;

    /**
     * The two clickable views are kept so that unbind can take their listeners off after the
     * activity's fields are cleared.
     */
    private View viewSource;
    private View viewSource1;

    @UiThread
    public SingleOrderActivity_ViewBinding(SingleOrderActivity target) {
        // Uses the window's decor view as the root, so views anywhere in the activity's window are
        // found. This only works after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SingleOrderActivity_ViewBinding(final SingleOrderActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent, and the description string names the
        // field and method in that error. castView then checks that the view is an ImageView.
        view = Utils.findRequiredView(source, R.id.back_tool, "field 'back_tool' and method 'OnCLick'");
        target.back_tool = Utils.castView(view, R.id.back_tool, "field 'back_tool'", ImageView.class);
        viewSource = view;
        // DebouncingOnClickListener ignores further clicks until its re-enable is posted back to
        // the main thread, so a quick double tap runs OnCLick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnCLick(clickedView);
            }
        });
        // Lookup and type check combined in one call, for views that carry no click handler.
        target.pharmacy_images = Utils.findRequiredViewAsType(source, R.id.pharmacy_images, "field 'pharmacy_images'", ImageView.class);
        target.pat_images = Utils.findRequiredViewAsType(source, R.id.pat_images, "field 'pat_images'", ImageView.class);
        target.imageview = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'imageview'", ImageView.class);
        target.status_icon = Utils.findRequiredViewAsType(source, R.id.status_icon, "field 'status_icon'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.history_btn, "field 'history_btn' and method 'OnCLick'");
        target.history_btn = Utils.castView(view, R.id.history_btn, "field 'history_btn'", Button.class);
        viewSource1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnCLick(clickedView);
            }
        });
        // The layouts are bound as plain View, since the activity only changes their visibility.
        target.detail_lay = Utils.findRequiredView(source, R.id.detail_lay, "field 'detail_lay'");
        target.image_view_lay = Utils.findRequiredView(source, R.id.image_view_lay, "field 'image_view_lay'");
        target.pdf_view_lay = Utils.findRequiredView(source, R.id.pdf_view_lay, "field 'pdf_view_lay'");
        target.delivery_totoal_lay = Utils.findRequiredView(source, R.id.delivery_totoal_lay, "field 'delivery_totoal_lay'");
        target.pat_digidocid_txt = Utils.findRequiredViewAsType(source, R.id.pat_digidocid_txt, "field 'pat_digidocid_txt'", TextView.class);
        target.pat_name_txt = Utils.findRequiredViewAsType(source, R.id.pat_name_txt, "field 'pat_name_txt'", TextView.class);
        target.pharmacy_name_txt = Utils.findRequiredViewAsType(source, R.id.pharmacy_name_txt, "field 'pharmacy_name_txt'", TextView.class);
        target.digidocid_txt = Utils.findRequiredViewAsType(source, R.id.digidocid_txt, "field 'digidocid_txt'", TextView.class);
        target.total_amt_txt = Utils.findRequiredViewAsType(source, R.id.total_amt_txt, "field 'total_amt_txt'", TextView.class);
        target.grand_amt_txt = Utils.findRequiredViewAsType(source, R.id.grand_amt_txt, "field 'grand_amt_txt'", TextView.class);
        target.delivery_amt_txt = Utils.findRequiredViewAsType(source, R.id.delivery_amt_txt, "field 'delivery_amt_txt'", TextView.class);
        target.comment_txt = Utils.findRequiredViewAsType(source, R.id.comment_txt, "field 'comment_txt'", TextView.class);
        target.orderstatus_txt = Utils.findRequiredViewAsType(source, R.id.orderstatus_txt, "field 'orderstatus_txt'", TextView.class);
        target.order_recyclerview = Utils.findRequiredViewAsType(source, R.id.order_recyclerview, "field 'order_recyclerview'", RecyclerView.class);
        // The field pdfView is bound to the id webview, so the field name and the id name differ
        // here.
        target.pdfView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'pdfView'", WebView.class);
        target.progress = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progress'", ProgressBar.class);
        target.imageprogress_bar = Utils.findRequiredViewAsType(source, R.id.imageprogress_bar, "field 'imageprogress_bar'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local before the field is nulled, so the reset below still
        // reaches the activity.
        SingleOrderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back_tool = null;
        target.pharmacy_images = null;
        target.pat_images = null;
        target.imageview = null;
        target.status_icon = null;
        target.history_btn = null;
        target.detail_lay = null;
        target.image_view_lay = null;
        target.pdf_view_lay = null;
        target.delivery_totoal_lay = null;
        target.pat_digidocid_txt = null;
        target.pat_name_txt = null;
        target.pharmacy_name_txt = null;
        target.digidocid_txt = null;
        target.total_amt_txt = null;
        target.grand_amt_txt = null;
        target.delivery_amt_txt = null;
        target.comment_txt = null;
        target.orderstatus_txt = null;
        target.order_recyclerview = null;
        target.pdfView = null;
        target.progress = null;
        target.imageprogress_bar = null;

        // The listeners are removed so the views no longer hold callbacks that refer back to the
        // activity.
        viewSource.setOnClickListener(null);
        viewSource = null;
        viewSource1.setOnClickListener(null);
        viewSource1 = null;
    }
}
