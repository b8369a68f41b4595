/*
 * Null-tolerant helpers that show a dialog only when hidden and dismiss it only while it is
 * showing.
 */
package com.lanvaro.v12.ui.fragment;

import android.app.Dialog;

public class DialogUtil {

    public static void safeShow(Dialog dialog) {
        if (dialog == null) return;
        if (!dialog.isShowing()) dialog.show();
    }

    public static void safeDismiss(Dialog dialog) {
        if (dialog == null) return;
        if (dialog.isShowing()) dialog.dismiss();
    }
}
