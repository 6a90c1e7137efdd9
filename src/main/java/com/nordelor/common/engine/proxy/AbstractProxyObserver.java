package com.nordelor.common.engine.proxy;

import android.content.Intent;

import com.nordelor.common.base.BaseAbstractActivity;
import com.nordelor.common.bean.BaseBean;
import com.nordelor.common.exception.ExceptionFactory;
import com.nordelor.common.exception.GlobalException;
import com.nordelor.common.utils.LogUtil;

/**
 * Checks each BaseBean before delegating. Null becomes a response-null error. Code -99 opens
 * loginClass. Any other non-zero code becomes an error carrying the bean's msg. Code 0 runs
 * performBefore, then target.onNext, then onEnd; an exception from these goes to onError.
 */
public abstract class AbstractProxyObserver<T extends DefaultObserver<B>, B extends BaseBean> implements
        DefaultObserver<B> {

    private T target;
    private B bean;
    /**
     * Static, so it must be set through setLoginClass before any -99 response arrives.
     */
    private static Class loginClass;
    public static void setLoginClass(Class loginClass) {
        AbstractProxyObserver.loginClass = loginClass;
    }
    public AbstractProxyObserver(T target) {
        this.target = target;
    }

    @Override
    public void onStart() {
        target.onStart();
    }

    @Override
    public void onEmpty(B bean) {
        target.onEmpty(bean);
    }

    @Override
    public void onEnd(B bean) {
        target.onEnd(bean);
    }

    @Override
    public void onCompleted() {
        target.onCompleted();
    }

    /**
     * A GlobalException with innerCode -13 goes to onEmpty instead of target.onError. Other
     * throwable types are only logged. onEnd runs in every case.
     */
    @Override
    public void onError(Throwable e) {
        if (e instanceof GlobalException) {
            GlobalException globalException = (GlobalException) e;
            if (globalException.innerCode() == -13) {
                onEmpty(bean);
            } else {
                target.onError(e);
            }
        } else {
            LogUtil.e(e);
        }
        onEnd(bean);
    }

    @Override
    public void onNext(B b) {
        // The bean is saved before the null check, so onSaveBean can receive null.
        bean = b;
        onSaveBean(b);
        if (b == null) {
            onError(ExceptionFactory.getResponseNullException());
        } else if(bean.getCode()==-99){
            // This branch calls neither onError nor onEnd.
            BaseAbstractActivity.activity.startActivity(new Intent(BaseAbstractActivity.activity,loginClass));
        }else if (bean.getCode() != 0) {
            onError(ExceptionFactory.getResponseNot200(b.getMsg()));
        } else {
            // If performBefore or target.onNext throws, onError handles the exception and runs onEnd.
            try {
                performBefore(bean);
                target.onNext(b);
                onEnd(b);
            } catch (Exception e) {
                onError(e);
            }
        }
    }

    @Override
    public void onSaveBean(B bean) {
        target.onSaveBean(bean);
    }

    public abstract void performBefore(B bean) throws GlobalException;
}
