/*
 * Receives a single WorkbenchInfoRes through bindConsulationCountInfo for display.
 */
package com.soldenia.doctor.worktable.view;

import com.soldenia.doctor.worktable.entity.res.WorkbenchInfoRes;

public interface IConsulationInfoView {

    void bindConsulationCountInfo(WorkbenchInfoRes item);
}
