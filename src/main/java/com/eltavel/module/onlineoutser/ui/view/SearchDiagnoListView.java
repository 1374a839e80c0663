/*
 * Receives diagnosis search results and the flag that decides how the diagnosis view is shown.
 */
package com.eltavel.module.onlineoutser.ui.view;

import com.eltavel.module.onlineoutser.data.res.SearchDiagnoRes;

/**
 * 诊断选择：搜索结果；isPresionView("1") 表示诊断来自医院系统，按传入值重建
 */
public interface SearchDiagnoListView {
    void bindSearchList(SearchDiagnoRes searchData);

    void isPresionView(String show);
}
