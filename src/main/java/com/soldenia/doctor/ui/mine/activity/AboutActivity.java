/*
 * Wires each settings row to a screen: password change through an ARouter path, phone change and
 * the policy list by class, and the official site through OfficialSiteActivity with a title, the
 * loadurl extra and Load_Type 1. Logout asks the server first and ends the local login only after
 * the server reports success.
 */
package com.soldenia.doctor.ui.mine.activity;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.eltavel.module.verlogin.ChangePhoneNewNumActivity;
import com.eltavel.module.verlogin.entity.LogoutBody;
import com.eltavel.module.verlogin.module.impl.VerLoginModule;
import com.soldenia.common.base.ResponseBody;
import com.soldenia.common.base.rmvp.BaseActivity;
import com.soldenia.common.widget.RxBaseObserver;
import com.soldenia.doctor.R;
import com.soldenia.doctor.libdata.http.utils.ConstantUtil;
import com.soldenia.doctor.policy.activity.PolicyMainListActivity;
import com.soldenia.doctor.provider.ExitAppProvider;

/**
 * 设置：修改密码、更换手机号、官网、政策法规；退出登录（服务端注销后结束登录，回到登录页）
 */
public class AboutActivity extends BaseActivity {

    /** 官网地址 */
    private static final String OFFICIAL_SITE_URL = "https://www.hospital.example/";

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public void goStart() {
        vToolTitleTextView.setText(R.string.worktab_shezhi);
        findViewById(R.id.about_change_password).setOnClickListener(v ->
                ARouter.getInstance().build("/VerloginRouter/verification/ChangePasswordActivity").navigation(this));
        findViewById(R.id.about_change_phone).setOnClickListener(v ->
                startActivity(new Intent(this, ChangePhoneNewNumActivity.class)));
        findViewById(R.id.about_official_site).setOnClickListener(v -> startActivity(new Intent(this, OfficialSiteActivity.class)
                .putExtra("title", getString(R.string.about_official_site)).putExtra("loadurl", OFFICIAL_SITE_URL)
                .putExtra(ConstantUtil.Load_Type, 1)));
        findViewById(R.id.about_policy).setOnClickListener(v -> startActivity(new Intent(this, PolicyMainListActivity.class)));
        findViewById(R.id.about_logout).setOnClickListener(v -> logout());
    }

    private void logout() {
        new VerLoginModule().exitApp(new LogoutBody()).subscribe(new RxBaseObserver<ResponseBody>() {
            @Override
            public void onReqNext(ResponseBody body) {
                // Reached only when RxBaseObserver finds the reply successful, so local login data
                // stays until the server has accepted the logout; finish then closes this screen.
                ExitAppProvider.endLogin(mContext);
                finish();
            }

            // Replaces the base logging with a toast for both failed replies and network errors,
            // and leaves the user logged in.
            @Override
            public void onReqErr(Throwable error) {
                ToastUtils.showShort(error.getMessage());
            }
        });
    }
}
