/*
 * Shares the doctor's card as plain text through the system chooser, using the user info stored by
 * VertifyDataUtil; a toast replaces the chooser when none is stored.
 */
package com.soldenia.doctor.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.ToastUtils;
import com.soldenia.common.byh.entity.ExpertInfoEntity;
import com.soldenia.common.byh.provider.IUserShareProvider;
import com.soldenia.common.byh.util.VertifyDataUtil;

/**
 * 名片分享：医生的姓名、职称与医院经系统分享面板发出，路由 /UserShareRouter/share/manager
 */
public class UserShareManager implements IUserShareProvider {

    @Override
    public void init(Context context) {
    }

    @Override
    public void userShareWake(Activity activity) {
        ExpertInfoEntity.UserInfoVOBean doctor = VertifyDataUtil.getInstance(activity).getUserInfo();
        if (doctor == null) {
            // 医生资料未取到，没有名片可分享
            ToastUtils.showShort(R.string.share_error_unsupport);
            return;
        }
        // For name A, profession B and hospital C the text is "A B", a new line, then "C"; a null
        // field prints as "null".
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, doctor.getName() + " " + doctor.getProfession() + "\n" + doctor.getHospitalName());
        activity.startActivity(Intent.createChooser(send, null));
    }
}
