package com.soldenia.doctor.worktable.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/** 从一列文字中选一项的对话框 */
public class WheelDialog extends Dialog {
    private final ListView mListView;
    private final List<String> mLabels = new ArrayList<>();
    private OnWheelSelectListener mListener;

    public WheelDialog(Context context) {
        super(context);
        mListView = new ListView(context);
        setContentView(mListView);
        mListView.setOnItemClickListener((parent, view, position, id) -> {
            if (mListener != null) mListener.onSelect(position, mLabels.get(position));
        });
    }

    public void setLabels(List<String> labels) {
        mLabels.clear();
        mLabels.addAll(labels);
        mListView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, mLabels));
    }

    public void setOnWheelSelectListener(OnWheelSelectListener listener) {
        mListener = listener;
    }

    public interface OnWheelSelectListener {
        void onSelect(int position, String label);
    }
}
