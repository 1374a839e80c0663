/*
 * Shows a floating window for an ongoing TRTC video meeting. onStartCommand reads the CallMsg,
 * restarts a one-second counter from its stored time and builds the floating view once. It then
 * hands the view's video view to FloatServiceHelpter.startRemoteVide. Tapping the window leaves
 * the meeting, reopens MeetingMainActivity with the counted time and then stops the service.
 * onDestroy disposes the counter, destroys the window and shuts the executor down, and the static
 * isPIP flag tracks whether the window is active.
 */
package com.eltavel.lib.byhim.utils;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import com.eltavel.lib.byhim.R;
import com.eltavel.lib.byhim.bean.CallMsg;
import com.eltavel.lib.byhim.dk_imChat.dk_trtc.MeetingMainActivity;
import com.eltavel.lib.byhim.dk_imChat.dk_trtc.impl.TRTCMeeting;
import com.eltavel.lib.byhim.dk_imChat.dk_trtc.impl.TRTCMeetingCallback;
import com.soldenia.common.byh.event.ByhCommEvent;
import com.soldenia.common.byh.util.AppUtils;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.yhaoo.EventModel;
import com.yhaoo.floatwindow.FloatWindow;
import com.yhaoo.floatwindow.PermissionListener;
import com.yhaoo.floatwindow.ViewStateListener;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import q.rorbin.badgeview.DisplayUtil;

public class FloatVideoWindowService extends Service {


    private static final String TAG = "FloatVideoWindowService";
    /**
     * Public static so other classes can read it: it is set on start and on permission success,
     * and cleared on permission failure, on destroy and after the tap hand-off.
     */
    public static  boolean isPIP = false;
    private TXCloudVideoView mTXCloudVideoView;
    /**
     * A single thread runs the post-tap cleanup; after onDestroy shuts it down, submit is rejected
     * and the tap handler runs the cleanup inline.
     */
    private ExecutorService mExecutorService = Executors.newSingleThreadExecutor();

    /**
     * The call being shown, taken from the start intent's msg extra; it keeps its old value only
     * when the service restarts with a null intent.
     */
    private CallMsg mProps;

    /**
     * Reports the floating-window permission result. Success sets isPIP and posts an EventModel
     * with code 3333; failure posts 3332 and clears isPIP.
     */
    private PermissionListener mPermissionListener = new PermissionListener() {
        @Override
        public void onSuccess() {

            isPIP = true;
            EventModel eventModel = new EventModel();
            eventModel.setWhta(3333);
            eventModel.setMsg("3333");
            EventBus.getDefault().post(eventModel);
            Log.i(TAG, "onSuccess: create float view ok");
        }

        @Override
        public void onFail() {

            EventModel eventModel = new EventModel();
            eventModel.setWhta(3332);
            eventModel.setMsg("3332");
            EventBus.getDefault().post(eventModel);
            isPIP = false;
            Log.i(TAG, "onSuccess: create float view err");
        }
    };
    private ViewStateListener mViewStateListener = new ViewStateListener() {
        @Override
        public void onPositionUpdate(int x, int y) {
            Log.i(TAG, "onPositionUpdate: =========");
        }

        @Override
        public void onShow() {
            Log.i(TAG, "onShow: float view");
        }

        @Override
        public void onHide() {
            Log.i(TAG, "onHide: ========");
        }

        @Override
        public void onDismiss() {
            Log.i(TAG, "onDismiss: ==========");
        }

        @Override
        public void onMoveAnimStart() {
            Log.i(TAG, "onMoveAnimStart: =======");
        }

        @Override
        public void onMoveAnimEnd() {
            Log.i(TAG, "onMoveAnimEnd: =========");
        }

        @Override
        public void onBackToDesktop() {
            Log.i(TAG, "onBackToDesktop: ===========");
        }
    };
    /**
     * Elapsed call time, seeded from CallMsg.getTime and raised by one each second; its value at
     * tap time is passed to MeetingMainActivity.
     */
    private Long mTime = 0L;
    /**
     * Subscription of that counter. It is disposed before a restart, after the tap hand-off and in
     * onDestroy, so at most one counter runs.
     */
    Disposable timer;

    @Override
    public void onCreate() {
        super.onCreate();
        Log.i(TAG, "onCreate: ===========");
    }

    @Override
    public IBinder onBind(Intent intent) {
        Log.i(TAG, "onBind: =============");
        // Returns MyBinder so a bound client can reach this service instance through getService.
        return new MyBinder();
    }

    public class MyBinder extends Binder {
        public FloatVideoWindowService getService() {
            return FloatVideoWindowService.this;
        }
    }

    private void initVideo(){
        // Depends on mTXCloudVideoView from initFloating, so it must run after it; the video view
        // is sized 80 by 120 dp.
        FloatServiceHelpter.INSTANCE.startRemoteVide(mTXCloudVideoView, DisplayUtil.dp2px(getBaseContext(),80),DisplayUtil.dp2px(getBaseContext(), 120));

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i(TAG, "onStartCommand: =========");
        isPIP = true;
       if (intent !=null ){
           mProps = (CallMsg)  intent.getSerializableExtra("msg");
       }
       // A new CallMsg resets mTime and replaces any running counter. Example: a getTime of 90
       // makes the first tick return 90 and leave mTime at 91.
       if(mProps != null){
           mTime = mProps.getTime();
            if(timer != null){
                timer.dispose();
            }
            startTime();
        }
        initFloating();
        initVideo();
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isPIP = false;
        if(timer != null){
            timer.dispose();
        }
        dismissFloatView();
        mExecutorService.shutdown();
        Log.i(TAG, "onDestroy: ===========");
    }

    private void dismissFloatView() {
        FloatWindow.destroy();
    }

    private void initFloating() {
        // An existing FloatWindow is reused, so repeated starts do not stack views; the click
        // listener and video view stay those of the first build.
        if (FloatWindow.get() != null) {
            return;
        }
        View inflate = LayoutInflater.from(getBaseContext()).inflate(R.layout.float_video_window_layout, null);
        mTXCloudVideoView = inflate.findViewById(R.id.float_videoview);
        inflate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap acts only when the app is in the foreground or AppUtils.isAllowed is true,
                // and only once a CallMsg has been received.
                if (    !AppUtils.isRunBackground(getBaseContext()) || AppUtils.isAllowed(getBaseContext())){
                    if (mProps != null){
                        // Copied to a final local so the later callback uses the call held at the
                        // moment of the tap.
                        final CallMsg callMsg = mProps;
                        final TRTCMeeting mTRTCMeeting = TRTCMeeting.sharedInstance(getApplicationContext());
                        // leave the meeting here, then re-enter it full screen with the elapsed time
                        mTRTCMeeting.leaveMeeting( new TRTCMeetingCallback.ActionCallback() {
                            @Override
                            public void onCallback(int code, String msg) {
                                // The result code and msg are not examined, so the hand-off runs
                                // for any result. The delegate, screen capture and camera preview
                                // are released before the room is entered again.
                                mTRTCMeeting.setDelegate(null);
                                mTRTCMeeting.stopScreenCapture();
                                mTRTCMeeting.stopCameraPreview();
                                MeetingMainActivity.enterRoom(getApplicationContext(),
                                        callMsg.getRoomId(),
                                        callMsg.getPeer(),
                                        callMsg.getPeerName(),
                                        callMsg.getPeerAvatar(),
                                        callMsg.ismOpenCamera(),
                                        callMsg.ismOpenAudio(),
                                        2,
                                        callMsg.getViewId(),
                                        callMsg.getmOrderid(),
                                        mTime);
                                // The event, stopping the service and stopping the timer run on
                                // the executor thread after enterRoom has been called, or here
                                // when the executor has already shut down.
                                Runnable afterReturn = new Runnable() {
                                    @Override
                                    public void run() {
                                        EventBus.getDefault().post(new ByhCommEvent.StartPageEvent());
                                        FloatServiceHelpter.INSTANCE.stopService();
                                        isPIP = false;
                                        if(timer != null){
                                            timer.dispose();
                                        }
                                    }
                                };
                                try {
                                    mExecutorService.submit(afterReturn);
                                } catch (RejectedExecutionException e) {
                                    afterReturn.run();
                                }


                            }
                        });


                    }
                }


            }
        });

        // Both listeners are attached before build, so the permission result and state changes
        // reach this service; show then acts on the window FloatWindow.get returns.
        FloatWindow
                .with(getApplicationContext())
                .setView(inflate)
                .setX(100)
                .setY(1, 0.3f)
                .setDesktopShow(true)
                .setMoveType(3)
                .setMoveStyle(500, new AccelerateInterpolator())
                .setViewStateListener(mViewStateListener)
                .setPermissionListener(mPermissionListener)
                .build();
        FloatWindow.get().show();
    }

    private void startTime() {
        mTime = mTime != null ? mTime : 0;
        // interval ticks on RxJava's default background scheduler. The count happens in map, so
        // observeOn only moves the empty onNext to the main thread.
        Observable.interval(1, TimeUnit.SECONDS)
                .map(aLong -> mTime++)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        timer = d;
                    }

                    @Override
                    public void onNext(Long aLong) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
