/*
 * Base for directional message binders in a multitype list of HytMessage rows. onCreateViewHolder
 * wraps the subclass's content view in a full-width LinearLayout aligned by direction and keeps
 * that content holder in the ListViewHolder. onBindViewHolder passes the row holder, that content
 * holder cast to T, and the message to onBindItem.
 */
package com.eltavel.module.onlineoutser.ui.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.eltavel.module.onlineoutser.db.HytDirectionType;
import com.eltavel.module.onlineoutser.db.entity.HytMessage;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 一种方向的一类消息（收到的靠左，发出的靠右）；子类给出内容视图并绑定
 */
public abstract class BaseViewBinder<T extends ItemHolder> extends ItemViewBinder<HytMessage, ListViewHolder> {

    protected final Context mContext;
    protected final HytDirectionType mDirection;
    protected final ChattingListener mChattingListener;

    public BaseViewBinder(Context context, HytDirectionType direction, ChattingListener listener, Boolean... params) {
        mContext = context;
        mDirection = direction;
        mChattingListener = listener;
    }

    /**
     * The returned holder's view must not have a parent yet, because it is added to the row right
     * after; it must also be a T for the cast in onBindViewHolder to hold.
     */
    protected abstract ItemHolder onCreateItem(LayoutInflater inflater, ViewGroup parent);

    protected abstract void onBindItem(ListViewHolder vh, T item, HytMessage model);

    @NonNull
    @Override
    protected ListViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Receive aligns the content to the start; any other direction aligns it to the end.
        row.setGravity(mDirection == HytDirectionType.Receive ? Gravity.START : Gravity.END);
        ItemHolder item = onCreateItem(inflater, row);
        row.addView(item.getView());
        return new ListViewHolder(row, item);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onBindViewHolder(@NonNull ListViewHolder holder, @NonNull HytMessage item) {
        // The cast is unchecked, so a holder from onCreateItem that is not a T only fails when the
        // subclass uses it in onBindItem.
        onBindItem(holder, (T) holder.item, item);
    }
}
