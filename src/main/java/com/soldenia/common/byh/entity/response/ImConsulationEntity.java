package com.soldenia.common.byh.entity.response;

/**
 * 订单对应的会诊信息（IM 按订单号查询）；这里的代码不读它的字段
 */
public class ImConsulationEntity {
}
