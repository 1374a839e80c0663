/*
 * Bottom wheel picker dialog built in code from a title, a confirm TextView and a NumberPicker
 * whose value is used as an index into the labels list. setLabels resizes the picker to the list,
 * and a tap on confirm reports the index and its label to the listener.
 */
package com.soldenia.doctor.worktable.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** 底部滚轮选择框：滚到一项后点“确定”回调所选位置与文字 */
public class WheelDialog extends Dialog {

    public interface OnWheelSelectListener {
        void onSelect(int position, String item);
    }

    private final NumberPicker picker;
    private final TextView tv_success;
    private List<String> labels = new ArrayList<>();
    private OnWheelSelectListener listener;

    public WheelDialog(Context context) {
        this(context, "");
    }

    public WheelDialog(Context context, String title) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        tv_success = new TextView(context);
        tv_success.setText("确定");
        tv_success.setGravity(Gravity.END);
        tv_success.setPadding(24, 24, 24, 24);
        picker = new NumberPicker(context);
        root.addView(titleView);
        root.addView(tv_success);
        root.addView(picker, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        tv_success.setOnClickListener(v -> {
            // Nothing is reported when no listener is set or the list is empty. With three labels,
            // for example, the value runs from 0 to 2 and selects labels.get(value).
            if (listener != null && !labels.isEmpty()) {
                int position = picker.getValue();
                listener.onSelect(position, labels.get(position));
            }
        });
    }

    public void setLabels(List<String> labels) {
        // The given list is kept by reference, not copied; null becomes an empty list.
        this.labels = labels == null ? new ArrayList<>() : labels;
        // Displayed values are cleared before the range changes, so the picker never matches an
        // old, shorter array against the new range. An empty list leaves a range of 0 to 0 with no
        // labels.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(Math.max(0, this.labels.size() - 1));
        if (!this.labels.isEmpty()) picker.setDisplayedValues(this.labels.toArray(new String[0]));
    }

    public void setOnWheelSelectListener(OnWheelSelectListener listener) {
        this.listener = listener;
    }
}
