/*
 * Stand-in for hongyang's base-adapter ViewHolder (com.zhy:base-rvadapter, not served by any registry here).
 */
package com.zhy.adapter.recyclerview.base;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ViewHolder extends RecyclerView.ViewHolder {

    public ViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public View getConvertView() {
        return itemView;
    }

    /**
     * Finds the view anew each call; the library caches them.
     */
    public ViewHolder setText(int viewId, CharSequence text) {
        ((TextView) itemView.findViewById(viewId)).setText(text);
        return this;
    }
}
