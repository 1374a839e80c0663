/*
 * EduInfoPresent sends the list result here, or only the error message.
 */
package com.soldenia.doctor.worktable.view;

import com.soldenia.doctor.worktable.entity.EduSubInfoBody;

import java.util.List;

/** 毕业院校列表 */
public interface BindEduInfoView {
    void onError(String error);

    void bindEduInfo(List<EduSubInfoBody> data);
}
