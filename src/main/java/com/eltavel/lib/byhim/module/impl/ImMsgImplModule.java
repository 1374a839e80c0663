/*
 * Abstract request model for consultation IM messages. Subclasses supply both requests, whose
 * signatures match ImMsgApi, so an implementation can return that interface's Observables
 * directly.
 */
package com.eltavel.lib.byhim.module.impl;

import com.soldenia.common.base.ResponseBody;
import com.soldenia.common.base.mvp.BaseModel;
import com.soldenia.common.byh.entity.response.ImConsulationEntity;

import io.reactivex.Observable;

/**
 * IM 会诊消息的请求：订单的会诊信息、专家接受图文会诊；接口由各版本的实现给出
 */
public abstract class ImMsgImplModule extends BaseModel {

    public abstract Observable<ResponseBody<ImConsulationEntity>> reqConsulationInfoByOrderId(String orderId);

    public abstract Observable<ResponseBody> reqTuwenExpertAccept(String orderId);
}
