package com.soldenia.common.byh.util;

import com.blankj.utilcode.util.SPUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** 查药的搜索历史：按药品类别分开保存，最近的在后，最多 10 条 */
public class SaveSearchUtil {

    private static final String SP_NAME = "drug_search_history";
    private static final String SEP = "\u0001";
    private static final int MAX = 10;

    public static void save(int type, String text) {
        if (text == null || text.isEmpty()) return;
        List<String> list = get(type);
        list.remove(text);
        list.add(text);
        while (list.size() > MAX) list.remove(0);
        SPUtils.getInstance(SP_NAME).put(String.valueOf(type), String.join(SEP, list));
    }

    public static List<String> get(int type) {
        String s = SPUtils.getInstance(SP_NAME).getString(String.valueOf(type), "");
        return s.isEmpty() ? new ArrayList<>() : new ArrayList<>(Arrays.asList(s.split(SEP)));
    }

    public static void clear(int type) {
        SPUtils.getInstance(SP_NAME).remove(String.valueOf(type));
    }
}
