/*
 * ViewModel base that lazily creates the Retrofit service named by its type argument. of()
 * subscribes to a request and returns LiveData that receives the result on success. Every
 * subscription goes into one CompositeDisposable, which is cleared when the ViewModel is cleared.
 */
package com.soldenia.common.byh

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.soldenia.common.http.RetrofitHelpr
import com.soldenia.common.util.GlobeLoadingHelper
import com.soldenia.common.util.SchedulesSwitch

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

import java.lang.reflect.ParameterizedType

/**
 * 视图模型基类：按泛型参数创建 Retrofit 接口，of() 把请求的回答交给 LiveData
 */
open class BaseVm<Api> : ViewModel() {

    private var api: Api? = null

    private val disposables = CompositeDisposable()

    @Suppress("UNCHECKED_CAST")
    fun getInstance(): Api? {
        // The service is built on the first call and reused afterwards.
        if (api == null) {
            // Reads the direct superclass's first type argument, so the subclass must extend
            // BaseVm<SomeApi> directly with a concrete interface. Otherwise the cast fails at
            // runtime.
            val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<Api>
            api = RetrofitHelpr.getInstance().create(type)
        }
        return api
    }

    /** 出错时 LiveData 不收到值，只记日志 */
    fun <T> of(observable: Observable<T>?, showLoading: Boolean = true): MutableLiveData<T> {
        val data = MutableLiveData<T>()
        // A null request yields LiveData that never receives a value, and no loading dialog is
        // shown.
        if (observable == null) return data
        // The dialog is attached to whatever activity is on top at call time.
        if (showLoading) GlobeLoadingHelper.show(ActivityUtils.getTopActivity())
        // doFinally dismisses the dialog after success or error, and also when onCleared disposes
        // the request early.
        disposables.add(observable.compose(SchedulesSwitch.applySchedulers())
                .doFinally { if (showLoading) GlobeLoadingHelper.dissmiss() }
                .subscribe({ data.value = it }, { LogUtils.e(it) }))
        return data
    }

    /**
     * Disposing here cancels requests still in flight, so no value is set after the ViewModel is
     * gone.
     */
    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
