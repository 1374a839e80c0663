/*
 * Builds and shows an AlertDialog through a fluent chain. with creates the holder, the setters
 * store the title, message, button texts, flags and confirm listener, and show turns them into a
 * dialog. Only the right (positive) button gets custom handling. The left button, when shown, has
 * no listener and relies on the dialog's default dismiss.
 */
package com.tormeria.doctor.ca.views;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * 居中提示框：标题、内容，右边确认，可选左边取消
 */
public class CenterHintDialog {

    private final Context context;
    private String title;
    private String message;
    /**
     * Defaults to true, so the left button appears unless setShowCancel(false) is called.
     */
    private boolean showCancel = true;
    /**
     * Defaults to false, so tapping outside the dialog does not close it unless
     * touchOutCancel(true) is called.
     */
    private boolean touchOutCancel;
    private String rightText;
    private String leftText;
    private View.OnClickListener okClick;

    private CenterHintDialog(Context context) {
        this.context = context;
    }

    public static CenterHintDialog with(Context context) {
        return new CenterHintDialog(context);
    }

    public CenterHintDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public CenterHintDialog setMesssage(String message) {
        this.message = message;
        return this;
    }

    public CenterHintDialog setShowCancel(boolean showCancel) {
        this.showCancel = showCancel;
        return this;
    }

    public CenterHintDialog touchOutCancel(boolean touchOutCancel) {
        this.touchOutCancel = touchOutCancel;
        return this;
    }

    public CenterHintDialog setRightText(String rightText) {
        this.rightText = rightText;
        return this;
    }

    public CenterHintDialog setLeftText(String leftText) {
        this.leftText = leftText;
        return this;
    }

    public CenterHintDialog bindOkClick(View.OnClickListener okClick) {
        this.okClick = okClick;
        return this;
    }

    /**
     * Reads the stored fields once. Setter calls made after show do not change the returned
     * dialog.
     */
    public AlertDialog show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(rightText, null);
        if (showCancel) {
            builder.setNegativeButton(leftText, null);
        }
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(touchOutCancel);
        dialog.show();
        // The positive listener is replaced after show because getButton returns null before the
        // dialog is shown. Replacing it drops the automatic dismiss, so dismiss is called
        // explicitly before okClick runs.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            dialog.dismiss();
            if (okClick != null) {
                okClick.onClick(v);
            }
        });
        return dialog;
    }
}
