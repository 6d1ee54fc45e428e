/*
 * One callback carrying two strings; the screen branches on type to act on the row id.
 */
package com.ralbezo.digidoctor.helperclass;

/**
 * Callback from an adapter row to its screen: the row's id and what to do with it ("Prescription",
 * "Test", "map", "Update").
 */
public interface AdapterDeleteInterface {

    void onAdapterDeleteClick(String id, String type);
}
