package com.eltavel.module.onlineoutser.data

import com.example.module_dynamicbus.MedicalUserFill

/** 病历卡片（患者发起问诊时的病情） */
data class MedicalRecord(
    var createTime: Long = 0L,
    var patientName: String? = null,
    var age: String? = null,
    var gender: Int = 0,
    var deptName: String? = null,
    var admissionId: String? = null,
    var telphone: String? = null,
    var medicalUserFills: List<MedicalUserFill>? = null,
    var description: String? = null,
    var question: String? = null,
    var lastDeptName: String? = null,
    var lastDoctorName: String? = null,
    var name: String? = null
)

/** 诊疗意见消息 */
data class MedOpins(var content: String? = null, var time: Long = 0L)

/** 助理医生审核的患者卡片 */
data class AssistantPatientBindData(var patientName: String? = null, var content: String? = null)

/** 背景资料（报告）卡片 */
data class BGInfo(var title: String? = null, var content: String? = null)

/** 社康健康档案卡片 */
data class CommunityHealthBindData(var title: String? = null, var content: String? = null)

/** 社康预警卡片 */
data class CommunityWarnBindData(var title: String? = null, var content: String? = null)

/** 医生名片 */
data class DoctorCardProps(var doctorName: String? = null, var deptName: String? = null)

/** 医生给患者的提示 */
data class DoctorTipsBindData(var content: String? = null)

/** 推荐给患者的专家卡片 */
data class PatientDoctorCardBindData(var doctorName: String? = null, var deptName: String? = null)

/** 随访表单卡片 */
data class PatientFormBindData(var formName: String? = null, var content: String? = null)

/** 团队转诊卡片 */
data class TeamReferralProps(var content: String? = null)

/** 问诊动作：0 非转诊 1 转诊发起 2 转诊拒绝 3 转诊接受 */
data class AdmAction(var action: Int = 0)

/** 团队问诊成员 */
data class TeamMember(var doctorId: String? = null, var doctorName: String? = null)

/** 转诊记录 */
data class TransferRecord(var doctorName: String? = null, var time: Long = 0L)
