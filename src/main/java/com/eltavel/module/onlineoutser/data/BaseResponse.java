package com.eltavel.module.onlineoutser.data;

import com.soldenia.common.base.ResponseBody;

/**
 * 问诊操作的返回体（code/msg/data），BHHttp 在 boringPost 成功时交出
 */
public class BaseResponse<T> extends ResponseBody<T> {
}
