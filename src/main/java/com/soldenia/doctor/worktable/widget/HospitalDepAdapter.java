/*
 * Feeds a two-pane department picker to RelationMoveAdapter: the left pane lists first-level
 * groups and the right pane lists the departments of the selected group. Each constructor starts
 * one request and, in onNext, stores the groups, preselects the first group's departments and
 * calls flushView(). Two sources are used: the standard department catalogue, optionally led by a
 * synthetic group, and one hospital's own department list. isStandardDepartment records which
 * source was loaded, so updateRightEvent() reads the matching child list from the selected group.
 */
package com.soldenia.doctor.worktable.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.soldenia.common.base.ResponseBody;
import com.soldenia.common.byh.entity.DepartmentEntity;
import com.soldenia.common.byh.entity.MenuDepartmentList;
import com.soldenia.common.byh.module.IHospitalModule;
import com.soldenia.common.byh.module.impl.HospitalModule;
import com.soldenia.common.byh.util.VertifyDataUtil;
import com.soldenia.common.util.StringsUtils;
import com.soldenia.common.widget.ProgressDialogObserver;
import com.soldenia.common.widget.adapter.RelationMoveAdapter;
import com.soldenia.doctor.worktable.R;

import java.util.ArrayList;
import java.util.List;

public class HospitalDepAdapter extends RelationMoveAdapter<MenuDepartmentList> {
    private Context mContext;
    private List<DepartmentEntity> departmentEntities;
    private List<MenuDepartmentList> hopitalList;
    private IHospitalModule hospitalModule;
    /**
     * Set to true only by the standard-catalogue constructor. The hospital constructor leaves it
     * false, which makes updateRightEvent() call getHospitalDepartmentList().
     */
    private boolean isStandardDepartment = false;


    /**
     * 标准 显示科室列表
     */

    public HospitalDepAdapter(final Context context) {
        // Delegates with isShowHotDepartment set to true, so the extra leading group is included.
        this(context, true);
    }


    /**
     * 标准 显示科室列表
     *
     * @param isShowHotDepartment 是否显示 医院热门科室。 false 不显示
     */

    public HospitalDepAdapter(final Context context, boolean isShowHotDepartment) {
        this.mContext = context;
        hospitalModule = new HospitalModule();
        isStandardDepartment = true;
        hospitalModule.getStandardDepartment().subscribe(new ProgressDialogObserver<ResponseBody<List<MenuDepartmentList>>>() {
            @Override
            public void onNext(ResponseBody<List<MenuDepartmentList>> menuDepartmentListResponseBody) {
                // With the flag on, the synthetic group sits at index 0. Left index 0 is then that
                // group, and every real group shifts down by one.
                if (isShowHotDepartment) {
                    hopitalList = parseHotDepartment(menuDepartmentListResponseBody.getResult());
                } else {
                    hopitalList = menuDepartmentListResponseBody.getResult();
                }

                // With a null or empty result departmentEntities stays null, so both panes report
                // size 0. flushView() still runs either way.
                if (hopitalList != null && !hopitalList.isEmpty()) {
                    departmentEntities = hopitalList.get(0).getStandardSecondDepartmentList();
                }
                flushView();
            }

            @Override
            protected Context attachContext() {
                return context;
            }
        });


    }


    /**
     * 获取医院科室列表
     */
    public HospitalDepAdapter(final Context context, long hospitalId) {
        this.mContext = context;
        hospitalModule = new HospitalModule();
        // The department list is requested for both the hospital id and the logged-in user id read
        // from VertifyDataUtil.
        Long userId = Long.valueOf(VertifyDataUtil.getInstance(context).getLoginUserId());
        hospitalModule.getHospitalAllDepartmentList(hospitalId, userId).subscribe(new ProgressDialogObserver<ResponseBody<List<MenuDepartmentList>>>() {
            @Override
            public void onNext(ResponseBody<List<MenuDepartmentList>> menuDepartmentListResponseBody) {
                hopitalList = menuDepartmentListResponseBody.getResult();

                if (hopitalList != null && !hopitalList.isEmpty()) {
                    departmentEntities = hopitalList.get(0).getHospitalDepartmentList();
                }
                flushView();
            }

            @Override
            protected Context attachContext() {
                return context;
            }
        });
    }

    /**
     * Builds a group labelled with the worktab_remenkeshi string. Its only child is one department
     * named by worktab_quanbukeshi, with hospital and standard ids of 0. It inserts that group at
     * the front of the list it was given and returns the same list, so the response list itself is
     * modified.
     */
    private List<MenuDepartmentList> parseHotDepartment(List<MenuDepartmentList> result) {
        MenuDepartmentList entity = new MenuDepartmentList();

        entity.setDisplayName(StringsUtils.getString(R.string.worktab_remenkeshi));
        entity.setShortName(StringsUtils.getString(R.string.worktab_remenkeshi));
        entity.setIconUrl("");
        entity.setRemark("remark");

        List<DepartmentEntity> secondList = new ArrayList<>();
        DepartmentEntity secondEntity = new DepartmentEntity();
        secondEntity.setHospitalId(0);
        secondEntity.setName(StringsUtils.getString(R.string.worktab_quanbukeshi));
        secondEntity.setStdSecondDepId(0);
        secondEntity.setStdFirstDepId(0);
        secondList.add(secondEntity);
        entity.setStandardSecondDepartmentList(secondList);
        result.add(0, entity);
        return result;
    }

    @Override
    public int getLeftSize() {

        return hopitalList == null ? 0 : hopitalList.size();
    }

    @Override
    public int getRightSize() {
        return departmentEntities == null ? 0 : departmentEntities.size();
    }

    @Override
    public View getLeftItem() {
        return View.inflate(mContext, R.layout.worktab_by_item_text_dep, null);
    }

    @Override
    public View getRightItem() {
        return View.inflate(mContext, R.layout.by_item_text_right, null);
    }

    /**
     * 默认左边样式
     *
     * @param view getLeftItem
     */
    @Override
    public void leftDefaultStyle(View view) {
        if (view != null) {
            TextView textItem = (TextView) view;
            textItem.setTextColor(Color.parseColor("#333333"));
            textItem.setBackgroundColor(Color.parseColor("#F4F4F4"));
        }
    }

    @Override
    public void rightDefaultStyle(View view) {
        if (view != null) {
            TextView textView = view.findViewById(R.id.vText);
            View vRightImage = view.findViewById(R.id.vRightImage);
            vRightImage.setVisibility(View.INVISIBLE);
            textView.setTextColor(Color.parseColor("#333333"));
        }
    }

    @Override
    public void leftSelectedStyle(View view) {
        TextView textView = (TextView) view;
        textView.setTextColor(Color.parseColor("#3576E0"));
        textView.setBackgroundColor(Color.parseColor("#ffffff"));

    }

    @Override
    public void rightSelectedStyle(View view) {
        View vRightImage = view.findViewById(R.id.vRightImage);
        vRightImage.setVisibility(View.VISIBLE);
        TextView textView = view.findViewById(R.id.vText);
        textView.setTextColor(Color.parseColor("#3576E0"));
    }

    @Override
    public void fullRightView(int position, List<? extends MenuDepartmentList> dataInfo, View itemView) {

        TextView textView = itemView.findViewById(R.id.vText);
        textView.setTextColor(Color.parseColor("#3576E0"));
        textView.setText(departmentEntities.get(position).getName());
        // The tag carries getId() as a string, e.g. 25 becomes "25". parseHotDepartment sets no id
        // on the synthetic department, so its tag reflects whatever DepartmentEntity holds by
        // default.
        itemView.setTag("" + departmentEntities.get(position).getId());


    }

    @Override
    public void fullLeftView(int position, List<? extends MenuDepartmentList> dataInfo, View itemView) {
        TextView textView = (TextView) itemView;
        textView.setText(hopitalList.get(position).getDisplayName());
        // The left tag is the group's id as a string, read from the same index as the label.
        itemView.setTag("" + hopitalList.get(position).getId());

    }

    @Override
    public void updateRightEvent(int leftSelectedIndex) {
        // Reads the child list that matches the loaded source. In standard mode with the synthetic
        // group, index 0 yields its single department and index 1 the first real group's
        // departments.
        if (isStandardDepartment) {
            departmentEntities = hopitalList.get(leftSelectedIndex).getStandardSecondDepartmentList();
        } else {
            departmentEntities = hopitalList.get(leftSelectedIndex).getHospitalDepartmentList();
        }
    }
}
