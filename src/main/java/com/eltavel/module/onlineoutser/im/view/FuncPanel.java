/*
 * One page of the chat function panel. Items are laid out in rows of four, each a TextView with
 * its icon above its name, and clicks go to a listener. Item holds the display name, icon resource
 * and key, and setDatas rebuilds the whole page from a list.
 */
package com.eltavel.module.onlineoutser.im.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * 聊天功能面板的一页：每行 4 个功能项（图标在上、名称在下），点击回调其 key
 */
public class FuncPanel extends LinearLayout {

    /**
     * An immutable function entry; its key is also set as the view's tag.
     */
    public static class Item {
        private final String name;
        private final int icon;
        private final String key;

        public Item(String name, int icon, String key) {
            this.name = name;
            this.icon = icon;
            this.key = key;
        }

        public String getName() { return name; }
        public int getIcon() { return icon; }
        public String getKey() { return key; }
    }

    public interface ItemClickListener {
        void onItemClick(Item item);
    }

    private ItemClickListener mListener;

    public FuncPanel(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        mListener = listener;
    }

    public void setDatas(List<Item> items) {
        removeAllViews();
        // 8dp padding converted to pixels.
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        LinearLayout row = null;
        for (int i = 0; i < items.size(); i++) {
            Item item = items.get(i);
            // Indexes 0, 4, 8 and so on start a new row, so 6 items give rows of 4 and 2.
            if (i % 4 == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                addView(row);
            }
            TextView view = new TextView(getContext());
            view.setText(item.getName());
            view.setGravity(Gravity.CENTER);
            view.setPadding(pad, pad, pad, pad);
            view.setCompoundDrawablesWithIntrinsicBounds(0, item.getIcon(), 0, 0);
            view.setTag(item.getKey());
            // The listener is read at click time, so one set after setDatas still works; with none
            // set, the click does nothing.
            view.setOnClickListener(v -> {
                if (mListener != null) mListener.onItemClick(item);
            });
            // Zero width with weight 1 shares the row evenly; in a short last row the items are
            // wider, so 2 items take half the row each.
            row.addView(view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }
}
