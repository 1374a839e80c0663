/*
 * Public mutable signUrl; the no-argument form leaves it null.
 */
package com.soldenia.common.byh.eventbus;

/**
 * 手写签名完成：签名图片地址
 */
public class SignData {

    public String signUrl;

    public SignData() {
    }

    public SignData(String signUrl) {
        this.signUrl = signUrl;
    }
}
