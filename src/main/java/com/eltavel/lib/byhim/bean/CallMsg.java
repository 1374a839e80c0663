/*
 * Serializable holder for one call, passed in Intent extras between the meeting page and the
 * floating window. It holds the room number, the peer's id, name and avatar, the camera and audio
 * switches, a view id, an order id and the elapsed seconds.
 */
package com.eltavel.lib.byhim.bean;

import java.io.Serializable;

/**
 * 通话信息：悬浮窗与会议页之间传递（房间号、对方、已通话秒数等）
 */
public class CallMsg implements Serializable {

    /**
     * Passed to TRTCMeeting.enterMeeting, which rejects values of 0 or less.
     */
    private int roomId;
    private String peer;
    private String peerName;
    private String peerAvatar;
    /**
     * Camera and audio stay on unless set otherwise.
     */
    private boolean mOpenCamera = true;
    private boolean mOpenAudio = true;
    private String viewId;
    private String mOrderid;
    /** 已通话秒数 */
    private Long time = 0L;

    public int getRoomId() { return roomId; }
    public void setRoomId(int roomId) { this.roomId = roomId; }
    public String getPeer() { return peer; }
    public void setPeer(String peer) { this.peer = peer; }
    public String getPeerName() { return peerName; }
    public void setPeerName(String peerName) { this.peerName = peerName; }
    public String getPeerAvatar() { return peerAvatar; }
    public void setPeerAvatar(String peerAvatar) { this.peerAvatar = peerAvatar; }
    public boolean ismOpenCamera() { return mOpenCamera; }
    public void setmOpenCamera(boolean openCamera) { this.mOpenCamera = openCamera; }
    public boolean ismOpenAudio() { return mOpenAudio; }
    public void setmOpenAudio(boolean openAudio) { this.mOpenAudio = openAudio; }
    public String getViewId() { return viewId; }
    public void setViewId(String viewId) { this.viewId = viewId; }
    public String getmOrderid() { return mOrderid; }
    public void setmOrderid(String orderid) { this.mOrderid = orderid; }
    /**
     * Can be null after setTime(null); MeetingMainActivity reads a null time as 0.
     */
    public Long getTime() { return time; }
    public void setTime(Long time) { this.time = time; }
}
