/*
 * Binds each EduSubInfoBody to a row showing school, education and a start-to-end range cut to
 * year and month.
 */
package com.soldenia.doctor.worktable.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soldenia.doctor.worktable.R;
import com.soldenia.doctor.worktable.entity.EduSubInfoBody;

/** 毕业院校列表：学校、学历、起止年月 */
public class GradustedInstitutionsListAdapter extends BaseQuickAdapter<EduSubInfoBody, BaseViewHolder> {

    public GradustedInstitutionsListAdapter() {
        super(R.layout.worktab_item_graduated_institutions);
    }

    @Override
    protected void convert(BaseViewHolder helper, EduSubInfoBody item) {
        helper.setText(R.id.edu_school_tv, item.getSchoolName());
        helper.setText(R.id.edu_degree_tv, item.getEducationName());
        helper.setText(R.id.edu_time_tv, month(item.getStartTime()) + " - " + month(item.getEndTime()));
    }

    private static String month(String time) {
        // Keeps the first seven characters, so "2015-09-01" becomes "2015-09". Null or shorter
        // text gives "", so a missing end date shows "2015-09 - ".
        return time == null || time.length() < 7 ? "" : time.substring(0, 7);
    }
}
