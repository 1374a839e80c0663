/*
 * Two calls, each taking a Context and one text value to save.
 */
package com.soldenia.common.byh.present;

import android.content.Context;

/** 修改医生资料（擅长、简介） */
public interface IVerifyPresenter {
    void modifySpeciality(Context context, String speciality);

    void modifyProfile(Context context, String profile);
}
