/*
 * Lists prescriptions waiting for review, ten per page, with refresh and paging driven by
 * SmartRefreshHelper. The helper calls post with its page number. post requests that page from
 * PrescriptionReviewModule with the WAITING status and reports the records or a failure back to
 * the helper. Tapping a row routes to the review detail screen with the row's mainId as XID. A
 * PrescriptionReviewEvent delivered on the main thread reloads from the first page.
 */
package com.tormeria.doctor.medicloud.activity;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.soldenia.common.base.ResponseBody;
import com.soldenia.common.base.rmvp.BaseActivity;
import com.soldenia.common.byh.global.router.MedicRouter;
import com.soldenia.common.byh.widget.ProgressObserverOV;
import com.soldenia.common.util.SmartRefreshHelper;
import com.tormeria.doctor.medicloud.R;
import com.tormeria.doctor.medicloud.entity.res.PrescriptionReviewListResEntity;
import com.tormeria.doctor.medicloud.event.PrescriptionReviewEvent;
import com.tormeria.doctor.medicloud.model.PrescriptionReviewModule;
import com.tormeria.doctor.medicloud.model.PrescriptionReviewModuleImpl;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;

/** 处方审核（药师）：待审核的处方，分页；点一行打开审核页，审核后（PrescriptionReviewEvent）重新加载 */
public class PrescriptionReviewActivity extends BaseActivity {

    /** 待审核 */
    private static final int WAITING = 1;

    private final PrescriptionReviewModule module = new PrescriptionReviewModuleImpl();
    /**
     * Created in goStart. Both post and onReviewed use it, so both depend on goStart having run
     * first.
     */
    private SmartRefreshHelper<PrescriptionReviewListResEntity.RecordsBean> helper;

    @Override
    public int getContentLayoutId() {
        return R.layout.mediccloud_prescription_review_list;
    }

    @Override
    public void goStart() {
        vToolTitleTextView.setText(R.string.mediccloud_chufangshenhe);
        RecyclerView rv = findViewById(R.id.mRv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        BaseQuickAdapter<PrescriptionReviewListResEntity.RecordsBean, BaseViewHolder> adapter =
                new BaseQuickAdapter<PrescriptionReviewListResEntity.RecordsBean, BaseViewHolder>(R.layout.mediccloud_stack_rv_item, new ArrayList<>()) {
                    @Override
                    protected void convert(BaseViewHolder holder, PrescriptionReviewListResEntity.RecordsBean item) {
                        // Gender code "1" shows 男. Any other value, including null, shows 女.
                        holder.setText(R.id.title, item.getPatientName() + "  " + ("1".equals(item.getPatientGender()) ? "男" : "女")
                                + "  " + item.getPatientAge() + "岁");
                        holder.setText(R.id.sortHint, item.getPresCode() + "  " + item.getDiagnosis() + "  " + item.getCreateTime());
                    }
                };
        // The row is read from the adapter's current data at click time, so the id matches the
        // list after reloads.
        adapter.setOnItemClickListener((a, view, position) -> ARouter.getInstance().build(MedicRouter.PRESCRIPTION_REVIEW_DETAIL_ACTIVITY)
                .withString("XID", adapter.getData().get(position).getMainId()).navigation(this));
        rv.setAdapter(adapter);
        // init registers post as the page loader. The per-page count of 10 here and the size 10
        // sent in post describe the same page and should stay equal.
        helper = SmartRefreshHelper.with((SmartRefreshLayout) findViewById(R.id.mSmartRefreshLayout), adapter)
                .setEmptyId(R.layout.commbyh_by_state_empty).setPerPageCount(10)
                .init(this::post);
        helper.requestFirstPage(false);
    }

    /** page 从 0 计，接口从 1 计 */
    private void post(int page) {
        // Asks only for WAITING (1) prescriptions. For example, helper page 2 requests API page 3
        // with 10 rows.
        module.reviewList(WAITING, page + 1, 10).subscribe(new ProgressObserverOV<ResponseBody<PrescriptionReviewListResEntity>>(false) {
            @Override
            protected Context attachContext() {
                return PrescriptionReviewActivity.this;
            }

            @Override
            protected void next(ResponseBody<PrescriptionReviewListResEntity> t) {
                // A response without data is reported to the helper as a failure, not as an empty
                // page.
                if (t.getData() == null) {
                    helper.onFailed();
                    return;
                }
                helper.onSuccess(t.getData().getRecords());
            }

            @Override
            protected void reqErr(int code, String msg) {
                // Runs the base observer's error handling before telling the helper the request
                // failed.
                super.reqErr(code, msg);
                helper.onFailed();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReviewed(PrescriptionReviewEvent event) {
        // A finished review changes the waiting list, so the list restarts from the first page
        // instead of updating one row.
        helper.requestFirstPage(false);
    }
}
