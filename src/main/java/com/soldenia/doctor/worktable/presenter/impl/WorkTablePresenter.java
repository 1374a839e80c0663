/*
 * Requests today's work counts and the subscription count from BHOrderModule and pushes them into
 * IWorkTableView. The two calls are independent, so the view may receive them in either order.
 */
package com.soldenia.doctor.worktable.presenter.impl;

import com.soldenia.common.base.ResponseBody;
import com.soldenia.common.widget.RxBaseObserver;
import com.soldenia.doctor.worktable.entity.res.TodayWorkInfoRes;
import com.soldenia.doctor.worktable.module.IOrderModule;
import com.soldenia.doctor.worktable.module.impl2.BHOrderModule;
import com.soldenia.doctor.worktable.presenter.IWorkTablePresenter;
import com.soldenia.doctor.worktable.view.IWorkTableView;

/**
 * 工作台（旧版）：今日工作统计与预约数
 */
public class WorkTablePresenter implements IWorkTablePresenter {

    private final IWorkTableView view;
    /**
     * Typed as IOrderModule but fixed to BHOrderModule, which reads the logged-in doctor id on
     * each call.
     */
    private final IOrderModule orderModule = new BHOrderModule();

    public WorkTablePresenter(IWorkTableView view) {
        this.view = view;
    }

    @Override
    public void getTodayWorkInfo() {
        orderModule.getTodayWorkInfo().subscribe(new RxBaseObserver<ResponseBody<TodayWorkInfoRes>>() {
            @Override
            public void onReqNext(ResponseBody<TodayWorkInfoRes> body) {
                TodayWorkInfoRes info = body.getData();
                // When the data is null, the view is not updated at all.
                if (info != null) {
                    view.fullWorkInfo(info.getNewApplyCount(), info.getOrderCount(), info.getConsulationCount());
                }
            }
        });
    }

    @Override
    public void getTodaySubscribeInfo() {
        orderModule.getTodaySubscribeInfo().subscribe(new RxBaseObserver<ResponseBody<Integer>>() {
            @Override
            public void onReqNext(ResponseBody<Integer> body) {
                // There is no null check here: a missing count reaches fullSubscribeWorkInfo as
                // null, which its Integer parameter allows.
                view.fullSubscribeWorkInfo(body.getData());
            }
        });
    }
}
