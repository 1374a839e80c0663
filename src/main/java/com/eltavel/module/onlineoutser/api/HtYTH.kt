/*
 * Declares two reactive calls: one takes a string and yields an Int response, the other submits a
 * SourceByAdmId.
 */
package com.eltavel.module.onlineoutser.api

import com.eltavel.module.onlineoutser.data.res.SourceByAdmId
import com.soldenia.common.base.ResponseBody

import io.reactivex.Observable

interface HtYTH {

    fun getFindSourceByAdmId(checkParam : String):Observable<ResponseBody<Int>>

    fun findSourceByAdmId(checkParam : SourceByAdmId):Observable<ResponseBody<Any>>

}
