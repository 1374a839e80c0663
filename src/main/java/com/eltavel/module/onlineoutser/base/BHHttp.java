/*
 * Each request body's class must carry @HttpAction. Its value names the action sent through the
 * single BHHttpApi.post endpoint, and its reply names the class the data is parsed into. Results
 * of every kind go into one PublishSubject, so a page subscribes with of(type) before posting and
 * then receives later results of that type. Requests are held in a CompositeDisposable that clear
 * empties.
 */
package com.eltavel.module.onlineoutser.base;

import com.eltavel.module.onlineoutser.data.BaseResponse;
import com.eltavel.module.onlineoutser.data.NullResponse;
import com.eltavel.module.onlineoutser.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.soldenia.common.base.mvp.BaseModel;
import com.soldenia.common.byh.util.VertifyDataUtil;
import com.soldenia.common.util.SchedulesSwitch;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;

/**
 * 页面的请求总线：post 发出请求，结果按类型由 of(Class) 取得。
 * post 交出返回数据（按 @HttpAction.reply 转换，没有数据时为 NullResponse）；
 * boringPost 只关心成败，成功时交出整个 BaseResponse。失败时提示服务端的信息。
 */
public class BHHttp extends BaseModel {

    /**
     * A PublishSubject keeps nothing, so a result emitted before a subscriber attaches is lost.
     */
    private final PublishSubject<Object> results = PublishSubject.create();
    private final CompositeDisposable requests = new CompositeDisposable();
    private final Gson gson = new Gson();

    public <T> Observable<T> of(Class<T> type) {
        return results.ofType(type);
    }

    public void post(Object body) {
        post(action(body).value(), body);
    }

    /**
     * The action string can be overridden here, while the reply class still comes from the body's
     * annotation.
     */
    public void post(String action, Object body) {
        Class<?> reply = action(body).reply();
        send(action, body, res -> {
            JsonElement data = res.getData();
            // Missing or JSON-null data becomes NullResponse, which subscribers receive through
            // of(NullResponse.class). Otherwise Gson parses the data into the reply class.
            results.onNext(data == null || data.isJsonNull() ? new NullResponse() : gson.fromJson(data, reply));
        });
    }

    public void boringPost(Object body) {
        // Emits the whole BaseResponse, so subscribers listen with of(BaseResponse.class).
        send(action(body).value(), body, results::onNext);
    }

    private void send(String action, Object body, io.reactivex.functions.Consumer<BaseResponse<JsonElement>> ok) {
        requests.add(createFitApi(BHHttpApi.class)
                .post(VertifyDataUtil.getInstance().getAppCode(), action, body)
                .compose(SchedulesSwitch.applySchedulers())
                .subscribe(res -> {
                    // A failure only shows a toast and emits nothing, so subscribers receive no
                    // result for it.
                    if (res.isSuccess()) {
                        ok.accept(res);
                    } else {
                        ToastUtils.show(res.getMsg());
                    }
                }, error -> ToastUtils.show(error.getMessage())));
    }

    private static HttpAction action(Object body) {
        HttpAction action = body.getClass().getAnnotation(HttpAction.class);
        // A missing annotation throws at once, before any request is made.
        if (action == null) {
            throw new IllegalArgumentException(body.getClass().getName() + " has no @HttpAction");
        }
        return action;
    }

    /** 页面销毁时取消未完成的请求 */
    public void clear() {
        requests.clear();
    }
}
