/*
 * Callback a page implements to learn that saving the speciality text succeeded.
 */
package com.soldenia.common.byh.view;

/** 擅长领域保存结果 */
public interface IModifySpecialityView {
    void modifySpecialityOk();
}
