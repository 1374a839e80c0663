/*
 * Declares the workbench header count request and the two today-view count requests.
 */
package com.soldenia.doctor.worktable.module;

import com.soldenia.common.base.ResponseBody;
import com.soldenia.doctor.worktable.entity.res.TodayWorkInfoRes;
import com.soldenia.doctor.worktable.entity.res.WorkbenchInfoRes;

import io.reactivex.Observable;

public interface IOrderModule {

    /**
     * Takes no doctorId, although WorktableApi.getWorkbenchInfo needs one, so an implementation
     * supplies it.
     */
    Observable<ResponseBody<WorkbenchInfoRes>> getWorkbenchInfo();

    Observable<ResponseBody<TodayWorkInfoRes>> getTodayWorkInfo();

    Observable<ResponseBody<Integer>> getTodaySubscribeInfo();
}
