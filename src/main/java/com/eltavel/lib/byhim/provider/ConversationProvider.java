/*
 * Keeps the name and icon of the open conversation in plain fields as the IConvsationProvider
 * setters receive them. The getters return the last values set, or null before any set.
 */
package com.eltavel.lib.byhim.provider;

import android.content.Context;

import com.soldenia.common.byh.provider.IConvsationProvider;

/**
 * 当前打开会话的名称与头像（群名称、群头像改变时更新）
 */
public class ConversationProvider implements IConvsationProvider {

    private String mConvName;
    private String mConvIcon;

    @Override
    public void init(Context context) {
    }

    @Override
    public void setConvName(String name) {
        mConvName = name;
    }

    @Override
    public void setConvIcon(String iconUrl) {
        mConvIcon = iconUrl;
    }

    public String getConvName() {
        return mConvName;
    }

    public String getConvIcon() {
        return mConvIcon;
    }
}
