/*
 * Loads schedule data for the doctor's schedule screen and sends each schedule result to the same
 * showScheduleList call. A separate request loads the doctor's practice-service list for
 * bindPermission. Each request subscribes with a ProgressObserver. reqScheduleManagerList and
 * reqYaoShiSortList pass the server list through unchanged. requestScheduleList rebuilds its
 * department, date and time-frame response into the ScheduResEntity shape, so the view can take
 * all three sources alike. The schedule callbacks check isAttachView before they touch the view.
 */
package com.soldenia.doctor.worktable.presenter.docopt;

import com.blankj.utilcode.util.Utils;
import com.soldenia.common.base.ResponseBody;
import com.soldenia.common.base.rmvp.BasePresenter;
import com.soldenia.common.byh.util.VertifyDataUtil;
import com.soldenia.common.rx.ProgressObserver;
import com.soldenia.doctor.worktable.entity.DocScheduleVoRes;
import com.soldenia.doctor.worktable.entity.ReqYaoShiEntity;
import com.soldenia.doctor.worktable.entity.ScheduListResEntity;
import com.soldenia.doctor.worktable.entity.TimeFrameItemVo;
import com.soldenia.doctor.worktable.entity.res.PratisDataRes;
import com.soldenia.doctor.worktable.entity.res.ScheduResEntity;
import com.soldenia.doctor.worktable.module.docopt.DocOptImplModule;
import com.soldenia.doctor.worktable.module.impl.MineCenterModuleImpl;
import com.soldenia.doctor.worktable.view.docopt.BindScheduleListView;

import java.util.ArrayList;
import java.util.List;

public class ScheduleManagerPresent extends BasePresenter<BindScheduleListView, DocOptImplModule> {
    //医生排班咨询类型
    public static final int ZIXUN = 2;
    //医生排班复诊类型
    public static final int FUZHEN = 3;

    /**
     * Reads the doctor id from VertifyDataUtil using the application context from Utils.getApp(),
     * so no Activity context is needed. The returned list goes to bindPermission as it came.
     */
    public void requestPermission() {
        new MineCenterModuleImpl().reqPratisManagerList(VertifyDataUtil.getInstance(Utils.getApp()).getDoctorId()).subscribe(new ProgressObserver<ResponseBody<List<PratisDataRes>>>(v) {
            @Override
            public void onReqNext(ResponseBody<List<PratisDataRes>> res) {
                v.bindPermission(res.getData());
            }
        });
    }

    //请求我的排班列表
    public void reqScheduleManagerList(int type) {
        // The type value goes to the request unchanged. The returned list is shown as is, and the
        // isAttachView check drops it if the view was detached while the request ran.
        m.reqScheduleManagerList(type).subscribe(new ProgressObserver<ResponseBody<List<ScheduResEntity>>>(v) {
            @Override
            public void onReqNext(ResponseBody<List<ScheduResEntity>> res) {
                if (isAttachView())
                    v.showScheduleList(res.getData());
            }

            // A failed request is passed on to the base observer handling.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    //请求排班列表
    public void requestScheduleList(String startDate, String endDate) {
        m.reqScheduleList(startDate, endDate).subscribe(new ProgressObserver<ResponseBody<List<ScheduListResEntity>>>(v) {
            @Override
            public void onNext(ResponseBody<List<ScheduListResEntity>> listResponseBody) {
                // Overriding onNext means any non-200 code still gives the view an empty list
                // instead of stopping there. Only a 200 response goes on to the conversion in
                // onReqNext.
                if (listResponseBody.getCode() != 200) {
                    v.showScheduleList(new ArrayList<>());
                } else
                    onReqNext(listResponseBody);
            }

            @Override
            public void onReqNext(ResponseBody<List<ScheduListResEntity>> res) {
                List<ScheduListResEntity> data = res.getData();
                if (!isAttachView()) return;
                // Null and empty data both end in showing an empty list, so the screen is cleared
                // rather than left with old entries.
                if (data != null && !data.isEmpty()) {
                    // Makes a three-level copy: one ScheduResEntity per department entry, one date
                    // bean per DocScheduleVoRes in it, and one range bean per TimeFrameItemVo of
                    // that day.
                    ArrayList<ScheduResEntity> newData = new ArrayList<>();
                    for (ScheduListResEntity entity : data) {
                        ScheduResEntity scheduResEntity = new ScheduResEntity();
                        ArrayList<ScheduResEntity.ScheduleDateAndRangeVosBean> scheduleDateAndRangeVosBeans = new ArrayList<>();
                        // getDocScheduleVoResList and getTimeFrameItemVos are iterated without a
                        // check, so both must be non-null in every entry or the loop throws a
                        // NullPointerException.
                        for (DocScheduleVoRes docScheduleVoRes : entity.getDocScheduleVoResList()) {
                            ScheduResEntity.ScheduleDateAndRangeVosBean scheduleDateAndRangeVosBean = new ScheduResEntity.ScheduleDateAndRangeVosBean();
                            ArrayList<ScheduResEntity.ScheduleDateAndRangeVosBean.ScheduleRangeAndCountListBean> scheduleRangeAndCountListBeans = new ArrayList<>();
                            for (TimeFrameItemVo timeFrameItemVo : docScheduleVoRes.getTimeFrameItemVos()) {
                                ScheduResEntity.ScheduleDateAndRangeVosBean.ScheduleRangeAndCountListBean bean = new ScheduResEntity.ScheduleDateAndRangeVosBean.ScheduleRangeAndCountListBean();
                                // map the time frame range onto the schedule range values
                                switch (timeFrameItemVo.getAdmTimeRange()) {
                                    // Worked mapping: admTimeRange 1 stays 1, 2 stays 2, 3 becomes
                                    // 0 and 4 becomes 3. Any other value matches no case, so
                                    // scheduleRange keeps the bean's default.
                                    case 1:
                                        bean.setScheduleRange(1);
                                        break;
                                    case 2:
                                        bean.setScheduleRange(2);
                                        break;
                                    case 3:
                                        bean.setScheduleRange(0);
                                        break;
                                    case 4:
                                        bean.setScheduleRange(3);
                                        break;
                                }
                                bean.setStartTime(timeFrameItemVo.getStartTime());
                                bean.setEndTime(timeFrameItemVo.getEndTime());
                                bean.setAvailableCount(timeFrameItemVo.getRegAvailable());
                                // The total comes from the day-level record, so every range bean
                                // of one day carries the same total, while the available count
                                // differs per time frame.
                                bean.setTotalCount(docScheduleVoRes.getTotalCount());
                                bean.setId(0);
                                scheduleRangeAndCountListBeans.add(bean);
                            }
                            // The server date is kept only in scheduleDateTemp. scheduleDate, and
                            // deptId below, are filled with empty strings, and each range id with
                            // 0, rather than with server values.
                            scheduleDateAndRangeVosBean.setScheduleDate("");
                            scheduleDateAndRangeVosBean.setScheduleDateTemp(docScheduleVoRes.getScheduleDate());
                            scheduleDateAndRangeVosBean.setScheduleRangeAndCountList(scheduleRangeAndCountListBeans);
                            scheduleDateAndRangeVosBeans.add(scheduleDateAndRangeVosBean);
                        }
                        scheduResEntity.setScheduleDateAndRangeVos(scheduleDateAndRangeVosBeans);
                        scheduResEntity.setDeptName(entity.getDeptName());
                        scheduResEntity.setDeptId("");
                        newData.add(scheduResEntity);
                    }
                    // Example: two department entries with three days each give newData of two
                    // entities, each holding three date beans.
                    v.showScheduleList(newData);
                } else {
                    v.showScheduleList(new ArrayList<>());
                }
            }
        });
    }

    //我的排班 数据源
    public void reqYaoShiSortList(ReqYaoShiEntity entity) {
        // Sends the request entity as given and shows the returned list unchanged, with the same
        // attach check as reqScheduleManagerList.
        m.reqYaoShiScheduleList(entity).subscribe(new ProgressObserver<ResponseBody<List<ScheduResEntity>>>(v) {
            @Override
            public void onReqNext(ResponseBody<List<ScheduResEntity>> res) {
                if (isAttachView())
                    v.showScheduleList(res.getData());
            }

            // A failed request is passed on to the base observer handling.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }
}
