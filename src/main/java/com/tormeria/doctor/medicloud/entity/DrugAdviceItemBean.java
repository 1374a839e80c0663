/*
 * A serializable list row that carries an int type code and either a group bean or an item bean
 * from the drug query response. The payload setters return this, so a row can be built in one
 * expression after the constructor fixes its type.
 */
package com.tormeria.doctor.medicloud.entity;

import com.tormeria.doctor.medicloud.entity.res.DrugAdviceQueryDrugResEntity;
import java.io.Serializable;

/** 查药结果的一行：type 0 药品，1 处方模板组，2 BD 中药 */
public class DrugAdviceItemBean implements Serializable {
    private int type;
    private DrugAdviceQueryDrugResEntity.GroupListBean groupListBean;
    private DrugAdviceQueryDrugResEntity.ItemListBean itemListBean;
    public DrugAdviceItemBean(int type) { this.type = type; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public DrugAdviceQueryDrugResEntity.GroupListBean getGroupListBean() { return groupListBean; }
    public DrugAdviceItemBean setGroupListBean(DrugAdviceQueryDrugResEntity.GroupListBean groupListBean) { this.groupListBean = groupListBean; return this; }
    public DrugAdviceQueryDrugResEntity.ItemListBean getItemListBean() { return itemListBean; }
    public DrugAdviceItemBean setItemListBean(DrugAdviceQueryDrugResEntity.ItemListBean itemListBean) { this.itemListBean = itemListBean; return this; }
}
