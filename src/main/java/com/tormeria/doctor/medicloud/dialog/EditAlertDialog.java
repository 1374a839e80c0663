/*
 * Builds an AlertDialog that holds a three-line EditText for a reason. The Builder collects a
 * listener and optional prefilled text, and build() returns the dialog without showing it, so
 * callers must call show() themselves.
 */
package com.tormeria.doctor.medicloud.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;

import com.blankj.utilcode.util.ToastUtils;

/** 填写原因的对话框（如处方不通过的原因）：确定时原因不能为空 */
public class EditAlertDialog {

    /**
     * onClickOk receives the trimmed, non-empty text.
     */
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

        public AlertDialog build(Context context) {
            EditText edit = new EditText(context);
            edit.setHint("请输入不通过的原因");
            edit.setMinLines(3);
            if (content != null) edit.setText(content);
            AlertDialog dialog = new AlertDialog.Builder(context)
                    .setTitle("审核不通过")
                    .setView(edit)
                    .setPositiveButton("确定", null)
                    .setNegativeButton("取消", (d, which) -> {
                        // Cancel uses the default button handling, so the dialog closes whether or
                        // not a listener is set.
                        if (listener != null) listener.onClickCancle();
                    })
                    .create();
            // 原因为空时不关闭
            dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
                String text = edit.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    ToastUtils.showShort("请输入原因");
                    return;
                }
                // The dialog is dismissed before the listener runs.
                dialog.dismiss();
                if (listener != null) listener.onClickOk(text);
            }));
            return dialog;
        }
    }
}
