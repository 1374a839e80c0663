package com.soldenia.doctor.ui.mine.activity;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.eltavel.module.verlogin.entity.LogoutBody;
import com.eltavel.module.verlogin.module.impl.VerLoginModule;
import com.soldenia.common.base.ResponseBody;
import com.soldenia.common.base.rmvp.BaseActivity;
import com.soldenia.common.byh.event.ByhCommEvent;
import com.soldenia.common.byh.util.VertifyDataUtil;
import com.soldenia.common.widget.RxBaseObserver;
import com.soldenia.doctor.R;
import com.soldenia.doctor.ui.workbh.activity.MainActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置：退出登录（服务端注销后清除登录信息，通知个人中心，回到登录页并关闭其余页面）
 */
public class AboutActivity extends BaseActivity {

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public void goStart() {
        vToolTitleTextView.setText(R.string.worktab_shezhi);
        findViewById(R.id.about_logout).setOnClickListener(v -> logout());
    }

    private void logout() {
        new VerLoginModule().exitApp(new LogoutBody()).subscribe(new RxBaseObserver<ResponseBody>() {
            @Override
            public void onReqNext(ResponseBody body) {
                VertifyDataUtil.getInstance(mContext).setLoginData(null);
                EventBus.getDefault().post(new ByhCommEvent.ExitAppOk());
                ARouter.getInstance().build(MainActivity.LOGIN_PATH)
                        .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        .navigation(mContext);
                finish();
            }

            @Override
            public void onReqErr(Throwable error) {
                ToastUtils.showShort(error.getMessage());
            }
        });
    }
}
