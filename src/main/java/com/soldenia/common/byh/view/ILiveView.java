package com.soldenia.common.byh.view;

/**
 * 常驻的主页面（标签页）
 */
public interface ILiveView {
}
