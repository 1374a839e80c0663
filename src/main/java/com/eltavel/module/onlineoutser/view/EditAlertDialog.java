/*
 * Builds an alert dialog around a single EditText for entering or editing one phrase. The builder
 * stores an optional initial text and a listener. build then creates the dialog, whose OK button
 * reports the current text and whose Cancel button reports cancellation.
 */
package com.eltavel.module.onlineoutser.view;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.EditText;

/**
 * 编辑一条常用语的对话框
 */
public class EditAlertDialog {

    public interface OnClickDialogBtnListener {
        void onClickOk(String content);

        void onClickCancle();
    }

    public static class Builder {
        private OnClickDialogBtnListener listener;
        private String content;

        public Builder setOnclickBtnListener(OnClickDialogBtnListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setEdtContent(String content) {
            this.content = content;
            return this;
        }

        /**
         * Each call creates a new EditText and dialog; the returned dialog is created but not
         * shown, so the caller must show it.
         */
        public AlertDialog build(Context context) {
            EditText edit = new EditText(context);
            edit.setHint(com.eltavel.module.onlineoutser.R.string.onlineoutser_qingshuruchangyongyu);
            // With null content the field starts empty and shows the hint.
            if (content != null) edit.setText(content);
            return new AlertDialog.Builder(context)
                    .setTitle(com.eltavel.module.onlineoutser.R.string.onlineoutser_changyongyu)
                    .setView(edit)
                    .setPositiveButton(android.R.string.ok, (d, which) -> {
                        // The text is read when OK is pressed, so it includes the user's edits. A
                        // missing listener makes both buttons just close the dialog.
                        if (listener != null) listener.onClickOk(edit.getText().toString());
                    })
                    .setNegativeButton(android.R.string.cancel, (d, which) -> {
                        if (listener != null) listener.onClickCancle();
                    })
                    .create();
        }
    }
}
