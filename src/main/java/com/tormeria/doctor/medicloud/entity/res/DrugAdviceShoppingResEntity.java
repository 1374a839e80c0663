/*
 * Wraps one list of cart entries; each entry is a static Serializable bean with a drug code, a
 * common name and a numberUtil string, all stored exactly as given.
 */
package com.tormeria.doctor.medicloud.entity.res;

import java.io.Serializable;
import java.util.List;

/** 返回：订单已选药品（购物车，findDrugRecord） */
public class DrugAdviceShoppingResEntity implements Serializable {
    /**
     * Stored and returned by reference and null until set, so an empty list and an absent list are
     * two different states.
     */
    private List<DrugShoppingCartDtoListBean> drugShoppingCartDtoList;
    public List<DrugShoppingCartDtoListBean> getDrugShoppingCartDtoList() { return drugShoppingCartDtoList; }
    public void setDrugShoppingCartDtoList(List<DrugShoppingCartDtoListBean> drugShoppingCartDtoList) { this.drugShoppingCartDtoList = drugShoppingCartDtoList; }

    /**
     * Holds only strings, so any number in an entry has to be parsed by whoever reads it.
     */
    public static class DrugShoppingCartDtoListBean implements Serializable {
        private String drugCode;
        private String commonName;
        private String numberUtil;
        public String getDrugCode() { return drugCode; }
        public void setDrugCode(String drugCode) { this.drugCode = drugCode; }
        public String getCommonName() { return commonName; }
        public void setCommonName(String commonName) { this.commonName = commonName; }
        public String getNumberUtil() { return numberUtil; }
        public void setNumberUtil(String numberUtil) { this.numberUtil = numberUtil; }
    }
}
