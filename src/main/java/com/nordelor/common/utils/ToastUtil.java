/*
 * Shows short text toasts from any thread through one shared Toast, reused by updating its text.
 * Toast work runs on the main looper, and calls from other threads are posted there with RxJava's
 * AndroidSchedulers.mainThread(). All public entry points pass isLong as false.
 */
package com.nordelor.common.utils;

import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.nordelor.common.App;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 吐司工具类
 */
public class ToastUtil {
    private static Toast toast;

    public static void showShort(boolean msg) {
        show(String.valueOf(msg), false);
    }
    public static void showShort(int msg) {
        show(String.valueOf(msg), false);
    }

    /**
     * A null String becomes the text "null" through String.valueOf, so it is shown rather than
     * skipped by the empty check.
     */
    public static void showShort(String  msg) {
        show(String.valueOf(msg), false);
    }


    private static void show(String msg, final boolean isLong) {
        if (!TextUtils.isEmpty(msg)){
            if(toast == null) {
                synchronized (ToastUtil.class) {
                    // Creation happens here only on the main thread, and the first toast made on
                    // this path is shown with LENGTH_SHORT whatever isLong says.
                    if (toast == null && Thread.currentThread().getId() == Looper.getMainLooper().getThread().getId()) {
                        toast = Toast.makeText(App.getContext(), msg, Toast.LENGTH_SHORT);
                        toast.show();
                        return;
                    }
                }
            }
            if (toast == null) {
                // 子线程中首次调用时，切换到主线程创建吐司
                Observable.just(msg).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        // This is checked again on the main thread because an earlier posted call
                        // may already have created the toast.
                        if (toast == null) {
                            toast = Toast.makeText(App.getContext(), s, Toast.LENGTH_SHORT);
                        } else {
                            toast.setText(s);
                        }
                        toast.setDuration(isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
                        toast.show();
                    }
                });
                return;
            }
            toast.setDuration(isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
            if(Thread.currentThread().getId() == Looper.getMainLooper().getThread().getId()) {
                toast.setText(msg);
                toast.show();
            }else{
                Observable.just(msg).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        toast.setText(s);
                        toast.show();
                    }
                });
            }

        }
    }
}
