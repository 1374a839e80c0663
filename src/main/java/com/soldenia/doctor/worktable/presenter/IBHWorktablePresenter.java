/*
 * A single no-argument request; implementations deliver the consultation info themselves.
 */
package com.soldenia.doctor.worktable.presenter;

public interface IBHWorktablePresenter {

    void getConsulationInfo();
}
