/*
 * Generic response envelope with read-only code, message and payload. isSuccess() compares code
 * with SUCCESS, so any other value counts as failure, including the int default 0 when the field
 * is absent.
 */
package com.soldenia.common.base;

/**
 * 后台统一返回体：{"code":200,"msg":"...","data":...}。
 * 调用方把 data 读作 getData() 或 getResult()，两者是同一个字段。
 */
public class ResponseBody<T> {

    public static final int SUCCESS = 200;

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public T getResult() {
        return data;
    }

    public boolean isSuccess() {
        return code == SUCCESS;
    }

    @Override
    public String toString() {
        return "ResponseBody{code=" + code + ", msg=" + msg + ", data=" + data + "}";
    }
}
