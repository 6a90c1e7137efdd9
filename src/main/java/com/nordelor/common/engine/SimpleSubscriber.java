/*
 * Base RxJava subscriber with default handling: null items are logged and rejected with a
 * NullPointerException, errors are logged and shown as a short toast, and completion is logged.
 */
package com.nordelor.common.engine;

import com.nordelor.common.exception.ExceptionCause;
import com.nordelor.common.utils.LogUtil;
import com.nordelor.common.utils.ToastUtil;

import rx.Subscriber;

public class SimpleSubscriber<T> extends Subscriber<T> {

    private Class<T> entityClass;

    public SimpleSubscriber() {
    }

    public SimpleSubscriber(Class<T> entityClass) {
        this.entityClass = entityClass;
    }

    @Override
    public void onNext(T o) {
        if (o == null) {
            LogUtil.e(getClass().getName() + " 有错误");
            throw new NullPointerException("SimpleSubscribert=null");
        }
    }

    @Override
    public void onError(Throwable e) {
        LogUtil.e(e);
        // Expects every error to be an ExceptionCause; inner code -13 is logged but gets no toast.
        ExceptionCause exceptionCause = (ExceptionCause) e;
        if (exceptionCause.innerCode() != -13) {
            ToastUtil.showShort(exceptionCause.showMsg());
        }
    }

    @Override
    public void onCompleted() {
        LogUtil.e(getClass().getName() + " 方法完成");
    }
}
