/*
 * Read-only dictionary entry pairing an id with its display name; either may be null.
 */
package com.soldenia.common.byh.entity;

/**
 * 科室/职称字典项（findProfessionalList 返回，选中后经 EventBus 发出）
 */
public class SelZhicEntity {
    private String dictId;
    private String dictName;

    public String getDictId() {
        return dictId;
    }

    public String getDictName() {
        return dictName;
    }
}
