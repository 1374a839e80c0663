/*
 * Receives the result message when an over-quota consultation is ended.
 */
package com.eltavel.module.onlineoutser.impl;

/**
 * 超号结束问诊的结果
 */
public interface OverNumberListener {
    void onOverResult(String msg);
}
