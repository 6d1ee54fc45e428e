/*
 * Two callbacks, one per gesture, each with the row view and its adapter position.
 */
package com.ralbezo.digidoctor.helperclass;

import android.view.View;

/**
 * Row tap and long press, reported by RecycleAddrTouchListener with the adapter position.
 */
public interface ClickListener {

    void onClick(View view, int position);

    void onLongClick(View view, int position);
}
