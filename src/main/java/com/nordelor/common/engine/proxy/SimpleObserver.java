/*
 * Request observer with a default flow: onStart shows a wait dialog when a DialogHelper was given
 * and the dialog flag is on, and onEnd closes it. Successful beans go to onNext1, while errors are
 * logged, toasted and passed to onRequestError. onSaveBean keeps the latest bean so an error can
 * attach it to the ExceptionCause. onNext, onError and onCompleted are final, so subclasses
 * customise only through the hooks.
 */
package com.nordelor.common.engine.proxy;

import com.nordelor.common.bean.BaseBean;
import com.nordelor.common.dialog.DialogHelper;
import com.nordelor.common.exception.ExceptionCause;
import com.nordelor.common.utils.LogUtil;
import com.nordelor.common.utils.ToastUtil;

/**
 * 简单的处理请求,传入dialoghelper时onStart显示dialog,onEnd调用{@link DialogHelper#closeDialog()}
 * 成功的数据交给{@link #onNext1(BaseBean)},请求失败时调用{@link #onRequestError(ExceptionCause)}
 * 请求完成时调用{@link #onRequestFinished()}
 * 不想用dialog,不传入即可
 */
public abstract class SimpleObserver<T extends BaseBean> implements DefaultObserver<T> {
    private DialogHelper dialogHelper;
    private T bean;
    /**
     * True by default; setRequestDialog(false) suppresses the wait dialog while keeping onEnd's
     * close call.
     */
    private boolean isRequestDialog = true;

    public SimpleObserver() {
    }


    public SimpleObserver(DialogHelper dialogHelper) {
        this.dialogHelper = dialogHelper;
    }

    protected abstract void onNext1(T t);

    /**
     * 请求完成(onCompleted)时调用,默认为空
     */
    protected void onRequestFinished() {

    }

    /**
     * 由子类实现什么时候出现{@link ExceptionCause}什么时候调用,
     * 此{@link ExceptionCause}里的bean有数据,可以取出
     *
     * @param cause
     */
    protected void onRequestError(ExceptionCause cause) {

    }

    @Override
    public final void onCompleted() {
        onRequestFinished();
    }

    @Override
    public final void onError(Throwable e) {
        if (dialogHelper != null) {
            LogUtil.e(dialogHelper, e);
        } else {
            LogUtil.e("未传递DialogHelper对象");
            LogUtil.e(e);
        }
        // When shouldShowError returns false the error is only logged; otherwise it must be an
        // ExceptionCause.
        if (shouldShowError()) {
            ExceptionCause cause = (ExceptionCause) e;
            ToastUtil.showShort(cause.showMsg());
            // Attaches the last bean handed to onSaveBean, if any, so onRequestError can read its
            // data.
            if (bean != null) {
                cause.setBean(bean);
            }
            onRequestError(cause);
        }
    }

    /**
     * 请求失败时是否处理错误,重写这个方法
     *
     * @return
     */
    protected boolean shouldShowError() {
        return true;
    }

    @Override
    public final void onNext(T bean) {
        onNext1(bean);
    }

    @Override
    public void onStart() {
        if (dialogHelper != null) {
            if (isRequestDialog()) {
                dialogHelper.showDialog("请稍候");
            }
        }
    }


    public boolean isRequestDialog() {
        return isRequestDialog;
    }

    public void setRequestDialog(boolean requestDialog) {
        isRequestDialog = requestDialog;
    }

    @Override
    public void onEnd(T bean) {
        if (dialogHelper != null) {
            dialogHelper.closeDialog();
        }
    }

    @Override
    public void onEmpty(T bean) {
        // The default shows a fixed toast; override it to handle empty data differently.
        ToastUtil.showShort("没有数据");
    }

    @Override
    public void onSaveBean(T bean) {
        this.bean = bean;
    }

}
