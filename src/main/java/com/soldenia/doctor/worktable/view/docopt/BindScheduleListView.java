/*
 * Schedule screen contract that receives the practice permissions and the schedule list in
 * separate calls, along with what IBaseProgressView declares.
 */
package com.soldenia.doctor.worktable.view.docopt;

import com.soldenia.common.base.mvp.IBaseProgressView;
import com.soldenia.doctor.worktable.entity.res.PratisDataRes;
import com.soldenia.doctor.worktable.entity.res.ScheduResEntity;

import java.util.List;

/**
 * 排班页面：执业权限与排班列表
 */
public interface BindScheduleListView extends IBaseProgressView {

    void bindPermission(List<PratisDataRes> permissions);

    void showScheduleList(List<ScheduResEntity> list);
}
