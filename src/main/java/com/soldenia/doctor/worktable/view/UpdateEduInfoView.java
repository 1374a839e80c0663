/*
 * EduInfoPresent reports both add and update success through updateEduInfoOk.
 */
package com.soldenia.doctor.worktable.view;

/** 修改（或新增）一条毕业院校 */
public interface UpdateEduInfoView {
    void onError(String error);

    void updateEduInfoOk();
}
