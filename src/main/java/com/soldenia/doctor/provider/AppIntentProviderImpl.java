/*
 * Turns a push notification into an Intent that opens a screen in the app. init must run first,
 * because getAppIntent uses the stored Context to set the target class. getAppIntent parses a
 * UMessage into a ByPushEntity and picks the activity from its action code. When there is no
 * action code, it picks by business type instead. Any code it does not know leads to MainActivity,
 * and extras such as MSG_JUMP_TYPE tell the shared frame activities which page to show.
 */
package com.soldenia.doctor.provider;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eltavel.lib.byhim.FrameContrActivity;
import com.eltavel.module.onlineoutser.im.other.ChatProps;
import com.eltavel.module.onlineoutser.ui.activity.OnlineChattingActivity;
import com.tormeria.doctor.patient_manager.activity.PatientReportsActivity;
import com.tormeria.nuringcare.activity.ht.HtNurseNewActivity;
import com.soldenia.common.byh.db.entity.ByPushEntity;
import com.soldenia.common.byh.provider.AppIntentProvider;
import com.soldenia.common.byh.provider.IOnlineConsuImPageProvider;
import com.soldenia.doctor.ui.workbh.activity.MainActivity;
import com.soldenia.doctor.worktable.activity.FrameNotitleActivity;
import com.umeng.message.entity.UMessage;

public class AppIntentProviderImpl implements AppIntentProvider {


    private Context mContext = null;

    private IOnlineConsuImPageProvider mOnlineConsuImPageProvider;

    /**
     * Stores the Context used later by getAppIntent and looks up the consultation page provider
     * through ARouter by its path.
     */
    @Override
    public void init(Context context) {
        this.mContext = context;
        mOnlineConsuImPageProvider = (IOnlineConsuImPageProvider) ARouter.getInstance().build("/OnlineConsultationRouter/onlineconsu/improvider/OnlineConsuImPageProvider").navigation();
    }

    @Override
    public Intent getAppIntent(Object msg) {

        // Anything that is not a UMessage, null included, gets no intent.
        if (!(msg instanceof UMessage)) return null;
        ByPushEntity data = ByPushEntity.parse((UMessage) msg);
        Intent i = new Intent();
        Class clazz;
        String actionCode = data.getActionCode();
        int type;
        Log.i("AppIntentProviderImpl", data.toString());
        if (actionCode != null) {
            // Each known action code sets the target class plus the extras that the target reads.
            // For example, "sfjh" opens FrameNotitleActivity with jump type 94609, the follow-up
            // plan detail id and the form name as the title.
            switch (actionCode) {
                case "hzbd":
                    clazz = PatientReportsActivity.class;
                    break;
                case "jkgl":
                    clazz = FrameContrActivity.class;
                    i.putExtra("MSG_JUMP_TYPE", 6400);
                    break;
                case "sjsc":
                    clazz = FrameNotitleActivity.class;
                    i.putExtra("MSG_JUMP_TYPE", 94601);
                    i.putExtra("patient", "");
                    break;
                case "sfjh":
                    i.putExtra("MSG_JUMP_TYPE", 94609);
                    i.putExtra("id", data.getFollowupPlanOrderDetailId());
                    i.putExtra("title", data.getFormName());
                    clazz = FrameNotitleActivity.class;
                    break;
                case "wyfztx":
                    clazz = OnlineChattingActivity.class;
                    i.putExtra("props", new ChatProps(data.getUserId(), data.getAdmId()));
                    break;
                // Three action codes share one branch: jump type 94610, a fixed type of 1 and the
                // message id.
                case "shtg":
                case "dsh":
                case "ytk":
                    clazz = FrameNotitleActivity.class;
                    type = 1;
                    i.putExtra("MSG_JUMP_TYPE", 94610);
                    i.putExtra("type", type);
                    i.putExtra("id", data.getId());
                    break;
                default:
                    clazz = MainActivity.class;
                    break;
            }
        } else {
            // businessType may be null here; a null value falls through to MainActivity.
            String businessType = data.getBusinessType();
            // 业务类型 501-505 跳转到护理页面，其余跳转到首页
            if ("502".equals(businessType) || "503".equals(businessType) || "504".equals(businessType) || "501".equals(businessType) || "505".equals(businessType))
                clazz = HtNurseNewActivity.class;
            else
                clazz = MainActivity.class;
        }
        // mContext is null until init has been called.
        i.setClass(mContext, clazz);
        return i;
    }
}
