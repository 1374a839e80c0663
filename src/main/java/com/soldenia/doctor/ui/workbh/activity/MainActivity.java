/*
 * Entry screen that gates the app. Without the stored privacy flag, a dialog that can't be
 * cancelled must be answered: agreeing saves the flag and continues, declining closes the screen.
 * start then sends a logged-out user to the login page and finishes, while a logged-in user gets
 * two tabs whose fragments are made through ARouter on first use and kept afterwards.
 */
package com.soldenia.doctor.ui.workbh.activity;

import android.os.Bundle;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.launcher.ARouter;
import com.soldenia.common.byh.global.router.WorkTableRouter;
import com.soldenia.common.byh.util.VertifyDataUtil;
import com.soldenia.doctor.R;
import com.soldenia.util.common.SPUtils;

/**
 * 启动页与主界面：首次启动先同意隐私协议，未登录去登录页，已登录显示工作台与我的两个标签
 */
public class MainActivity extends AppCompatActivity {

    public static final String PRIVACY_AGREEMENT = "privacy_agreement";
    /**
     * Shared route of the login page; ExitAppProvider also navigates here on logout.
     */
    public static final String LOGIN_PATH = "/VerloginRouter/verification/LoginActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (SPUtils.getSharedBooleanData(this, PRIVACY_AGREEMENT)) {
            start();
        } else {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.privacy_title)
                    .setMessage(R.string.privacy_content)
                    .setCancelable(false)
                    .setPositiveButton(R.string.privacy_agree, (dialog, which) -> {
                        // Saved before start so the dialog is not shown on the next launch.
                        SPUtils.setSharedBooleanData(this, PRIVACY_AGREEMENT, true);
                        start();
                    })
                    .setNegativeButton(R.string.privacy_disagree, (dialog, which) -> finish())
                    .show();
        }
    }

    private void start() {
        if (!VertifyDataUtil.getInstance(this).hasLogin()) {
            ARouter.getInstance().build(LOGIN_PATH).navigation(this);
            // Finished so going back from login doesn't return to this screen, which has no
            // content view yet.
            finish();
            return;
        }
        setContentView(R.layout.activity_main);
        RadioGroup tabs = findViewById(R.id.main_tabs);
        // 系统属性 doctor.tabs 为 v1 时显示第一版的工作台与个人中心
        boolean v1 = "v1".equals(System.getProperty("doctor.tabs"));
        // Any checked id other than main_tab_mine opens a work-table route.
        tabs.setOnCheckedChangeListener((group, checkedId) -> showTab(checkedId == R.id.main_tab_mine
                ? (v1 ? WorkTableRouter.MINE_CENTER_PAGE : WorkTableRouter.FRAGMENT_MINE_CENTER_V2)
                : (v1 ? WorkTableRouter.WORK_TABLE_FRAGMENT : WorkTableRouter.WORK_TABLE_FRAGMENT_V2)));
        // Called after the listener is set, so the initial selection goes through showTab and
        // builds the work tab.
        tabs.check(R.id.main_tab_work);
    }

    /** Each tab is made once and kept: switching hides the shown one and shows the other (onHiddenChanged, onSupportVisible). */
    private void showTab(String path) {
        FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = fm.findFragmentByTag(path);
        FragmentTransaction transaction = fm.beginTransaction();
        // Every fragment of this manager except the target is hidden, so only one tab shows.
        for (Fragment shown : fm.getFragments()) {
            if (shown != fragment && !shown.isHidden()) {
                transaction.hide(shown);
            }
        }
        if (fragment != null) {
            transaction.show(fragment);
        } else {
            // If the route returns something that is not a Fragment, nothing is added and the
            // container stays empty, with the others hidden.
            Object made = ARouter.getInstance().build(path).navigation(this);
            if (made instanceof Fragment) {
                transaction.add(R.id.main_container, (Fragment) made, path);
            }
        }
        // at once: check() calls the listener twice, and the second call must find the tab made by the first
        transaction.commitNow();
    }
}
