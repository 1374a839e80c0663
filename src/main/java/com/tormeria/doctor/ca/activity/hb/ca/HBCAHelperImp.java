/*
 * Handles CA signing for the HB platform. useCA posts event 501 when a local certificate exists
 * and otherwise opens certificate setup. verifyHBSign signs the given JSON text through
 * CABusinessDispatch and, unlike the GN helper, posts no event of its own afterwards.
 */
package com.tormeria.doctor.ca.activity.hb.ca;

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
 * HB 版本的 CA（平台编码 HB）
 */
public class HBCAHelperImp {

    public boolean is_HB() {
        return "HB".equals(ByConfiguration.getPlatformCode());
    }

    /** 签名：有证书时送出 501（验证并取证书），没有则去下载证书 */
    public void useCA(Activity activity, View anchor) {
        if (SignImpl.Companion.getBy().existsCert(activity)) {
            EventBus.getDefault().post(new EventModel(501, ""));
        } else {
            CABusinessDispatch.INSTANCE.openCaSetting();
        }
    }

    /** 签处方；msg 是 501 带来的文字 */
    public void verifyHBSign(Activity activity, String json, String msg) {
        // The entity is cleared so that signData returns this JSON text.
        DataHelper.INSTANCE.setJsonEntity(null);
        DataHelper.INSTANCE.setJsonString(json);
        CABusinessDispatch.INSTANCE.creatSignTask();
        CABusinessDispatch.INSTANCE.toSignString();
    }

    /** 处方页底部的签名栏 */
    public YCCaSignView createSingView(ViewGroup parent, Activity activity) {
        // Built with the parent's context, and useCA becomes the bar's sign action.
        return new YCCaSignView(parent.getContext(), activity, this::useCA);
    }
}
