/*
 * Holds a search text, an int type and paging numbers that are set once in the constructor and
 * exposed only through getters, so an instance does not change after it is created.
 */
package com.tormeria.doctor.medicloud.entity.req;

/** 请求：BD 中药分页查药 */
public class PagingListEntity {
    private String search;
    private int type;
    private int page;
    private int size;

    public PagingListEntity(String search, int type, int page, int size) {
        this.search = search;
        this.type = type;
        this.page = page;
        this.size = size;
    }

    public String getSearch() { return search; }
    public int getType() { return type; }
    public int getPage() { return page; }
    public int getSize() { return size; }
}
