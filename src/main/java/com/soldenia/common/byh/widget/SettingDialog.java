/*
 * Stateless singleton that shows an AlertDialog with one EditText and cancel and OK buttons. On OK
 * it passes the trimmed, non-empty input to a callback. The static show method is shared with
 * TextAndNumberDialog, which supplies a different input type.
 */
package com.soldenia.common.byh.widget;

import android.app.Activity;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

/** 输入一行文字（如职务）的对话框；确定时把输入交给回调 */
public class SettingDialog {
    private static final SettingDialog INSTANCE = new SettingDialog();

    public static SettingDialog getInstance() {
        return INSTANCE;
    }

    public void showDialogSetting(Activity activity, String title, AlertDialogInterface callback) {
        show(activity, title, InputType.TYPE_CLASS_TEXT, callback);
    }

    /**
     * Package-private so that other dialogs in this package can reuse it with their own inputType.
     */
    static void show(Activity activity, String title, int inputType, AlertDialogInterface callback) {
        EditText input = new EditText(activity);
        input.setInputType(inputType);
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setView(input)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // Input that is empty or only whitespace is ignored, but the dialog still
                    // closes, as AlertDialog buttons do.
                    String text = input.getText().toString().trim();
                    if (!TextUtils.isEmpty(text) && callback != null) {
                        callback.onRightClickListener(text);
                    }
                })
                .show();
    }

    public interface AlertDialogInterface {
        void onRightClickListener(String str);
    }
}
