/*
 * Shows an editable form built from a list of template entries and hands the edited list back to
 * the caller as JSON. start puts the list into the intent and launches this screen for a result
 * with REQUEST_CODE. goStart has DynamicFactory render the entries into dyanmicResultRoot. On
 * save, each entry's value is taken from the factory's JSON, and finishArgs returns the serialized
 * list under RESULT_VALUE with RESULT_CODE.
 */
package com.eltavel.module.onlineoutser.news.dyanmic

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.eltavel.module.onlineoutser.R
import com.flyco.roundview.RoundTextView
import com.soldenia.common.base.rmvp.MvpActivity
import com.soldenia.dynamicview.DynamicFactory
import com.soldenia.dynamicview.entity.PatGetMedTemplateResEntity

class MedicalRecordDynamicActivity : MvpActivity<MedicalRecordDynamicView, MedicalRecordDynamicPresenterImpl>(), MedicalRecordDynamicView {

	companion object {
		const val DYNAMIC_VALUE = "value"
		const val RESULT_VALUE = "args"
		/**
		 * Callers should match REQUEST_CODE and then check for RESULT_CODE, not RESULT_OK, because
		 * finishArgs reports 114.
		 */
		const val REQUEST_CODE = 113
		const val RESULT_CODE = 114

		@JvmStatic
		fun start(
			activity: Activity,
			data: java.util.ArrayList<PatGetMedTemplateResEntity>
		) {
			val intent = Intent(activity, MedicalRecordDynamicActivity::class.java)
			val mBundle = Bundle()
			mBundle.putSerializable(DYNAMIC_VALUE, data)
			intent.putExtras(mBundle)
			activity.startActivityForResult(intent, REQUEST_CODE)
		}
	}

	/**
	 * Lazy, so the extras are read in goStart after the activity has its intent; this same list
	 * instance is later modified by the save handler and serialized as the result.
	 */
	private val dataValue by lazy {
		intent?.extras?.getSerializable(DYNAMIC_VALUE) as java.util.ArrayList<PatGetMedTemplateResEntity>
	}

	private val dynamicFactory = DynamicFactory.create()

	override fun getContentLayoutId(): Int {
		return R.layout.activity_medical_record_dynamic
	}

	override fun goStart() {
		dynamicFactory.dynamicAutoLoadHelper(
			dataValue,
			this@MedicalRecordDynamicActivity,
			findViewById<LinearLayout>(R.id.dyanmicResultRoot)
		)
		dynamicFactory.isInputCount(true, 100)
		findViewById<RoundTextView>(R.id.medicalRecordSave).setOnClickListener {
			val json = dynamicFactory.generateJsonObject()
			// opt returns null for a missing key, so only entries whose keywords appear in the
			// JSON are overwritten; for example, with JSON {"a":"x"} and entries keyed a and b,
			// only a's value becomes "x" and b keeps its incoming value.
			dataValue.forEach {
				val o = (json.opt(it.keywords))
				if (o != null) {
					it.value = o
				}
			}
			finishArgs(GsonUtils.toJson(dataValue))
		}
		// Any scroll hides the soft keyboard if it is showing, so the keyboard does not cover the
		// form while the user moves through it.
		findViewById<NestedScrollView>(R.id.scroll_view).setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
			if (KeyboardUtils.isSoftInputVisible(this@MedicalRecordDynamicActivity)) {
				KeyboardUtils.hideSoftInput(this@MedicalRecordDynamicActivity)
			}
		})

	}
	private fun finishArgs(args: String) {
		val intent = Intent()
		val mBundle = Bundle()
		mBundle.putString(RESULT_VALUE, args)
		intent.putExtras(mBundle)
		// The result string carries the whole entry list, including entries the form left
		// unchanged.
		setResult(RESULT_CODE, intent)
		this.finish()
	}

}
