/*
 * Chains put calls into one HashMap. creat() returns that same map, so later puts still change it,
 * and a repeated key keeps the last value.
 */
package com.soldenia.doctor.worktable.util;

import java.util.HashMap;

/** 请求参数表：QueryUtils.creatFactory().put(k, v).creat() */
public class QueryUtils {

    private final HashMap<String, Object> map = new HashMap<>();

    public static QueryUtils creatFactory() {
        return new QueryUtils();
    }

    public QueryUtils put(String key, Object value) {
        map.put(key, value);
        return this;
    }

    public HashMap<String, Object> creat() {
        return map;
    }
}
