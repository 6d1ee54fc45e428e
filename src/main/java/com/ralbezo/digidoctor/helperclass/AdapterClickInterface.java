/*
 * One no-argument callback; the screen reads the chosen values back from that shared state itself.
 */
package com.ralbezo.digidoctor.helperclass;

/**
 * Callback from an adapter to its screen after a row was chosen (the chosen data is left in shared
 * state by the adapter).
 */
public interface AdapterClickInterface {

    void onAdapterClick();
}
