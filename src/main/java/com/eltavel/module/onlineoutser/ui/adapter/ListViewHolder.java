/*
 * Row holder whose itemView is the aligned outer layout; the item field keeps the content holder
 * so BaseViewBinder can bind it again when the row is recycled.
 */
package com.eltavel.module.onlineoutser.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 消息行：外层按方向靠左/靠右，内含一条消息的内容
 */
public class ListViewHolder extends RecyclerView.ViewHolder {

    final ItemHolder item;

    ListViewHolder(View itemView, ItemHolder item) {
        super(itemView);
        this.item = item;
    }
}
