/*
 * Wraps BJCA SDK certificate steps as Observables that each emit one Int status and then complete,
 * so callers can chain check, download and stamp steps. checkExistCert turns the SDK's boolean
 * into 0 or 1. downCert and setStamp wait for the SDK callback, parse the status from its JSON
 * message, emit it and complete.
 */
package com.tormeria.doctor.ca.presenter.impl

import android.app.Activity

import cn.org.bjca.sdk.core.kit.BJCASDK

import com.google.gson.JsonParser
import com.tormeria.doctor.ca.global.Global

import io.reactivex.Observable

/**
 * BJCA 证书操作的 Rx 形式：每步发出 SDK 结果的 status，0 为成功
 */
class CAPresenterImpl {

    /** 设备上是否已有证书：有为 0 */
    fun checkExistCert(activity: Activity): Observable<Int> =
            Observable.fromCallable { if (BJCASDK.getInstance().existsCert(activity)) 0 else 1 }

    /** 下载证书 */
    fun downCert(activity: Activity, phone: String): Observable<Int> = Observable.create { emitter ->
        BJCASDK.getInstance().certDown(activity, Global.clientId, phone) {
            emitter.onNext(status(it))
            emitter.onComplete()
        }
    }

    /** 设置签章 */
    fun setStamp(activity: Activity): Observable<Int> = Observable.create { emitter ->
        BJCASDK.getInstance().drawStamp(activity, Global.clientId) {
            emitter.onNext(status(it))
            emitter.onComplete()
        }
    }

    /**
     * Expects the callback message to be a JSON object with an integer status field, which it
     * reads and returns as is.
     */
    private fun status(msg: String): Int = JsonParser.parseString(msg).asJsonObject.get("status").asInt
}
