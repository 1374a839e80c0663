/*
 * Starts ConsListActivity from the given TransferActivity when run, using its mThis as the Intent
 * context.
 */
package com.eltavel.module.onlineoutser.ui.activity

import android.content.Intent

internal class OpenConsListRunnable(private val own: TransferActivity) : Runnable {
	override fun run() {
		val intent = Intent(own.mThis, ConsListActivity::class.java)
		own.startActivity(intent)
	}
}
