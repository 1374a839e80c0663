/*
 * Callbacks for the diagnosis suggestion page: template save result, template list and error
 * message.
 */
package com.eltavel.module.onlineoutser.ui.view

import com.eltavel.module.onlineoutser.data.res.SuggModelItemRes
import com.soldenia.common.base.ResponseBody

interface DiaSuggView {
    fun resModelBuildEdt(res: ResponseBody<Any>)
    fun bindDiaSuggList(diaList: List<SuggModelItemRes>)
    fun showErr(msgErr: String?)
}
