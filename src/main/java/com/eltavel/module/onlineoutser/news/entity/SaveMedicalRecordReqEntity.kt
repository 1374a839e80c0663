/*
 * Holds the fifteen fields of a save-medical-record request as non-null strings, so a caller must
 * supply every value when building one.
 */
package com.eltavel.module.onlineoutser.news.entity

class SaveMedicalRecordReqEntity(
	val admId: String,
	val deptId :String,
	val appCode :String,
	val servType :String,
	val deptName :String,
	val doctorName :String,
	val patientId :String,
	val hospitalId :String,
	val hospitalName :String,
	val medicalDetail:String ,
	val description :String,
	val tags :String,
	val medicalUserFills : String,
	val primaryDiagno : String,
	val mainSuit : String,
)
