/*
 * Keeps at most one static loading dialog: a progress spinner on an untitled dialog that cannot be
 * closed by touching outside it. show looks up the Activity behind the context and ignores
 * finishing or destroyed pages. dissmiss always clears the reference.
 */
package com.soldenia.common.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * 全局加载框：同一时间只显示一个
 */
public class GlobeLoadingHelper {

    /**
     * The dialog currently tracked, or null. Its owner activity is the one it was shown on.
     */
    private static Dialog sDialog;

    public static void show(Context context) {
        Activity activity = findActivity(context);
        // A context with no Activity behind it, such as the application context, shows nothing.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) return;
        if (sDialog != null && sDialog.isShowing()) {
            // Repeated calls for the same page keep the existing dialog, and a different page
            // replaces it.
            if (sDialog.getOwnerActivity() == activity) return;
            dissmiss();
        }
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(new ProgressBar(activity));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOwnerActivity(activity);
        dialog.show();
        sDialog = dialog;
    }

    public static void dissmiss() {
        if (sDialog == null) return;
        Activity owner = sDialog.getOwnerActivity();
        // Dismiss is skipped when the owner is already destroyed, but the reference is still
        // cleared below.
        if (sDialog.isShowing() && owner != null && !owner.isDestroyed()) sDialog.dismiss();
        sDialog = null;
    }

    private static Activity findActivity(Context context) {
        // Unwraps ContextWrapper layers until an Activity is found, returning null if there is
        // none.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
