/*
 * Personal-center list entry whose icon resource id, label and itemType are fixed by the
 * constructor. There are no setters, so changing an entry means building a new instance.
 */
package com.soldenia.doctor.worktable.entity.v2;

/**
 * 列表入口：图标、文字、类型（点击按类型分发）
 */
public class MineCenterItemV2 {

    private int iconId;
    private String content;
    private int itemType;

    public MineCenterItemV2(int iconId, String content, int itemType) {
        this.iconId = iconId;
        this.content = content;
        this.itemType = itemType;
    }

    public int getIconId() {
        return iconId;
    }

    public String getContent() {
        return content;
    }

    public int getItemType() {
        return itemType;
    }
}
