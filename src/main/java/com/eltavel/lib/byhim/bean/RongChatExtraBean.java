/*
 * Serializable parameters for opening a conversation page, read by RongUtil.startConversation to
 * choose the page and fill its extras.
 */
package com.eltavel.lib.byhim.bean;

import java.io.Serializable;

/**
 * 打开会话页的参数：targetId 会话（群 id 或对方账号），orderUuid 单据，chatType 会诊类型（4 视频 / 5 图文 / 6 远程门诊，-12 普通会话），
 * tencentRong 2 为腾讯 IM，orderType -1 普通 / 3 会诊，name 标题，headerPortrait 头像
 */
public class RongChatExtraBean implements Serializable {
    /**
     * Used as the group conversation id, or as the chat target for a private chat.
     */
    private String targetId;
    private String orderUuid;
    /**
     * Held as text: RongUtil compares it with the string "4" to turn on video mode, so the value
     * must be passed as a string.
     */
    private String chatType;
    /**
     * Boxed, so it stays null until set.
     */
    private Integer tencentRong;
    /**
     * Primitive, so it defaults to 0. RongUtil treats only -1 as an ordinary group, so an unset
     * value of 0 opens in consultation mode (404).
     */
    private int orderType;
    private String name;
    private String headerPortrait;

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getOrderUuid() {
        return orderUuid;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public String getChatType() {
        return chatType;
    }

    public void setChatType(String chatType) {
        this.chatType = chatType;
    }

    public Integer getTencentRong() {
        return tencentRong;
    }

    public void setTencentRong(Integer tencentRong) {
        this.tencentRong = tencentRong;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeaderPortrait() {
        return headerPortrait;
    }

    public void setHeaderPortrait(String headerPortrait) {
        this.headerPortrait = headerPortrait;
    }
}
