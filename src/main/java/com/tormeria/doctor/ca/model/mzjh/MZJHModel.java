/*
 * Runs the MZJH requests of MineCaApi and reports each outcome through a CallBack instead of
 * returning an Observable. The caller picks a what code per request. On a response, the
 * ResponseBody data is passed back with that code; on a failure, -1 and null are passed back, so
 * the caller tells requests apart and detects errors by the code alone. The subscription starts
 * here and is not returned.
 */
package com.tormeria.doctor.ca.model.mzjh;

import com.soldenia.common.base.ResponseBody;
import com.soldenia.common.base.mvp.BaseModel;
import com.soldenia.common.util.SchedulesSwitch;
import com.soldenia.common.widget.RxBaseObserver;
import com.tormeria.doctor.ca.api.MineCaApi;
import com.tormeria.doctor.ca.entity.mzjh.AppAuthorizeEntity;
import com.tormeria.doctor.ca.entity.mzjh.AuditResultResEntity;
import com.tormeria.doctor.ca.entity.mzjh.EmpowerEntity;
import com.tormeria.doctor.ca.entity.mzjh.PatientInfoCardEntity;
import com.tormeria.doctor.ca.entity.mzjh.RationalUseDrugEntity;
import com.tormeria.doctor.ca.entity.mzjh.SaveCertRecordEntity;
import io.reactivex.Observable;
import com.tormeria.doctor.ca.entity.mzjh.MzjhUserRespVO;
import com.tormeria.doctor.ca.interfacej.CallBack;

public class MZJHModel extends BaseModel {

    /** 结果以 callBack.next(what, data) 返回；失败时 what 为 -1 */
    public void getMzjhUserInfo(int what, EmpowerEntity entity, CallBack callBack) {
        // Same flow as call() below, written out with the concrete MzjhUserRespVO type.
        createFitApi(MineCaApi.class).getMzjhUserInfo(entity).compose(SchedulesSwitch.applySchedulers())
                .subscribe(new RxBaseObserver<ResponseBody<MzjhUserRespVO>>() {
                    @Override
                    public void onReqNext(ResponseBody<MzjhUserRespVO> body) {
                        // Null data is passed on unchanged, so a what code alone does not promise
                        // a payload.
                        callBack.next(what, body.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The Throwable is dropped and the caller sees only -1 and null; if a
                        // caller also picks -1 as its own what code, success and failure look
                        // alike.
                        callBack.next(-1, null);
                    }
                });
    }

    /** 就诊详情（诊断） */
    public void findByIdDetails(int what, PatientInfoCardEntity entity, CallBack callBack) {
        call(createFitApi(MineCaApi.class).findByIdDetails(entity), what, callBack);
    }

    public void getAuthorizeCode(int what, AppAuthorizeEntity entity, CallBack callBack) {
        call(createFitApi(MineCaApi.class).getAuthorizeCode(entity), what, callBack);
    }

    public void saveCertRecord(int what, SaveCertRecordEntity entity, CallBack callBack) {
        call(createFitApi(MineCaApi.class).saveCertRecord(entity), what, callBack);
    }

    public void rationalUseDrug(int what, RationalUseDrugEntity entity, CallBack callBack) {
        call(createFitApi(MineCaApi.class).rationalUseDrug(entity), what, callBack);
    }

    /**
     * Generic helper shared by the four other requests: it applies the scheduler switch,
     * subscribes, and reports success with what and any error with -1.
     */
    private <T> void call(Observable<ResponseBody<T>> observable, int what, CallBack callBack) {
        observable.compose(SchedulesSwitch.applySchedulers())
                .subscribe(new RxBaseObserver<ResponseBody<T>>() {
                    @Override
                    public void onReqNext(ResponseBody<T> body) {
                        callBack.next(what, body.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.next(-1, null);
                    }
                });
    }
}
