package com.soldenia.dynamicview.entity

import java.io.Serializable

/**
 * 病历模板的一项：keywords 为字段名，name 为显示的标题，value 为填写的值
 */
class PatGetMedTemplateResEntity(
    var keywords: String? = null,
    var name: String? = null,
    var value: Any? = null
) : Serializable
