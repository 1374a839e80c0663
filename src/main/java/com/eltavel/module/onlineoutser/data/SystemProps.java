/*
 * Immutable system notice holding text and a long time. As a ListItem it returns that same time
 * from timeForOrder, so getTime and the ordering key always match.
 */
package com.eltavel.module.onlineoutser.data;

import com.eltavel.module.onlineoutser.im.business.ListItem;

/**
 * 聊天里的系统提示
 */
public class SystemProps implements ListItem {

    private String content;
    private long time;

    public SystemProps(String content, long time) {
        this.content = content;
        this.time = time;
    }

    public String getContent() {
        return content;
    }

    public long getTime() {
        return time;
    }

    @Override
    public long timeForOrder() {
        return time;
    }
}
