/*
 * Finds about thirty views by id in the given tree and assigns them to
 * SingleDiangosticOrderActivity's fields, casting the typed ones to ImageView, TextView,
 * ProgressBar, WebView, Button or RecyclerView. Any missing id stops the binding at once inside
 * Utils. The two clickable views, back_tool and history_btn, are remembered in viewSource and
 * viewSource1. After unbind() has nulled every field, it uses them to detach both listeners. The
 * one-argument constructor searches the window's decor view, so the layout must be set before it
 * runs.
 */
package com.ralbezo.digidoctor.activity.diagnostic;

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

/**
 * Binds SingleDiangosticOrderActivity's views and routes back_tool and history_btn to OnCLick.
 * unbind() reverses this and may be called only once.
 */
public class SingleDiangosticOrderActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind(); unbind() checks it first, so a second call throws before touching any
     * field.
     */
    private SingleDiangosticOrderActivity target;

    /**
     * Holds back_tool so unbind() can detach its listener.
     */
    private View viewSource;
    /**
     * Holds history_btn, for the same reason.
     */
    private View viewSource1;

    @UiThread
    public SingleDiangosticOrderActivity_ViewBinding(SingleDiangosticOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SingleDiangosticOrderActivity_ViewBinding(final SingleDiangosticOrderActivity target, View source) {
        this.target = target;

        // One local is reused for both clickable views; each is saved into its own viewSource
        // field before the next lookup overwrites it.
        View view;
        // The description text names both the field and the method; Utils puts it into the error
        // raised when the id is absent from the layout.
        view = Utils.findRequiredView(source, R.id.back_tool, "field 'back_tool' and method 'OnCLick'");
        target.back_tool = Utils.castView(view, R.id.back_tool, "field 'back_tool'", ImageView.class);
        viewSource = view;
        // Both listeners call the same OnCLick, so that method must tell back_tool and history_btn
        // apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnCLick(clickedView);
            }
        });
        // The field progress is filled from the id progressBar; the description names the field,
        // not the id.
        target.progress = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progress'", ProgressBar.class);
        target.dia_images = Utils.findRequiredViewAsType(source, R.id.dia_images, "field 'dia_images'", ImageView.class);
        target.diagnostic_name_txt = Utils.findRequiredViewAsType(source, R.id.diagnostic_name_txt, "field 'diagnostic_name_txt'", TextView.class);
        target.dia_digidocid_txt = Utils.findRequiredViewAsType(source, R.id.dia_digidocid_txt, "field 'dia_digidocid_txt'", TextView.class);
        // history_btn needs findRequiredView plus castView rather than findRequiredViewAsType,
        // because the uncast view is also kept in viewSource1.
        view = Utils.findRequiredView(source, R.id.history_btn, "field 'history_btn' and method 'OnCLick'");
        target.history_btn = Utils.castView(view, R.id.history_btn, "field 'history_btn'", Button.class);
        viewSource1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnCLick(clickedView);
            }
        });
        target._images = Utils.findRequiredViewAsType(source, R.id._images, "field '_images'", ImageView.class);
        target.name_txt = Utils.findRequiredViewAsType(source, R.id.name_txt, "field 'name_txt'", TextView.class);
        target.digidocid_txt = Utils.findRequiredViewAsType(source, R.id.digidocid_txt, "field 'digidocid_txt'", TextView.class);
        target.order_status_txt = Utils.findRequiredViewAsType(source, R.id.order_status_txt, "field 'order_status_txt'", TextView.class);
        target.pay_status_txt = Utils.findRequiredViewAsType(source, R.id.pay_status_txt, "field 'pay_status_txt'", TextView.class);
        target.orderstatus_icon = Utils.findRequiredViewAsType(source, R.id.orderstatus_icon, "field 'orderstatus_icon'", ImageView.class);
        target.test_tot_amt = Utils.findRequiredViewAsType(source, R.id.test_tot_amt, "field 'test_tot_amt'", TextView.class);
        // These layouts are kept as plain View, with no cast, since only their visibility or
        // position is needed as a View.
        target.orderstatus_lay = Utils.findRequiredView(source, R.id.orderstatus_lay, "field 'orderstatus_lay'");
        target.detail_lay = Utils.findRequiredView(source, R.id.detail_lay, "field 'detail_lay'");
        target.full_lay = Utils.findRequiredView(source, R.id.full_lay, "field 'full_lay'");
        target.slot_lay = Utils.findRequiredView(source, R.id.slot_lay, "field 'slot_lay'");
        target.other_pickdate_txt = Utils.findRequiredViewAsType(source, R.id.other_pickdate_txt, "field 'other_pickdate_txt'", TextView.class);
        target.other_time_txt = Utils.findRequiredViewAsType(source, R.id.other_time_txt, "field 'other_time_txt'", TextView.class);
        target.image_view_lay = Utils.findRequiredView(source, R.id.image_view_lay, "field 'image_view_lay'");
        target.pdf_view_lay = Utils.findRequiredView(source, R.id.pdf_view_lay, "field 'pdf_view_lay'");
        target.rport_text = Utils.findRequiredViewAsType(source, R.id.rport_text, "field 'rport_text'", TextView.class);
        target.imageview = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'imageview'", ImageView.class);
        target.imageprogress_bar = Utils.findRequiredViewAsType(source, R.id.imageprogress_bar, "field 'imageprogress_bar'", ProgressBar.class);
        // The layout id "webview" fills the field named pdfView.
        target.pdfView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'pdfView'", WebView.class);
        target.comment_txt = Utils.findRequiredViewAsType(source, R.id.comment_txt, "field 'comment_txt'", TextView.class);
        target.test_recycelerview = Utils.findRequiredViewAsType(source, R.id.test_recycelerview, "field 'test_recycelerview'", RecyclerView.class);
        target.report_recyclerview = Utils.findRequiredViewAsType(source, R.id.report_recyclerview, "field 'report_recyclerview'", RecyclerView.class);
    }

    /**
     * A subclass that overrides unbind() has to call this one.
     */
    @Override
    @CallSuper
    public void unbind() {
        SingleDiangosticOrderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is cleared before the fields, so any later call fails on the check above instead
        // of clearing again.
        this.target = null;

        target.back_tool = null;
        target.progress = null;
        target.dia_images = null;
        target.diagnostic_name_txt = null;
        target.dia_digidocid_txt = null;
        target.history_btn = null;
        target._images = null;
        target.name_txt = null;
        target.digidocid_txt = null;
        target.order_status_txt = null;
        target.pay_status_txt = null;
        target.orderstatus_icon = null;
        target.test_tot_amt = null;
        target.orderstatus_lay = null;
        target.detail_lay = null;
        target.full_lay = null;
        target.slot_lay = null;
        target.other_pickdate_txt = null;
        target.other_time_txt = null;
        target.image_view_lay = null;
        target.pdf_view_lay = null;
        target.rport_text = null;
        target.imageview = null;
        target.imageprogress_bar = null;
        target.pdfView = null;
        target.comment_txt = null;
        target.test_recycelerview = null;
        target.report_recyclerview = null;

        // Both viewSource fields are set by the constructor, so they are non-null here on the
        // first and only successful call.
        viewSource.setOnClickListener(null);
        viewSource = null;
        viewSource1.setOnClickListener(null);
        viewSource1 = null;
    }
}
