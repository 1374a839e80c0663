/*
 * Builds a titled AlertDialog list from any objects. Each row is labelled by reading a named field
 * through reflection, and the tapped item and its position go to a DouRunnable. Calls chain:
 * with(context), then bindData, optionally bindTitle, then show. show does nothing until data is
 * bound.
 */
package com.soldenia.doctor.worktable.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.soldenia.common.byh.inter.DouRunnable;

import java.lang.reflect.Field;
import java.util.List;

/** 底部列表选择：每项显示数据中名为 fieldName 的字段，选中后交给回调 */
public class ComBottomListDialog<T> {
    private final Context mContext;
    private List<T> mData;
    private String mFieldName;
    private DouRunnable<T> mRunnable;
    private String mTitle;

    private ComBottomListDialog(Context context) {
        mContext = context;
    }

    public static <T> ComBottomListDialog<T> with(Context context) {
        return new ComBottomListDialog<>(context);
    }

    @SuppressWarnings("unchecked")
    public <E> ComBottomListDialog<E> bindData(List<E> data, String fieldName, DouRunnable<E> runnable) {
        ComBottomListDialog<E> self = (ComBottomListDialog<E>) this;
        self.mData = data;
        self.mFieldName = fieldName;
        self.mRunnable = runnable;
        return self;
    }

    public ComBottomListDialog<T> bindTitle(String title) {
        mTitle = title;
        return this;
    }

    public void show() {
        if (mData == null) return;
        String[] labels = new String[mData.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = label(mData.get(i));
        }
        new AlertDialog.Builder(mContext)
                .setTitle(mTitle)
                .setItems(labels, (dialog, which) -> {
                    if (mRunnable != null) mRunnable.runnable(mData.get(which), which);
                })
                .show();
    }

    private String label(Object item) {
        // Walks up the class chain, so a field declared in a superclass is also found. If no class
        // declares it, or access fails, the item's own toString() is used. A field holding null
        // shows as "null" through String.valueOf.
        for (Class<?> c = item.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(mFieldName);
                field.setAccessible(true);
                return String.valueOf(field.get(item));
            } catch (NoSuchFieldException e) {
                // 在父类中找
            } catch (IllegalAccessException e) {
                break;
            }
        }
        return String.valueOf(item);
    }
}
