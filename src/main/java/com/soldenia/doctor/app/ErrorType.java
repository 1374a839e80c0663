/*
 * Tags where an exception was caught: main loop, RxJava or child thread; getValues returns the
 * label text.
 */
package com.soldenia.doctor.app;

/**
 * 异常捕获的位置，写入上报信息
 */
public enum ErrorType {
    MAIN_LOOP_CATCH("主线程"),
    RXJAVA_CATCH("RxJava"),
    CHILD_THREAD_CATCH("子线程");

    private final String values;

    ErrorType(String values) {
        this.values = values;
    }

    public String getValues() {
        return values;
    }
}
