/*
 * Stateless singleton that shows the shared one-line input dialog from SettingDialog with a
 * keyboard type for letters and digits. The entered text goes to this class's own callback
 * interface.
 */
package com.soldenia.common.byh.widget;

import android.app.Activity;
import android.text.InputType;

/** 输入字母和数字（如学分卡号）的对话框；确定时把输入交给回调 */
public class TextAndNumberDialog {
    private static final TextAndNumberDialog INSTANCE = new TextAndNumberDialog();

    public static TextAndNumberDialog getInstance() {
        return INSTANCE;
    }

    public void showDialogSetting(Activity activity, String title, AlertDialogInterface callback) {
        // The visible-password variation offers a letters-and-digits keyboard with the text shown.
        // The method reference adapts this callback to SettingDialog's interface.
        SettingDialog.show(activity, title, InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD,
                callback == null ? null : callback::onRightClickListener);
    }

    public interface AlertDialogInterface {
        void onRightClickListener(String str);
    }
}
