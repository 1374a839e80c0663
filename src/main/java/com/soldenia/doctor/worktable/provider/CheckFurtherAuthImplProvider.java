/*
 * Answers permission questions by fetching the doctor's practice-service list and matching service
 * codes that have status 1. Single-code checks go through checkFurtherAuth. The new-apply check
 * goes through checkFurtherAuth_1, which accepts any of four codes. checkAllDoctorAuth and
 * checkMineDoctorAuth turn the enabled codes into menu item lists serialized with Gson to a JSON
 * string. init sets mContext, which each check passes to VertifyDataUtil.getInstance. Several
 * paths also store the outcome with setFurtherAuth. When the doctor id or organ id is empty, only
 * a log line is written and the callback is never called.
 */
package com.soldenia.doctor.worktable.provider;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.soldenia.common.base.ResponseBody;
import com.soldenia.common.byh.ByPlatform;
import com.soldenia.common.byh.provider.ICheckFurtherAuthProvider;
import com.soldenia.common.byh.util.VertifyDataUtil;
import com.soldenia.common.util.StringsUtils;
import com.soldenia.common.widget.RxBaseObserver;
import com.soldenia.doctor.worktable.R;
import com.soldenia.doctor.worktable.entity.res.PratisDataRes;
import com.soldenia.doctor.worktable.entity.v2.MineCenterItemV2;
import com.soldenia.doctor.worktable.entity.v2.WorktableItemV2;
import com.soldenia.doctor.worktable.module.impl.MineCenterModuleImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CheckFurtherAuthImplProvider implements ICheckFurtherAuthProvider {
    private static final String TAG = "CheckFurtherAuthImplPro";
    /**
     * Null until init runs; it is read on every check and when a result is stored.
     */
    private Context mContext;

    @Override
    public void checkHasFurtherAuth(OnFurtherAuth onFurtherAuth) {
        checkFurtherAuth("zxmz", onFurtherAuth);
    }

    @Override
    public void checkHasHLZHAuth(OnFurtherAuth onFurtherAuth) {
        checkFurtherAuth("hlzh", onFurtherAuth);
    }

    @Override
    public void checkFamilyDoctorAuth(OnFurtherAuth onFurtherAuth) {
        checkFurtherAuth("jtys", onFurtherAuth);
    }

    @Override
    public void checkHasPresAuditAuth(OnFurtherAuth onFurtherAuth) {
        checkFurtherAuth("cfgl", onFurtherAuth);
    }

    /**
     * Any one of these four codes enabled is enough for onAuthOk.
     */
    @Override
    public void checkHasNewApplyAuditAuth(OnFurtherAuth onFurtherAuth) {
        List<String> types = new ArrayList<>();
        types.add("51110");
        types.add("51120");
        types.add("52110");
        types.add("52120");
        checkFurtherAuth_1(types, onFurtherAuth);
    }

    @Override
    public void checkHasTwoAuditAuth(OnFurtherAuth onFurtherAuth) {
        checkFurtherAuth("sxzz", onFurtherAuth);
    }

    /**
     * Result codes passed to onNoAuth: 0 means the code was found with a status other than 1, and
     * 1 means the code is missing, the data is null or the request failed.
     */
    private void checkFurtherAuth(final String type, OnFurtherAuth onFurtherAuth) {
        String doctorId = VertifyDataUtil.getInstance(mContext).getDoctorId();
        // The organ id is only tested for emptiness; the request is keyed by the doctor id alone.
        final String organId = VertifyDataUtil.getInstance().getRealOrganId();
        if (!TextUtils.isEmpty(doctorId) && !TextUtils.isEmpty(organId)) {
            new MineCenterModuleImpl().reqPratisManagerList(doctorId).subscribe(new RxBaseObserver<ResponseBody<List<PratisDataRes>>>() {
                @Override
                public void onComplete() {
                }

                @Override
                public void onError(Throwable e) {
                    // A failed request reports 1 but leaves the stored setFurtherAuth flag as it
                    // was.
                    onFurtherAuth.onNoAuth(1);
                }

                @Override
                public void onReqNext(ResponseBody<List<PratisDataRes>> res) {
                    if (res.getData() != null) {
                        PratisDataRes data = null;
                        // The first row with a matching code decides; later rows with the same
                        // code are ignored.
                        for (PratisDataRes row : res.getData()) {
                            if (type.equals(row.getServiceCode())) {
                                data = row;
                                break;
                            }
                        }
                        if (data != null) {
                            // Example: a row with serviceCode "cfgl" and status 0 gives
                            // onNoAuth(0) and stores false. The listener is called before the flag
                            // is written.
                            if (data.getStatus() == 1) {
                                onFurtherAuth.onAuthOk();
                                VertifyDataUtil.getInstance(mContext).setFurtherAuth(true);
                            } else {
                                onFurtherAuth.onNoAuth(0);
                                VertifyDataUtil.getInstance(mContext).setFurtherAuth(false);
                            }
                        } else {
                            onFurtherAuth.onNoAuth(1);
                            VertifyDataUtil.getInstance(mContext).setFurtherAuth(false);
                        }
                    } else {
                        onFurtherAuth.onNoAuth(1);
                        VertifyDataUtil.getInstance(mContext).setFurtherAuth(false);
                    }
                }
            });
        } else {
            Log.i(TAG, "checkFurtherAuth: doctorId is null");
        }
    }

    private void checkFurtherAuth_1(final List<String> serviceTypes, OnFurtherAuth onFurtherAuth) {
        // Keyed by service code, so several enabled rows with one code count once. Only the size
        // of the map is used afterwards.
        final Map<String, PratisDataRes> map = new HashMap<>();
        String doctorId = VertifyDataUtil.getInstance(mContext).getDoctorId();
        final String organId = VertifyDataUtil.getInstance().getRealOrganId();
        if (!TextUtils.isEmpty(doctorId) && !TextUtils.isEmpty(organId)) {
            new MineCenterModuleImpl().reqPratisManagerList(doctorId).subscribe(new RxBaseObserver<ResponseBody<List<PratisDataRes>>>() {
                @Override
                public void onComplete() {
                }

                @Override
                public void onError(Throwable e) {
                    onFurtherAuth.onNoAuth(1);
                }

                @Override
                public void onReqNext(ResponseBody<List<PratisDataRes>> res) {
                    if (res.getData() != null) {
                        for (PratisDataRes data : res.getData()) {
                            if (serviceTypes.contains(data.getServiceCode())) {
                                if (data.getStatus() == 1 && data != null) {
                                    map.put(data.getServiceCode(), data);
                                }
                            }
                        }
                        // Example: 51120 with status 1 and 52110 with status 0 give a map of size
                        // 1 and onAuthOk. Here, unlike checkFurtherAuth, a list with no matching
                        // row gives onNoAuth(0) rather than 1.
                        if (map.size() > 0) {
                            onFurtherAuth.onAuthOk();
                            VertifyDataUtil.getInstance(mContext).setFurtherAuth(true);
                        } else {
                            onFurtherAuth.onNoAuth(0);
                            VertifyDataUtil.getInstance(mContext).setFurtherAuth(false);
                        }
                    } else {
                        onFurtherAuth.onNoAuth(1);
                        VertifyDataUtil.getInstance(mContext).setFurtherAuth(false);
                    }
                }
            });
        } else {
            Log.i(TAG, "checkFurtherAuth: doctorId is null");
        }
    }

    @Override
    public void checkAllDoctorAuth(OnFurtherAuthPro onFurtherAuth) {
        // types collects the codes that are enabled. orginTypes is the set of codes this check
        // looks at. Both are fresh for each call and are filled only inside the callback.
        final List<String> types = new ArrayList<>();
        List<String> orginTypes = new ArrayList<>();
        orginTypes.add("jkgl");
        orginTypes.add("51110");
        orginTypes.add("51120");
        orginTypes.add("52110");
        orginTypes.add("52120");
        orginTypes.add("sxzz");
        orginTypes.add("cfgl");
        orginTypes.add("hlzh");
        orginTypes.add("jtys");
        orginTypes.add("cfglzy");
        orginTypes.add("txjh");
        String doctorId = VertifyDataUtil.getInstance(mContext).getDoctorId();
        final String organId = VertifyDataUtil.getInstance().getRealOrganId();
        if (!TextUtils.isEmpty(doctorId) && !TextUtils.isEmpty(organId)) {
            new MineCenterModuleImpl().reqPratisManagerList(doctorId).subscribe(new RxBaseObserver<ResponseBody<List<PratisDataRes>>>() {
                @Override
                public void onComplete() {
                }

                @Override
                public void onError(Throwable e) {
                    onFurtherAuth.onNoAuthMap(1);
                }

                @Override
                public void onReqNext(ResponseBody<List<PratisDataRes>> res) {
                    if (res.getData() != null) {

                        for (PratisDataRes data : res.getData()) {
                            if (orginTypes.contains(data.getServiceCode())) {
                                if (data.getStatus() == 1 && data != null) {
                                    types.add(data.getServiceCode());
                                }
                            }
                        }

                        for (int i = 0; i < types.size(); i++) {
                            orginTypes.remove(types.get(i));
                        }

                        // Any of the four consultation codes turns on the group of three
                        // consultation items below.
                        boolean isOpenShareSide = types.contains("51110")
                                || types.contains("51120")
                                || types.contains("52110")
                                || types.contains("52120");

                        // The order of these checks is the order of the items in the JSON.
                        // Example: enabled jkgl and cfglzy give two items, the service package
                        // item with 12 and then the review item with 25.
                        List<WorktableItemV2> items = new ArrayList<>();
                        if (types.contains("jkgl")) {
                            items.add(new WorktableItemV2(R.drawable.ic_serpkg_img, StringsUtils.getString(R.string.worktab_fuwubao), 12));
                        }
                        // When ByPlatform.hasZdy() is true, the consultation items and the two-way
                        // referral item are left out even if their codes are enabled.
                        if (isOpenShareSide && !ByPlatform.hasZdy()) {
                            items.add(new WorktableItemV2(R.drawable.ic_order_online, StringsUtils.getString(R.string.worktab_yuanchenghuizhen), 3));
                            items.add(new WorktableItemV2(R.drawable.ic_order_online, StringsUtils.getString(R.string.worktab_new_yuanchenghuizhen), 14));
                            items.add(new WorktableItemV2(R.mipmap.ic_report_order, StringsUtils.getString(R.string.worktab_huizhenbaogao), 5));
                        }
                        if (types.contains("hlzh")) {
                            items.add(new WorktableItemV2(R.mipmap.ic_nursecase_img, "护理照护", 24));
                        }
                        if (types.contains("cfgl") || types.contains("cfglzy")) {
                            items.add(new WorktableItemV2(R.drawable.ic_review, StringsUtils.getString(R.string.worktab_chufshenh), 25));
                        }
                        if (types.contains("sxzz") && !ByPlatform.hasZdy()) {
                            items.add(new WorktableItemV2(R.drawable.ic_referel, StringsUtils.getString(R.string.worktab_shuangxiangzhuanzhen), 11));
                        }
                        if (types.contains("jtys")) {
                            items.add(new WorktableItemV2(R.mipmap.ic_patient_manager, "家医服务", 26));
                        }
                        if (types.contains("txjh")) {
                            items.add(new WorktableItemV2(R.drawable.worktable_heart_rate, StringsUtils.getString(R.string.worktab_heart_rate), 27));
                        }
                        // With no enabled codes, the list is empty and Gson sends the string "[]"
                        // through onAuthOkMap, not onNoAuthMap.
                        onFurtherAuth.onAuthOkMap(new Gson().toJson(items));
                    } else {
                        onFurtherAuth.onNoAuthMap(1);
                        // In this method, only the null-data branch writes the shared
                        // setFurtherAuth flag; the success path does not change it.
                        VertifyDataUtil.getInstance(mContext).setFurtherAuth(false);
                    }
                }
            });
        } else {
            Log.i(TAG, "checkFurtherAuth: doctorId is null");
        }
    }

    /**
     * Must run before any check so that mContext is set for the VertifyDataUtil calls.
     */
    @Override
    public void init(Context context) {
        mContext = context;
    }

    @Override
    public void checkMineDoctorAuth(OnFurtherAuthPro onFurtherAuth) {
        // Looks only at the four consultation codes, two-way referral and service package, which
        // give order menu entries for the personal center.
        final List<String> types = new ArrayList<>();
        List<String> orginTypes = new ArrayList<>();
        orginTypes.add("51110");
        orginTypes.add("51120");
        orginTypes.add("52110");
        orginTypes.add("52120");
        orginTypes.add("sxzz");
        orginTypes.add("jkgl");
        String doctorId = VertifyDataUtil.getInstance(mContext).getDoctorId();
        final String organId = VertifyDataUtil.getInstance().getRealOrganId();
        if (!TextUtils.isEmpty(doctorId) && !TextUtils.isEmpty(organId)) {
            new MineCenterModuleImpl().reqPratisManagerList(doctorId).subscribe(new RxBaseObserver<ResponseBody<List<PratisDataRes>>>() {
                @Override
                public void onComplete() {
                }

                @Override
                public void onError(Throwable e) {
                    onFurtherAuth.onNoAuthMap(1);
                }

                @Override
                public void onReqNext(ResponseBody<List<PratisDataRes>> res) {
                    // Built before the null check, but it is sent only when data is present.
                    List<MineCenterItemV2> items = new ArrayList<>();
                    if (res.getData() != null) {
                        for (PratisDataRes data : res.getData()) {
                            if (orginTypes.contains(data.getServiceCode())) {
                                if (data.getStatus() == 1 && data != null) {
                                    types.add(data.getServiceCode());
                                }
                            }
                        }

                        // Example: enabled 52120 and jkgl give two items, consultation orders with
                        // 18 then service package orders with 3. With none enabled, "[]" is sent.
                        if (types.contains("51110") || types.contains("51120") || types.contains("52110") || types.contains("52120")) {
                            items.add(new MineCenterItemV2(R.drawable.ic_hzdd, StringsUtils.getString(R.string.worktab_huizhendingdan), 18));
                        }
                        if (types.contains("sxzz")) {
                            items.add(new MineCenterItemV2(R.drawable.ic_refreal, StringsUtils.getString(R.string.worktab_zhuanzhendingdan), 16));
                        }
                        if (types.contains("jkgl")) {
                            items.add(new MineCenterItemV2(R.drawable.ic_fwbdd, StringsUtils.getString(R.string.worktab_fuwubaodingdan), 3));
                        }
                        onFurtherAuth.onAuthOkMap(new Gson().toJson(items));
                    } else {
                        // This method never writes the setFurtherAuth flag, on any path.
                        onFurtherAuth.onNoAuthMap(1);
                    }
                }
            });
        } else {
            Log.i(TAG, "checkFurtherAuth: doctorId is null");
        }
    }
}
