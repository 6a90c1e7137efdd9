package com.nordelor.common.engine.proxy;

import com.nordelor.common.bean.BaseBean;

import rx.Observer;

/**
 * {@link rx.Observer}的扩展,添加了几个方法
 */
public interface DefaultObserver<T extends BaseBean> extends Observer<T> {
    /**
     * 请求开始时,回调此方法,处理一些准备工作
     */
    void onStart();

    /**
     * 数据为空时调用
     *
     * @param bean
     */
    void onEmpty(T bean);

    /**
     * 正常的结束或者异常的结束,此方法都会被调用
     *
     * @param bean
     */
    void onEnd(T bean);

    /**
     * 保存bean
     *
     * @param bean
     */
    void onSaveBean(T bean);

    /**
     * 重新声明{@link rx.Observer#onNext(Object)},定义明确,防止错误
     *
     * @param bean
     */
    void onNext(T bean);

    /**
     * Redeclared to keep the whole callback set in one place. AbstractProxyObserver calls onEnd
     * itself rather than from onCompleted.
     */
    @Override
    void onCompleted();

    @Override
    void onError(Throwable e);
}
