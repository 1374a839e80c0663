/*
 * ARouter-provided submitter of a consultation opinion: registerHttpLoad sets a loading callback,
 * and reqSubmitSuggConsu sends the text for an admission id and reports submitSuccess.
 */
package com.soldenia.common.byh.provider;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.soldenia.common.byh.event.HttpLoadCallback;

/**
 * 提交诊疗意见 / 咨询小结，路由 /OnlineConsultationRouter/suggmodel/submitres/SuggModelImplProvider
 */
public interface SuggModelProvider extends IProvider {

    interface SubmitSuggCallBack {
        void submitSuccess();
    }

    void registerHttpLoad(HttpLoadCallback callback);

    void reqSubmitSuggConsu(String admId, String content, SubmitSuggCallBack callBack);
}
