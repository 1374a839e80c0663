/*
 * Sends a prescription entity to ReciperModule and reports the outcome to a CheckAdviceView.
 * syncRecipe writes the app code onto the entity and keeps only responses with code 200. Their
 * data goes to the view through a ProgressDialogObserver, whose context is the view's activity. A
 * reply with any other code shows its message as a toast and is dropped. A stream error is also
 * announced as an EventModel on the default EventBus.
 */
package com.tormeria.doctor.medicloud.presenter

import android.content.Context

import com.blankj.utilcode.util.ToastUtils
import com.tormeria.doctor.ca.entity.ObtainPresEntity
import com.tormeria.doctor.medicloud.v.CheckAdviceView
import com.tormeria.doctor.medicloud.model.ReciperModule
import com.tormeria.doctor.medicloud.v.IReciperModule
import com.soldenia.common.byh.util.VertifyDataUtil
import com.soldenia.common.rx.ProgressDialogObserver
import com.yhaoo.EventModel

import io.reactivex.Observable

import org.greenrobot.eventbus.EventBus

class CheckAdvicePresenterImpl(private var mView: CheckAdviceView) {
    private val module: IReciperModule

    init {
        module = ReciperModule()
    }


    fun syncRecipe(entity: ObtainPresEntity) {
        // Starting from just(1) moves the appCode write and the request inside the stream at
        // subscription time, so an exception thrown there reaches onError. The caller's entity
        // object is modified.
        Observable.just(1)
                .map { entity }
                .flatMap {
                    it.appCode = VertifyDataUtil.getInstance().appCode
                    module.obtainPres(it)
                }
                .filter {
                    if (it.code != 200) {
                        ToastUtils.showLong(it.msg)
                    }
                    // When this is false, nothing reaches onNext, so obtainPresSucc is not called
                    // for that reply.
                    return@filter it.code == 200
                }
                .map { it.data ?: Any() }
                .subscribe(object : ProgressDialogObserver<Any>() {
                    override fun attachContext(): Context {
                        return mView.attachActivity()
                    }

                    override fun onNext(t: Any) {
                        mView.obtainPresSucc(t)
                    }


                    override fun onComplete() {
                        super.onComplete()
                    }

                    override fun onError(t: Throwable) {
                        super.onError(t)
                        val model = EventModel()
                        model.whta = 1009
                        EventBus.getDefault().post(model)
                    }

                })
    }
}
