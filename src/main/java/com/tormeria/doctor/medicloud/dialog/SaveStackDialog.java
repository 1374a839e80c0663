/*
 * Shows an AlertDialog with a text field for a name and passes the trimmed, non-empty name to a
 * Runnable callback. with() creates the helper, bindBack sets the callback, and show() builds and
 * displays the dialog.
 */
package com.tormeria.doctor.medicloud.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.ToastUtils;
import com.soldenia.common.byh.inter.Runnable;
import com.tormeria.doctor.medicloud.R;

/** 存为处方模板：输入模板名称，确定时回调名称（名称不能为空） */
public class SaveStackDialog {

    private final Context context;
    private Runnable<String> back;

    private SaveStackDialog(Context context) {
        this.context = context;
    }

    public static SaveStackDialog with(Context context) {
        return new SaveStackDialog(context);
    }

    public SaveStackDialog bindBack(Runnable<String> back) {
        this.back = back;
        return this;
    }

    public void show() {
        EditText input = new EditText(context);
        input.setHint("请输入模板名称");
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(R.string.mediccloud_chufangmuban)
                .setView(input)
                .setNegativeButton(R.string.commbyh_quxiao, null)
                .setPositiveButton(R.string.commbyh_queding, null)
                .show();
        // The listener is set only after show(), when getButton can return the button. It replaces
        // the default handler, so the dialog stays open on an empty name and is closed here by
        // hand.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            String name = input.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                ToastUtils.showShort("请输入模板名称");
                return;
            }
            dialog.dismiss();
            // With no callback bound, the dialog still closes and the name is dropped.
            if (back != null) back.runnable(name);
        });
    }
}
