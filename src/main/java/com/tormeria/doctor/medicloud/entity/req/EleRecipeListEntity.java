/*
 * Every field is set once by the constructor, and with no getters or setters, other classes can
 * reach the values only through reflection.
 */
package com.tormeria.doctor.medicloud.entity.req;

/** Request body: one page of the doctor's prescriptions (pages from 1) */
public class EleRecipeListEntity {
    private String appCode;
    private String doctorId;
    /**
     * Boxed, so a null status can be passed, while page and size are primitives that always need a
     * value.
     */
    private Integer itemStatus;
    private String search;
    private int page;
    private int size;

    public EleRecipeListEntity(String appCode, String doctorId, Integer itemStatus, String search, int page, int size) {
        this.appCode = appCode;
        this.doctorId = doctorId;
        this.itemStatus = itemStatus;
        this.search = search;
        this.page = page;
        this.size = size;
    }
}
