/*
 * Callback through which a presenter delivers the doctor's office online status, possibly null.
 */
package com.eltavel.module.onlineoutser.ui.view

import com.eltavel.module.onlineoutser.data.OfficesRes

interface ConsuListView {
    fun bindOfflineStatus(officesRes: OfficesRes?)
}
