/*
 * Prepares an Observable so that subscription work runs on the IO scheduler and emissions are
 * delivered on the Android main thread. The stream is also bound to the lifecycle of the given
 * activity or fragment. The two overloads differ only in where the lifecycle comes from.
 */
package com.example.lf.applibrary.utils;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.trello.rxlifecycle.components.support.RxFragment;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ObserverUtil {

    public static <T>Observable<T> transform(Observable<T> observable, RxAppCompatActivity activity){
        return observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.<T>bindToLifecycle())
                ;
    }

    public static <T>Observable<T> transform(Observable<T> observable, RxFragment fragment){
        return observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(fragment.<T>bindToLifecycle())
                ;
    }
}
