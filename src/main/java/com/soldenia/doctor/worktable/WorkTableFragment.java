/*
 * Shows the work-table dashboard: today's counts plus a set of entries, each opening another
 * screen. init sets the title, hides the left toolbar image and wires the entries. onInitComplete
 * asks the work-table presenter for the work counts and the subscription count, and asks the
 * hot-fix presenter to check for a patch. The presenter answers through fullWorkInfo and
 * fullSubscribeWorkInfo, which write the numbers into three text views. A sticky UpdateDataEntity
 * event delivered on the main thread triggers the same two count requests again.
 */
package com.soldenia.doctor.worktable;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.soldenia.common.base.kt.BaseFragment;
import com.soldenia.common.base.kt.IToolView;
import com.soldenia.common.byh.entity.UpdateDataEntity;
import com.soldenia.common.byh.event.VertifyClickListener;
import com.soldenia.common.byh.inter.INotifyEvent;
import com.soldenia.common.byh.present.IHotFixPresenter;
import com.soldenia.common.byh.present.impl.HotFixPresenter;
import com.soldenia.common.byh.view.ILiveView;
import com.soldenia.doctor.worktable.activity.FamousExpertActivity;
import com.soldenia.doctor.worktable.activity.OrderListActivity;
import com.soldenia.doctor.worktable.activity.QuickAllocationActivity;
import com.soldenia.doctor.worktable.activity.UnionExpertActivity;
import com.soldenia.doctor.worktable.presenter.IWorkTablePresenter;
import com.soldenia.doctor.worktable.presenter.impl.WorkTablePresenter;
import com.soldenia.doctor.worktable.view.IWorkTableView;
import com.soldenia.util.worktable.SkipUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 工作台中心
 */
public class WorkTableFragment extends BaseFragment implements IToolView, IWorkTableView, ILiveView, INotifyEvent {

    @BindView(R.id.vUnionExpert)
    LinearLayout vUnionExpert;
    @BindView(R.id.vFamousExpert)
    LinearLayout vFamousExpert;
    @BindView(R.id.vQuick)
    LinearLayout vQuick;
    @BindView(R.id.account_manager_layout)
    LinearLayout vAccountManager;
    @BindView(R.id.vPatientManager)
    LinearLayout vPatientManager;
    @BindView(R.id.vConstarct)
    LinearLayout vConstarct;
    @BindView(R.id.vOrderList)
    LinearLayout vOrderList;
    @BindView(R.id.vConsulationReport)
    LinearLayout vConsulationReport;
    @BindView(R.id.vTodayConsulation)
    TextView vTodayConsulation;
    @BindView(R.id.vTodayOrder)
    TextView vTodayOrder;
    @BindView(R.id.vTodayNewApply)
    TextView vTodayNewApply;
    @BindView(R.id.vWorkManager)
    LinearLayout vWorkManager;

    /**
     * Given this fragment as its view, so the count results arrive at fullWorkInfo and
     * fullSubscribeWorkInfo.
     */
    private IWorkTablePresenter mWorkTablePresenter = new WorkTablePresenter(this);
    /**
     * checkPatch is called once for each onInitComplete.
     */
    private IHotFixPresenter hotFixPresenter=new HotFixPresenter();

    @Override
    public void init() {
        vToolTitleTextView.setText(R.string.worktab_gongzuotai);
        // The left toolbar image is hidden on this screen.
        vToolLeftImage.setVisibility(View.GONE);

        dispatchEvent();
    }

    @Override
    public void onInitComplete() {
        // The counts are requested here rather than in init, after setup has completed.
        mWorkTablePresenter.getTodayWorkInfo();
        mWorkTablePresenter.getTodaySubscribeInfo();
        hotFixPresenter.checkPatch();
    }

    @Override
    public void fullWorkInfo(int newApplyCount, int orderCount, int consulationCount) {
        vTodayNewApply.setText("" + newApplyCount);
        vTodayConsulation.setText("" + consulationCount);
    }

    @Override
    public void fullSubscribeWorkInfo(Integer count) {
        vTodayOrder.setText("" + count);
    }

    private void dispatchEvent() {
        // Every entry runs its navigation inside VertifyClickListener.onClickOk. Some entries open
        // an Activity class through SkipUtil, and the others open a route path through ARouter.
        vUnionExpert.setOnClickListener(new VertifyClickListener() {
            @Override
            protected void onClickOk(View v) {
                SkipUtil.skipActivity(getActivity(), UnionExpertActivity.class);
            }
        });

        vFamousExpert.setOnClickListener(new VertifyClickListener() {
            @Override
            protected void onClickOk(View v) {
                SkipUtil.skipActivity(getActivity(), FamousExpertActivity.class);
            }
        });


        vQuick.setOnClickListener(new VertifyClickListener() {
            @Override
            protected void onClickOk(View v) {
                SkipUtil.skipActivity(getActivity(), QuickAllocationActivity.class);
            }
        });

        vOrderList.setOnClickListener(new VertifyClickListener() {
            @Override
            protected void onClickOk(View v) {
                SkipUtil.skipActivity(getActivity(), OrderListActivity.class);
            }
        });

        vConsulationReport.setOnClickListener(new VertifyClickListener() {
            @Override
            protected void onClickOk(View v) {
                ARouter.getInstance().build("/WorkTableRouter/consulation/consulation_report_list").navigation();
            }
        });

        vConstarct.setOnClickListener(new VertifyClickListener() {
            @Override
            protected void onClickOk(View v) {
                // This is the only entry whose route carries an extra: MSG_JUMP_TYPE is set to
                // 86402.
                ARouter.getInstance()
                        .build("/ByhimRouter/byhim/notitle/FrameNotitleActivity")
                        .withInt("MSG_JUMP_TYPE", 86402)
                        .navigation();
            }
        });

        vWorkManager.setOnClickListener(new VertifyClickListener() {
            @Override
            protected void onClickOk(View v) {
                ARouter.getInstance()
                        .build("/WorkTableRouter/acount/SchedulingManagerCountryActivity")
                        .navigation();
            }
        });

        vAccountManager.setOnClickListener(new VertifyClickListener() {
            @Override
            protected void onClickOk(View v) {
                ARouter.getInstance()
                        .build("/WorkTableRouter/acount/AccountManagerCountryActivity")
                        .navigation();
            }
        });

        vPatientManager.setOnClickListener(new VertifyClickListener() {
            @Override
            protected void onClickOk(View v) {
                ARouter.getInstance()
                        .build("/WorkTableRouter/patient/PatientsManagerCountryActivity")
                        .navigation();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.by_fragment_working;
    }

    @Override
    public View getVToolView() {
        return rootView.findViewById(R.id.vToolBar);
    }

    @Override
    public void finishCurrentView() {
        pop();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void injectUpdataEntity(UpdateDataEntity entity) {
        mWorkTablePresenter.getTodayWorkInfo();
        mWorkTablePresenter.getTodaySubscribeInfo();
    }
}
