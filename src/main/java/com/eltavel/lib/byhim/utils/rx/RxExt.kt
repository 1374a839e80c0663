/*
 * Subscribes to the observable with an RxBaseObserver and passes each value that observer delivers
 * through onReqNext to next. The subscription is not returned, so the caller cannot cancel it.
 */
package com.eltavel.lib.byhim.utils.rx

import com.soldenia.common.widget.RxBaseObserver
import io.reactivex.Observable

/**
 * 订阅请求，成功（code 200）时执行 next
 */
fun <T> doOnRxBaseReqNext(observable: Observable<T>, next: (T) -> Unit) {
    observable.subscribe(object : RxBaseObserver<T>() {
        override fun onReqNext(t: T) = next(t)
    })
}
