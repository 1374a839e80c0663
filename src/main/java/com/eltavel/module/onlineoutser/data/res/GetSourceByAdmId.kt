/*
 * Wraps a single admission id string as an immutable data class.
 */
package com.eltavel.module.onlineoutser.data.res

data class GetSourceByAdmId(
    val admId:String
)
