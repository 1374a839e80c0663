package com.tormeria.doctor.ca.activity.mzjh.ca;

import android.app.Activity;

import com.soldenia.common.byh.ByConfiguration;
import com.soldenia.common.byh.util.VertifyDataUtil;
import com.soldenia.common.byh.entity.ExpertInfoEntity;
import com.tormeria.doctor.ca.SignImpl;
import com.tormeria.doctor.ca.activity.mzjh.model.EventModel;

import org.greenrobot.eventbus.EventBus;

/**
 * MZJH 版本（平台编码 MZJH）的 CA：本机证书状态以事件 904（已保存）/ 903（未保存）送出
 */
public class MZJHCASDKHelper {

    private static boolean sInit;

    public static void initMZJH_SDK() {
        sInit = is_mzjh();
    }

    public static boolean is_mzjh() {
        return "MZJH".equals(ByConfiguration.getPlatformCode());
    }

    public static void CA_SDK_SATTUS(Activity activity) {
        if (!sInit || activity == null) {
            return;
        }
        boolean saved = SignImpl.Companion.getBy().existsCert(activity);
        EventBus.getDefault().post(new EventModel(saved ? 904 : 903, String.valueOf(saved ? 904 : 903)));
    }

    /** 以护照注册（证件号不是 18 位身份证号） */
    public static boolean isIdenCard() {
        ExpertInfoEntity.UserInfoVOBean info = VertifyDataUtil.getInstance().getUserInfo();
        return info != null && info.getCredNo() != null && info.getCredNo().length() != 18;
    }
}
