/*
 * Sends a sync request for one prescription id and reports the server's reply. The response data
 * is always shown as a short toast, and only a 200 code posts an event carrying the ht_his tag on
 * the default EventBus for subscribers to react to. Request errors are dropped.
 */
package com.tormeria.doctor.medicloud.external;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.tormeria.doctor.medicloud.model.SyncModel;
import com.soldenia.common.base.ResponseBody;
import com.soldenia.common.byh.event.ForegroundCallbacks;
import com.soldenia.common.byh.provider.SyncPresProvider;
import com.soldenia.common.byh.widget.ProgressObserverOV;
import com.yhaoo.Constants;
import com.yhaoo.EventModel;

import org.greenrobot.eventbus.EventBus;

public class SyncPresProvide implements SyncPresProvider {

    @Override
    public void sync(String pres_id) {
        new SyncModel().sync(pres_id).subscribe(new ProgressObserverOV<ResponseBody<Object>>() {
            @Override
            protected Context attachContext() {
                // The context is taken from the foreground activity at call time, since the
                // provider keeps none.
                return ForegroundCallbacks.get().getForceActivity();
            }

            @Override
            protected void next(ResponseBody<Object> e) {
                // getData() must be non-null here, or toString() throws before the code check.
                ToastUtils.showShort(e.getData().toString());
                if(e.getCode() == 200){
                    EventModel model = new EventModel();
                    model.setWhta(Constants.EVENT.ht_his);
                    EventBus.getDefault().post(model);
                }
            }

            @Override
            protected void reqErr(int errcode, String errmsg) {
                // Request errors are ignored here.
            }
        });
    }

    /**
     * Keeps no state, so sync works without a prior init call.
     */
    @Override
    public void init(Context context) {

    }
}
