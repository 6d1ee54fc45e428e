/*
 * Looks up SlotsFragment's empty layout and slot list in the inflated view, and throws with the
 * quoted field description if either is missing or has the wrong type. No click listeners are set,
 * so unbind only nulls the two fields.
 */
package com.ralbezo.digidoctor.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbezo.digidoctor.R;

public class SlotsFragment_ViewBinding implements Unbinder {
    private SlotsFragment target;

    public SlotsFragment_ViewBinding(SlotsFragment target, View source) {
        this.target = target;

        target.empty_lay = Utils.findRequiredView(source, R.id.empty_lay, "field 'empty_lay'");
        target.slot_recyclerview = Utils.findRequiredViewAsType(source, R.id.slot_recyclerview, "field 'slot_recyclerview'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SlotsFragment target = this.target;
        // Clearing this.target first makes a second unbind throw IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.empty_lay = null;
        target.slot_recyclerview = null;
    }
}
