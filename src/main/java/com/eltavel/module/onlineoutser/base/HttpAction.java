/*
 * Runtime-visible type annotation a request class uses to name its admission action and reply
 * type, so reflection can read both.
 */
package com.eltavel.module.onlineoutser.base;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 请求体对应的问诊接口名（/{appCode}/netinquiry/admission/{value}）及返回数据的类型
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface HttpAction {
    String value();

    Class<?> reply() default Object.class;
}
