/*
 * Bottom dialog with two rows that report a numeric choice to a listener: 1 for the first row and
 * 2 for the second. A click always dismisses the dialog. The listener is read at click time, so
 * setListener may be called after construction or never.
 */
package com.soldenia.common.byh.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 云会诊底部选择：1 我的会议，2 发起会诊
 */
public class MeetingBottomDialog extends Dialog {

    private ClickListener mListener;

    public MeetingBottomDialog(Context context) {
        super(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(option(context, "我的会议", 1));
        content.addView(option(context, "发起会诊", 2));
        setContentView(content);
        if (getWindow() != null) {
            getWindow().setGravity(Gravity.BOTTOM);
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * type is the number passed to the listener. The padding of 40 is in pixels.
     */
    private TextView option(Context context, String text, int type) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, 40, 0, 40);
        view.setOnClickListener(v -> {
            dismiss();
            if (mListener != null) {
                // With no listener set, a tap only closes the dialog.
                mListener.ClickListener(type);
            }
        });
        return view;
    }

    public void setListener(ClickListener listener) {
        mListener = listener;
    }

    public interface ClickListener {
        void ClickListener(int type);
    }
}
