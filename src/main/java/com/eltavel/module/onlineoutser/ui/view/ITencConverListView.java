/*
 * Receives the consultation group conversations for display in the list.
 */
package com.eltavel.module.onlineoutser.ui.view;

import com.eltavel.module.onlineoutser.data.res.TencConverRes;

import java.util.List;

/**
 * 会诊群聊列表
 */
public interface ITencConverListView {
    void bindConverList(List<TencConverRes> list);
}
