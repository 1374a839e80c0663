/*
 * Serializable holder for one audio or video call. It holds the caller's name and avatar, the
 * other side or group with its name and avatar, a business record id and code, and a room number.
 * CallMgr reads groupId, name and roomId from it when inviting a group.
 */
package com.eltavel.module.onlineoutser.im.video;

import java.io.Serializable;

/**
 * 一次音视频呼叫：发起方、对方（群呼叫时为群）、业务单据与房间号
 */
public class CallMsg implements Serializable {
    private String peer;
    /**
     * CallMgr sends to this group and refuses the call when it is null or empty.
     */
    private String groupId;
    private String avatar;
    private String name;
    private String peerName;
    private String peerAvatar;
    private String businessId;
    private String businessCode;
    /**
     * Defaults to 0, which CallMgr treats as invalid; only positive room numbers are sent.
     */
    private int roomId;

    public String getPeer() { return peer; }
    public void setPeer(String peer) { this.peer = peer; }
    public String getGroupId() { return groupId; }
    public void setGroupId(String groupId) { this.groupId = groupId; }
    public String getAvatar() { return avatar; }
    public void setAvatar(String avatar) { this.avatar = avatar; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getPeerName() { return peerName; }
    public void setPeerName(String peerName) { this.peerName = peerName; }
    public String getPeerAvatar() { return peerAvatar; }
    public void setPeerAvatar(String peerAvatar) { this.peerAvatar = peerAvatar; }
    public String getBusinessId() { return businessId; }
    public void setBusinessId(String businessId) { this.businessId = businessId; }
    public String getBusinessCode() { return businessCode; }
    public void setBusinessCode(String businessCode) { this.businessCode = businessCode; }
    public int getRoomId() { return roomId; }
    public void setRoomId(int roomId) { this.roomId = roomId; }
}
