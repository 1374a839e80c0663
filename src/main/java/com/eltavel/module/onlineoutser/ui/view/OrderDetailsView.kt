/*
 * Callbacks for the order detail page: detail data, IM success, errors and loading indicator.
 */
package com.eltavel.module.onlineoutser.ui.view

import com.eltavel.module.onlineoutser.data.res.AdvisoryDetailResEntity

interface OrderDetailsView {
    fun showOrderDetailData(mDetailData: AdvisoryDetailResEntity?)
    fun consultationImSuccess()
    fun showErr(msg: String?)
    fun showLoading()
    fun hideLoading()
}
