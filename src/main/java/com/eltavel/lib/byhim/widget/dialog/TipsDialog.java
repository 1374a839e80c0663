/*
 * Shows one reusable two-button tips dialog through a single shared TipsDialog instance.
 * showDialogSetting closes any dialog still showing, then builds and shows a new AlertDialog. It
 * swaps in the tips_dialog layout and wires its two buttons. Both buttons close the dialog through
 * dismissAlertDialog, and only the second also calls back into the caller's AlertDialogInterface.
 * The alertDialog field is the state these calls share, so each new dialog replaces the one before
 * it.
 */
package com.eltavel.lib.byhim.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.eltavel.lib.byhim.R;

public class TipsDialog {

    private static TipsDialog singletonGeneralUtil;
    /**
     * Holds the dialog the singleton currently owns. It is null before the first show, after a
     * failed show, or after a showing dialog is dismissed.
     */
    public AlertDialog alertDialog = null;

    public static TipsDialog getInstance() {
        if (singletonGeneralUtil == null) {
            synchronized (TipsDialog.class) {
                if (singletonGeneralUtil == null) {
                    singletonGeneralUtil = new TipsDialog();
                }
            }
        }
        return singletonGeneralUtil;
    }


    /**
     * 设置对话框
     */
    public TipsDialog showDialogSetting(Context context, final AlertDialogInterface alertDialogInterface) {

        // A second call first closes the dialog still showing, so at most one dialog is tracked at
        // a time.
        if (null != alertDialog && alertDialog.isShowing()) {
            Log.e("dialog error", "null != alertDialog && alertDialog.isShowing()");
            dismissAlertDialog();
        }
        // If show() throws, for example with a context that cannot host a window, the field is
        // reset and no buttons are wired.
        try {
            alertDialog = new AlertDialog.Builder(context).create();
            alertDialog.show();
        } catch (Exception e) {
            Log.e("dialog error", "show dialog error!");
            alertDialog = null;
            return this;
        }
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
        Window window = alertDialog.getWindow();
        // The layout is applied after show() because the AlertDialog sets up its own content when
        // first shown and would replace a view set earlier.
        window.setContentView(R.layout.tips_dialog);

        window.setBackgroundDrawableResource(R.color.transparent);
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        TextView btn_1 = (TextView) window
                .findViewById(R.id.dialog_btn1);
        TextView btn_2 = (TextView) window
                .findViewById(R.id.dialog_btn2);
        btn_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAlertDialog();
            }
        });
        btn_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAlertDialog();
                // A null callback is allowed; the right button then only closes the dialog.
                if (alertDialogInterface != null) {
                    alertDialogInterface.onRightClickListener();
                }
            }
        });
        return this;
    }


    public void dismissAlertDialog() {
        // alertDialog is nulled only if it was showing.
        try {
            if (null != alertDialog && alertDialog.isShowing()) {
                alertDialog.dismiss();
                alertDialog = null;
            }
        } catch (Exception e) {
            Log.e("dialog error", e.toString());
        }
    }

    public interface AlertDialogInterface {
        void onRightClickListener();//点击事件
    }
}
