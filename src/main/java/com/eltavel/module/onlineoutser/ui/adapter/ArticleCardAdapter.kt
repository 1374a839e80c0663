/*
 * Chat card binder for recommended articles: the title is the fixed text 推荐文章 and the content line
 * is the article's title.
 */
package com.eltavel.module.onlineoutser.ui.adapter

import com.eltavel.module.onlineoutser.data.ArticleCardBindData
import com.eltavel.module.onlineoutser.ui.binder.CardBinder

/** 聊天卡片：推荐文章 */
class ArticleCardAdapter : CardBinder<ArticleCardBindData>() {
    override fun title(item: ArticleCardBindData): CharSequence? = "推荐文章"

    override fun content(item: ArticleCardBindData): CharSequence? = item.articleTitle
}
