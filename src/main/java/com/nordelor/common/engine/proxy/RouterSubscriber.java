/*
 * An RxJava Subscriber that hands onStart, onNext, onError and onCompleted unchanged to the
 * wrapped DefaultObserver, so a DefaultObserver can be used wherever a Subscriber is required.
 */
package com.nordelor.common.engine.proxy;

import com.nordelor.common.bean.BaseBean;

import rx.Subscriber;

/**
 * 把{@link Subscriber}的回调转给{@link DefaultObserver}
 */
public class RouterSubscriber<T extends BaseBean> extends Subscriber<T> {
    private final DefaultObserver<T> observer;

    public RouterSubscriber(DefaultObserver<T> observer) {
        this.observer = observer;
    }

    @Override
    public void onStart() {
        observer.onStart();
    }

    @Override
    public void onNext(T t) {
        observer.onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        observer.onError(e);
    }

    @Override
    public void onCompleted() {
        observer.onCompleted();
    }
}
