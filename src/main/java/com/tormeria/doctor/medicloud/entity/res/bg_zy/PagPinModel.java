/*
 * One page of drug search results: total counts all matching items, while content holds only this
 * page's ItemListBean rows; both are read-only.
 */
package com.tormeria.doctor.medicloud.entity.res.bg_zy;

import com.tormeria.doctor.medicloud.entity.res.DrugAdviceQueryDrugResEntity;

import java.util.List;

/** BD 中药：分页查药结果 */
public class PagPinModel {
    private int total;
    private List<DrugAdviceQueryDrugResEntity.ItemListBean> content;

    public int getTotal() { return total; }
    public List<DrugAdviceQueryDrugResEntity.ItemListBean> getContent() { return content; }
}
