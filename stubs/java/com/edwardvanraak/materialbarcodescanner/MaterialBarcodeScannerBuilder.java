/*
 * Stand-in for com.edwardvanraak.materialbarcodescanner.MaterialBarcodeScannerBuilder (the
 * MaterialBarcodeScanner library, not served from Maven Central). There is no camera here: the
 * builder only keeps the settings it is given, and build() makes a MaterialBarcodeScanner whose
 * startScan() hands back a value from a setting (see MaterialBarcodeScanner).
 */
package com.edwardvanraak.materialbarcodescanner;

import android.app.Activity;

public class MaterialBarcodeScannerBuilder {

    /**
     * Only resultListener is ever read in this stub, so auto-focus, bleep, camera facing, centre
     * tracker and text change nothing here, while the real library uses them to set up its
     * scanning screen.
     */
    Activity activity;
    boolean autoFocusEnabled;
    boolean bleepEnabled;
    boolean backfacingCamera;
    boolean centerTracker;
    String text;
    MaterialBarcodeScanner.OnResultListener resultListener;

    public MaterialBarcodeScannerBuilder() {
    }

    public MaterialBarcodeScannerBuilder withActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public MaterialBarcodeScannerBuilder withEnableAutoFocus(boolean enabled) {
        this.autoFocusEnabled = enabled;
        return this;
    }

    public MaterialBarcodeScannerBuilder withBleepEnabled(boolean enabled) {
        this.bleepEnabled = enabled;
        return this;
    }

    public MaterialBarcodeScannerBuilder withBackfacingCamera() {
        this.backfacingCamera = true;
        return this;
    }

    public MaterialBarcodeScannerBuilder withCenterTracker() {
        this.centerTracker = true;
        return this;
    }

    public MaterialBarcodeScannerBuilder withText(String text) {
        this.text = text;
        return this;
    }

    public MaterialBarcodeScannerBuilder withResultListener(MaterialBarcodeScanner.OnResultListener listener) {
        this.resultListener = listener;
        return this;
    }

    public MaterialBarcodeScanner build() {
        return new MaterialBarcodeScanner(this);
    }
}
