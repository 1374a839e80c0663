/*
 * Video-call screen. enterRoom packs the call into a CallMsg and starts this activity. onCreate
 * joins the room through the shared TRTCMeeting, and only when the join callback reports code 0
 * does it bind the peer's video and start a one-second timer. The floating button writes the
 * elapsed seconds back into the CallMsg and hands it to FloatServiceHelpter before closing, so the
 * small window can carry on the count. Hang-up leaves the room and closes the page in its
 * callback.
 */
package com.eltavel.lib.byhim.dk_imChat.dk_trtc;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.eltavel.lib.byhim.R;
import com.eltavel.lib.byhim.bean.CallMsg;
import com.eltavel.lib.byhim.dk_imChat.dk_trtc.impl.TRTCMeeting;
import com.eltavel.lib.byhim.utils.FloatServiceHelpter;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * 视频会议页：进入房间，显示对方画面与通话时长；“小窗”转为悬浮窗，“挂断”退出房间。
 */
public class MeetingMainActivity extends AppCompatActivity {

    private static final String MSG = "msg";

    private CallMsg mMsg;
    private long mTime;
    private TextView mTimeView;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Adds one second and reposts itself every second on the main looper. onDestroy removes it;
     * without that it would keep ticking after the page is gone.
     */
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            mTime++;
            showTime();
            mHandler.postDelayed(this, 1000);
        }
    };

    /** 进入房间；time 为已通话的秒数 */
    public static void enterRoom(Context context, int roomId, String peer, String peerName, String peerAvatar,
                                 boolean openCamera, boolean openAudio, int audioQuality, String viewId,
                                 String orderId, Long time) {
        CallMsg msg = new CallMsg();
        msg.setRoomId(roomId);
        msg.setPeer(peer);
        msg.setPeerName(peerName);
        msg.setPeerAvatar(peerAvatar);
        msg.setmOpenCamera(openCamera);
        msg.setmOpenAudio(openAudio);
        msg.setViewId(viewId);
        msg.setmOrderid(orderId);
        msg.setTime(time);
        // NEW_TASK is needed when the context is not an Activity, for example a service or the
        // application.
        context.startActivity(new Intent(context, MeetingMainActivity.class).putExtra(MSG, msg)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.call_video_activity);
        mMsg = (CallMsg) getIntent().getSerializableExtra(MSG);
        // A null time starts the count at 0. A time brought back from the floating window resumes
        // it; for example, 125 shows 02:05.
        mTime = mMsg.getTime() == null ? 0 : mMsg.getTime();
        ((TextView) findViewById(R.id.call_name)).setText(mMsg.getPeerName());
        // Must be set before enterMeeting: the shown TRTCMeeting runs the callback synchronously,
        // and the callback calls showTime.
        mTimeView = findViewById(R.id.call_time);
        TRTCMeeting meeting = TRTCMeeting.sharedInstance(getApplicationContext());
        meeting.enterMeeting(mMsg.getRoomId(), mMsg.getViewId(), mMsg.ismOpenCamera(), (code, msg) -> {
            // Any non-zero code closes the page without showing video; for example, a room id of 0
            // or less gives -1.
            if (code != 0) {
                finish();
                return;
            }
            meeting.startRemoteView(mMsg.getPeer(), (TXCloudVideoView) findViewById(R.id.call_video_view));
            showTime();
            mHandler.postDelayed(mTick, 1000);
        });
        findViewById(R.id.call_float).setOnClickListener(v -> {
            // Saving mTime here lets the floating window resume from the current count.
            mMsg.setTime(mTime);
            FloatServiceHelpter.startFloat(this, mMsg);
            finish();
        });
        // When not in a room, leaveMeeting reports -1, but the page still closes because the
        // callback ignores the code.
        findViewById(R.id.call_hangup).setOnClickListener(v -> meeting.leaveMeeting((code, msg) -> finish()));
    }

    private void showTime() {
        // Minutes are not wrapped at the hour: 3725 seconds shows 62:05.
        mTimeView.setText(String.format(java.util.Locale.CHINA, "%02d:%02d", mTime / 60, mTime % 60));
    }

    @Override
    protected void onDestroy() {
        mHandler.removeCallbacks(mTick);
        super.onDestroy();
    }
}
