/*
 * Builds one editable row per template item inside a given LinearLayout and later reads the rows
 * back as JSON. dynamicAutoLoadHelper must run first. It clears the container and the private row
 * list, then inflates a title, an input and a counter for each item and records them. isInputCount
 * then adds length limits and counters to those rows, and generateJsonObject maps each row's
 * keywords to its current input text. Calling the loader again discards the earlier rows.
 */
package com.soldenia.dynamicview

import android.app.Activity
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.soldenia.common.R
import com.soldenia.dynamicview.entity.PatGetMedTemplateResEntity
import org.json.JSONObject

/**
 * 按病历模板生成表单：每项一行（标题 + 输入框，带原值），generateJsonObject 收集 keywords → 填写内容
 */
class DynamicFactory private constructor() {

    companion object {
        @JvmStatic
        fun create(): DynamicFactory = DynamicFactory()
    }

    /**
     * Keeps, for each inflated row, its JSON key together with its input and counter views, so
     * later calls need no view lookups.
     */
    private class Row(val keywords: String, val input: EditText, val count: TextView)

    private val rows = ArrayList<Row>()

    fun dynamicAutoLoadHelper(list: ArrayList<PatGetMedTemplateResEntity>, activity: Activity, root: LinearLayout) {
        root.removeAllViews()
        rows.clear()
        val inflater = LayoutInflater.from(activity)
        /**
         * Items whose keywords are null are skipped entirely, so they get no row and no JSON
         * entry.
         */
        list.forEach { item ->
            val keywords = item.keywords ?: return@forEach
            val row = inflater.inflate(R.layout.dynamic_input_item, root, false)
            row.findViewById<TextView>(R.id.dynamic_title).text = item.name ?: keywords
            val input = row.findViewById<EditText>(R.id.dynamic_input)
            input.tag = keywords
            val value = item.value
            // List values are joined with semicolons, so [a, b] becomes "a;b". Any other value
            // uses toString, and null gives empty text.
            input.setText(if (value is List<*>) value.joinToString(";") else value?.toString() ?: "")
            rows.add(Row(keywords, input, row.findViewById(R.id.dynamic_count)))
            root.addView(row)
        }
    }

    /** 开启时限制每项字数并显示 "已输入/上限" */
    fun isInputCount(show: Boolean, max: Int) {
        rows.forEach { row ->
            if (!show) {
                row.count.visibility = TextView.GONE
                return@forEach
            }
            row.input.filters = arrayOf(InputFilter.LengthFilter(max))
            row.count.visibility = TextView.VISIBLE
            // The counter starts from the current length, so a prefilled "abc" with max 200 shows
            // 3/200. The watcher added below keeps it current as the text changes.
            row.count.text = "${row.input.length()}/$max"
            row.input.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    row.count.text = "${s?.length ?: 0}/$max"
                }
            })
        }
    }

    fun generateJsonObject(): JSONObject {
        val json = JSONObject()
        // Rows that share a keywords value overwrite each other, so the last such row wins.
        rows.forEach { json.put(it.keywords, it.input.text.toString()) }
        return json
    }
}
