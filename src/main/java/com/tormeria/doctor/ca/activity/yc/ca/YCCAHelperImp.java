/*
 * Drives the YC CA flow through CABusinessDispatch and reports progress as EventModel codes on the
 * default EventBus. Whether a certificate exists picks the branch: with one, signing goes ahead,
 * and without one the certificate setup starts. Signing loads the JSON into DataHelper, creates a
 * task, signs it, then posts the follow-up code.
 */
package com.tormeria.doctor.ca.activity.yc.ca;

import android.view.ViewGroup;

import android.view.View;
import com.tormeria.doctor.ca.business.CABusinessDispatch;
import com.tormeria.doctor.ca.DataHelper;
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
        // A null activity counts as having no certificate, so 405 is posted without querying.
        boolean exists = activity != null && SignImpl.Companion.getBy().existsCert(activity);
        EventBus.getDefault().post(new EventModel(exists ? 404 : 405, ""));
    }

    /** 签名：有证书时先验证（407），没有则去下载证书 */
    public void useCA(Activity activity, View anchor) {
        if (SignImpl.Companion.getBy().existsCert(activity)) {
            EventBus.getDefault().post(new EventModel(407, ""));
        } else {
            CABusinessDispatch.INSTANCE.openCaSetting();
        }
    }

    /** 签处方，然后以 406 取签名地址 */
    public void verifySign(Activity activity, String json) {
        sign(json, 406);
    }

    /** 用本机证书签 json（处方），签好后送出 {ok} 取签名地址 */
    private static void sign(String json, int ok) {
        // Clears the stored entity before setting the string, so no entity from an earlier
        // prescription stays in DataHelper.
        DataHelper.INSTANCE.setJsonEntity(null);
        DataHelper.INSTANCE.setJsonString(json);
        CABusinessDispatch.INSTANCE.creatSignTask();
        CABusinessDispatch.INSTANCE.toSignString();
        EventBus.getDefault().post(new EventModel(ok, ""));
    }

    /** 处方页底部的签名栏 */
    public YCCaSignView createSingView(ViewGroup parent, Activity activity) {
        // The row's tap handler is useCA, so tapping 签名 runs the certificate check above.
        return new YCCaSignView(parent.getContext(), activity, this::useCA);
    }
}
