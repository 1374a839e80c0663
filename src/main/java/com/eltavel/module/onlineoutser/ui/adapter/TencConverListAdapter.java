/*
 * Lists consultation groups with unread counts read live from Tencent IM. The host calls onStart
 * and onStop to register and remove this adapter as a message listener, and onDestroyView to
 * remove it and clear the rows. While registered, each incoming group message redraws the rows
 * whose group id matches. convert asks the SDK for that group's unread count.
 */
package com.eltavel.module.onlineoutser.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltavel.module.onlineoutser.R;
import com.eltavel.module.onlineoutser.data.res.TencConverRes;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 会诊群聊列表：群名与未读数；页面可见时（onStart 到 onStop）新到的群消息刷新对应行的未读数
 */
public class TencConverListAdapter extends BaseQuickAdapter<TencConverRes, BaseViewHolder> implements TIMMessageListener {

    public TencConverListAdapter() {
        super(R.layout.byhim_tencconver_item, new ArrayList<>());
    }

    public void updateList(List<TencConverRes> list) {
        // The incoming list is copied, so later changes to the caller's list do not affect the
        // adapter.
        setNewData(new ArrayList<>(list));
    }

    public void onStart() {
        TIMManager.getInstance().addMessageListener(this);
        // Redraws every row on return, because unread counts may have changed while no listener
        // was registered.
        notifyDataSetChanged();
    }

    public void onStop() {
        TIMManager.getInstance().removeMessageListener(this);
    }

    public void onDestroyView() {
        TIMManager.getInstance().removeMessageListener(this);
        getData().clear();
    }

    @Override
    public boolean onNewMessages(List<TIMMessage> msgs) {
        for (TIMMessage msg : msgs) {
            // Messages without a conversation and non-group messages are ignored; one message
            // redraws every row carrying that group id.
            if (msg.getConversation() == null || msg.getConversation().getType() != TIMConversationType.Group) continue;
            for (int i = 0; i < getData().size(); i++) {
                if (msg.getConversation().getPeer().equals(getData().get(i).getGroupId())) notifyItemChanged(i);
            }
        }
        // Returning false lets other message listeners receive these messages too.
        return false;
    }

    @Override
    protected void convert(BaseViewHolder helper, TencConverRes item) {
        // A row without a group id shows no unread count.
        long unread = item.getGroupId() == null ? 0
                : TIMManager.getInstance().getConversation(TIMConversationType.Group, item.getGroupId()).getUnreadMessageNum();
        helper.setText(R.id.conver_title, item.getGroupName())
                .setText(R.id.conver_unread, unread > 0 ? String.valueOf(unread) : "");
    }
}
