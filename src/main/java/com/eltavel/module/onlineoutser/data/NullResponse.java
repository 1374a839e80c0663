/*
 * Result marker without data; toString returns an empty string instead of the class-and-hash
 * default.
 */
package com.eltavel.module.onlineoutser.data;

/**
 * 返回成功但没有数据时，BHHttp.post 交出的结果
 */
public class NullResponse {

    @Override
    public String toString() {
        return "";
    }
}
