/*
 * Loads workbench consultation counts through a BHOrderModule held as IOrderModule, and passes the
 * response data to bindConsulationCountInfo. Errors and completion are handled with empty
 * callbacks, so the view hears nothing when the request fails.
 */
package com.soldenia.doctor.worktable.presenter.impl2;

import com.soldenia.common.base.ResponseBody;
import com.soldenia.common.widget.RxBaseObserver;
import com.soldenia.doctor.worktable.entity.res.WorkbenchInfoRes;
import com.soldenia.doctor.worktable.module.IOrderModule;
import com.soldenia.doctor.worktable.module.impl2.BHOrderModule;
import com.soldenia.doctor.worktable.presenter.IBHWorktablePresenter;
import com.soldenia.doctor.worktable.view.IConsulationInfoView;

public class BHWorktablePresenter implements IBHWorktablePresenter {
    private static final String TAG = "BHWorktablePresenter";

    private IOrderModule orderModule;

    private IConsulationInfoView iConsulationInfoView;

    /**
     * Creates its own BHOrderModule, so every presenter instance has a separate module.
     */
    public BHWorktablePresenter(IConsulationInfoView view){
        this.iConsulationInfoView = view;
        orderModule = new BHOrderModule();
    }

    @Override
    public void getConsulationInfo() {
        orderModule.getWorkbenchInfo().subscribe(new RxBaseObserver<ResponseBody<WorkbenchInfoRes>>() {
            @Override
            public void onReqNext(ResponseBody<WorkbenchInfoRes> data) {
                // The data is passed on as returned, with no null or code check, and no check that
                // the view is still shown.
                iConsulationInfoView.bindConsulationCountInfo(data.getData());
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }
}
