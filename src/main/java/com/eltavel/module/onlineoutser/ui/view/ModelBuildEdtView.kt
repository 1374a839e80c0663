/*
 * Receives the raw server response after a template is built or edited.
 */
package com.eltavel.module.onlineoutser.ui.view

import com.soldenia.common.base.ResponseBody

interface ModelBuildEdtView {
    fun resModelBuildEdt(res: ResponseBody<Any>)
}
