package com.soldenia.doctor.worktable.entity;

import com.soldenia.common.base.ResponseBody;

/**
 * 工作台接口返回体，与通用返回体相同：{"code":200,"msg":"...","data":...}
 */
public class BaseResponse<T> extends ResponseBody<T> {
}
