package com.tormeria.doctor.ca.interfacej;

/**
 * 结果回调：i 为 0 表示成功，o 为数据
 */
public interface CallBack {

    void next(int i, Object o);
}
