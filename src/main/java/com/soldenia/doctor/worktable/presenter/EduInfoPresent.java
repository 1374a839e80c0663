/*
 * Drives the graduation school screens by subscribing to DoctorProfileModule calls and forwarding
 * the results to a view. Each constructor stores only one of three view types, so an instance
 * serves only the requests whose view it was built with; the other view fields stay null. Add and
 * update share one observer and both report to UpdateEduInfoView. The list goes to BindEduInfoView
 * and delete goes to DelEduView.
 */
package com.soldenia.doctor.worktable.presenter;

import com.soldenia.common.base.ResponseBody;
import com.soldenia.common.widget.RxProgressObserver;
import com.soldenia.doctor.worktable.entity.EduSubInfoBody;
import com.soldenia.doctor.worktable.module.impl.DoctorProfileModule;
import com.soldenia.doctor.worktable.view.BindEduInfoView;
import com.soldenia.doctor.worktable.view.DelEduView;
import com.soldenia.doctor.worktable.view.UpdateEduInfoView;

import java.util.List;

/** 毕业院校：列表、新增、修改、删除 */
public class EduInfoPresent {
    /**
     * One module per presenter, created eagerly and used by every request.
     */
    private final DoctorProfileModule mModule = new DoctorProfileModule();
    private BindEduInfoView mBindView;
    private DelEduView mDelView;
    private UpdateEduInfoView mUpdateView;

    public EduInfoPresent(BindEduInfoView view) {
        mBindView = view;
    }

    public EduInfoPresent(DelEduView view) {
        mDelView = view;
    }

    public EduInfoPresent(UpdateEduInfoView view) {
        mUpdateView = view;
    }

    public void reqGetEducationInfo(String doctorId) {
        mModule.getEducationInfo(doctorId).subscribe(new RxProgressObserver<ResponseBody<List<EduSubInfoBody>>>() {
            @Override
            public void onReqNext(ResponseBody<List<EduSubInfoBody>> body) {
                // getData() is forwarded as is, so the view must cope with a null or empty list.
                mBindView.bindEduInfo(body.getData());
            }

            @Override
            public void onReqErr(Throwable error) {
                // The base handling runs first, and then only the message text reaches the view.
                // getMessage() may be null.
                super.onReqErr(error);
                mBindView.onError(error.getMessage());
            }
        });
    }

    public void reqAddEduInfo(EduSubInfoBody body) {
        mModule.addEduInfo(body).subscribe(updateObserver());
    }

    public void reqUpdateEduInfo(EduSubInfoBody body) {
        mModule.updateEduInfo(body).subscribe(updateObserver());
    }

    /**
     * A fresh observer is built for each request, so concurrent add and update subscriptions share
     * no observer state.
     */
    private RxProgressObserver<ResponseBody<Object>> updateObserver() {
        return new RxProgressObserver<ResponseBody<Object>>() {
            @Override
            public void onReqNext(ResponseBody<Object> body) {
                mUpdateView.updateEduInfoOk();
            }

            @Override
            public void onReqErr(Throwable error) {
                super.onReqErr(error);
                mUpdateView.onError(error.getMessage());
            }
        };
    }

    public void reqDeleteEduInfo(String id) {
        mModule.deleteEduInfo(id).subscribe(new RxProgressObserver<ResponseBody<Object>>() {
            @Override
            public void onReqNext(ResponseBody<Object> body) {
                mDelView.delEduOk();
            }

            @Override
            public void onReqErr(Throwable error) {
                super.onReqErr(error);
                mDelView.onError(error.getMessage());
            }
        });
    }
}
