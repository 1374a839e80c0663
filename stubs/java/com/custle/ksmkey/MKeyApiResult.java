package com.custle.ksmkey;

/** Stand-in for the Custle mobile-key SDK's result (commercial, not served): code "0" is success. */
public class MKeyApiResult {
    private final String code;
    private final String msg;
    private final Object data;

    public MKeyApiResult(String code, String msg, Object data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Object getData() {
        return data;
    }
}
