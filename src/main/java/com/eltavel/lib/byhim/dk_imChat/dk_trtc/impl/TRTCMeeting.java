/*
 * Process-wide meeting state, reached through sharedInstance. enterMeeting records the room, user
 * and camera flag; startRemoteView ties a video view to a user id; leaveMeeting clears the room
 * and detaches that view. Both actions report through an ActionCallback before they return, with 0
 * for success and -1 for a rejected call.
 */
package com.eltavel.lib.byhim.dk_imChat.dk_trtc.impl;

import android.content.Context;

import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * 视频会议房间（单例）：进房、退房，远端画面所在的视图，摄像头与屏幕分享状态。
 */
public class TRTCMeeting {

    private static TRTCMeeting sInstance;

    /** 当前所在房间，0 为不在房间 */
    private int mRoomId;
    private String mUserId;
    private Object mDelegate;
    private boolean mCameraPreview;
    private boolean mScreenCapture;
    private TXCloudVideoView mRemoteView;

    /**
     * Synchronized so that concurrent first calls create only one instance; the context is not
     * used.
     */
    public static synchronized TRTCMeeting sharedInstance(Context context) {
        if (sInstance == null) {
            sInstance = new TRTCMeeting();
        }
        return sInstance;
    }

    /** 进入房间（已在房间内则先退出原房间） */
    public void enterMeeting(int roomId, String userId, boolean openCamera, TRTCMeetingCallback.ActionCallback callback) {
        // Rejecting ids of 0 or less keeps 0 free to mean "not in a room".
        if (roomId <= 0) {
            if (callback != null) callback.onCallback(-1, "room id invalid");
            return;
        }
        mRoomId = roomId;
        mUserId = userId;
        mCameraPreview = openCamera;
        if (callback != null) callback.onCallback(0, "enter room success");
    }

    public void leaveMeeting(TRTCMeetingCallback.ActionCallback callback) {
        // A second leave in a row reports -1.
        if (mRoomId == 0) {
            if (callback != null) callback.onCallback(-1, "not in room");
            return;
        }
        mRoomId = 0;
        // The view's user id is reset before the reference is dropped, so no view stays attached
        // to the peer.
        if (mRemoteView != null) mRemoteView.setUserId(null);
        mRemoteView = null;
        if (callback != null) callback.onCallback(0, "exit room success");
    }

    public int getRoomId() {
        return mRoomId;
    }

    public boolean isInRoom() {
        return mRoomId != 0;
    }

    /** 对方画面显示到 view 中 */
    public void startRemoteView(String userId, TXCloudVideoView view) {
        // A null view is stored as well, which clears the remembered view.
        mRemoteView = view;
        if (view != null) view.setUserId(userId);
    }

    public void setDelegate(Object delegate) {
        mDelegate = delegate;
    }

    public void stopScreenCapture() {
        mScreenCapture = false;
    }

    public void stopCameraPreview() {
        mCameraPreview = false;
    }

    public boolean isCameraPreview() {
        return mCameraPreview;
    }
}
