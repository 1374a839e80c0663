package com.tormeria.doctor.ca.model.mzjh;

import com.soldenia.common.base.ResponseBody;
import com.soldenia.common.base.mvp.BaseModel;
import com.soldenia.common.util.SchedulesSwitch;
import com.soldenia.common.widget.RxBaseObserver;
import com.tormeria.doctor.ca.api.MineCaApi;
import com.tormeria.doctor.ca.entity.mzjh.EmpowerEntity;
import com.tormeria.doctor.ca.entity.mzjh.MzjhUserRespVO;
import com.tormeria.doctor.ca.interfacej.CallBack;

public class MZJHModel extends BaseModel {

    /** 结果以 callBack.next(what, data) 返回；失败时 what 为 -1 */
    public void getMzjhUserInfo(int what, EmpowerEntity entity, CallBack callBack) {
        createFitApi(MineCaApi.class).getMzjhUserInfo(entity).compose(SchedulesSwitch.applySchedulers())
                .subscribe(new RxBaseObserver<ResponseBody<MzjhUserRespVO>>() {
                    @Override
                    public void onReqNext(ResponseBody<MzjhUserRespVO> body) {
                        callBack.next(what, body.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.next(-1, null);
                    }
                });
    }
}
