/*
 * Drives CA signing for the GN platform by posting numeric EventModel codes. useCA posts 608 when
 * a local certificate exists and opens certificate setup otherwise. verifySign signs the given
 * JSON text and then posts 606. createSingView builds the prescription sign bar with useCA as its
 * action.
 */
package com.tormeria.doctor.ca.activity.gn.ca;

import android.view.ViewGroup;
import com.tormeria.doctor.ca.activity.yc.ca.YCCaSignView;

import org.greenrobot.eventbus.EventBus;
import com.tormeria.doctor.ca.activity.mzjh.model.EventModel;
import com.tormeria.doctor.ca.SignImpl;
import android.app.Activity;
import android.view.View;
import com.tormeria.doctor.ca.business.CABusinessDispatch;
import com.tormeria.doctor.ca.DataHelper;
import com.soldenia.common.byh.ByConfiguration;

/**
 * GN 版本的 CA（平台编码 GN）
 */
public class GNCAHelperImp {

    public boolean IS_YC() {
        return "GN".equals(ByConfiguration.getPlatformCode());
    }

    /** 签名：有证书时先验证（608），没有则去下载证书 */
    public void useCA(Activity activity, View anchor) {
        if (SignImpl.Companion.getBy().existsCert(activity)) {
            EventBus.getDefault().post(new EventModel(608, ""));
        } else {
            CABusinessDispatch.INSTANCE.openCaSetting();
        }
    }

    /** 签处方，然后以 606 取签名地址 */
    public void verifySign(Activity activity, String json) {
        sign(json, 606);
    }

    /** 用本机证书签 json（处方），签好后送出 {ok} 取签名地址 */
    private static void sign(String json, int ok) {
        // The entity is cleared so that DataHelper.signData returns this JSON text.
        DataHelper.INSTANCE.setJsonEntity(null);
        DataHelper.INSTANCE.setJsonString(json);
        CABusinessDispatch.INSTANCE.creatSignTask();
        CABusinessDispatch.INSTANCE.toSignString();
        // Posted as soon as toSignString returns, with the code the caller gave and an empty
        // message.
        EventBus.getDefault().post(new EventModel(ok, ""));
    }

    /** 处方页底部的签名栏 */
    public YCCaSignView createSingView(ViewGroup parent, Activity activity) {
        return new YCCaSignView(parent.getContext(), activity, this::useCA);
    }
}
