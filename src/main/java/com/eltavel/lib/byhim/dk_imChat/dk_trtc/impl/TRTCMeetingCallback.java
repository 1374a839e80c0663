/*
 * Holds the callback type through which TRTCMeeting reports the result of entering or leaving a
 * room.
 */
package com.eltavel.lib.byhim.dk_imChat.dk_trtc.impl;

/**
 * 会议操作的回调
 */
public interface TRTCMeetingCallback {

    /** code 0 为成功 */
    interface ActionCallback {
        void onCallback(int code, String msg);
    }
}
