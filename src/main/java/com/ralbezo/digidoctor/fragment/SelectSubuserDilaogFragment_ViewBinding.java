/*
 * Connects SelectSubuserDilaogFragment's five view fields to the inflated layout and sends
 * parent_select_lay clicks to its OnClick method. Each lookup throws with the quoted field
 * description if the view is missing or has the wrong type. unbind nulls the fields and removes
 * the click listener, and throws if called a second time.
 */
package com.ralbezo.digidoctor.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralbezo.digidoctor.R;

public class SelectSubuserDilaogFragment_ViewBinding implements Unbinder {
    private SelectSubuserDilaogFragment target;

    /**
     * Keeps the clickable layout so its listener can be removed in unbind after the fragment's
     * field is nulled.
     */
    private View view7f0a0232;

    public SelectSubuserDilaogFragment_ViewBinding(final SelectSubuserDilaogFragment target, View source) {
        this.target = target;

        View view;
        target.subuser_recyclerview = Utils.findRequiredViewAsType(source, R.id.subuser_recyclerview, "field 'subuser_recyclerview'", RecyclerView.class);
        target.user_profile_image = Utils.findRequiredViewAsType(source, R.id.user_profile_image, "field 'user_profile_image'", ImageView.class);
        // One lookup supplies both the field and the click target; parent_select_lay is kept as a
        // plain View, so no cast is needed.
        view = Utils.findRequiredView(source, R.id.parent_select_lay, "field 'parent_select_lay' and method 'OnClick'");
        target.parent_select_lay = view;
        view7f0a0232 = view;
        // Debouncing ignores repeat clicks until the main thread handles the current one, so a
        // double tap starts LoginActivity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.name_txt = Utils.findRequiredViewAsType(source, R.id.name_txt, "field 'name_txt'", TextView.class);
        // primary_lay is only shown or hidden, so it is bound as a plain View without a type
        // check.
        target.primary_lay = Utils.findRequiredView(source, R.id.primary_lay, "field 'primary_lay'");
    }

    @Override
    public void unbind() {
        SelectSubuserDilaogFragment target = this.target;
        // Nulling this.target first turns a repeated unbind into an IllegalStateException rather
        // than a silent no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.subuser_recyclerview = null;
        target.user_profile_image = null;
        target.parent_select_lay = null;
        target.name_txt = null;
        target.primary_lay = null;

        view7f0a0232.setOnClickListener(null);
        view7f0a0232 = null;
    }
}
