/*
 * Handles incoming push messages for the login module. When a message arrives,
 * dealWithNotificationMessage parses it into a ByPushEntity. It then calls savePushEntity, which
 * first acts on the push code (offline kick-out, verification refresh, friend and conversation
 * list events) and then stores the entity on a background thread. Finally it posts a system
 * notification whose tap intent is chosen by action code or business type, lights the screen and
 * plays a sound. Code 106 ends the flow early, and code 701 is acted on but never stored.
 */
package com.eltavel.module.verlogin.callback;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.view.ViewCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.eltavel.module.verlogin.R;
import com.eltavel.module.verlogin.utils.UpdateVerStatus;
import com.soldenia.common.byh.db.DB;
import com.soldenia.common.byh.db.entity.ByPushEntity;
import com.soldenia.common.byh.entity.UpdateDataEntity;
import com.soldenia.common.byh.event.ByhCommEvent;
import com.soldenia.common.byh.inter.IPushSaveCallback;
import com.soldenia.common.byh.provider.AppIntentProvider;
import com.soldenia.common.byh.provider.IImMsgHandlerProvider;
import com.soldenia.common.byh.service.OffLineService;
import com.soldenia.common.byh.util.VertifyDataUtil;
import com.soldenia.push.config.IPushCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;

/**
 *  推送消息回调
 */



public class LoginPushCallBack implements IPushSaveCallback, IPushCallback {

    /**
     * Log tag used by every Log.i call in dispatchPushCode.
     */
    private static final String TAG = "LoginPushCallBack";

    @Override
    public void init(Context context) {

    }

    /**
     * Dispatch always runs first, so every entity reaching here is acted on even if it is not
     * stored; every path returns true.
     */
    @Override
    public boolean savePushEntity(Context context, ByPushEntity entity) {
        dispatchPushCode(context, entity);

        // Code 701 stops after dispatch and is never written to the database.
        if ("701".equals(entity.getPushCode())) {
            return true;
        }

        if (!StringUtils.isEmpty(entity.getPushKey())) {
            // Database work runs on a new thread, so this method returns before the entity is
            // stored; clearPushByPushKey is called with the same key before savePush.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    DB.getInstance().pushDao().clearPushByPushKey(entity.getPushKey());
                    long id = DB.getInstance().pushDao().savePush(entity);
                    // The event is posted only when savePush returns a positive id. Being sticky,
                    // it also reaches subscribers that register after the post.
                    if (id > 0) {
                        EventBus.getDefault().postSticky(new UpdateDataEntity());
                    }
                }
            }).start();
        } else {
            LogUtils.e("push key is null , don't save push entity");
        }
        return true;
    }

    /**
     * 消息回调
     *
     * @param uMessage
     */
    @Override
    public void receiverMsg(Object uMessage, final Context context) {//消息回调

    }

    /**
     * Always returns false.
     */
    @Override
    public boolean receiverLaunchApp(Object uMessage, Context context) {    //通知回调
        return false;
    }

    /**
     * 当消息到达的时通知栏回调
     * @param uMessage
     * @param context
     * @return
     */
    @Override
    public boolean dealWithNotificationMessage(Context context, UMessage uMessage) {
        // 106 类型的推送不显示通知
        if ("106".equals(ByPushEntity.parse(uMessage).getPushCode())) {
            // Returning here also skips savePushEntity, so a 106 message is neither dispatched,
            // stored nor shown.
            return true;
        }

        receiverMsg(uMessage, context);
        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        Intent intent = null;
        Notification notification = null;
        // The router provider is looked up for every message, but it is only used when the action
        // code or business type below matches.
        AppIntentProvider appIntentProvider = (AppIntentProvider) ARouter.getInstance()
                .build("/AppRouter/app/intent/AppIntentProvider").navigation();
        ByPushEntity byPushEntity = ByPushEntity.parse(uMessage);
        // Dispatch and storage happen before the notification is built, so push-code side effects
        // run even if building the notification fails later.
        savePushEntity(context,byPushEntity);
        // A fresh id for each message serves as both the notification id and the PendingIntent
        // request code. Each notification therefore keeps its own intent instead of replacing an
        // earlier one through FLAG_UPDATE_CURRENT.
        int notifyID = ViewCompat.generateViewId();
        String actionCode = byPushEntity.getActionCode();
        if (actionCode != null) {
            // Only these action codes get an app-specific intent; any other action code leaves the
            // intent null unless the business type matches.
            if (actionCode.equals("sfjh") || actionCode.equals("sjsc") || actionCode.equals("shtg")
                    || actionCode.equals("dsh") || actionCode.equals("ytk") || actionCode.equals("jkgl")
                    || actionCode.equals("hzbd") || actionCode.equals("wyfztx")
            ) {
                intent = appIntentProvider.getAppIntent(uMessage);
            }
        }
        // Checked after the action code, so a matching business type asks the provider for the
        // intent again, for example business type 503 with action code sfjh.
        String businessType = byPushEntity.getBusinessType();
        if (businessType.equals("502") || businessType.equals("503") ||
                businessType.equals("504") || businessType.equals("501") ||
                businessType.equals("505")) {
            intent = appIntentProvider.getAppIntent(uMessage);
        }
        // Fallback when nothing matched: the launch intent of the package named by the
        // application's process name.
        if (intent == null) {
            intent = context.getPackageManager()
                    .getLaunchIntentForPackage(context.getApplicationInfo().processName);
        }
        PendingIntent pendingIntent = PendingIntent.getActivity(context.getApplicationContext(),
                notifyID, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // From API 26 a channel must exist; its id is the package name, the same id the builder
        // uses below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel(context.getPackageName(), "name", NotificationManager.IMPORTANCE_LOW);
            notificationManager.createNotificationChannel(mChannel);
        }
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, context.getPackageName());
        mBuilder.setTicker(uMessage.ticker);
        mBuilder.setAutoCancel(true);
        mBuilder.setSmallIcon(R.mipmap.ic_launcher);
        mBuilder.setDefaults(Notification.DEFAULT_SOUND);
        mBuilder.setWhen(new Date().getTime());
        mBuilder.setContentTitle(uMessage.title);
        mBuilder.setContentText(uMessage.text);
        // High priority takes effect on versions before API 26, where channel importance does not
        // apply.
        mBuilder.setPriority(Notification.PRIORITY_HIGH);
        mBuilder.setContentIntent(pendingIntent);
        notification = mBuilder.build();
        notificationManager.notify(notifyID, notification);
        // The screen is woken first; any exception from the sound is swallowed so the method still
        // returns true.
        LightTheScreen(context);//屏幕点亮
        try {
            palyMp3(context);
        } catch (Exception e) {
            // 提示音播放失败时忽略
        }
        return true;
    }

    /**
     * 播放提示音
     *
     * @param context
     */
    public static void palyMp3(Context context) {
        // The class lock makes concurrent calls create and start players one at a time; each
        // player releases itself when playback completes.
        synchronized (LoginPushCallBack.class) {
            MediaPlayer player = MediaPlayer.create(context, R.raw.wx);
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });
            player.start();
        }
    }

    /**
     * 屏幕点亮
     *
     * @param context
     */
    public static void LightTheScreen(Context context) {

        // ACQUIRE_CAUSES_WAKEUP turns the screen on at the moment of acquisition, not only keeping
        // it on.
        @SuppressLint("InvalidWakeLockTag") PowerManager.WakeLock wakeLock = ((PowerManager) context.getSystemService(Context.POWER_SERVICE))
                .newWakeLock(
                        PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP,
                        "bright");

        // Acquiring wakes the screen; the immediate release leaves it on under the normal screen
        // timeout rather than holding the lock.
        wakeLock.acquire();

        // 进入之后释放锁
        wakeLock.release();

    }

    // 按推送码分发处理
    private void dispatchPushCode(Context context, ByPushEntity byPushEntity) {
        Log.i(TAG, "dispatchPushCode: byPushEntity:" + byPushEntity);
        String pushCode = byPushEntity.getPushCode();
        // This holds the notify type, not the business type; the value offline triggers the
        // kick-out branch.
        String businessType = byPushEntity.getNotifyType();
        Log.i(TAG, "dispatchPushCode: pushCode:" + pushCode);
        Log.i(TAG, "dispatchPushCode: notifyType:" + businessType);
        // Foreground notifications are enabled for every message; the offline branch below may
        // turn them off again.
        PushAgent.getInstance(context).setNotificationOnForeground(true);
        // 下线通知
        if (!TextUtils.isEmpty(businessType) && businessType.equals("offline")) {
            String notifyUserId = byPushEntity.getUserId();//推送消息的userId
            String localUserId = VertifyDataUtil.getInstance(context).getUserId();   // 本地  userId
            Log.i(TAG, "dispatchPushCode: notifyUserId:" + notifyUserId + ", localUserId:" + localUserId);
            // For an offline notice, a user id matching the local one opens the offline screen and
            // keeps foreground notifications on. An empty or different user id turns them off.
            if (!TextUtils.isEmpty(notifyUserId)) {                   //如果推送消息的userId不为空
                if (notifyUserId.equals(localUserId)) {        //如果推送消息的userId和本地userId相等
                    OffLineService offLineService = (OffLineService) ARouter.getInstance()
                            .build("/ByhimRouter/im/notify/OffLineImpProvider")
                            .navigation();
                    offLineService.startOffLineActivity();
                    PushAgent.getInstance(context).setNotificationOnForeground(true);
                    Log.i(TAG, "dispatchPushCode: OFFLINE");
                } else {
                    Log.i(TAG, "dispatchPushCode: else notifyUserId===============");
                    PushAgent.getInstance(context)
                            .setNotificationOnForeground(false);
                }
            } else {
                Log.i(TAG, "dispatchPushCode: notifyUserId is null=======");
                PushAgent.getInstance(context)
                        .setNotificationOnForeground(false);
            }
        }
        // Codes outside this switch, and empty codes, cause no dispatch action.
        if (!TextUtils.isEmpty(pushCode)) {
            switch (pushCode) {
                case "2"://认证失败
                case "3":                    //认证通过
                    // Codes 2 and 3 both refresh the doctor's detail info; no callback is passed.
                    UpdateVerStatus.getInstance().updateDocDetailInfo(context, null);
                    Log.i(TAG, "dispatchPushCode: EXAMINE_FAILED");
                    break;
                case "312":
                    EventBus.getDefault()
                            .post(new ByhCommEvent.UpdateFriendsListEvent());// eventbus 发送数据
                    Log.i(TAG, "dispatchPushCode: AGREE_FRIEND_APPLY");
                    break;
                case "1001":
                    // The business extend field carries the friend id included in the list refresh
                    // event.
                    String friendWebId = byPushEntity.getBusinessExtend();
                    EventBus.getDefault()
                            .post(new ByhCommEvent.UpdateFriendsListEvent(friendWebId));// eventbus 发送数据
                    IImMsgHandlerProvider msgHandlerProvider = (IImMsgHandlerProvider) ARouter.getInstance()
                            .build("/msghandler/immsg/ImMsgHandlerProvider")
                            .navigation();
                    // The conversation is deleted only after the friend deletion succeeds; errors
                    // are ignored, so a failed deletion leaves both friend and conversation in
                    // place.
                    msgHandlerProvider.deleteFriend(byPushEntity.getSdkAccount(), new IImMsgHandlerProvider.ImHandlerCallback() {
                        @Override
                        public void onSuccess() {
                            msgHandlerProvider.deleteConversation(byPushEntity.getSdkAccount());
                        }

                        @Override
                        public void onError(int errorCode, String desc) {

                        }
                    });
                    Log.i(TAG, "dispatchPushCode: DELETE_FRIEND");
                    break;
                case "101":
                case "111":
                    // Codes 101 and 111 only ask subscribers to refresh the conversation list.
                    EventBus.getDefault().post(new ByhCommEvent.UpdateTencConverListEvent());
                    break;
            }
        }
    }
}
