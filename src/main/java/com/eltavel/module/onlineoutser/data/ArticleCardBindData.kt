package com.eltavel.module.onlineoutser.data

/** 聊天里推荐文章卡片的数据 */
class ArticleCardBindData(var articleTitle: String? = null)
