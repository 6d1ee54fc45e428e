/*
 * Stand-in for com.edwardvanraak.materialbarcodescanner.MaterialBarcodeScanner (the
 * MaterialBarcodeScanner library, not served from Maven Central). There is no camera here, so
 * startScan() scans nothing: it hands the result listener, on the main thread, a
 * com.google.android.gms.vision.barcode.Barcode (the real play-services-vision class) whose
 * rawValue and displayValue are the setting System.getProperty("digidoctor.scan_value", "")
 * (empty when the setting is absent, which the app answers with "Please try again").
 */
package com.edwardvanraak.materialbarcodescanner;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.vision.barcode.Barcode;

public class MaterialBarcodeScanner {

    public interface OnResultListener {
        void onResult(Barcode barcode);
    }

    private final MaterialBarcodeScannerBuilder builder;

    MaterialBarcodeScanner(MaterialBarcodeScannerBuilder builder) {
        this.builder = builder;
    }

    public void startScan() {
        final OnResultListener listener = builder.resultListener;
        if (listener == null) {
            return;
        }
        String value = System.getProperty("digidoctor.scan_value", "");
        final Barcode barcode = new Barcode();
        barcode.rawValue = value;
        barcode.displayValue = value;
        // The format is always QR_CODE in this stub, whereas the real scanner reports the format
        // of the code it actually detected.
        barcode.format = Barcode.QR_CODE;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onResult(barcode);
            }
        });
    }
}
