/*
 * Keeps the doctor's login data and profile in one private SharedPreferences file. The login
 * result and the profile are stored as Gson JSON strings and parsed again on every read. The
 * token, account id, status flags, selected team and bank fields are stored as plain values. Most
 * getters derive from the parsed objects and fall back to an empty string, zero or null when
 * nothing is saved. Saving a non-null login also starts the IM login through UserSignProvider,
 * which reads the login back from this same store.
 */
package com.soldenia.common.byh.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.soldenia.common.byh.entity.ExpertInfoEntity;
import com.soldenia.common.byh.entity.response.LoginSuccess;
import com.soldenia.common.byh.provider.UserSignProvider;

import java.util.List;

/**
 * 登录数据与医生资料，保存在 SharedPreferences 中
 */
public class VertifyDataUtil {

    private static final String SP_NAME = "vertify_data";
    /**
     * The token, account id and account status keys are also written by setLoginData, so a later
     * login overwrites values set through their own setters.
     */
    private static final String KEY_LOGIN = "login_data";
    private static final String KEY_DOC_DETAIL = "doc_detail";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_ACCOUNT_ID = "account_id";
    private static final String KEY_ACCOUNT_STATUS = "account_status";
    private static final String KEY_INFO_CHECK = "info_check";
    private static final String KEY_VERTIFY_STATUS = "vertify_status";
    private static final String KEY_FURTHER_AUTH = "further_auth";
    private static final String KEY_SELECT_TEAM = "select_team";
    private static final String KEY_BANK = "bank";
    private static final String KEY_BANK_NO = "bank_no";

    /**
     * Created and replaced only inside the synchronized getInstance.
     */
    private static VertifyDataUtil sInstance;

    /**
     * Always the application context; getInstance compares it to decide whether the cached
     * instance still fits.
     */
    private final Context mContext;
    private final SharedPreferences mSp;
    /**
     * One Gson instance serves both stored JSON values, the login and the profile.
     */
    private final Gson mGson = new Gson();

    private VertifyDataUtil(Context context) {
        mContext = context;
        mSp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Any context is turned into its application context first, so an Activity passed in is never
     * held. A new instance is made only on first use or when the application context differs.
     * Synchronized so that two threads cannot create separate instances.
     */
    public static synchronized VertifyDataUtil getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (sInstance == null || sInstance.mContext != app) {
            sInstance = new VertifyDataUtil(app);
        }
        return sInstance;
    }

    public static VertifyDataUtil getInstance() {
        return getInstance(Utils.getApp());
    }

    public void setLoginData(LoginSuccess loginSuccess) {
        // The login JSON is written even for null; Gson writes the text null, which getLoginData
        // parses back to null. The token, account id and status then keep their old values.
        SharedPreferences.Editor editor = mSp.edit().putString(KEY_LOGIN, mGson.toJson(loginSuccess));
        if (loginSuccess != null) {
            editor.putString(KEY_TOKEN, loginSuccess.getToken())
                    .putString(KEY_ACCOUNT_ID, loginSuccess.getAccountId())
                    .putInt(KEY_ACCOUNT_STATUS, loginSuccess.getAccountStatus());
        }
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the IM login below already reads the new login.
        editor.apply();
        // 登录保存后（密码、验证码、微信登录）用其签名登录即时通讯
        if (loginSuccess != null) {
            // Runs on the calling thread, with no follow-up action.
            UserSignProvider.getInstance().reqTecentUserSign(null);
        }
    }

    public LoginSuccess getLoginData() {
        // Parses on every call, so each call returns a new object, and edits to it are not stored;
        // with nothing saved, Gson gets a null string and returns null.
        return mGson.fromJson(mSp.getString(KEY_LOGIN, null), LoginSuccess.class);
    }

    public boolean hasLogin() {
        // Requires both parsable login data and a non-empty token; after setLoginData(null), this
        // is false even though the old token is still stored.
        return getLoginData() != null && !TextUtils.isEmpty(getToken());
    }

    public LoginSuccess.DoctorLoginInfoBean getDoctorLoginInfo() {
        LoginSuccess loginData = getLoginData();
        return loginData == null ? null : loginData.getDoctorLoginInfo();
    }

    public String getDoctorId() {
        LoginSuccess.DoctorLoginInfoBean info = getDoctorLoginInfo();
        // Empty only when the login or its doctor info is missing; otherwise the doctor info's id
        // is returned as it is.
        return info == null ? "" : info.getDoctorId();
    }

    /** 医生姓名；资料未取到时为空 */
    public String getDocName() {
        ExpertInfoEntity.UserInfoVOBean info = getUserInfo();
        return info == null || info.getName() == null ? "" : info.getName();
    }

    /** 医生头像：登录信息中的，否则资料中的 */
    public String getHeaderIcon() {
        LoginSuccess loginData = getLoginData();
        // A non-null login portrait wins even when it is empty; only a null one falls through to
        // the profile's portrait.
        if (loginData != null && loginData.getHeadPortrait() != null) return loginData.getHeadPortrait();
        ExpertInfoEntity.UserInfoVOBean info = getUserInfo();
        return info == null || info.getHeadPortrait() == null ? "" : info.getHeadPortrait();
    }

    public String getAppCode() {
        LoginSuccess.DoctorLoginInfoBean info = getDoctorLoginInfo();
        // Comes from the login data; an empty result means HosNodeFactory gives no IM service.
        return info == null || info.getAppCode() == null ? "" : info.getAppCode();
    }

    public String getUserId() {
        LoginSuccess loginData = getLoginData();
        return loginData == null ? "" : loginData.getUserId();
    }

    public String getAccountNo() {
        LoginSuccess loginData = getLoginData();
        return loginData == null ? "" : loginData.getAccountNo();
    }

    public String getToken() {
        // Empty when no token was ever stored.
        return mSp.getString(KEY_TOKEN, "");
    }

    public void setToken(String token) {
        // Writes only the token key; the token inside the stored login JSON is left unchanged.
        mSp.edit().putString(KEY_TOKEN, token).apply();
    }

    public String getAccountId() {
        return mSp.getString(KEY_ACCOUNT_ID, "");
    }

    public void setAccountId(String accountId) {
        mSp.edit().putString(KEY_ACCOUNT_ID, accountId).apply();
    }

    public int getAcountStatus() {
        // 0 when no status was ever stored.
        return mSp.getInt(KEY_ACCOUNT_STATUS, 0);
    }

    public void setAccountStatus(int accountStatus) {
        mSp.edit().putInt(KEY_ACCOUNT_STATUS, accountStatus).apply();
    }

    public void setDocDetailInfo(ExpertInfoEntity expertInfoEntity) {
        // Read back by getExpertInfo, getUserInfo, getRealOrganId and getTeamData, each of which
        // parses the JSON again.
        mSp.edit().putString(KEY_DOC_DETAIL, mGson.toJson(expertInfoEntity)).apply();
    }

    public ExpertInfoEntity getExpertInfo() {
        return mGson.fromJson(mSp.getString(KEY_DOC_DETAIL, null), ExpertInfoEntity.class);
    }

    public void setInfoCheck(Boolean check) {
        // Both null and false are stored as false.
        mSp.edit().putBoolean(KEY_INFO_CHECK, Boolean.TRUE.equals(check)).apply();
    }

    public boolean getInfoCheck() {
        return mSp.getBoolean(KEY_INFO_CHECK, false);
    }

    public void setVertifyStatus(int status) {
        mSp.edit().putInt(KEY_VERTIFY_STATUS, status).apply();
    }

    public int getVertifyStatus() {
        return mSp.getInt(KEY_VERTIFY_STATUS, 0);
    }

    public ExpertInfoEntity.UserInfoVOBean getUserInfo() {
        ExpertInfoEntity expert = getExpertInfo();
        // Null when no profile has been saved.
        return expert == null ? null : expert.getUserInfoVO();
    }

    /** 医生资料中的执业机构；资料未取到时为空 */
    public String getRealOrganId() {
        ExpertInfoEntity expert = getExpertInfo();
        // Walks from the profile to its account login response and then to its doctor info; any
        // missing level gives an empty string. Unlike getAppCode, this reads the profile, not the
        // login data.
        if (expert == null || expert.getCloudAccountLoginRespVO() == null
                || expert.getCloudAccountLoginRespVO().getDoctorLoginInfo() == null) {
            return "";
        }
        String organId = expert.getCloudAccountLoginRespVO().getDoctorLoginInfo().getOrganId();
        return organId == null ? "" : organId;
    }

    /** 医生所在医院名称；资料未取到时为空 */
    public String getHosName() {
        ExpertInfoEntity.UserInfoVOBean info = getUserInfo();
        return info == null ? "" : info.getHospitalName();
    }

    /** 执业机构 id（字符串形式） */
    public String getOrganId() {
        return getRealOrganId();
    }

    public long getHospitalId() {
        String organId = getRealOrganId();
        // An empty organ id maps to 0; otherwise the id must be a decimal number, so "1024" gives
        // 1024.
        return TextUtils.isEmpty(organId) ? 0 : Long.parseLong(organId);
    }

    public List<ExpertInfoEntity.DoctorTeamDetailVOBean> getTeamData() {
        ExpertInfoEntity expert = getExpertInfo();
        // Null, not an empty list, when no profile has been saved.
        return expert == null ? null : expert.getDoctorTeamDetailVO();
    }

    public int getSelectTeamId() {
        // 0 until updateSelectTeamId stores a team.
        return mSp.getInt(KEY_SELECT_TEAM, 0);
    }

    public void setFurtherAuth(boolean furtherAuth) {
        mSp.edit().putBoolean(KEY_FURTHER_AUTH, furtherAuth).apply();
    }

    /** 登录医生的用户 id（医生 id） */
    public String getLoginUserId() {
        return getDoctorId();
    }

    public void updateSelectTeamId(int teamId) {
        mSp.edit().putInt(KEY_SELECT_TEAM, teamId).apply();
    }

    public void putBank(String bank) {
        mSp.edit().putString(KEY_BANK, bank).apply();
    }

    public void putBankNo(String bankNo) {
        mSp.edit().putString(KEY_BANK_NO, bankNo).apply();
    }
}
