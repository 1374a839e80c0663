/*
 * Observer whose four callbacks all do nothing. A subclass overrides only what it needs, usually
 * onNext. Errors are otherwise dropped.
 */
package com.soldenia.common.rx;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 只关心 onNext 的观察者
 */
public class SampleObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
