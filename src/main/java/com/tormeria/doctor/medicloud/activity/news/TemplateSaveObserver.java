/*
 * Observer for a prescription template save request that shows progress while the request runs. On
 * success it shows a short toast from a string resource and ignores the returned string. Errors go
 * to the default handling in ProgressObserver.
 */
package com.tormeria.doctor.medicloud.activity.news;

import com.blankj.utilcode.util.ToastUtils;
import com.tormeria.doctor.medicloud.R;
import com.soldenia.common.base.ResponseBody;
import com.soldenia.common.base.mvp.IBaseProgressView;
import com.soldenia.common.rx.ProgressObserver;
import com.soldenia.common.util.StringsUtils;

class TemplateSaveObserver extends ProgressObserver<ResponseBody<String>> {
    final CommonCheckAdviceActivity activity;

    /**
     * The progress view passed to the parent drives the loading indicator; the activity is stored
     * separately.
     */
    TemplateSaveObserver(CommonCheckAdviceActivity activity, IBaseProgressView iBaseProgressView) {
        super(iBaseProgressView);
        this.activity = activity;
    }

    @Override
    public void onReqNext(ResponseBody<String> myResponseBody) {
        ToastUtils.showShort(StringsUtils.getString(R.string.mediccloud_chufangmubanbaocunchenggong));
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }
}
