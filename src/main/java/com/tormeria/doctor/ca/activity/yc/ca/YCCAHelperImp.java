package com.tormeria.doctor.ca.activity.yc.ca;

import android.app.Activity;

import com.soldenia.common.byh.ByPlatform;
import com.tormeria.doctor.ca.SignImpl;
import com.tormeria.doctor.ca.activity.mzjh.model.EventModel;

import org.greenrobot.eventbus.EventBus;

/**
 * YC 版本的 CA：个人中心的证书状态以事件 404（已认证）/ 405（待认证）送出
 */
public class YCCAHelperImp {

    public boolean IS_YC() {
        return ByPlatform.hasYc();
    }

    public void obtainMineCAStatus(Activity activity) {
        boolean exists = activity != null && SignImpl.Companion.getBy().existsCert(activity);
        EventBus.getDefault().post(new EventModel(exists ? 404 : 405, ""));
    }
}
