/*
 * Collects the fixed strings and integers of a mobile signing client into nested interfaces, each
 * used only as a namespace: server request paths, status, error and response codes, storage and
 * Bundle keys, asset page locations, user-facing messages, certificate policy terms and plugin
 * entry points. Interface fields are implicitly public static final, so callers read them as
 * CossConstants.Group.NAME without creating anything. Every value except OFFLINE_SIGN_CACHE_DIR is
 * a compile-time constant, which Java copies into each class that reads it, so changing such a
 * value only takes effect in callers that are recompiled. Some values appear in two groups (two
 * status integers, the four offline certificate keys), and nothing but retyping keeps those copies
 * equal.
 */
package cn.org.bjca.signet.coss.component.core.constants;

import cn.org.bjca.signet.coss.component.core.utils.HashUtils;

/**
 *
 * 常量定义类
 */

public interface CossConstants {
    /**
     * Nine distinct upper-case two-letter strings; they are held as strings, not an enum, so a
     * value compared against them must match exactly, including case.
     */
    interface CityCode {
        String CODE_HK = "HK";
        String CODE_HZ = "HZ";
        String CODE_JG = "JG";
        String CODE_JI = "JI";
        String CODE_SF = "SF";
        String CODE_WZ = "WZ";
        String CODE_JL = "JL";
        String CODE_SB = "SB";
        String CODE_SG = "SG";
    }

    /**
     * Paths come in two shapes: relative ones such as "m2/selfreg" or "m/reactive" with no leading
     * slash, and absolute ones beginning "/mobile/v1/", so a new path should follow the shape of
     * the endpoint family it joins. OFFLINE_SIGN_CACHE_DIR at the end is not a constant
     * expression: it is computed by HashUtils.hash when this interface is first initialized, is
     * not copied into callers, and makes loading ApiPath depend on HashUtils.
     */
    interface ApiPath {
        String SELF_REG = "m2/selfreg";
        String ACTIVE_DEVICE = "m2/activedevice";
        String GEN_KEY = "/mobile/v1/genkey";
        String REQ_CERT = "/mobile/v1/reqcert";
        String USER_LOGIN = "/mobile/v1/userlogin";
        String PRE_CHECK = "m2/precheck";
        String REG_WITH_AUTH_CODE = "/mobile/v1/regwithauthcode";
        String CHECK_PIN = "m2/checkpin";
        String COLLECT_SIGN_IMAGE = "/mobile/v1/collectSignImage";
        String GET_USER_KEY_STATE = "m2/getuserkeystate";
        String REG_WITH_USER_ACCOUNT = "m2/regwithuseraccount";
        String REACTIVE = "m/reactive";
        String UPLOAD_FILE = "m2/uploadfile";
        String GET_DEVICE_LIST = "m2/getdevicelist";
        String REMOVE_USER_DEVICE = "m2/removeuserdevice";
        String GET_ENTERPRISE_SEAL = "m2/getenterpriseseal";
        String GET_ENTERPRISE_SEAL_IMAGE = "m2/getenterprisesealimage";
        String REQ_CHALLENGE_SIGN = "m2/reqchallengesign";
        String GET_APP_POLICY = "m2/getapppolicy";
        String REQ_LOCAL_CERT = "m2/reqlocalcert";
        String RECORD_LOCAL_SIGN_DATA = "m2/recordlocalsigndata";
        String UPLOAD_LIVE_IMAGE = "m2/uploadliveimage";
        String GET_APP_CONFIG = "m2/getappconfig";
        String SIGN_DOCU_INIT = "m2/signdocuinit";
        String SIGN_DOCU_FINISH = "m2/signdocufinish";
        String ADD_SIGN_DATA_JOB = "m2/addsigndatajob";
        /**
         * GET_SIGN_DATA, SIGN_DATA and SIGN_DATA_FINISH use the "m/" prefix, while
         * SIGN_DATA_FINISH_M2 has the same tail under "m2/", so the two finish paths are separate
         * strings that differ only by prefix.
         */
        String GET_SIGN_DATA = "m/getsigndata";
        String SIGN_INIT = "/mobile/v1/signinit";
        String SIGN_FINISH = "/mobile/v1/signfinish";
        String SIGN_DATA = "m/signdata";
        String SIGN_DATA_FINISH_M2 = "m2/signdatafinish";
        String SIGN_DATA_FINISH = "m/signdatafinish";
        String REPORT_BUG = "m/reportbug";//异常上报
        String GET_SIGN_DATA_LIST = "/mobile/v1/getSignDataList";
        String UPDATE_PER_AUTO_SIGN_REGION = "/mobile/v1/updatePerAutoSignRegion";

        String CHALLENGE_PIN = "/mobile/v1/challengePin";
        String REG_WITH_AUTH_CODE_WITH_IDEN_VERIFY = "/mobile/v1/regWithAuthCodeWithIdenVerify";
        String GET_SIGN_IMAGE = "/mobile/v1/getSignImage";
        String BATCH_SIGN_FINISH = "/mobile/v1/batchSignFinish";
        String ASK_FOR_CERT = "/mobile/v1/askForCert";
        String AUTHENTICATION = "/mobile/v1/authentication";
        String SIGN_CONFIRM = "/mobile/v1/signConfirm";
        String GET_SIGN_LOCATION = "m2/getsignlocation";// 获取签章坐标
        /**
         * Integer statuses mixed in with the path strings; STATUS_OK is 200 and each other name
         * repeats its own value, so the value cannot change without the name going stale.
         * STATUS_89004041 and STATUS_89004042 are also defined in CertStatus with the same
         * numbers.
         */
        int STATUS_89004042 = 89004042;
        int STATUS_89004041 = 89004041;
        int STATUS_89000001 = 89000001;
        int STATUS_OK = 200;
        int STATUS_89005024 = 89005024;
        int STATUS_89005025 = 89005025;
        int STATUS_89005010 = 89005010;
        String UPLOAD_ID_CARD_IMAGE = "m2/uploadidcardimage"; //上传证件图片
        // 由两个固定字符串的摘要前缀拼成的离线签名缓存目录
        String OFFLINE_SIGN_CACHE_DIR = "/" + HashUtils.hash("VENDOR".getBytes()).substring(0, 4) + "/" + HashUtils.hash("offlineSignCache".getBytes()).substring(0, 6);
    }

    /**
     * Flags are written in hex so the leading digit groups them (0x6, 0x4, 0x2, 0x5) and the low
     * digits count within a group; the 0x6 group has 1, 2, 4 and 5 but no 3.
     */
    interface SignetFlags {
        /**
         * A bare host name with no scheme, port or path.
         */
        String DOMAIN = "service.example";

        int FLAG_60000001 = 0x60000001;
        int FLAG_60000002 = 0x60000002;
        int FLAG_60000004 = 0x60000004;
        int FLAG_60000005 = 0x60000005;

        int FLAG_40000001 = 0x40000001;
        int FLAG_40000002 = 0x40000002;
        int FLAG_40000003 = 0x40000003;
        int FLAG_40000004 = 0x40000004;
        int FLAG_40000005 = 0x40000005;

        int FLAG_20000001 = 0x20000001;
        int FLAG_20000002 = 0x20000002;
        int FLAG_20000003 = 0x20000003;
        int FLAG_20000004 = 0x20000004;
        int FLAG_50000001 = 0x50000001;
        int FLAG_50000002 = 0x50000002;
        int FLAG_50000003 = 0x50000003;
        int FLAG_50000004 = 0x50000004;
        int FLAG_50000005 = 0x50000005;

    }

    /**
     * PRIVACY_INTRO ends in a newline, so text appended to it starts on a new line;
     * PRIVACY_AGREE_HINT has no trailing newline.
     */
    interface PrivacyText {
        String PRIVACY_INTRO = "感谢您使用协同签名服务。以下政策将帮助您了解协同签名收集、使用、保存、共享您的个人信息的情况，以及您所享有的相关权利。\n";
        String PRIVACY_AGREE_HINT = "请您阅读个人信息保护政策和用户服务协议，点击“同意”后开始接受我们的服务。";
    }

    interface PageUrl {

        String OLD_USER_PAGE = "file:///android_asset/CossPages/olduser.html";
        String OLD_USER_EN_PAGE = "file:///android_asset/CossPages/olduseren.html";
        String ACTIVE_PIN_PAGE = "file:///android_asset/CossPages/active_pin.html";
        String ACTIVE_NO_PIN_PAGE = "file:///android_asset/CossPages/active_nopin.html";
        String INPUT_PHONE_NUM_PAGE = "file:///android_asset/CossPages/inputPhoneNum.html";
        String SIGN_SETTING_PAGE = "file:///android_asset/CossPages/signSetting.html";
        String CONFIRM_ID_PAGE = "file:///android_asset/CossPages/confirmID.html";
    }

    /**
     * Every value here is identical to its field name, so a field can be renamed freely, but
     * changing the string value would stop it from matching entries already saved under the old
     * key.
     */
    interface StorageKey {

        String KEY_USER_LIST = "KEY_USER_LIST";
        String KEY_SEED_RANDOM = "KEY_SEED_RANDOM";
        /**
         * Offline keys and certificates form a grid of algorithm (RSA, SM2) by use (sign, login),
         * so adding an algorithm means adding both a KEY_ and a CERT_ entry for each use; the
         * CERT_OFFLINE_ strings are repeated in CertPolicyKey.
         */
        String KEY_OFFLINE_SIGN_RSA = "KEY_OFFLINE_SIGN_RSA";
        String KEY_OFFLINE_LOGIN_RSA = "KEY_OFFLINE_LOGIN_RSA";
        String KEY_OFFLINE_SIGN_SM2 = "KEY_OFFLINE_SIGN_SM2";
        String KEY_OFFLINE_LOGIN_SM2 = "KEY_OFFLINE_LOGIN_SM2";
        String CERT_OFFLINE_SIGN_RSA = "CERT_OFFLINE_SIGN_RSA";
        String CERT_OFFLINE_LOGIN_RSA = "CERT_OFFLINE_LOGIN_RSA";
        String CERT_OFFLINE_SIGN_SM2 = "CERT_OFFLINE_SIGN_SM2";
        String CERT_OFFLINE_LOGIN_SM2 = "CERT_OFFLINE_LOGIN_SM2";

        //签名私钥
        String KEY_SIGN_RSA = "KEY_SIGN_RSA";
        String KEY_SIGN_SM2 = "KEY_SIGN_SM2";
        //登录私钥
        String KEY_LOGIN_RSA = "KEY_LOGIN_RSA";
        String KEY_LOGIN_SM2 = "KEY_LOGIN_SM2";
        /**
         * Unlike its neighbours, KEY_LOGIN_RANDOM has no RSA or SM2 variant.
         */
        String KEY_LOGIN_RANDOM = "KEY_LOGIN_RANDOM";
        //签名证书
        String RSA_SIGN_CERT = "RSA_SIGN_CERT";
        String SM2_SIGN_CERT = "SM2_SIGN_CERT";
        //登录证书
        String RSA_LOGIN_CERT = "RSA_LOGIN_CERT";
        String SM2_LOGIN_CERT = "SM2_LOGIN_CERT";

        String KEY_USER_NAME_INFO = "KEY_USER_NAME_INFO";
        String KEY_USER_MOBILE = "KEY_USER_MOBILE";
        String KEY_USER_IDNUM_INFO = "KEY_USER_IDNUM_INFO";
        String KEY_FINGER_IV = "KEY_FINGER_IV";
        String KEY_FINGER_ENC_RESULT = "KEY_FINGER_ENC_RESULT";

        String KEY_ACCESS_TOKEN = "KEY_ACCESS_TOKEN";
        String KEY_USER_NAME = "KEY_USER_NAME";
        String KEY_SIGN_IMAGE = "KEY_SIGN_IMAGE";

        //app的策略
        String APP_POLICY = "APP_POLICY";
    }

    /**
     * Keys for Android Bundle extras; as in StorageKey, each value equals its field name, and the
     * writer and the reader of an extra must both use the same constant or the reader gets nothing
     * back.
     */
    interface BundleKey {
        String BUNDLE_KEY_PIN = "BUNDLE_KEY_PIN";
        String BUNDLE_KEY_LIVEACTION_NUMBER = "BUNDLE_KEY_LIVEACTION_NUMBER";
        String BUNDLE_KEY_GEN_CERT_PIN = "BUNDLE_KEY_GEN_CERT_PIN";
        String BUNDLE_SIGN_LIST_INFO = "BUNDLE_SIGN_LIST_INFO";
        String BUNDLE_BATCH_LIST_INFO = "BUNDLE_BATCH_LIST_INFO";
        String BUNDLE_KEY_SIGNIMGID = "BUNDLE_KEY_SIGNIMGID";
        String BUNDLE_AUTO_SIGN_TIME = "BUNDLE_AUTO_SIGN_TIME";
        String BUNDLE_KEY_CARD_TYPE = "BUNDLE_KEY_CARD_TYPE";//证件类型
        String BUNDLE_KEY_ACTIVE_CODE = "BUNDLE_KEY_ACTIVE_CODE";//激活码
        String BUNDLE_KEY_REQ_CODE = "BUNDLE_KEY_REQ_CODE";//申请码
        String BUNDLE_KEY_FINDBACK_BY_SIGNET = "BUNDLE_KEY_FINDBACK_BY_SIGNET";

        String BUNDLE_KEY_USER_NAME = "BUNDLE_KEY_USER_NAME";
        String BUNDLE_KEY_USER_CARDNUMBER = "BUNDLE_KEY_USER_CARDNUMBER";//证件号码
        String BUNDLE_KEY_ENTER_ORG = "BUNDLE_KEY_ENTER_ORG";//企业名称
        String BUNDLE_KEY_MSSP_ID = "BUNDLE_KEY_MSSP_ID";
        String BUNDLE_KEY_SIGN_ID = "BUNDLE_KEY_SIGN_ID";
        String BUNDLE_KEY_ANONYMOUS_ID = "BUNDLE_KEY_ANONYMOUS_ID";
        String BUNDLE_KEY_ANONYMOUS_AUTHCODE = "BUNDLE_KEY_ANONYMOUS_AUTHCODE";
        String BUNDLE_KEY_ADD_SIGN_ALGO = "BUNDLE_KEY_ADD_SIGN_ALGO";
        String BUNDLE_KEY_ADD_SIGN_DATATYPE = "BUNDLE_KEY_ADD_SIGN_DATATYPE";
        String BUNDLE_KEY_ADD_SIGN_TYPE = "BUNDLE_KEY_ADD_SIGN_TYPE";
        String BUNDLE_KEY_ADD_MEMO = "BUNDLE_KEY_ADD_MEMO";
        String BUNDLE_KEY_DOCU_ID = "BUNDLE_KEY_DOCU_ID";
        String BUNDLE_KEY_DOCU_IMAGE = "BUNDLE_KEY_DOCU_IMAGE";
        String BUNDLE_KEY_IDCARD_POSPIC_FIELD = "BUNDLE_KEY_IDCARD_POSPIC_FIELD"; //身份证正面照字段
        String BUNDLE_KEY_IDCARD_NEGPIC_FIELD = "BUNDLE_KEY_IDCARD_NEGPIC_FIELD"; //身份证反面照字段
        String BUNDLE_KEY_USER_MOBILE = "BUNDLE_KEY_USER_MOBILE";
        String BUNDLE_KEY_OFFLINE_SIGN_TEXT = "BUNDLE_KEY_OFFLINE_SIGN_TEXT";
        String BUNDLE_KEY_IMAGEID = "BUNDLE_KEY_IMAGEID";
        String BUNDLE_KEY_DEVICE_ID = "BUNDLE_KEY_DEVICE_ID";
    }

    /**
     * User-facing texts in Chinese; NOT_FOUND is the only code-style ASCII string among them, and
     * EXCEPTION_PREFIX ends with a colon so detail can be appended directly after it.
     */
    interface Message {

        String SUCCESS = "成功";
        String PARAM_EMPTY = "参数不能为空";
        String USER_CANCEL = "用户取消操作";
        String NETWORK_UNAVAILABLE = "网络不可用，请检查网络设置";
        String PRE_VERIFY_FAILED = "预验证信息失败";
        String EXCEPTION_PREFIX = "异常:";
        String PARAM_ERROR = "参数异常";
        String USER_NOT_EXIST = "用户不存在或已注销";
        String USER_NOT_ACTIVE = "用户未激活";
        String USER_FROZEN = "用户被冻结";
        String DEVICE_CERT_REVOKED = "用户设备证书已注销";
        String SMS_CODE_ERROR = "短信验证码错误";
        String NO_LOCAL_CERT = "本地无证书";
        String FINGERPRINT_NOT_SUPPORTED = "设备不支持指纹";
        String NO_FINGERPRINT_ENROLLED = "设备内无指纹";
        String CAMERA_UNAVAILABLE = "请保证相机功能正常且权限开启";
        String CERT_NOT_GENERATED = "证书尚未生成,请等待证书导入";
        String PRIVACY_NOT_ACCEPTED = "用户不接受隐私协议，功能无法正常执行";

        String CERT_PIN_DOWNLOAD_UNSUPPORTED = "证书为传pin下载，暂不支持该接口";
        String CERT_EXPIRED_OVER_ONE_MONTH = "证书过期超过一个月，请去重新下载证书";
        String CERT_EXPIRED = "证书已过期，请更新证书";
        String CERT_NOT_IMPORTED = "操作失败，证书未导入，请等待证书导入";

        String FACE_RECOGNITION_UNSUPPORTED = "目前暂不支持人脸识别方式";

        /**
         * The bounds these two texts state (page number and count above 0, time within 0 to 86400)
         * are written only in the text; any check that shows them has to use the same limits for
         * the message to be accurate.
         */
        String PAGE_PARAMS_INVALID = "页码和条数必须大于0";
        String NOT_FOUND = "ERR_404_NOT_FOUND";
        String TIME_PARAM_OUT_OF_RANGE = "时间参数需在0-86400之间";

    }

    interface UserActiveType {
        String ACTIVE_USER = "ActiveUser";
        String ACTIVE_ENTERPRISE = "ActiveEnterprise";
        @Deprecated
        String ACTIVE_ENTERPRISE_OPERATOR = "ActiveEnterpriseOperator";
        String ACTIVE_ANONY_USER = "ActiveAnonyUser";
    }

    interface ReviewResult {
        String ACCEPTED = "ACCEPTED";
        String REJECT = "REJECT";
    }

    /**
     * EXPIRED_LESS_THAN_ONE_MONTH holds the text "EXPERIED_LESS_THAN_ONE_MONTH", which is spelled
     * differently from the field name, so comparisons should use the constant rather than retyping
     * either spelling.
     */
    interface CertStatus {
        int STATUS_89004041 = 89004041;
        int STATUS_89004042 = 89004042;
        String TEMPORARY = "TEMPORARY";
        String EXPIRED_LESS_THAN_ONE_MONTH = "EXPERIED_LESS_THAN_ONE_MONTH"; //证书过期小于一个月
    }

    /**
     * Plugin classes and methods are named as strings, not class literals, so this file compiles
     * whether or not those plugin classes are present, and renaming or moving a plugin class or
     * method is not caught by the compiler.
     */
    interface PluginInvoke {
        String SEAL_API_CLASS = "cn.org.bjca.signet.component.seal.activity.SignetSealApi";
        String USE_SEAL_FUNC_INVOKE = "useSealFuncInvoke";
        String USE_SEAL_PICTURE_FUNC_INVOKE = "useSealPictureFuncInvoke";

        String LIVE_CHECK_API_CLASS = "cn.org.bjca.livecheckplugin.LiveCheckApi";
        String START_LIVE_CHECK_INVOKE = "startLiveCheckInvoke";

        String OCR_API_CLASS = "cn.org.bjca.signet.component.ocr.activity.SignetOcrApi";
        String USE_OCR_FUNC_INVOKE = "useOcrFuncInvoke";

        String QR_API_CLASS = "cn.org.bjca.signet.component.qr.activity.SignetQrApi";
        String USE_QR_FUNC_INVOKE = "useQrFuncInvoke";
    }


    /**
     * Hex literals; 0x100 is 256 and 0x101 is 257 in decimal, which matters when comparing them
     * with numbers shown in decimal.
     */
    interface FlagCode {
        int FLAG_100 = 0x100;
        int FLAG_101 = 0x101;
        int FLAG_1000102 = 0x1000102;
        int FLAG_1000103 = 0x1000103;

    }
    /**
     * Every value equals its field name, so the strings can be matched directly against the field
     * names.
     */
    interface DeviceUserState {
        String MOBILE_CHANGED = "MOBILE_CHANGED";
        String NEW_USER = "NEW_USER";
        String USER_GEN_KEY = "USER_GEN_KEY";
        String OLD_DEVICE = "OLD_DEVICE";
        String REPLACE_DEVICE = "REPLACE_DEVICE";
        String NO_USER = "NO_USER";
        String WAITING = "WAITING";
        String ADD_DEVICE = "ADD_DEVICE";
        String AUTHCODE_RIGHT = "AUTHCODE_RIGHT";
    }

    /**
     * Cancel means different things in the two prompts: with ABOUT_TO_EXPIRE the operation
     * continues without an update, with ALREADY_EXPIRED it stops; the code that shows a prompt
     * must act the way its text says.
     */
    interface CertExpiryPrompt {
        String ABOUT_TO_EXPIRE = "证书即将到期，确认将继续执行操作并更新证书，取消将继续执行操作但不更新证书";
        String ALREADY_EXPIRED = "证书已经过期，确认将更新证书并执行后续操作，取消将停止操作";
    }

    interface UpdateState {
        String UPDATING = "UPDATING";
        String UPDATED = "UPDATED";
        String UPDATING_FAILED = "UPDATING_FAILED";
    }
    /**
     * Mixes several kinds of term in one namespace: policy keys, PIN modes, key algorithms,
     * certificate uses, digest names and data forms. CERT_OFFLINE_ values are the same strings as
     * in StorageKey, so either constant yields an equal string.
     */
    interface CertPolicyKey {
        String CERT_POLICY_COUNT = "CERT_POLICY_COUNT";
        String CERT_POLICY = "CERT_POLICY";

        String USE_PIN = "USE_PIN";
        String NO_PIN = "NO_PIN";

        String RSA = "RSA";
        String SM2 = "SM2";

        String SIGN = "SIGN";
        String AUTH = "AUTH";
        String COORDINATION = "COORDINATION";
        String SOFT_CERT = "SOFT_CERT";
        String AUTHORIZE = "AUTHORIZE";

        String CERT_OFFLINE_SIGN_RSA = "CERT_OFFLINE_SIGN_RSA";
        String CERT_OFFLINE_LOGIN_RSA = "CERT_OFFLINE_LOGIN_RSA";
        String CERT_OFFLINE_SIGN_SM2 = "CERT_OFFLINE_SIGN_SM2";
        String CERT_OFFLINE_LOGIN_SM2 = "CERT_OFFLINE_LOGIN_SM2";

        String SHA1 = "SHA1";
        String SHA256 = "SHA256";
        String SM3 = "SM3";

        String TEXT = "TEXT";
        String HASH = "HASH";
        String CLEAR_DATA = "CLEAR_DATA";
    }

    /**
     * Unlike most groups these values are camel-case ("ReqCertWithPin"), so they do not equal
     * their field names and must be compared by exact text.
     */
    interface CertRequestType {
        String REQ_CERT_WITH_PIN = "ReqCertWithPin";
        String REQ_CERT_WITHOUT_PIN = "ReqCertWithoutPin";
        String CERT_WITHOUT_REQ_TYPE = "CertWithoutReqType";
    }

    interface CertUpdateStatus {
        String CERT_UPDATE = "CERT_UPDATE";       //本地证书有更新
        String CERT_NOT_UPDATE = "CERT_NOT_UPDATE";   //本地证书未更新
        String NO_UPDATE_STATUS = "NO_UPDATE_STATUS";  //没有更新状态
    }

    interface AccountType {
        String PERSONAL = "PERSONAL";   //个人账户
        String ENTERPRISE = "ENTERPRISE"; //企业账户
    }

    /**
     * The first five prefixes end in an underscore so an appended id stays separated, for example
     * DOCU_PREFIX + "123" gives "DOCU_123". PNG_BASE64_PREFIX is a data URI header: putting it
     * before base64-encoded PNG bytes gives a URL an image view or WebView can load inline.
     */
    interface DocumentPrefix {
        String ENDOCG_PREFIX = "ENDOCG_";
        String DOCU_PREFIX = "DOCU_";
        String ENA_PREFIX = "ENA_";
        String SD_PREFIX = "SD_";
        String SDG_PREFIX = "SDG_";
        String PNG_BASE64_PREFIX = "data:image/png;base64,";
    }

    /**
     * Codes are strings of "0x" plus eight upper-case hex digits, so they must be compared with
     * equals and case matters: "0x8000100d" does not equal ERR_8000100D.
     */
    interface ErrorCode {
        /**
         * 成功码
         */
        String SUCCESS = "0x00000000";
        String ERR_12200001 = "0x12200001";
        String ERR_81400007 = "0x81400007";
        String ERR_11000001 = "0x11000001";
        String ERR_81400009 = "0x81400009";
        String ERR_12200000 = "0x12200000";
        String ERR_81400008 = "0x81400008";
        String ERR_18000002 = "0x18000002";
        String ERR_81400010 = "0x81400010";
        String ERR_81100002 = "0x81100002";
        String ERR_81400011 = "0x81400011";
        String ERR_80001003 = "0x80001003";
        String ERR_81800007 = "0x81800007";
        String ERR_81200001 = "0x81200001";
        String ERR_81800008 = "0x81800008";
        String ERR_12100000 = "0x12100000";
        String ERR_12700041 = "0x12700041";
        String ERR_14100001 = "0x14100001";
        String ERR_8000100D = "0x8000100D";
        String ERR_8000100C = "0x8000100C";
        String ERR_8000100E = "0x8000100E";
        String ERR_80001008 = "0x80001008";
        String ERR_80001012 = "0x80001012";
        String ERR_14300001 = "0x14300001";
        String ERR_8000300A = "0x8000300A";
        String ERR_80004004 = "0x80004004";
        String ERR_8000402C = "0x8000402C";
        String ERR_80001009 = "0x80001009";
        String ERR_14200004 = "0x14200004";
        String ERR_14200007 = "0x14200007";
        String ERR_14200008 = "0x14200008";
        String ERR_14200009 = "0x14200009";
        String ERR_14200010 = "0x14200010";
        String ERR_81400003 = "0x81400003";
        String ERR_14100002 = "0x14100002";
        String ERR_81400004 = "0x81400004";
        String ERR_81400005 = "0x81400005";
        String ERR_81400006 = "0x81400006";
    }

    /**
     * FAILURE is -1, outside the positive range of every other code here.
     */
    interface ResponseCode {
        int FAILURE = -1;
        int CODE_2001 = 2001;
        int CODE_2002 = 2002;
    }

    /**
     * All values are distinct compile-time int constants, so any set of them can be case labels in
     * one switch; adding a duplicate value would make such a switch fail to compile.
     */
    interface ServerCode {
        int CODE_2202 = 2202;
        int CODE_3003 = 3003;
        int CODE_1005 = 1005;
        int CODE_1003 = 1003;
        int CODE_1004 = 1004;
        int CODE_1012 = 1012;

        int CODE_1015 = 1015;
        int CODE_1020 = 1020;
        int CODE_1007 = 1007;
        int CODE_1011 = 1011;
        int CODE_1002 = 1002;
        int CODE_3004 = 3004;
        int CODE_3005 = 3005;

        int CODE_1008 = 1008;
        int CODE_3002 = 3002;
        int CODE_4002 = 4002;

        int CODE_1001 = 1001;
        int CODE_1009 = 1009;
        int CODE_1036 = 1036;
        int CODE_1042 = 1042;

        int CODE_4001 = 4001;
        int CODE_4003 = 4003;
        int CODE_4004 = 4004;
        int CODE_4005 = 4005;
        int CODE_4006 = 4006;

        int CODE_1031 = 1031;

        int CODE_1032 = 1032;

        int CODE_1033 = 1033;
        int CODE_1010 = 1010;

        int CODE_1013 = 1013;

        int CODE_1050 = 1050;

        int CODE_1051 = 1051;
        int CODE_1052 = 1052;
        int CODE_1060 = 1060;
        int CODE_1061 = 1061;
        int CODE_1062 = 1062;
        int CODE_1063 = 1063;
        int CODE_1064 = 1064;
        int CODE_1065 = 1065;
        int CODE_1066 = 1066;
        int CODE_1079 = 1079;
        int CODE_1078 = 1078;
        int CODE_1080 = 1080;
        int CODE_1081 = 1081;

        int CODE_2201 = 2201;
        int CODE_2203 = 2203;
        int CODE_3001 = 3001;
    }

    /**
     * Covers 2020 to 2039 and 2110 to 2119, ranges that overlap neither ServerCode (which has 2201
     * to 2203) nor ResponseCode (2001 and 2002), so codes from these groups can share one switch.
     */
    interface ExtraCode {
        int CODE_2036 = 2036;
        int CODE_2037 = 2037;
        int CODE_2038 = 2038;
        int CODE_2039 = 2039;

        int CODE_2110 = 2110;
        int CODE_2111 = 2111;
        int CODE_2112 = 2112;
        int CODE_2113 = 2113;
        int CODE_2114 = 2114;
        int CODE_2115 = 2115;
        int CODE_2116 = 2116;
        int CODE_2117 = 2117;
        int CODE_2118 = 2118;
        int CODE_2119 = 2119;

        int CODE_2020 = 2020;

        int CODE_2021 = 2021;
        int CODE_2022 = 2022;
        int CODE_2023 = 2023;
        int CODE_2024 = 2024;
        int CODE_2025 = 2025;
        int CODE_2026 = 2026;
        int CODE_2027 = 2027;
        int CODE_2028 = 2028;
        int CODE_2029 = 2029;
        int CODE_2030 = 2030;

        int CODE_2031 = 2031;

        int CODE_2032 = 2032;

        int CODE_2033 = 2033;

        int CODE_2034 = 2034;

        int CODE_2035 = 2035;
    }
}
