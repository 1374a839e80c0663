/*
 * Base for the picker screens. init() binds the list, search box and add view, attaches a
 * single-choice string adapter, and then calls load(), where a subclass fetches data and passes it
 * to show(). Because show() keeps entities and display rows aligned by index, a row position can
 * fetch its entity from items.
 */
package com.eltavel.module.verlogin.fragment;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.eltavel.module.verlogin.R;
import com.soldenia.common.base.kt.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人信息编辑里的选择列表：加载后按名称列出，搜索框与新增按钮由子类决定是否显示
 */
public abstract class PerInfoListFragment<T> extends BaseFragment {

    protected final List<T> items = new ArrayList<>();
    protected ListView list;
    protected EditText search;
    protected View add;
    private ArrayAdapter<String> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.verlogin_fragment_per_info;
    }

    @Override
    public void init() {
        list = findViewById(R.id.per_info_list);
        search = findViewById(R.id.per_info_search);
        add = findViewById(R.id.per_info_add);
        // Rows hold only the strings from name(); the entities stay in items at the same
        // positions.
        adapter = new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_single_choice);
        list.setAdapter(adapter);
        load();
    }

    protected abstract void load();

    protected abstract String name(T item);

    /**
     * Replaces rather than appends: both collections are cleared first, so two calls with 3
     * entries each leave 3 rows.
     */
    protected void show(List<T> data) {
        items.clear();
        adapter.clear();
        // A null list leaves both collections cleared, so the screen shows an empty list instead
        // of failing.
        if (data != null) {
            items.addAll(data);
            for (T item : data) {
                adapter.add(name(item));
            }
        }
    }
}
