/*
 * Maps a prescription's itemStatus code to a name, a description and a hex color, with three fixed
 * tables for different viewers. Each row is a three-string array read by index: 0 is the name, 1
 * the description and 2 the color.
 */
package com.tormeria.doctor.medicloud

/**
 * 处方审核状态（itemStatus）的名称、说明与颜色；other 给开方医生看，YS 给审方药师看，SF 给审方记录看。
 * 未列出的状态按“合理”显示。
 */
class PrescriptionStatus private constructor(private val rows: Map<Int, Array<String>>, private val pass: Array<String>) {

    fun getStatus(itemStatus: Int): String = row(itemStatus)[0]

    fun getStatusDesc(itemStatus: Int): String = row(itemStatus)[1]

    fun getColor(itemStatus: Int): String = row(itemStatus)[2]

    /**
     * Any code missing from the table falls back to the pass row. For example, getColor(70) on
     * other returns #00BB8E.
     */
    private fun row(itemStatus: Int) = rows[itemStatus] ?: pass

    companion object {
        val other = PrescriptionStatus(mapOf(
                30 to arrayOf("待支付", "请患者在72小时内完成支付", "#FF9F07"),
                40 to arrayOf("已失效", "处方已失效", "#999999"),
                50 to arrayOf("待审核", "处方已提交，等待药师审核", "#FF9F07"),
                60 to arrayOf("不合理", "药师审核未通过，请查看原因", "#5863DE"),
                300 to arrayOf("退回", "处方被药师退回，可重新编辑", "#5863DE")),
                arrayOf("合理", "药师审核已通过", "#00BB8E"))
        /**
         * Codes 30 and 40 are absent here, so they show as the pass row. Code 300 reads the same
         * as 60.
         */
        val YS = PrescriptionStatus(mapOf(
                50 to arrayOf("待审核", "请审核该处方", "#FF9F07"),
                60 to arrayOf("不合理", "您已审核该处方：不通过", "#5863DE"),
                300 to arrayOf("不合理", "您已审核该处方：不通过", "#5863DE")),
                arrayOf("合理", "您已审核该处方：通过", "#00BB8E"))
        val SF = PrescriptionStatus(mapOf(
                50 to arrayOf("待审核", "处方等待审核", "#FF9F07"),
                60 to arrayOf("不合理", "处方审核未通过", "#5863DE"),
                300 to arrayOf("不合理", "处方审核未通过", "#5863DE")),
                arrayOf("合理", "处方审核已通过", "#00BB8E"))
    }
}
