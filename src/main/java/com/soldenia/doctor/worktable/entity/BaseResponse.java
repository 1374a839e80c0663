package com.soldenia.doctor.worktable.entity;

/**
 * 工作台接口返回体：{"code":200,"msg":"...","data":...}
 */
public class BaseResponse<T> {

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
}
