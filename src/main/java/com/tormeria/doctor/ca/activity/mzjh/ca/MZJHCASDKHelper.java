/*
 * Runs the MZJH CA flow through static state. A gate set by initMZJH_SDK or obtianCASatus decides
 * whether CA_SDK_SATTUS posts the local certificate state as 904 or 903. goApplyCert opens
 * certificate setup and then posts that state again. verifySign signs a prescription entity and
 * posts 902. getCAStatus queries the doctor's status through MZJHModel. getInstance records the
 * user's mobile number, which getMKeyApi and PinVerifier use to reach the key store, so it must be
 * called before either of them.
 */
package com.tormeria.doctor.ca.activity.mzjh.ca;

import com.tormeria.doctor.ca.entity.RecipeEntity;
import com.tormeria.doctor.ca.business.CABusinessDispatch;
import com.tormeria.doctor.ca.DataHelper;
import android.app.Activity;

import com.soldenia.common.byh.ByConfiguration;
import com.soldenia.common.byh.util.VertifyDataUtil;
import com.soldenia.common.byh.entity.ExpertInfoEntity;
import com.tormeria.doctor.ca.SignImpl;
import com.tormeria.doctor.ca.activity.mzjh.model.EventModel;

import com.custle.ksmkey.MKeyApi;
import com.custle.ksmkey.MKeyApiCallback;
import com.tormeria.doctor.ca.activity.mzjh.model.UserInfo;
import com.tormeria.doctor.ca.entity.mzjh.EmpowerEntity;
import com.tormeria.doctor.ca.interfacej.CallBack;
import com.tormeria.doctor.ca.model.mzjh.MZJHModel;

import org.greenrobot.eventbus.EventBus;

/**
 * MZJH 版本（平台编码 MZJH）的 CA：本机证书状态以事件 904（已保存）/ 903（未保存）送出
 */
public class MZJHCASDKHelper {

    /**
     * Gate for CA_SDK_SATTUS. It is false until initMZJH_SDK or obtianCASatus enables it, and both
     * leave it false off the MZJH platform.
     */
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
        // The event's text is the code itself, for example "904" when a certificate is present.
        EventBus.getDefault().post(new EventModel(saved ? 904 : 903, String.valueOf(saved ? 904 : 903)));
    }

    /** 以护照注册（证件号不是 18 位身份证号） */
    public static boolean isIdenCard() {
        ExpertInfoEntity.UserInfoVOBean info = VertifyDataUtil.getInstance().getUserInfo();
        // Returns false when user info or the credential number is missing. Any length other than
        // 18, such as a 9-character number, gives true.
        return info != null && info.getCredNo() != null && info.getCredNo().length() != 18;
    }

    /** 申请证书（0 新申请，1 找回，2 更新）：本机下载证书，完成后刷新状态 */
    public static void goApplyCert(int type, Activity activity) {
        CABusinessDispatch.INSTANCE.openCaSetting();
        // Posts 904 or 903 again after setup so screens see the new state. Nothing is posted while
        // the gate is off.
        CA_SDK_SATTUS(activity);
    }

    /** 输入密码后签处方；签好送出 902，页面用 901 给的签名地址提交 */
    public static void verifySign(String pw, Activity activity, RecipeEntity entity) {
        // jsonString is left as it is, but signData prefers this entity, so the entity is what
        // gets signed.
        DataHelper.INSTANCE.setJsonEntity(entity);
        CABusinessDispatch.INSTANCE.creatSignTask();
        CABusinessDispatch.INSTANCE.toSignString();
        EventBus.getDefault().post(new EventModel(902, "902"));
    }

    /** 签章 SDK 开关 */
    public static void obtianCASatus(boolean on) {
        sInit = on && is_mzjh();
    }

    /**
     * Mobile number recorded by getInstance and read by getMKeyApi and PinVerifier. Until
     * getInstance runs, it keeps its initial value.
     */
    private static String sUser = "";

    /** 医生在 MZJH 的状态（MzjhUserRespVO），以 callBack.next(what, data) 返回 */
    public static void getCAStatus(int what, CallBack callBack) {
        EmpowerEntity entity = new EmpowerEntity();
        String doctorId = VertifyDataUtil.getInstance().getDoctorId();
        // A missing doctor id becomes -1, and a non-numeric id makes parseLong throw
        // NumberFormatException.
        entity.setDoctorId(doctorId == null || doctorId.isEmpty() ? -1 : Long.parseLong(doctorId));
        entity.setOrganId(VertifyDataUtil.getInstance().getHospitalId());
        new MZJHModel().getMzjhUserInfo(what, entity, callBack);
    }

    /** 以授权码与医生身份打开签名密钥 */
    public static PinVerifier getInstance(Activity activity, String authCode, UserInfo userInfo) {
        // A null user or a null mobile resets the stored user rather than keeping the previous
        // one.
        sUser = userInfo == null || userInfo.getMobile() == null ? "" : userInfo.getMobile();
        return new PinVerifier();
    }

    public static MKeyApi getMKeyApi() {
        return MKeyApi.of(sUser);
    }

    /** 校验签名密码 */
    public static class PinVerifier {
        public void verifyPin(String pin, MKeyApiCallback callback) {
            // The key is looked up by the stored user at call time, so a later getInstance call
            // changes which key is checked.
            MKeyApi.of(sUser).verifyPin(pin, callback);
        }
    }
}
