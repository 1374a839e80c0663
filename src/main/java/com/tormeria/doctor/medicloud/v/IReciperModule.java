/*
 * Declares a data contract with one call that posts an ObtainPresEntity and returns an RxJava
 * Observable of the wrapped, untyped response.
 */
package com.tormeria.doctor.medicloud.v;

import com.soldenia.common.base.ResponseBody;
import com.tormeria.doctor.ca.entity.ObtainPresEntity;

import io.reactivex.Observable;

/** 开方（同步处方）的数据接口 */
public interface IReciperModule {

    Observable<ResponseBody<Object>> obtainPres(ObtainPresEntity entity);
}
