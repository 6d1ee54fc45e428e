/*
 * Keeps at most one blocking progress dialog for the whole app in static state: customdialog
 * closes any previous dialog before it shows a new spinner, and custom_dialog_hide closes it and
 * resets the flag.
 */
package com.ralbezo.digidoctor.helperclass;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * The one progress dialog shown while a service call runs. cus_dialog tells whether it is showing.
 */
public class CustomDialog {

    public static boolean cus_dialog = false;

    private static Dialog dialog;

    public static void customdialog(Activity activity) {
        custom_dialog_hide();
        // A Dialog needs a live activity window; for a finishing activity nothing is shown, and
        // cus_dialog stays false from the hide above.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(new ProgressBar(activity));
        // Back presses and outside taps can't close it, so only custom_dialog_hide ends it.
        dialog.setCancelable(false);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.show();
        cus_dialog = true;
    }

    public static void custom_dialog_hide() {
        // The call may return after its activity is gone; dismissing then must not crash.
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        dialog = null;
        cus_dialog = false;
    }
}
