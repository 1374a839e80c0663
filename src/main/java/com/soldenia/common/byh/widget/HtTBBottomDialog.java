/*
 * Bottom dialog with three stacked text rows that pick how to issue a prescription: online, synced
 * from HIS, or cancel. Each row closes the dialog before it runs its action on the given
 * HtChooseKf.
 */
package com.soldenia.common.byh.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * HT 开方方式选择（底部）：在线开方，或同步 HIS 处方
 */
public class HtTBBottomDialog extends Dialog {

    public interface HtChooseKf {
        void online();

        void syncHIS();
    }

    public HtTBBottomDialog(Activity activity, HtChooseKf chooseKf) {
        super(activity);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        // The lambdas capture chooseKf and call it only on click, so a null chooseKf fails only
        // when one of these two rows is tapped.
        content.addView(option(activity, "在线开方", () -> chooseKf.online()));
        content.addView(option(activity, "同步HIS处方", () -> chooseKf.syncHIS()));
        content.addView(option(activity, "取消", null));
        setContentView(content);
        if (getWindow() != null) {
            getWindow().setGravity(Gravity.BOTTOM);
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Builds one full-width centered row with 40 px of vertical padding. A null action, as used
     * for cancel, only closes the dialog; otherwise the dialog is dismissed first and then the
     * action runs.
     */
    private TextView option(Activity activity, String text, Runnable action) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, 40, 0, 40);
        view.setOnClickListener(v -> {
            dismiss();
            if (action != null) {
                action.run();
            }
        });
        return view;
    }
}
