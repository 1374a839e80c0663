/*
 * EduInfoPresent calls delEduOk on success and onError with the message.
 */
package com.soldenia.doctor.worktable.view;

/** 删除一条毕业院校 */
public interface DelEduView {
    void onError(String error);

    void delEduOk();
}
