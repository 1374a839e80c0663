/*
 * Holds one order record as a single data class: Long time values, patient and doctor identifiers,
 * a BigDecimal payment amount, integer status and count fields, and optional lists of records,
 * team members and transfer steps. Defaults let callers omit many fields; the rest must be passed
 * at construction.
 */
package com.eltavel.module.onlineoutser.data

import java.math.BigDecimal

/**
 * Vars such as status and nowTime feed the generated equals and hashCode, so changing them changes
 * both.
 */
data class CaseRes(
    var startTime:Long=0L,
    var endTime:Long=0L,
    val expiredTime:Long,
    val nCreatTime:Long,
    val pauseTime:Long,
    var nowTime:Long=0,
    var patientName:String?,
    var payAmount:BigDecimal?,
    val patientImageUrl:String?,
    val organId:String?,
    val orderId:String,
    val patientId:String?,
    val organCode:String?,
    val currentDoctorId:String?,//医生端用户ID   在转诊状态会出现该字段
    val userId:String?,
    val doctorId:String?,
    var medicalRecord: List<MedicalRecord>? = null,
    val totalCount:Int,
    var status:Int,
    val medicineNumber:Int,
    val medicalNumber:Int,
    val medicalOpinion:String,
    val extendTimes:Int,
    val docType:Int,
    //问诊动作状态 0非转诊 1转诊发起 2转诊拒绝 3转诊接受
    val admAction:AdmAction,
    val teamChatLiat:List<TeamMember>?=null,
    val teamAdmProcess:List<TransferRecord>?=null,
    val doctorPortrait:String?=null,
    val doctorName:String?=null,
    val servType:Int,
    val totalNum: Int,
    val currentNum: Int,
    val teamDescription: String?="",
    var patientInfo: PatientInfo?=null,
    var dealSeq: String?,var appealNumber:Int = 0,
    var clinicCode: String?,
    var isReferred: Int,
    var isTeam: Int,
    var orderTime: Long?,
    var teamId: List<Int>,
    var deptId: Int,
    var deptName: String?=null,
    var admTime: String?=null,
    var isMedicalRecord: Int,
    var isPassNum: String = "",
    var bgDiagnose:String="",
    var bgMainSuit:String="",
    var admId: String = "",
    var mainSource: Int = 0
) {
    /**
     * Calling super gives Any's class name and hex hash code, replacing the field list a data
     * class would generate; copy, equals and hashCode stay generated.
     */
    override fun toString(): String {
        return super.toString()
    }
}
