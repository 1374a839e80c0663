/*
 * DialogUtils calls cancel or commit, and passes commit an empty string.
 */
package com.tormeria.doctor.ca.interfacej;

/** 确认框回调：取消，或带输入内容确认 */
public interface CustomDialogCallBack {
    void cancel();

    void commit(String msg);
}
